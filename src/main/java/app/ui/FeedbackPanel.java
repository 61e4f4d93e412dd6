/*
 * Stage holding the tutorial overlay: a close button top-left, a retry button top-right, a title
 * and counter at the top, and a full-size message label. showMessage fades text in and out and
 * then runs onMessageDone. hideRetry disables and fades the retry button. setCounter rewrites the
 * counter text.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;

import app.dortavo.GameScreen;
import app.menu.TutorialScreen;

public class FeedbackPanel extends Stage {
    
    public Table layout;
    public TintedLabel counterLabel;
    public TintedLabel messageLabel;
    public TintedLabel titleLabel;
    
    public Runnable onMessageDone;
    public LevelButton retryButton;
    
    public FeedbackPanel(GameScreen game, float width, float height,
            final TutorialScreen tutorial, Runnable onMessageDone) {
        
        // FitViewport keeps the width by height world. getWidth and getHeight below return that
        // world size, so all positions are in world units.
        super(new FitViewport(width, height));
            
        this.onMessageDone = onMessageDone;                
        
        final CloseButton closeButton = new CloseButton(this,                
                game.skin.getDrawable("cross"),
                game);
        closeButton.setSize(40, 40);
        closeButton.getImageCell().pad(10);
        // Top-left corner: with height 400 and a 40-unit button, y is 360.
        closeButton.setPosition(0, getHeight() - closeButton.getHeight());
                
        this.retryButton = new ReplayButton(this,
                game.skin.getDrawable("retry"),
                game.click1Sound, game.progress, tutorial);
        retryButton.setSize(40, 40);
        retryButton.getImageCell().pad(10);
        // Top-right corner, mirroring the close button.
        retryButton.setPosition(getWidth() - retryButton.getWidth(), getHeight() - retryButton.getHeight());
        // Retry starts untouchable and fully transparent. Touch is restored by
        // EnableTouchRunnable, and its alpha needs an action of its own.
        retryButton.setTouchable(Touchable.disabled);
        retryButton.getColor().set(1, 1, 1, 0);
                
        counterLabel = new TintedLabel("0 / 0", game);
        counterLabel.setAlignment(Align.center);
        
        titleLabel = new TintedLabel("Tutorial", game);
        titleLabel.setAlignment(Align.center);
        titleLabel.setPosition(getWidth() / 2 - titleLabel.getWidth() / 2,
                getHeight() - titleLabel.getHeight() - 12);
        
        messageLabel = new TintedLabel("", game);
        messageLabel.setAlignment(Align.center);
        messageLabel.setWidth(getWidth());
        messageLabel.setHeight(getHeight());
        messageLabel.setPosition(0, 0);
        // The message label spans the whole stage, with text centred and scaled to 0.2.
        messageLabel.setFontScale(0.2f);
        
        // A null skin is passed, so only actors built elsewhere can be added to this table.
        layout = new Table(null);
        layout.add(titleLabel);
        layout.row();
        // The counter sits under the title and takes the rest of the table's space.
        layout.add(counterLabel).fill().expand().align(Align.center);
        layout.setHeight(60);
        layout.setPosition(getWidth() / 2, getHeight() - layout.getHeight() - 12);
                
        // Later actors draw on top and get hits first, so the buttons sit above the full-size
        // message label.
        addActor(layout);        
        addActor(messageLabel);
        
        // The counter starts invisible until something raises its alpha.
        counterLabel.getColor().set(1, 1, 1, 0);
        addActor(closeButton);
        addActor(retryButton);        
    }
    
    /**
     * Shows text for 0.4 + duration + 0.4: with duration 2 the callback, onMessageDone, runs
     * after 2.8.
     */
    public void showMessage(String text, float duration) {
        // Each call adds another sequence without cancelling a running one. Two overlapping
        // messages both run onMessageDone.
        messageLabel.setText(text);
        final Action fadeIn = Actions.fadeIn(0.4f);
        final Action delay = Actions.delay(duration);
        final Action fadeOut = Actions.fadeOut(0.4f);
        final Action callback = Actions.run(onMessageDone);
        // Fade in, wait, fade out, then run the callback.
        final SequenceAction sequence = Actions.action(SequenceAction.class);
        // addAction gives each step the sequence's actor when that is non-null.
        sequence.addAction(fadeIn);
        sequence.addAction(delay);
        sequence.addAction(fadeOut);
        sequence.addAction(callback);
        messageLabel.addAction(sequence);
    }
    
    public void hideRetry() {
        // Only acts while retry is touchable, so repeated calls do not queue extra fade-outs.
        if (retryButton.isTouchable()) {
            retryButton.setTouchable(Touchable.disabled);
            retryButton.addAction(Actions.fadeOut(0.4f));
        }
    }
    
    /**
     * Writes "count / total", for example "3 / 7".
     */
    public void setCounter(int count, int total) {
        counterLabel.setText(count + " / " + total);
    }
}
