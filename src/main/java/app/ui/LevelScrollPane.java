/*
 * Horizontal pager for the level-select pages: each added item gets a cell in one content row and
 * a dot in the Paginator. act snaps to the nearest page once the user stops moving it and, while
 * idle, activates the dot for the current page. setWidth keeps each page as wide as the pane.
 */
package app.ui;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public class LevelScrollPane extends ScrollPane {
    /**
     * Set on every frame the user pans, drags or flings; the first idle frame afterwards snaps
     * once and clears it.
     */
    public boolean snapPending = false;
    public Table content;
    public Paginator paginator;
    public float itemSpacing;
    public int pageIndex = 0;

    public LevelScrollPane(Skin skin, Paginator paginator) {
        super(null, skin);
        this.paginator = paginator;
        content = new Table();
        content.defaults().space(50);
        getStyle().background = null;
        super.setActor(content);
    }

    public void addItem(Actor item) {
        content.add(item).expandY().fillY();
        paginator.pageCount++;
        paginator.space(4);
        paginator.align(Align.center);
        Paginator.PageDot dot = new Paginator.PageDot(paginator.skin);
        dot.setSize(10, 10);
        paginator.addActor(dot);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (snapPending && !isPanning() && !isDragging() && !isFlinging()) {
            snapPending = false;
            float width = getWidth();
            float scrollX = getScrollX();
            float maxX = getMaxX();
            // once scrolling stops, center the item under the scroll position
            if (!(scrollX >= maxX || scrollX <= 0)) {
                if (content.getChildren().size > 0) {
                    float currentSupposedItemStart = 0;
                    float currentSupposedItemW = 0;
                    // Picks the first item whose midpoint lies right of scrollX, or the last item
                    // if none does. Example: items at x 0 and 350, both 300 wide, with scrollX
                    // 400: midpoints 150 and 500, so the second wins and scrollX becomes 350 -
                    // (300 - 300) / 2 = 350.
                    for (Actor item : content.getChildren()) {
                        currentSupposedItemStart = item.getX();
                        currentSupposedItemW = item.getWidth();
                        if (scrollX < currentSupposedItemW * 0.5 + currentSupposedItemStart) {
                            break;
                        }
                    }
                    setScrollX(MathUtils.clamp(currentSupposedItemStart - (width - currentSupposedItemW) / 2, 0, maxX));
                }
            }
        } else if (isPanning() || isDragging() || isFlinging()) {
            snapPending = true;
        }
        // The page index is scrollX divided by the page width plus itemSpacing, truncated;
        // itemSpacing stays 0 unless set from outside. The dot at that index must exist, one per
        // addItem call.
        int nextIndex = (int) (getScrollX() / (getScrollWidth() + itemSpacing));
        if (!isDragging() && !isPanning() && !isFlinging() && pageIndex != nextIndex) {
            paginator.reset();
            ((Paginator.PageDot) paginator.getChild(nextIndex)).setActive(true);
            pageIndex = nextIndex;
        }
    }

    @Override
    public void setWidth(float width) {
        super.setWidth(width);
        // content is null if this runs before the constructor assigns it, as during superclass
        // construction.
        if (content != null) {
            for (Cell cell : content.getCells()) cell.width(width);
            content.invalidate();
        }
    }
}
