package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.dortavo.GameScreen;

public class TintedLabel extends Label {
    
    public ShaderProgram font;
    
    public TintedLabel(CharSequence text, GameScreen screen) {
        super(text, screen.skin);
        font = screen.shader;
    }

    @Override public void draw(Batch batch, float parentAlpha) {
        final SpriteBatch sb = (SpriteBatch) batch;
        // font goes to sb.setShader before drawing and null is passed after, so the setting lasts only for
        // this label.
        sb.setShader(font);
        super.draw(sb, parentAlpha);
        sb.setShader((ShaderProgram) null);
    }
}
