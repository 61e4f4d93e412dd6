/*
 * Builds one page of the level-select screen: a table of LevelButton2 tiles inside a Stack, so
 * that a LockInfo panel can take the grid's place while the page is locked. refresh checks the
 * page against the player's star total and switches between the grid and the panel.
 */
package app.ui;

import app.dortavo.GameProgress;
import app.dortavo.GameScreen;
import app.dortavo.LevelInfo;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class LevelGrid extends Stack {
    public Table grid;
    public int pageIndex;
    public LockInfo lockInfo = null;

    /**
     * levelStart is 1-based: level n reads progress.levels[n - 1]. A row ends after each level
     * whose number is a multiple of columnCount; with columnCount 4 and levelStart 5 that is after
     * levels 8 and 12.
     */
    public LevelGrid(GameScreen game, Skin skin, int pageIndex, int levelStart, int levelCount, int columnCount,
              int cellWidth, int cellHeight) {
        this.pageIndex = pageIndex;
        grid = new Table();
        for (int levelIndex = levelStart; levelIndex < levelCount + levelStart; levelIndex++) {
            LevelInfo levelInfo = game.progress.levels[levelIndex - 1];
            LevelButton2 levelButton = new LevelButton2(game, skin, pageIndex, levelInfo);
            Cell cell = grid.add(levelButton)
                    .maxSize(10)
                    .minSize(0)
                    .width(cellWidth)
                    .height(cellHeight)
                    .pad(4);
            if (levelIndex % columnCount == 0) {
                cell.row();
            }
        }
        add(grid);
    }

    public void refresh(GameScreen game) {
        GameProgress progress = game.progress;
        if (progress.isPageUnlocked(pageIndex)) {
            grid.setVisible(true);
            if (lockInfo != null) {
                removeActor(lockInfo);
                lockInfo = null;
            }
        } else {
            if (lockInfo == null) {
                grid.setVisible(false);
                // Unlock cost is pageIndex times starsPerUnlock; for example, page 2 at 15 stars
                // per unlock needs 30. The panel is built only once while the page stays locked.
                lockInfo = new LockInfo(pageIndex * progress.starsPerUnlock, progress.totalStars, game);
                add(lockInfo);
            }
            // Both labels are rewritten on each refresh, so a changed star total shows without
            // rebuilding the panel.
            lockInfo.countLabel.setText(lockInfo.formatCount(pageIndex * progress.starsPerUnlock, progress.totalStars));
            lockInfo.hintLabel.setText(lockInfo.formatHint(pageIndex * progress.starsPerUnlock, progress.totalStars));
        }
    }
}
