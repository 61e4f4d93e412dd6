/*
 * Builds a level-select tile: a button with the 1-based level number stacked on top, and an empty
 * row below it where draw paints up to three earned stars. A LevelTapListener on the whole tile
 * animates the tile's alpha and scale when it is tapped.
 */
package app.ui;

import app.dortavo.GameScreen;
import app.dortavo.LevelInfo;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public class LevelButton2 extends Table {
    public LevelInfo levelInfo;
    public GameScreen game;

    public LevelButton2(GameScreen game, Skin skin, final int scrollIndex, final LevelInfo levelInfo) {
        super(skin);
        this.levelInfo = levelInfo;
        this.game = game;
        final TintedLabel label = new TintedLabel(Integer.toString(levelInfo.levelIndex + 1), game);
        label.setAlignment(Align.center);
        final Actor buttonObject = new Button(skin);
        buttonObject.addListener(new NoopClickListener(this));
        // Transform must be on for the scale animation from LevelTapListener to show, since a
        // Table without transform ignores its scale when drawing.
        setTransform(true);
        addListener(new LevelTapListener(this, levelInfo, game, scrollIndex));
        // Lets the number's glyphs sit at fractional positions instead of being rounded to whole
        // pixels.
        label.getStyle().font.setUseIntegerPositions(false);
        // Taps pass through the label to the button and tile beneath it.
        label.setTouchable(Touchable.disabled);
        stack(buttonObject, label);
        Table starTable = new Table();
        starTable.defaults().pad(4);
        row();
        // The star table stays empty; it only reserves the 10-high row where draw paints the
        // stars.
        add(starTable).height(10);
        for (int i = 0; i < getCells().size; i++) {
            Cell cell = getCells().get(i);
            cell.maxSize(40).padBottom(1);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        float padding = 3;
        for (int i = 0; i < 3; i++) {
            // Draws one 10x10 star for each earned star, 13 apart starting at x + 3, just below
            // the tile's bottom; with 2 stars they land at offsets 3 and 16.
            if (i < levelInfo.stars) {
                batch.draw(game.starOnRegion, getX() + padding + i * 13, getY() - 0.3f, 10, 10);
            }
        }
    }
}
