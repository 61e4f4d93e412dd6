package app.game.board;

import b.b.a.d.a.e;

import app.dortavo.GameScreen;

/**
 * One grid cell, drawn as three stacked actors. Board.draw animates the bulb and wire between lit
 * and unlit values.
 */
public class Cell2 implements BoardElement {

    public static float fadeDuration = 0.1F;

    public boolean lit;
    public e bgActor;
    public e bulbActor;
    public e wireActor;
    // animation stuff
    public State state = State.STABLE;
    public float elapsed = 0.0F;
    public float startColor = 0.0F;
    public float endColor = 0.0F;
    public float duration;

    public Cell2(float posX, float poxY, float cellWidth, float cellHeight, boolean state, GameScreen game, float fadeDuration) {
        this.duration = fadeDuration;
        this.bgActor = new e(game.lightOffRegion);
        this.bgActor.b(posX, poxY);
        this.bgActor.c(cellWidth, cellHeight);
        this.bgActor.e();
        this.bulbActor = new e(game.lightOnRegion);
        this.bulbActor.b(posX, poxY);
        this.bulbActor.c(cellWidth, cellHeight);
        this.bulbActor.a(0.0F);
        this.bulbActor.e();
        this.wireActor = new e(game.wireRegion);
        this.wireActor.b(posX, poxY);
        this.wireActor.c(cellWidth, cellHeight);
        // The parameter fadeDuration shadows the static field, so the class name is needed here.
        // The starting values 0 and 0.1 match where a FADE_OUT ends.
        this.wireActor.a(Cell2.fadeDuration);
        this.wireActor.e();
    }

    /**
     * The fade starts from the actors' current values.
     */
    public void reset() {
        lit = false;
        state = State.FADE_OUT;
        elapsed = 0.0F;
        startColor = bulbActor.a().M;
        endColor = wireActor.a().M;
    }

    public void setAlpha(float a) {
        bgActor.a(a);
    }

    public enum State {

        FADE_IN,
        STABLE,
        FADE_OUT
    }
}
