package app.game.model;

/**
 * A cell of a board: column x, row y, counted from the bottom left.
 */
public class GridCell {

    public int x;
    public int y;

    public GridCell(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
