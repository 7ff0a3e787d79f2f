// Stand-in for an ad SDK type that is not served: a wrapped object sent through the OMID binder; a binder interface with no own methods.
package app.core;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}
