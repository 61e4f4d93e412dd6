/*
 * Result popup with an empty title, a StarBar showing starCount, and a row of menu, retry and,
 * when hasNext, next buttons. Each button is registered with its ResultAction through button().
 * Every button also gets the shared ButtonFeedbackListener, which dims it while pressed.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import app.dortavo.GameScreen;

public class ResultDialog extends Dialog {

    /**
     * Values registered with the dialog's buttons. The locked next button is registered with null
     * instead.
     */
    public static enum ResultAction {
        RETRY,
        NEXT,
        MENU,
    }

    /**
     * The star bar, menu and retry are always added. hasNext adds a third button: NextButton when
     * nextUnlocked, otherwise a disabled LockedButton.
     */
    public ResultDialog(GameScreen game, 
            Skin skin,
            int starCount,
            boolean nextUnlocked,
            boolean hasNext) {
        super("", skin);

        // With clipping off, buttons scaled to 1.4 by their press animation are not cut at the
        // dialog's edge.
        setClip(false);
        getTitleLabel().setAlignment(Align.center);
        getTitleLabel().setFontScale(0.2f);
        
        getContentTable().add(new StarBar(skin, starCount));
        
        final MenuButton menuButton = new MenuButton(this,
                game.skin.getDrawable("menu"),
                game.click1Sound, game.progress);
        
        final RetryButton retryButton = new RetryButton(this,
                game.skin.getDrawable("retry"),
                game.click1Sound, game.progress);
        
        // Null when hasNext is false, and every later use of it checks hasNext or null first.
        final LevelButton nextButton;

        if (hasNext) {
            if (nextUnlocked) {

                nextButton = new NextButton(this,
                        game.skin.getDrawable("play"),
                        game.click1Sound, game.progress);

            } else {                
                nextButton = new LockedButton(this,
                        game.skin.getDrawable("lock"),
                        game.click1Sound, game.progress);
                // Untouchable, so none of its listeners fire. It only shows that the next level is
                // locked.
                nextButton.setTouchable(Touchable.disabled);
            }
        } else {
            nextButton = null;
        }
        
        menuButton.getImageCell().size(30);
        retryButton.getImageCell().size(30);
        
        // The order of these calls sets the button table's cell indexes: 0 for menu, 1 for retry
        // and 2 for next. The padding below relies on those indexes.
        button(menuButton, ResultAction.MENU);
        button(retryButton, ResultAction.RETRY);
        
        if (hasNext) {
            
            if (nextUnlocked) {
                button(nextButton, ResultAction.NEXT);
            } else {
                button(nextButton, null);
            }
            
            nextButton.getImageCell().size(30);
        }
        
        // One listener serves all buttons. It keeps no state and acts on whichever actor fired the
        // event.
        final ButtonFeedbackListener listener = new ButtonFeedbackListener(this);
        
        final Table table = getButtonTable();
        
        // Menu gets 10 on top and right, retry 10 on top, and next 10 on left and top.
        table.getCells().get(0).padTop(10);
        table.getCells().get(0).padRight(10);
        table.getCells().get(1).padTop(10);
        
        menuButton.addListener(listener);
        
        // nextButton is non-null only when hasNext, so cell 2 is read only when it exists.
        if (nextButton != null) {
            nextButton.addListener(listener);
            table.getCells().get(2).padLeft(10);
            table.getCells().get(2).padTop(10);
        }
        
        retryButton.addListener(listener);
    }
}
