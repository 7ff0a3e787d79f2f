/*
 * Stores versioned parcelables in Bundles by wrapping each one, or a list of them, in a nested
 * Bundle under the fixed key PARCEL_KEY, and reads them back. Writing goes through toParcelable
 * and reading through fromParcelable, which accepts only ParcelImpl wrappers. The readers catch
 * runtime errors and return null instead.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.versionedparcelable.ParcelImpl;
import androidx.versionedparcelable.ParcelUtils;
import androidx.versionedparcelable.VersionedParcelable;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class BundleParcels {
    public static final String PARCEL_KEY = "a";

    @Nullable
    public static <T extends VersionedParcelable> List<T> readParcelList(Bundle bundle, String str) {
        // A missing key, a missing list or a bad element ends in a caught RuntimeException, so the
        // result is null rather than an empty list.
        ArrayList arrayList = new ArrayList();
        try {
            Bundle bundle2 = bundle.getParcelable(str);
            // The class loader is set before reading so the ParcelImpl entries can be unparceled
            // with this library's classes.
            bundle2.setClassLoader(BundleParcels.class.getClassLoader());
            for (Parcelable parcelable : bundle2.getParcelableArrayList(PARCEL_KEY)) {
                arrayList.add(fromParcelable(parcelable));
            }
            return arrayList;
        } catch (RuntimeException unused) {
            return null;
        }
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
    public static Parcelable toParcelable(VersionedParcelable parcel) {
        return new ParcelImpl(parcel);
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
    public static <T extends VersionedParcelable> T fromParcelable(Parcelable parcelable) {
        if (parcelable instanceof ParcelImpl) {
            return ((ParcelImpl) parcelable).getVersionedParcel();
        }
        // Anything that is not a ParcelImpl, null included, is rejected.
        throw new IllegalArgumentException("Invalid parcel");
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
    public static void writeTo(VersionedParcelable parcel, OutputStream outputStream) {
        ParcelUtils.toOutputStream(parcel, outputStream);
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
    public static <T extends VersionedParcelable> T readFrom(InputStream inputStream) {
        return ParcelUtils.fromInputStream(inputStream);
    }

    public static void putParcel(@NonNull Bundle bundle, @NonNull String str, @Nullable VersionedParcelable parcel) {
        // A null parcel writes nothing, so getParcel later returns null for this key.
        if (parcel != null) {
            Bundle bundle2 = new Bundle();
            bundle2.putParcelable(PARCEL_KEY, toParcelable(parcel));
            bundle.putParcelable(str, bundle2);
        }
    }

    @Nullable
    public static <T extends VersionedParcelable> T getParcel(@NonNull Bundle bundle, @NonNull String str) {
        try {
            Bundle bundle2 = bundle.getParcelable(str);
            // Unlike readParcelList, a missing key returns null directly instead of going through
            // the catch.
            if (bundle2 == null) {
                return null;
            }
            bundle2.setClassLoader(BundleParcels.class.getClassLoader());
            return fromParcelable(bundle2.getParcelable(PARCEL_KEY));
        } catch (RuntimeException unused) {
            return null;
        }
    }

    public static void putParcelList(@NonNull Bundle bundle, @NonNull String str, @NonNull List<? extends VersionedParcelable> list) {
        // The nested Bundle is always written, so an empty list reads back as an empty list rather
        // than null.
        Bundle bundle2 = new Bundle();
        ArrayList arrayList = new ArrayList();
        for (VersionedParcelable parcel : list) {
            arrayList.add(toParcelable(parcel));
        }
        bundle2.putParcelableArrayList(PARCEL_KEY, arrayList);
        bundle.putParcelable(str, bundle2);
    }
}
