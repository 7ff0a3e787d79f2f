// Stand-in for an ad SDK type that is not served: the result IAdapterCreator returns for code 3; a binder interface with no own methods.
package app.core;

import android.os.IInterface;

public interface jk0 extends IInterface {
}
