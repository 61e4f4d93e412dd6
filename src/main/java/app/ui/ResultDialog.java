package app.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.dortavo.GameScreen;

public class ResultDialog extends Dialog {

    public static enum ResultAction {
        RETRY,
        NEXT,
        MENU,
    }

    /**
     * The star bar, menu and retry are always added. hasNext adds a third button: NextButton when
     * isCurrentRecord, otherwise a disabled LockedButton.
     */
    public ResultDialog(GameScreen screen, 
            Skin skin,
            int starCount,
            boolean isCurrentRecord,
            boolean hasNext) {
        super("", skin);

        setClip(false);
        getTitleLabel().setAlignment(1);
        getTitleLabel().setFontScale(0.2f);
        
        getContentTable().add(new StarBar(skin, starCount));
        
        final MenuButton levelButton = new MenuButton(this,
                screen.skin.getDrawable("menu"),
                screen.click1Sound, screen.progress);
        
        final RetryButton retryButton = new RetryButton(this,
                screen.skin.getDrawable("retry"),
                screen.click1Sound, screen.progress);
        
        final LevelButton nextButton;

        if (hasNext) {
            if (isCurrentRecord) {

                nextButton = new NextButton(this,
                        screen.skin.getDrawable("play"),
                        screen.click1Sound, screen.progress);

            } else {                
                nextButton = new LockedButton(this,
                        screen.skin.getDrawable("lock"),
                        screen.click1Sound, screen.progress);
                // Disabled so the lock cannot be tapped, and registered below with a null result.
                nextButton.setTouchable(Touchable.disabled);
            }
        } else {
            nextButton = null;
        }
        
        levelButton.getImageCell().size(30);
        retryButton.getImageCell().size(30);
        
        button(levelButton, ResultAction.MENU);
        button(retryButton, ResultAction.RETRY);
        
        if (hasNext) {
            
            if (isCurrentRecord) {
                button(nextButton, ResultAction.NEXT);
            } else {
                // Dialog reports null as the result if this button ever fires.
                button(nextButton, null);
            }
            
            nextButton.getImageCell().size(30);
        }
        
        // One listener instance is shared by all buttons.
        final ButtonFeedbackListener listener = new ButtonFeedbackListener(this);
        
        // Cell indices follow the button() calls: 0 menu, 1 retry, 2 next. Cell 2 exists only when
        // hasNext.
        final Table table = getButtonTable();
        
        ((Cell) table.getCells().get(0)).padTop(10);
        ((Cell) table.getCells().get(0)).padRight(10);
        ((Cell) table.getCells().get(1)).padTop(10);
        
        levelButton.addListener(listener);
        
        // nextButton is non-null exactly when hasNext is true.
        if (nextButton != null) {
            nextButton.addListener(listener);
            ((Cell) table.getCells().get(2)).padLeft(10);
            ((Cell) table.getCells().get(2)).padTop(10);
        }
        
        retryButton.addListener(listener);
    }
}
