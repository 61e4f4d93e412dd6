package app.dortavo;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;

/**
 * A game whose screen changes fade: fadeTexture darkens the window over the current screen, the
 * screen is switched, and the new one fades in. Each half takes half of fadeSeconds.
 */
public abstract class FadeScreen extends Game {

    public SpriteBatch batch;
    public TextureRegion fadeTexture;
    public float fadeSeconds;
    // how far the window is covered, from 0 (clear) to 1 (dark)
    public float fadeAmount = 0;
    public Screen nextScreen;
    public Matrix4 windowMatrix = new Matrix4();

    public FadeScreen(float fadeSeconds) {
        this.fadeSeconds = fadeSeconds;
    }

    /**
     * With no screen shown yet there is nothing to fade out, so the first screen is shown at once.
     */
    @Override
    public void setScreen(Screen screen) {
        if (getScreen() == null) {
            switchScreen(screen);
        } else {
            nextScreen = screen;
        }
    }

    public void switchScreen(Screen screen) {
        super.setScreen(screen);
    }

    @Override
    public void render() {
        super.render();
        float step = Gdx.graphics.getDeltaTime() / (fadeSeconds / 2);
        if (nextScreen != null) {
            fadeAmount = Math.min(1, fadeAmount + step);
            if (fadeAmount == 1) {
                switchScreen(nextScreen);
                nextScreen = null;
            }
        } else {
            fadeAmount = Math.max(0, fadeAmount - step);
        }
        if (fadeAmount > 0) {
            windowMatrix.setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            batch.setProjectionMatrix(windowMatrix);
            batch.setColor(0, 0, 0, fadeAmount);
            batch.begin();
            batch.draw(fadeTexture, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            batch.end();
            batch.setColor(1, 1, 1, 1);
        }
    }
}
