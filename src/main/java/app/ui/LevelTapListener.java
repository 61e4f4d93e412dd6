/*
 * Handles a tap on a level tile: it fades the tile out while scaling it to 1.2 around its center
 * over 0.2 seconds. It then runs a ScrollSaveAction, which opens the level if it is unlocked and
 * restores the tile.
 */
package app.ui;

import app.dortavo.GameScreen;
import app.dortavo.LevelInfo;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

public class LevelTapListener extends ClickListener {
    public final GameScreen game;
    public final LevelButton2 levelView;
    public final LevelInfo levelInfo;
    /**
     * Page index of the tile, written to the preferences when the level opens.
     */
    public final int scrollIndex;

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Clearing running actions lets a repeated tap restart the animation rather than stack on
        // top of it.
        levelView.clearActions();
        levelView.setOrigin(Align.center);
        levelView.addAction(Actions.sequence(
                Actions.parallel(Actions.alpha(0f, 0.2f, Interpolation.slowFast), Actions.scaleTo(1.2f, 1.2f, 0.2f, Interpolation.slowFast)),
                Actions.run(new ScrollSaveAction(this))));
    }

    public LevelTapListener(LevelButton2 levelView, LevelInfo levelInfo, GameScreen game, int scrollIndex) {
        this.levelView = levelView;
        this.levelInfo = levelInfo;
        this.game = game;
        this.scrollIndex = scrollIndex;
    }
}
