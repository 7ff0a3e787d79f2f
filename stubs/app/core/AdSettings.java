// Stand-in for an ad SDK type that is not served: the global volume and enabled state AdRequestInfo reads; this stand-in reports full volume and ads off.
package app.core;

public final class AdSettings {
    private static final AdSettings INSTANCE = new AdSettings();

    public static AdSettings getInstance() {
        return INSTANCE;
    }

    public float getVolume() {
        return 1f;
    }

    public boolean isEnabled() {
        return false;
    }
}
