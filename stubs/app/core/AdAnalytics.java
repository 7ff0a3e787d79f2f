// Stand-in for an ad SDK type that is not served: the analytics RewardedAdListener reports to.
package app.core;

import android.content.Context;
import android.os.RemoteException;

public interface AdAnalytics {
    String getCurrentScreenName(Context context);
    void setCurrentScreen(Context context, String screenName);
    boolean isEnabled(Context context);
    String getAppInstanceId(Context context);
    void logRewardEvent(Context context, String appInstanceId, String adUnitId, String type, int amount) throws RemoteException;
}
