/*
 * Button with the sound listener whose onTriggered does nothing, so a tap only plays the sound and
 * animation. The dialog argument is not kept.
 */
package app.ui;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import app.dortavo.GameProgress;

public class RetryButton extends LevelButton {

    public RetryButton(ResultDialog dialog,
            Drawable image, Sound sound, GameProgress progress) {
        super(image, sound, progress);
    }

    @Override
    public void onTriggered() {
    }
}
