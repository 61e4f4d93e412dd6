package app.game.board;

import com.badlogic.gdx.graphics.g2d.Sprite;

import app.dortavo.GameScreen;

/**
 * One grid cell, drawn as three stacked actors. Board.draw animates the bulb and wire between lit
 * and unlit values.
 */
public class Cell2 implements BoardElement {

    public static float fadeDuration = 0.1F;

    public boolean lit;
    public Sprite bgActor;
    public Sprite bulbActor;
    public Sprite wireActor;
    // animation stuff
    public State state = State.STABLE;
    public float elapsed = 0.0F;
    public float startColor = 0.0F;
    public float endColor = 0.0F;
    public float duration;

    public Cell2(float posX, float poxY, float cellWidth, float cellHeight, boolean state, GameScreen game, float fadeDuration) {
        this.duration = fadeDuration;
        this.bgActor = new Sprite(game.lightOffRegion);
        this.bgActor.setPosition(posX, poxY);
        this.bgActor.setSize(cellWidth, cellHeight);
        this.bgActor.setOriginCenter();
        this.bulbActor = new Sprite(game.lightOnRegion);
        this.bulbActor.setPosition(posX, poxY);
        this.bulbActor.setSize(cellWidth, cellHeight);
        this.bulbActor.setAlpha(0.0F);
        this.bulbActor.setOriginCenter();
        this.wireActor = new Sprite(game.wireRegion);
        this.wireActor.setPosition(posX, poxY);
        this.wireActor.setSize(cellWidth, cellHeight);
        // The parameter fadeDuration shadows the static field, so the class name is needed here.
        // The starting values 0 and 0.1 match where a FADE_OUT ends.
        this.wireActor.setAlpha(Cell2.fadeDuration);
        this.wireActor.setOriginCenter();
    }

    /**
     * The fade starts from the actors' current values.
     */
    public void reset() {
        lit = false;
        state = State.FADE_OUT;
        elapsed = 0.0F;
        startColor = bulbActor.getColor().a;
        endColor = wireActor.getColor().a;
    }

    public void setAlpha(float a) {
        bgActor.setAlpha(a);
    }

    public enum State {

        FADE_IN,
        STABLE,
        FADE_OUT
    }
}
