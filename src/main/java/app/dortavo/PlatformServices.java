package app.dortavo;

/**
 * What the game asks of the phone it runs on: the store's rating page and the ad shown when a level
 * is restarted.
 */
public interface PlatformServices {

    void onRateAccepted();

    void onLevelRestarted();
}
