// Stand-in for an ad SDK type that is not served: the callback BannerCallbackStub reads from a request; a binder interface with no own methods.
package app.core;

import android.os.IBinder;
import android.os.IInterface;

public interface AdCallback extends IInterface {
    final class Stub {
        public static AdCallback asInterface(IBinder binder) {
            return binder == null ? null : () -> binder;
        }
    }
}
