/*
 * Panel shown in place of a locked level page: the star total against the unlock threshold, a star
 * icon, a lock icon and a hint with the stars still needed. LevelGrid rewrites both labels through
 * formatCount and formatHint.
 */
package app.ui;

import app.dortavo.GameScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public class LockInfo extends Table {
    public Label countLabel;
    public Label hintLabel;

    public LockInfo(int threshold, int starCount, GameScreen game) {
        super();
        countLabel = new TintedLabel(formatCount(threshold, starCount), game);
        countLabel.setWidth(getWidth());
        countLabel.setAlignment(Align.center);
        Image starIcon = new Image(game.skin.getDrawable("star_on_big"));
        Image lockIcon = new Image(game.lockRegion);
        hintLabel = new TintedLabel(formatHint(threshold, starCount), game);
        add(countLabel);
        row();
        add(starIcon).width(18).height(18).padTop(5);
        row();
        add(lockIcon).width(40).height(40).colspan(2).padTop(30);
        row();
        add(hintLabel).padTop(30);
    }

    /**
     * Example: threshold 30 with 12 stars gives "Get 18 more", and formatCount gives "12 / 30".
     */
    public final String formatHint(int threshold, int starCount) {
        return String.format("Get %d more", threshold - starCount);
    }

    public final String formatCount(int threshold, int starCount) {
        return starCount + " / " + threshold;
    }
}
