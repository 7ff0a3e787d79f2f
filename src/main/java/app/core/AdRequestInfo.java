/*
 * Holds the settings for one ad request and exposes them through the AdRequestConfig getters. The
 * constructor stores most arguments directly in final fields and splits the test-device list in
 * two. Entries of the form custom:name:true or custom:name:false become boolean custom targeting,
 * and every other entry is kept as a device id. The flag getters look for the strings 1, 2, 3 and
 * 6 in those ids. Volume and enabled state are read from the AdSettings singleton, and
 * buildNativeAdOptions builds a NativeAdOptions from the stored options object when called.
 */
package app.core;

import android.location.Location;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzaby;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdRequestInfo implements AdRequestConfig {
    public final Date birthday;
    public final int gender;
    public final Set<String> keywords;
    public final Location location;
    public final boolean childDirected;
    public final int versionCode;
    public final zzaby nativeAdOptions;
    /**
     * Holds only entries that do not start with custom:, and is never null after construction.
     */
    public final List<String> testDeviceIds;
    public final boolean isTestMode;
    public final int maxAdContentRating;
    public final String contentUrl;
    /**
     * Maps a name to true or false from custom: entries; a repeated name keeps the value of its
     * last valid entry because put replaces it.
     */
    public final Map<String, Boolean> customTargeting;

    public AdRequestInfo(@Nullable Date birthday, int gender, @Nullable Set<String> keywords, @Nullable Location location, boolean childDirected, int versionCode, zzaby nativeAdOptions, List<String> testDevices, boolean isTestMode, int maxAdContentRating, String contentUrl) {
        this.birthday = birthday;
        this.gender = gender;
        this.keywords = keywords;
        this.location = location;
        this.childDirected = childDirected;
        this.versionCode = versionCode;
        this.nativeAdOptions = nativeAdOptions;
        this.isTestMode = isTestMode;
        this.maxAdContentRating = maxAdContentRating;
        this.contentUrl = contentUrl;
        this.testDeviceIds = new ArrayList<>();
        this.customTargeting = new HashMap<>();
        // A null list leaves both collections empty, but a null element inside the list throws
        // NullPointerException at startsWith.
        if (testDevices != null) {
            Iterator<String> iterator = testDevices.iterator();

            while (iterator.hasNext()) {
                String testDevice = iterator.next();
                if (testDevice.startsWith("custom:")) {
                    // The limit of 3 keeps any further colons in the value part. For example,
                    // custom:foo:true gives foo mapped to true, custom:a:b:true splits to custom,
                    // a, b:true and is dropped, and custom:foo has only two tokens and is dropped.
                    String[] tokens = testDevice.split(":", 3);
                    if (tokens.length == 3) {
                        if ("true".equals(tokens[2])) {
                            this.customTargeting.put(tokens[1], true);
                        } else if ("false".equals(tokens[2])) {
                            this.customTargeting.put(tokens[1], false);
                        }
                    }
                } else {
                    this.testDeviceIds.add(testDevice);
                }
            }
        }

    }

    @Override
    public final Map<String, Boolean> getCustomTargeting() {
        return this.customTargeting;
    }

    @Override
    public final int getVersionCode() {
        return this.versionCode;
    }

    @Override
    public final float getVolume() {
        // Read from the shared AdSettings on every call rather than captured at construction.
        return AdSettings.getInstance().getVolume();
    }

    @Override
    public final boolean hasDeviceFlag1Or6() {
        // True when the ids contain exactly the string 1 or 6, compared with equals.
        return this.testDeviceIds != null && (this.testDeviceIds.contains("1") || this.testDeviceIds.contains("6"));
    }

    @Override
    @Deprecated
    public final int getGender() {
        return this.gender;
    }

    @Override
    public final boolean hasDeviceFlag3() {
        return this.testDeviceIds != null && this.testDeviceIds.contains("3");
    }

    @Override
    public final Set<String> getKeywords() {
        return this.keywords;
    }

    @Override
    public final boolean hasDeviceFlag6() {
        return this.testDeviceIds != null && this.testDeviceIds.contains("6");
    }

    @Override
    public final Location getLocation() {
        return this.location;
    }

    @Override
    public final boolean isChildDirected() {
        return this.childDirected;
    }

    @Override
    public final boolean isAdsEnabled() {
        return AdSettings.getInstance().isEnabled();
    }

    @Override
    @Deprecated
    public final Date getBirthday() {
        return this.birthday;
    }

    @Override
    @Deprecated
    public final boolean isTestMode() {
        return this.isTestMode;
    }

    @Override
    public final boolean hasDeviceFlag2Or6() {
        return this.testDeviceIds != null && (this.testDeviceIds.contains("2") || this.testDeviceIds.contains("6"));
    }

    @Nullable
    @Override
    public final NativeAdOptions buildNativeAdOptions() {
        // With no stored options, callers get null and no native settings are applied.
        if (this.nativeAdOptions == null) {
            return null;
        } else {
            // These three settings are copied whatever the versionCode.
            NativeAdOptions.Builder builder = new NativeAdOptions.Builder().setReturnUrlsForImageAssets(this.nativeAdOptions.shouldReturnUrlsForImageAssets).setImageOrientation(this.nativeAdOptions.imageOrientation).setRequestMultipleImages(this.nativeAdOptions.shouldRequestMultipleImages);
            // Extra fields are applied only when nativeAdOptions.versionCode is at least 2. Video
            // options also need it to be at least 3 and videoOptions to be non-null.
            if (this.nativeAdOptions.versionCode >= 2) {
                builder.setAdChoicesPlacement(this.nativeAdOptions.adChoicesPlacement);
            }

            if (this.nativeAdOptions.versionCode >= 3 && this.nativeAdOptions.videoOptions != null) {
                builder.setVideoOptions(new VideoOptions(this.nativeAdOptions.videoOptions));
            }

            return builder.build();
        }
    }
}
