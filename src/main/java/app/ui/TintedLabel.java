package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.dortavo.GameScreen;

public class TintedLabel extends Label {
    
    public ShaderProgram shader;
    
    public TintedLabel(CharSequence text, GameScreen game) {
        super(text, game.skin);
        shader = game.shader;
    }

    @Override public void draw(Batch batch, float parentAlpha) {
        // shader goes to batch.setShader before drawing and null is passed after, so the setting
        // lasts only for this label.
        batch.setShader(shader);
        super.draw(batch, parentAlpha);
        batch.setShader(null);
    }
}
