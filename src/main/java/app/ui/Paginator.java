/*
 * Row of page dots under the level pager. LevelScrollPane adds one PageDot per page and counts
 * them in pageCount; on a page change it calls reset and then activates one dot. Each dot
 * cross-fades between an inactive and an active image.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.utils.Align;

public class Paginator extends HorizontalGroup {
    public int pageCount = 0;

    public void reset() {
        // Every child is cast to PageDot, so only dots may be added to this group.
        for (int i = 0; i < getChildren().size; i++) {
            PageDot dot = (PageDot) getChild(i);
            dot.setActive(false);
        }
    }

    public static class PageDot extends Stack {
        public Image activeImage;
        public Image inactiveImage;

        public PageDot(Skin skin) {
            activeImage = new Image(skin.getDrawable("paginator_on"));
            inactiveImage = new Image(skin.getDrawable("paginator_off"));
            // A minimum size of 10 gives each image, and so the stack, a preferred size of 10 by
            // 10 for the group's layout.
            activeImage.getDrawable().setMinWidth(10);
            activeImage.getDrawable().setMinHeight(10);
            inactiveImage.getDrawable().setMinWidth(10);
            inactiveImage.getDrawable().setMinHeight(10);
            activeImage.setSize(10, 10);
            inactiveImage.setSize(10, 10);
            activeImage.setOrigin(Align.center);
            inactiveImage.setOrigin(Align.center);
            // The active image is added last, so it draws over the inactive one.
            add(inactiveImage);
            add(activeImage);
            // Starts shrunk to 10 percent and then faded out, so a new dot shows as inactive.
            activeImage.setScale(0.1f);
            setActive(false);
        }

        @Override
        public void setSize(float width, float height) {
            super.setSize(width, height);
            activeImage.setSize(width, height);
            inactiveImage.setSize(width, height);
        }

        public void setActive(boolean active) {
            // Clearing first lets a quick toggle replace a transition that is still running; both
            // directions take 0.3 seconds.
            inactiveImage.clearActions();
            activeImage.clearActions();
            if (active) {
                inactiveImage.addAction(Actions.fadeOut(0.3f));
                activeImage.addAction(Actions.parallel(
                        Actions.scaleTo(1.0f, 1.0f, 0.3f),
                        Actions.fadeIn(0.3f)));
            } else {
                inactiveImage.addAction(Actions.fadeIn(0.3f));
                activeImage.addAction(Actions.parallel(
                        Actions.scaleTo(0.1f, 0.1f, 0.3f),
                        Actions.fadeOut(0.3f)));
            }
        }
    }

    /**
     * Used by LevelScrollPane to build new dots.
     */
    public Skin skin;

    public Paginator(Skin skin) {
        this.skin = skin;
    }
}
