package app.game.board;

/**
 * Marks the parts a board is made of: the board itself and its cells.
 */
public interface BoardElement {
}
