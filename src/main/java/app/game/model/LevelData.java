package app.game.model;

import com.badlogic.gdx.utils.Array;

public class LevelData {
    
    public float cellHeight;
    public float cellWidth;
    public boolean unlocked;
    public Array<GridCell> items;
        
    public String name = null;
    public String hint = null;    
    /**
     * Position of the next item nextItem hands out. Callers reset it to 0 before reloading.
     */
    public int index = 0;
    
    public LevelData(boolean unlocked) {
        this.items = new Array<>();
        this.unlocked = unlocked;
    }
}
