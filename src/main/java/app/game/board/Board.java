package app.game.board;

import b.b.a.d.a.d_2;
import b.b.a.d.a.f;
import b.b.a.f.s;
import b.b.a.h.a.b.l;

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
    public l boardGroup;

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

        d_2 drawable = new d_2(screen.boardBgRegion, 30, 30, 30, 30);
        drawable.a(0.45F, 0.45F);
        this.boardGroup = new l(drawable);
    }

    public void draw(b.b.a.d.a.a_2 batch, float parentAlpha) {
        d_2 ninePatch = this.boardGroup.h;
        ninePatch.a(batch, this.originX + 5, this.originY + 5, size * cellSize + 4, height * cellSize + 4);
        ((f) batch).a(ninePatch.b_4, ninePatch.r, 0, ninePatch.s);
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
                        cell.bulbActor.a(b.b.a.f.r.i.a(cell.startColor, 0.0F, cell.elapsed / cell.duration));
                        cell.bulbActor.c(b.b.a.f.r.h.a(1.0F, 0.0F, cell.elapsed / cell.duration));
                        cell.wireActor.a(b.b.a.f.r.f.a(cell.endColor, Cell2.fadeDuration, cell.elapsed / cell.duration));
                        break;
                    case FADE_IN:
                        cell.elapsed += parentAlpha;
                        if (cell.elapsed > cell.duration) {
                            cell.elapsed = cell.duration;
                            cell.state = Cell2.State.STABLE;
                        }
                        cell.bulbActor.a(b.b.a.f.r.h.a(cell.startColor, 1.0F, cell.elapsed / cell.duration));
                        cell.bulbActor.c(b.b.a.f.r.j.a(0.0F, 1.0F, cell.elapsed / cell.duration));
                        cell.wireActor.a(b.b.a.f.r.h.a(cell.endColor, 1.0F, cell.elapsed / cell.duration));
                        break;
                }
                cell.bgActor.a(batch);
                cell.bulbActor.a(batch);
                cell.wireActor.a(batch);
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
                cell.bgActor.b(cellX, cellY);
                cell.bulbActor.b(cellX, cellY);
                cell.wireActor.b(cellX, cellY);
            }
        }
    }

    public boolean onTouch(float touchX, float touchY) {
        if (!isInside(touchX, touchY)) {
            return false;
        }
        if (!screen.board.muted) {
            if (s.a.nextBoolean()) {
                screen.click1Sound.f();
            } else {
                screen.click2Sound.f();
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
                cell.startColor = cell.bulbActor.a().M;
                cell.endColor = cell.wireActor.a().M;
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
