/*
 * Opens the game in a 400 by 700 window titled Bulbs, running a new GameScreen on the LWJGL3
 * desktop backend.
 */
package app.dortavo;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game in a portrait desktop window.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Bulbs");
        config.setWindowedMode(400, 700);
        new Lwjgl3Application(new GameScreen(), config);
    }
}
