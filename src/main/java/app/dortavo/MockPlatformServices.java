package app.dortavo;

import com.badlogic.gdx.Gdx;

/**
 * Desktop stand-in for the phone's store and ad services: it only logs each call.
 */
public class MockPlatformServices implements PlatformServices {

    @Override
    public void onRateAccepted() {
        Gdx.app.log("PlatformServices", "onRateAccepted");
    }

    @Override
    public void onLevelRestarted() {
        Gdx.app.log("PlatformServices", "onLevelRestarted");
    }
}
