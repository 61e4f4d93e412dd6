package app.menu;

import app.dortavo.GameScreen;
import app.ui.LevelGrid;
import app.ui.LevelScrollPane;
import app.ui.Paginator;

/**
 * Ten pages of 16 levels in a horizontal pager, with a dot per page and a back button.
 */
public class LevelSelectScreen extends StageScreen {

    public Paginator paginator;
    public LevelScrollPane scrollPane;
    public LevelGrid[] pages = new LevelGrid[10];

    public LevelSelectScreen(GameScreen game) {
        super(game);
        paginator = new Paginator(game.skin);
        scrollPane = new LevelScrollPane(game.skin, paginator);
        // the space its content table leaves between pages
        scrollPane.itemSpacing = 50;
        for (int page = 0; page < pages.length; page++) {
            pages[page] = new LevelGrid(game, game.skin, page, page * 16 + 1, 16, 4, 36, 44);
            scrollPane.addItem(pages[page]);
        }
        scrollPane.setBounds(0, 20, stage.getWidth(), stage.getHeight() - 60);
        scrollPane.setWidth(stage.getWidth());
        paginator.setBounds(0, 0, stage.getWidth(), 20);

        stage.addActor(scrollPane);
        stage.addActor(paginator);
        addBackButton();
    }

    /**
     * Refreshes the page locks and returns to the page of the last level opened.
     */
    @Override
    public void show() {
        for (LevelGrid page : pages) {
            page.refresh(game);
        }
        int page = game.progress.prefs.getInteger("scroll", 0);
        scrollPane.layout();
        scrollPane.setScrollX(page * (scrollPane.getScrollWidth() + scrollPane.itemSpacing));
        scrollPane.updateVisualScroll();
        // no page yet, so the pane's next act lights the dot of the page it stands on
        scrollPane.pageIndex = -1;
        super.show();
    }
}
