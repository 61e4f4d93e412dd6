package app.ui;

import a.a.d.a.v;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.dortavo.GameScreen;
import app.menu.TutorialScreen;

/**
 * Overlay showing a title, an "n / total" counter, a message, and close and retry buttons.
 */
public class FeedbackPanel extends b.b.a.h.a.h {
    
    public Table layout;
    public TintedLabel counterLabel;
    public TintedLabel messageLabel;
    public TintedLabel titleLabel;
    
    public Runnable onRetry;
    public LevelButton retryButton;
    
    public FeedbackPanel(GameScreen screen, float width, float height,
            final TutorialScreen level, Runnable onRetry) {
        
        super(new b.b.a.i.b.c_2(width, height), new b.b.a.d.a.f());
        d = true;
            
        this.onRetry = onRetry;                
        
        final CloseButton closeButton = new CloseButton(this,                
                screen.skin.getDrawable("cross"),
                screen);
        // A 40 by 40 button padded 10 on each side leaves 20 for the image.
        closeButton.setSize(40, 40);
        closeButton.getImageCell().pad(10);
        closeButton.setPosition(0, g() - closeButton.height);
                
        this.retryButton = new ReplayButton(this,
                screen.skin.getDrawable("retry"),
                screen.click1Sound, screen.board, level);
        retryButton.setSize(40, 40);
        retryButton.getImageCell().pad(10);
        retryButton.setPosition(h() - retryButton.width, g() - retryButton.height);
        // Retry starts untouchable and fully transparent. EnableTouchRunnable turns touch back on,
        // and hideRetry turns it off again.
        retryButton.touchable = b.b.a.h.a.i.disabled;
        retryButton.color.b(1, 1, 1, 0);
                
        counterLabel = new TintedLabel("0 / 0", screen);
        counterLabel.setAlignment(1);
        
        titleLabel = new TintedLabel("Tutorial", screen);
        titleLabel.setAlignment(1);
        // Horizontally centred, 12 below the top.
        titleLabel.setPosition(h() / 2 - titleLabel.width / 2,
                g() - titleLabel.height - 12);
        
        messageLabel = new TintedLabel("", screen);
        messageLabel.setAlignment(1);
        messageLabel.setWidth(h());
        messageLabel.setHeight(g());
        messageLabel.setPosition(0, 0);
        messageLabel.setFontScale(0.2f);
        
        // Table without a skin. It holds only labels that already carry their own skin.
        layout = new Table(null);
        layout.add(titleLabel);
        layout.row();
        layout.add(counterLabel).fill().expand().align(1);
        layout.setHeight(60);
        layout.setPosition(h() / 2, g() - layout.getHeight() - 12);
                
        e.addActor(layout);        
        e.addActor(messageLabel);
        
        // The counter starts invisible until something changes its colour.
        counterLabel.color.b(1, 1, 1, 0);
        e.addActor(closeButton);
        e.addActor(retryButton);        
    }
    
    /**
     * Shows text for 0.4 + dt + 0.4: with dt 2 the callback, onRetry, runs after 2.8.
     */
    public void showMessage(String text, float dt) {
        messageLabel.setText(text);
        final b.b.a.h.a.a_2 fadeIn = v.b(0.4f);
        final b.b.a.h.a.a_2 delay = v.a(dt);
        final b.b.a.h.a.a_2 fadeOut = v.c(0.4f);
        final b.b.a.h.a.a_2 callback = v.a(onRetry);
        // Fade in, wait, fade out, then run the callback.
        final b.b.a.h.a.a.h sequence = v.a(b.b.a.h.a.a.h.class);
        // Each step is given sequence.a when that is non-null, the same as the sequence it joins.
        sequence.d.add(fadeIn);
        if (sequence.a != null) {
            fadeIn.a(sequence.a);
        }
        sequence.d.add(delay);
        if (sequence.a != null) {
            delay.a(sequence.a);
        }
        sequence.d.add(fadeOut);
        if (sequence.a != null) {
            fadeOut.a(sequence.a);
        }
        sequence.d.add(callback);
        if (sequence.a != null) {
            callback.a(sequence.a);
        }
        messageLabel.addAction(sequence);
    }
    
    /**
     * Guarded by touchability, so repeated calls do not stack fade actions.
     */
    public void hideRetry() {
        if (retryButton.isTouchable()) {
            retryButton.touchable = b.b.a.h.a.i.disabled;
            retryButton.addAction(v.c(0.4f));
        }
    }
    
    /**
     * Writes "id / total", for example "3 / 7".
     */
    public void setCounter(int id, int total) {
        counterLabel.setText(id + " / " + total);
    }
}
