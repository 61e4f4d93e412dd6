/*
 * Holds one level: its cells to press in order, its hint flag, optional intro and outro text with
 * durations, and index of the next item to hand out.
 */
package app.game.model;

import com.badlogic.gdx.utils.Array;

public class LevelData {
    
    public float outroDuration;
    public float introDuration;
    public boolean hinted;
    public Array<GridCell> items;
        
    public String intro = null;
    public String outro = null;    
    public int index = 0;
    
    public LevelData(boolean hinted) {
        this.items = new Array<>();
        this.hinted = hinted;
    }
}
