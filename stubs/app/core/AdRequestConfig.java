// Stand-in for an ad SDK type that is not served: the request parameters AdRequestInfo implements.
package app.core;

import android.location.Location;
import java.util.Date;
import java.util.Map;
import java.util.Set;

public interface AdRequestConfig {
    Map<String, Boolean> getCustomTargeting();
    int getVersionCode();
    float getVolume();
    boolean hasDeviceFlag1Or6();
    @Deprecated int getGender();
    boolean hasDeviceFlag3();
    Set<String> getKeywords();
    boolean hasDeviceFlag6();
    Location getLocation();
    boolean isChildDirected();
    boolean isAdsEnabled();
    @Deprecated Date getBirthday();
    @Deprecated boolean isTestMode();
    boolean hasDeviceFlag2Or6();
    NativeAdOptions buildNativeAdOptions();
}
