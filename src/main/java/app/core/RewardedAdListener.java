/*
 * Ad listener that ties one ad to an AdSessionState and AdAnalytics. buildAdUnitId derives a
 * screen name ending in Rewarded or Interstitial. showAd then records that name as the current
 * screen and marks the session active, and onAdClosed marks it inactive again. onRewarded logs the
 * reward through the analytics object when analytics is enabled. buildAdUnitId must run before
 * showAd for the screen name to be set.
 */
package app.core;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import androidx.annotation.Nullable;

import javax.annotation.ParametersAreNonnullByDefault;

public final class RewardedAdListener implements AdLifecycleListener, AdLoadListener
{
    public final Context context;
    public final AdSessionState adManager;
    @Nullable
    public final View adView;
    public final AdAnalytics adLoader;
    public final int adType;
    /**
     * Stays null until buildAdUnitId runs; while it is null, showAd skips the screen update.
     */
    public String adUnitId;

    public RewardedAdListener(AdSessionState androidApplicationListener, Context context, AdAnalytics ad, @Nullable View adView, int adType) {
        this.adManager = androidApplicationListener;
        this.context = context;
        this.adLoader = ad;
        this.adView = adView;
        this.adType = adType;
    }

    @Override
    public final void buildAdUnitId() {
        adUnitId = adLoader.getCurrentScreenName(context);
        // String.valueOf turns a null screen name into the text "null", so the result becomes
        // null/Rewarded or null/Interstitial.
        String valueOf = String.valueOf(adUnitId);
        // adType 7 selects the rewarded suffix and any other value the interstitial one; for
        // example, screen Main with type 7 gives Main/Rewarded.
        String str = adType == 7 ? "/Rewarded" : "/Interstitial";
        // Both suffixes are non-empty, so the concat branch is always the one taken.
        adUnitId = str.length() != 0 ? valueOf.concat(str) : new String(valueOf);
    }

    @Override
    public final void showAd() {
        View view = adView;
        if (!(view == null || adUnitId == null)) {
            adLoader.setCurrentScreen(view.getContext(), adUnitId);
        }
        // The session becomes active even when the screen update is skipped.
        adManager.setActive(true);
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
        adManager.setActive(false);
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    @ParametersAreNonnullByDefault
    public final void onRewarded(RewardedItem rewardedItem, String milk, String sendData) {
        if (adLoader.isEnabled(context)) {
            try {
                // A RemoteException while logging is caught and logged as a warning, so it never
                // escapes the reward callback.
                adLoader.logRewardEvent(context, adLoader.getAppInstanceId(context), adManager.getAdUnitId(), rewardedItem.getType(), rewardedItem.getAmount());
            } catch (RemoteException e) {
                ErrorLoggerLogger.warn("Remote Exception to get reward item.", e);
            }
        }
    }

    @Override
    public final void onVideoCompleted() {
    }
}
