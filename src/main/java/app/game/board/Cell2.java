/*
 * Holds one grid cell's lit flag, its three sprites and its fade progress, which Board.toggleCell
 * and reset start and Board.draw advances.
 */
package app.game.board;

import com.badlogic.gdx.graphics.g2d.Sprite;

import app.dortavo.GameScreen;

/**
 * One grid cell, drawn as three stacked sprites. Board.draw animates the bulb and wire between lit
 * and unlit values.
 */
public class Cell2 implements BoardElement {

    /**
     * Static, so the unlit wire alpha is shared by every cell; a change affects the next
     * fade-out's target for every cell.
     */
    public static float wireOffAlpha = 0.1F;

    public boolean lit;
    public Sprite bgSprite;
    public Sprite bulbSprite;
    public Sprite wireSprite;
    // animation stuff
    public State state = State.STABLE;
    public float elapsed = 0.0F;
    public float startBulbAlpha = 0.0F;
    public float startWireAlpha = 0.0F;
    public float duration;

    /**
     * All three sprites share one position and size, and their centred origins make Board's
     * scaling shrink the bulb toward the middle.
     */
    public Cell2(float posX, float posY, float cellWidth, float cellHeight, boolean state, GameScreen game, float fadeDuration) {
        this.duration = fadeDuration;
        this.bgSprite = new Sprite(game.lightOffRegion);
        this.bgSprite.setPosition(posX, posY);
        this.bgSprite.setSize(cellWidth, cellHeight);
        this.bgSprite.setOriginCenter();
        this.bulbSprite = new Sprite(game.lightOnRegion);
        this.bulbSprite.setPosition(posX, posY);
        this.bulbSprite.setSize(cellWidth, cellHeight);
        this.bulbSprite.setAlpha(0.0F);
        this.bulbSprite.setOriginCenter();
        this.wireSprite = new Sprite(game.wireRegion);
        this.wireSprite.setPosition(posX, posY);
        this.wireSprite.setSize(cellWidth, cellHeight);
        // The starting values 0 and wireOffAlpha match where a FADE_OUT ends.
        this.wireSprite.setAlpha(Cell2.wireOffAlpha);
        this.wireSprite.setOriginCenter();
    }

    /**
     * Turning off restarts the fade from zero elapsed time, beginning at the bulb and wire alphas
     * the sprites currently show.
     */
    public void reset() {
        lit = false;
        state = State.FADE_OUT;
        elapsed = 0.0F;
        startBulbAlpha = bulbSprite.getColor().a;
        startWireAlpha = wireSprite.getColor().a;
    }

    public void setAlpha(float a) {
        bgSprite.setAlpha(a);
    }

    /**
     * FADE_IN and FADE_OUT are the only states in which Board.draw moves the sprites' alpha and
     * scale; each returns to STABLE once elapsed reaches duration.
     */
    public enum State {

        FADE_IN,
        STABLE,
        FADE_OUT
    }
}
