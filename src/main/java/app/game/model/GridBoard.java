/*
 * Drives one puzzle board through a phase machine that draw advances every frame: FADE_IN,
 * WAITING_FOR_CLICK, SHOWING_CROSS on hinted levels, FADE_OUT, then HIDDEN. loadLevel resets the
 * cells, applies toggleNeighbors once per level item and picks the first target with nextItem.
 * onTouch, accepted only while waiting, maps the tap to a cell, toggles it, plays a click and
 * moves to the next item. draw also steps each cell's own fade. When isSolved holds while waiting,
 * draw enters FADE_OUT, which runs onComplete, and reaching HIDDEN runs onHidden.
 */
package app.game.model;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;

import app.dortavo.GameScreen;
import app.game.board.Board;
import app.game.board.Cell2;

public class GridBoard extends Board {    
    
    /**
     * Board-level phases. setState applies each phase's entry effect, and draw returns at once
     * while HIDDEN.
     */
    public enum State {
        WAITING_FOR_CLICK,
        SHOWING_CROSS,
        HIDDEN,
        FADE_IN, FADE_OUT,
    }
    
    /**
     * Item whose cross SHOWING_CROSS draws. It is taken from current when a hinted tap is
     * accepted.
     */
    public GridCell selected;
    /**
     * Next item to press, as handed out by nextItem. It is null once level.items is used up, and
     * then the hint marker is not drawn.
     */
    public GridCell current;
    public LevelData level;
    /**
     * Countdown in seconds shared by FADE_IN and FADE_OUT, which start at 0.3, and SHOWING_CROSS,
     * which starts at 0.7. setState loads it on entry.
     */
    public float timer = 0;
    public State state = State.HIDDEN;
    public Runnable onComplete;
    public Runnable onHidden;
    public PageIndicator indicator;
    
    public GridBoard(int size, float boardWidth, GameScreen game, Runnable onComplete, Runnable onHidden) {
        super(size, boardWidth, game);
        this.onComplete = onComplete;
        this.onHidden = onHidden;
        // The marker is one cell square, so cellSize must already be set by the Board constructor.
        indicator = new PageIndicator(game, this.cellSize);
    }
    
    @Override public void draw(Batch batch, float time) {
        
        // Nothing is drawn or stepped while HIDDEN, so cell fades pause as well.
        if (state == State.HIDDEN) {
            return;
        }
        
        switch (state) {
            case FADE_IN: {

                timer -= time;        
                if (timer < 0) {
                    setState(State.WAITING_FOR_CLICK);
                    timer = 0;
                }
                
                // timer runs from 0.3 to 0, map turns that into 0 to 1, and pow2In eases it: timer
                // 0.15 gives 0.5, then 0.25. On the frame the timer runs out, the phase becomes
                // WAITING_FOR_CLICK and timer 0 gives full alpha.
                final float alpha = Interpolation.pow2In.apply(MathUtils.map(0.3f, 0f, 0f, 1f, timer));
                batch.setColor(1f, 1f, 1f, alpha);
                
                // Only the background sprites take the board alpha. Bulb and wire alphas are left
                // to each cell's own fade.
                for (int x = 0; x < size; x++) {
                    for (int y = 0; y < height; y++) {
                        cells[x][y].bgSprite.setAlpha(alpha);
                    }
                }
                
            } break;
            
            case FADE_OUT: {
                
                // The fade-out also starts at 0.3. Entering HIDDEN runs onHidden, and the return
                // skips drawing on the last frame.
                timer -= time;        
                if (timer < 0) {
                    timer = 0;
                    setState(State.HIDDEN);
                    return;
                }
                
                // Linear here: timer 0.15 gives alpha 0.5.
                final float alpha = MathUtils.map(0.3f, 0f, 1f, 0f, timer);
                batch.setColor(1f, 1f, 1f, alpha);
                
                for (int x = 0; x < size; x++) {
                    for (int y = 0; y < height; y++) {
                        cells[x][y].bgSprite.setAlpha(alpha);
                    }
                }
                
            } break;
        }        
                
        // The frame starts 5 units in from the board origin and is 2 units wider than the grid on
        // each side, since cells start at origin + 2 + 5.
        frame.getPatch().draw(
                batch,
                originX + 5,
                originY + 5,
                size * cellSize + 4,
                height * cellSize + 4
        );
                
                
        // Each fading cell adds the frame time to elapsed and uses elapsed/duration, clamped at 1.
        // On the clamping frame the end values are still applied before the cell returns to
        // STABLE.
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < height; y++) {
                
                final Cell2 cell = cells[x][y];
                
                switch (cell.state) {
                    
                    case STABLE:
                        break;
                        
                    case FADE_OUT: {
                        
                        cell.elapsed += time;
                        if (cell.elapsed > cell.duration) {
                            cell.elapsed = cell.duration;
                            cell.state = Cell2.State.STABLE;
                        }
                        
                        // The bulb shrinks from scale 1 to 0 and its alpha falls to 0, while the
                        // wire goes to Cell2.wireOffAlpha. Halfway, pow2Out gives 0.75 of the way,
                        // so the bulb alpha is a quarter of startBulbAlpha.
                        cell.bulbSprite.setAlpha(Interpolation.pow2Out.apply(cell.startBulbAlpha, 0f, cell.elapsed / cell.duration));
                        cell.bulbSprite.setScale(Interpolation.slowFast.apply(1f, 0f, cell.elapsed / cell.duration));
                        cell.wireSprite.setAlpha(Interpolation.pow2.apply(cell.startWireAlpha, Cell2.wireOffAlpha, cell.elapsed / cell.duration));
                                
                    } break;
                    
                    case FADE_IN: {
                        
                        cell.elapsed += time;
                        if (cell.elapsed > cell.duration) {
                            cell.elapsed = cell.duration;
                            cell.state = Cell2.State.STABLE;
                        }
                        
                        // Mirror of the fade-out: bulb and wire alphas rise to 1 and the bulb
                        // grows from scale 0 to 1.
                        cell.bulbSprite.setAlpha(Interpolation.slowFast.apply(cell.startBulbAlpha, 1f, cell.elapsed / cell.duration));
                        cell.bulbSprite.setScale(Interpolation.fastSlow.apply(0f, 1f, cell.elapsed / cell.duration));
                        cell.wireSprite.setAlpha(Interpolation.slowFast.apply(cell.startWireAlpha, 1f, cell.elapsed / cell.duration));                        
                    
                    } break;
                    
                }
                
                // The wire is drawn last, over the bulb and the background.
                cell.bgSprite.draw(batch);
                cell.bulbSprite.draw(batch);
                cell.wireSprite.draw(batch);                
            }
        }
        
        switch (state) {
            
            case WAITING_FOR_CLICK: {
                
                // The pulse shows only on hinted levels while an item remains. angle starts at PI
                // and grows 4 rad/s, so sin stays negative and the marker stays hidden for PI/4 s,
                // about 0.79 s. It peaks at scale 1.3 and alpha 1 when angle reaches 2.5 PI, about
                // 1.18 s after nextItem.
                if (current != null && level.hinted) {
                    indicator.angle += time * 4;

                    final float scale = (float) MathUtils.clamp(Math.sin(indicator.angle), 0.0, 1.0);

                    indicator.sprite.setScale(scale * 1.3f);
                    indicator.sprite.setAlpha((float) MathUtils.clamp(Math.sin(indicator.angle), 0.0, 1.0));
                    indicator.sprite.draw(batch);
                }
                
                // Solving is checked only while waiting, so a solve made by a hinted tap is
                // noticed after its cross ends. Entering FADE_OUT runs onComplete.
                if (isSolved()) {
                    setState(State.FADE_OUT);
                }
            } break;
            
            case SHOWING_CROSS: {
                
                // onTouch enters this state only on hinted levels.
                if (level.hinted) {
                    
                    timer -= time;
                    if (timer < 0) {
                        setState(State.WAITING_FOR_CLICK);
                    }
                    
                    // As timer goes from 0.7 to 0, the mapped angle goes from 0 to PI. Alpha
                    // therefore rises from 0, peaks at 1 when timer is 0.35, and falls back to 0.
                    final float alpha = MathUtils.sin(MathUtils.map(0.7f, 0, 0, MathUtils.PI, timer));
                    
                    final TextureRegion region = game.tutorialCrossRegion;
                    // Same cell origin that onTouch subtracts: the frame offset of 5 plus 2 units
                    // of border.
                    final float worldOriginX = originX + 2 + 5;
                    final float worldOriginY = originY + 2 + 5;
     
                    batch.setColor(1f, 1f, 1f, alpha);
                    // The cross covers the tapped cell and its neighbours.
                    batch.draw(region, 
                            selected.x * cellSize + worldOriginX - cellSize,
                            selected.y * cellSize + worldOriginY - cellSize,
                            cellSize * 3, cellSize * 3
                    );
                }
            } break;  
            
            // The remaining phases draw nothing more here.
            case HIDDEN: {
            } break;
            
            case FADE_IN: {                
            } break;
            
            case FADE_OUT: {                
            } break;
        }
    }
    
    /**
     * Hands out level.items at index and advances index, so index points at the next item to give.
     * With three items and index 0, current becomes item 0 and index becomes 1. Past the end,
     * current is null and index stays put.
     */
    public final void nextItem() {
        final int ndx = level.index;
        if (ndx < level.items.size) {
            level.index = ndx + 1;
            current = level.items.get(ndx);
        } else {
            current = null;
        }
        
        if (current != null) {
                        
            final float worldOriginX = originX + 2 + 5;
            final float worldOriginY = originY + 2 + 5;

            // Restarting the phase at PI keeps the new marker hidden briefly before it pulses in.
            indicator.angle = MathUtils.PI;
            // The marker is placed on the item's cell, and its origin is centred so the scale
            // pulse grows around the cell's middle.
            indicator.sprite.setPosition(current.x * cellSize + worldOriginX,
                    current.y * cellSize + worldOriginY);
            indicator.sprite.setOriginCenter();
        }
    }
    
    /**
     * Setting the current state again does nothing, so timers are not reset and callbacks do not
     * run twice. onComplete runs at the start of the fade-out, not at its end.
     */
    public final void setState(State newState) {

        if (state == newState) {
            return;
        }

        state = newState;
        switch (state) {

            case WAITING_FOR_CLICK: {
            } break;

            case SHOWING_CROSS: {
                timer = 0.7f;
            } break;

            case HIDDEN: {
                onHidden.run();
            } break;

            case FADE_IN: {
                timer = 0.3f;
            } break;

            case FADE_OUT: {
                timer = 0.3f;
                onComplete.run();
            } break;
        }
    }
    
    /**
     * Returns true only when the tap is consumed: the phase is WAITING_FOR_CLICK, the tap is
     * inside the board and, on hinted levels, it lands on the current item's cell.
     */
    @Override public boolean onTouch(float x, float y) {
        
        if (state == State.WAITING_FOR_CLICK) {
            if (!isInside(x, y)) {
                return false;
            }
            
            // Shifts the tap to grid coordinates. The int cast truncates, so with cellSize 50 a
            // local x of 123 gives column 2.
            x -= originX + 2 + 5;
            y -= originY + 2 + 5;

            final int bX = (int) (x / cellSize);
            final int bY = (int) (y / cellSize);

            if (level.hinted) {
                // On hinted levels only the current item's cell is accepted.
                if (current == null || (current.x != bX) || (current.y != bY)) {
                    return false;
                }
            }
            
            if (level.hinted) {
                // Captured before nextItem replaces current, so the cross stays on the tapped
                // cell. SHOWING_CROSS then blocks taps until its 0.7 s timer ends.
                selected = current;
                setState(State.SHOWING_CROSS);
            }
            
            toggleNeighbors(bX, bY);
            
            // One of the two clicks is picked at random, each half the time, unless progress is
            // muted.
            if (!game.progress.muted) {
                if (MathUtils.random.nextBoolean()) {
                    game.click1Sound.play();
                } else {
                    game.click2Sound.play();
                }
            }
            
            // Every accepted tap advances level.index, hinted or not.
            nextItem();
            return true;
        }
        return false;
    }
    
    /**
     * The level's index is not reset here, so nextItem resumes from it; ReplayButton zeroes it
     * before calling. An item listed twice is toggled twice.
     */
    public void loadLevel(LevelData level) {
        
        this.level = level;
        
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < height; y++) {
                // Reset first, so the items' toggles start from the same base on every load.
                cells[x][y].reset();
            }
        }
        
        // Each item is toggled once, so the board starts in the pattern those presses produce from
        // reset cells.
        for (int i = 0; i < level.items.size; i++) {
            final GridCell item = level.items.get(i);
            toggleNeighbors(item.x, item.y);
        }
        
        nextItem();
    }
}
