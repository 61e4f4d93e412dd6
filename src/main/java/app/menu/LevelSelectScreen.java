package app.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import app.dortavo.GameScreen;
import app.ui.LevelButton;
import app.ui.LevelGrid;
import app.ui.LevelScrollPane;
import app.ui.Paginator;

/**
 * Ten pages of 16 levels in a horizontal pager, with a dot per page and a back button.
 */
public class LevelSelectScreen extends ScreenAdapter {

    public GameScreen game;
    public Stage stage;
    public Paginator paginator;
    public LevelScrollPane scrollPane;
    public LevelGrid[] pages = new LevelGrid[10];

    public LevelSelectScreen(final GameScreen game) {
        this.game = game;
        float ratio = (float) Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
        stage = new Stage(new ExtendViewport(200.0f, ratio * 200.0f), game.batch);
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

        LevelButton backButton = new LevelButton(game.skin.getDrawable("back"), game.click1Sound, game.board) {
            @Override
            public void onTriggered() {
                game.setScreen(game.menuScreen);
            }
        };
        backButton.setSize(40, 40);
        backButton.getImageCell().pad(10);
        backButton.setPosition(0, stage.getHeight() - backButton.getHeight());

        stage.addActor(scrollPane);
        stage.addActor(paginator);
        stage.addActor(backButton);
    }

    /**
     * Refreshes the page locks and returns to the page of the last level opened.
     */
    @Override
    public void show() {
        for (LevelGrid page : pages) {
            page.refresh(game);
        }
        int page = game.board.prefs.getInteger("scroll", 0);
        scrollPane.layout();
        scrollPane.setScrollX(page * (scrollPane.getScrollWidth() + scrollPane.itemSpacing));
        scrollPane.updateVisualScroll();
        scrollPane.pageIndex = page;
        paginator.reset();
        ((Paginator.PageDot) paginator.getChild(page)).setActive(true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Color background = game.backgroundColor;
        Gdx.gl.glClearColor(background.r, background.g, background.b, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }
}
