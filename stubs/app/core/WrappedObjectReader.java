// Stand-in for an ad SDK type that is not served: reads the WrappedObject an OMID reply carries and recycles the reply.
package app.core;

import android.os.IBinder;
import android.os.Parcel;

public final class WrappedObjectReader {
    public static WrappedObject readFrom(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : () -> binder;
    }
}
