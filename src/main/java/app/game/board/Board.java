/*
 * Models a square grid of lights where pressing a cell flips it and its four orthogonal
 * neighbours, and reports solved once no cell is lit. A touch is first bounds-checked by isInside,
 * then converted to column and row and passed to toggleNeighbors, which flips each in-range cell
 * through toggleCell. Toggling only sets each Cell2's lit flag and fade state; draw then advances
 * those fades by each frame's delta. The constructor places cells relative to origin zero, so
 * setOrigin must be called to move every sprite to its real position.
 */
package app.game.board;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

import app.dortavo.GameScreen;
import app.game.model.GridCell;

public class Board implements BoardElement {

    public int size;
    public float cellSize;
    public float originX, originY;
    public Cell2[][] cells;
    public GridCell lastMove = null;
    public GameScreen game;
    public int height;
    public NinePatchDrawable frame;

    public Board(int size, float boardWidth, GameScreen game) {
        this.game = game;
        this.size = size;
        this.height = size;
        // The 2 * 5 is the five-unit margin on both sides and the 4 is a two-unit frame inset on
        // both sides; for example a width of 214 and size 5 give (214 - 14) / 5 = 40.
        this.cellSize = (boardWidth - 4 - 2 * 5) / size;
        this.cells = new Cell2[size][size];
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                // Every cell starts unlit at the margin-plus-inset offset from the current origin.
                cells[x][y] = new Cell2(originX + 5 + 2 + x * cellSize, originY + 5 + 2 + y * cellSize, cellSize, cellSize, false, game, 0.4F);
            }
        }

        // The region's 30-unit borders stay unstretched when the patch is sized, and are then
        // scaled down by 0.45.
        NinePatch drawable = new NinePatch(game.boardBgRegion, 30, 30, 30, 30);
        drawable.scale(0.45F, 0.45F);
        this.frame = new NinePatchDrawable(drawable);
    }

    public void draw(Batch batch, float delta) {
        NinePatch ninePatch = this.frame.getPatch();
        // The frame starts at the margin and is 4 larger than the grid, so it covers the two-unit
        // inset on each side.
        ninePatch.draw(batch, this.originX + 5, this.originY + 5, size * cellSize + 4, height * cellSize + 4);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < height; y++) {
                Cell2 cell = cells[x][y];
                // Fades advance only while draw is called, and STABLE cells keep whatever alpha
                // and scale their last fade left.
                switch (cell.state) {
                    case FADE_OUT:
                        // delta, the frame's time step, advances elapsed, measured against duration.
                        cell.elapsed += delta;
                        // Clamping keeps the progress ratio at exactly 1 on the final frame, so
                        // the fade lands on its end values before switching to STABLE.
                        if (cell.elapsed > cell.duration) {
                            cell.elapsed = cell.duration;
                            cell.state = Cell2.State.STABLE;
                        }
                        // The bulb fades from the alpha it had when the fade began and shrinks to
                        // zero, while the wire dims to wireOffAlpha rather than vanishing.
                        cell.bulbSprite.setAlpha(Interpolation.pow2Out.apply(cell.startBulbAlpha, 0.0F, cell.elapsed / cell.duration));
                        cell.bulbSprite.setScale(Interpolation.slowFast.apply(1.0F, 0.0F, cell.elapsed / cell.duration));
                        cell.wireSprite.setAlpha(Interpolation.pow2.apply(cell.startWireAlpha, Cell2.wireOffAlpha, cell.elapsed / cell.duration));
                        break;
                    case FADE_IN:
                        cell.elapsed += delta;
                        if (cell.elapsed > cell.duration) {
                            cell.elapsed = cell.duration;
                            cell.state = Cell2.State.STABLE;
                        }
                        cell.bulbSprite.setAlpha(Interpolation.slowFast.apply(cell.startBulbAlpha, 1.0F, cell.elapsed / cell.duration));
                        cell.bulbSprite.setScale(Interpolation.fastSlow.apply(0.0F, 1.0F, cell.elapsed / cell.duration));
                        cell.wireSprite.setAlpha(Interpolation.slowFast.apply(cell.startWireAlpha, 1.0F, cell.elapsed / cell.duration));
                        break;
                }
                // Drawn in this order, the wire ends up above the bulb, which sits above the unlit
                // background.
                cell.bgSprite.draw(batch);
                cell.bulbSprite.draw(batch);
                cell.wireSprite.draw(batch);
            }
        }
    }

    public boolean isInside(float touchX, float touchY) {
        float minX = originX + 2 + 5;
        float minY = originY + 2 + 5;
        if (touchX < minX
                || touchX > originX + size * cellSize + 2 + 5
                || touchY < minY
                || touchY > originY + height * cellSize + 2 + 5) {
            return false;
        }
        return true;
    }

    public void setOrigin(float x, float y) {
        originX = x;
        originY = y;
        for (int column = 0; column < size; column++) {
            for (int row = 0; row < height; row++) {
                Cell2 cell = cells[column][row];
                float cellX = x + 5 + 2 + column * cellSize;
                float cellY = y + 5 + 2 + row * cellSize;
                cell.bgSprite.setPosition(cellX, cellY);
                cell.bulbSprite.setPosition(cellX, cellY);
                cell.wireSprite.setPosition(cellX, cellY);
            }
        }
    }

    public boolean onTouch(float touchX, float touchY) {
        if (!isInside(touchX, touchY)) {
            return false;
        }
        // One of two click sounds is picked at random, and neither plays when progress is muted.
        if (!game.progress.muted) {
            if (MathUtils.random.nextBoolean()) {
                game.click1Sound.play();
            } else {
                game.click2Sound.play();
            }
        }
        // Casting truncates toward zero; with origin 0 and cellSize 40, a touch at x 95 gives (95
        // - 7) / 40 = 2.2, so column 2.
        int x = (int) ((touchX - (originX + 2 + 5)) / cellSize);
        int y = (int) ((touchY - (originY + 2 + 5)) / cellSize);
        toggleNeighbors(x, y);
        return true;
    }

    public boolean isSolved() {
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < height; y++) {
                if (cells[x][y].lit) {
                    return false;
                }
            }
        }
        return true;
    }

    public void toggleCell(int x, int y) {
        // Indices outside the grid are ignored, so a press on an edge or corner flips only three
        // or four cells.
        if (x >= 0 && x < size && y >= 0 && y < height) {
            Cell2 cell = cells[x][y];
            if (!cell.lit) {
                cell.lit = true;
                // Starting alphas are read from the sprites, so a cell toggled mid-fade continues
                // from its current look instead of jumping.
                cell.state = Cell2.State.FADE_IN;
                cell.elapsed = 0.0F;
                cell.startBulbAlpha = cell.bulbSprite.getColor().a;
                cell.startWireAlpha = cell.wireSprite.getColor().a;
            } else {
                cell.reset();
            }
        }
    }

    public void toggleNeighbors(int x, int y) {
        // The pressed cell is recorded before any toggling.
        lastMove = new GridCell(x, y);
        toggleCell(x, y);
        toggleCell(x - 1, y);
        toggleCell(x + 1, y);
        toggleCell(x, y - 1);
        toggleCell(x, y + 1);
    }
}
