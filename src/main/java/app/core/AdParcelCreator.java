/*
 * Parcelable.Creator that rebuilds a zzry object from a SafeParcel-encoded parcel.
 * createFromParcel reads the object header to learn where the object ends, then loops over field
 * headers, routing field ids 2 to 9 into a local of the matching type and skipping any other id.
 * Fields absent from the parcel keep their defaults (null, 0 or false) when the constructor is
 * called.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzry;

public final class AdParcelCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      boolean booleanField8 = false;
      long longField9 = 0;
      long longField3 = 0;
      String stringField2 = null;
      String stringField4 = null;
      String stringField5 = null;
      String stringField6 = null;
      Bundle bundleField7 = null;

      // The loop runs until the end offset from the header, so fields may arrive in any order, and
      // unknown ids are stepped over rather than failing.
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch (SafeParcelReader.getFieldId(header)) {
            case 2:
               stringField2 = SafeParcelReader.createString(parcel, header);
               break;
            case 3:
               longField3 = SafeParcelReader.readLong(parcel, header);
               break;
            case 4:
               stringField4 = SafeParcelReader.createString(parcel, header);
               break;
            case 5:
               stringField5 = SafeParcelReader.createString(parcel, header);
               break;
            case 6:
               stringField6 = SafeParcelReader.createString(parcel, header);
               break;
            case 7:
               bundleField7 = SafeParcelReader.createBundle(parcel, header);
               break;
            case 8:
               booleanField8 = SafeParcelReader.readBoolean(parcel, header);
               break;
            case 9:
               longField9 = SafeParcelReader.readLong(parcel, header);
               break;
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Requires the read position to sit exactly on the end offset; SafeParcelReader throws if it
      // does not.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new zzry(stringField2, longField3, stringField4, stringField5, stringField6, bundleField7, booleanField8, longField9);
   }

   public final Object[] newArray(int size) {
      return new zzry[size];
   }
}
