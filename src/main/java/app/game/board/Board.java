package app.game.board;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

import app.dortavo.GameScreen;
import app.game.model.GridCell;

/**
 * A size by size grid of bulbs. A press toggles a plus shape, and the puzzle is solved when no
 * cell is lit.
 */
public class Board implements BoardElement {

    public int size;
    public float cellSize;
    public float originX, originY;
    public Cell2[][] cells;
    public GridCell lastMove = null;
    public GameScreen screen;
    public int height;
    public NinePatchDrawable boardGroup;

    public Board(int size, float boardWidth, GameScreen screen) {
        this.screen = screen;
        this.size = size;
        // Loops run to height but cells is size by size, so height must not exceed size.
        this.height = size;
        // Leaves 5 units of margin and 2 of border on each side. For example, width 414 with size
        // 5 gives (414 - 14) / 5 = 80.
        this.cellSize = (boardWidth - 4 - 2 * 5) / size;
        this.cells = new Cell2[size][size];
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                // The origin is still 0 here, so positions stay relative until setOrigin is
                // called.
                cells[x][y] = new Cell2(originX + 5 + 2 + x * cellSize, originY + 5 + 2 + y * cellSize, cellSize, cellSize, false, screen, 0.4F);
            }
        }

        NinePatch drawable = new NinePatch(screen.boardBgRegion, 30, 30, 30, 30);
        drawable.scale(0.45F, 0.45F);
        this.boardGroup = new NinePatchDrawable(drawable);
    }

    public void draw(Batch batch, float parentAlpha) {
        NinePatch ninePatch = this.boardGroup.getPatch();
        ninePatch.draw(batch, this.originX + 5, this.originY + 5, size * cellSize + 4, height * cellSize + 4);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < height; y++) {
                Cell2 cell = cells[x][y];
                switch (cell.state) {
                    case FADE_OUT:
                        // The second argument advances elapsed, so it acts as the frame's time
                        // step, measured against duration.
                        cell.elapsed += parentAlpha;
                        // Clamping keeps the progress ratio at most 1. Once a cell is STABLE it is
                        // no longer updated.
                        if (cell.elapsed > cell.duration) {
                            cell.elapsed = cell.duration;
                            cell.state = Cell2.State.STABLE;
                        }
                        cell.bulbActor.setAlpha(Interpolation.pow2Out.apply(cell.startColor, 0.0F, cell.elapsed / cell.duration));
                        cell.bulbActor.setScale(Interpolation.slowFast.apply(1.0F, 0.0F, cell.elapsed / cell.duration));
                        cell.wireActor.setAlpha(Interpolation.pow2.apply(cell.endColor, Cell2.fadeDuration, cell.elapsed / cell.duration));
                        break;
                    case FADE_IN:
                        cell.elapsed += parentAlpha;
                        if (cell.elapsed > cell.duration) {
                            cell.elapsed = cell.duration;
                            cell.state = Cell2.State.STABLE;
                        }
                        cell.bulbActor.setAlpha(Interpolation.slowFast.apply(cell.startColor, 1.0F, cell.elapsed / cell.duration));
                        cell.bulbActor.setScale(Interpolation.fastSlow.apply(0.0F, 1.0F, cell.elapsed / cell.duration));
                        cell.wireActor.setAlpha(Interpolation.slowFast.apply(cell.endColor, 1.0F, cell.elapsed / cell.duration));
                        break;
                }
                cell.bgActor.draw(batch);
                cell.bulbActor.draw(batch);
                cell.wireActor.draw(batch);
            }
        }
    }

    public boolean isInside(float touchX, float touchY) {
        float maxX = originX + 2 + 5;
        float maxY = originY + 2 + 5;
        if (touchX < maxX
                || touchX > originX + size * cellSize + 2 + 5
                || touchY < maxY
                || touchY > originY + height * cellSize + 2 + 5) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same 5 + 2 offset as isInside and onTouch. Change all three together, or taps land
     * on the wrong cell.
     */
    public void setOrigin(float x, float y) {
        originX = x;
        originY = y;
        for (int mvX = 0; mvX < size; mvX++) {
            for (int mvY = 0; mvY < height; mvY++) {
                Cell2 cell = cells[mvX][mvY];
                float cellX = x + 5 + 2 + mvX * cellSize;
                float cellY = y + 5 + 2 + mvY * cellSize;
                cell.bgActor.setPosition(cellX, cellY);
                cell.bulbActor.setPosition(cellX, cellY);
                cell.wireActor.setPosition(cellX, cellY);
            }
        }
    }

    public boolean onTouch(float touchX, float touchY) {
        if (!isInside(touchX, touchY)) {
            return false;
        }
        if (!screen.progress.muted) {
            if (MathUtils.random.nextBoolean()) {
                screen.click1Sound.play();
            } else {
                screen.click2Sound.play();
            }
        }
        // After isInside the offset is non-negative, so the cast floors. With cellSize 80, a touch
        // 170 past the inner edge hits column 2.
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
        // Out-of-range coordinates are ignored, so presses on edges and corners toggle only the
        // neighbours inside the grid.
        if (x >= 0 && x < size && y >= 0 && y < height) {
            boolean newState;
            Cell2 cell = cells[x][y];
            if (!cell.lit) {
                cell.lit = true;
                cell.state = Cell2.State.FADE_IN;
                cell.elapsed = 0.0F;
                cell.startColor = cell.bulbActor.getColor().a;
                cell.endColor = cell.wireActor.getColor().a;
            } else {
                cell.reset();
            }
            newState = cell.lit;
        }
    }

    /**
     * Each toggle reverses itself, so pressing the same cell twice restores the board.
     */
    public void toggleNeighbors(int x, int y) {
        lastMove = new GridCell(x, y);
        toggleCell(x, y);
        toggleCell(x - 1, y);
        toggleCell(x + 1, y);
        toggleCell(x, y - 1);
        toggleCell(x, y + 1);
    }
}
