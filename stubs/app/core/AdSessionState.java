// Stand-in for an ad SDK type that is not served: the session state of one ad unit (AppModuleFactory, RewardedAdListener).
package app.core;

import android.content.Context;

public class AdSessionState {
    private final String adUnitId;
    private boolean active;

    public AdSessionState(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
