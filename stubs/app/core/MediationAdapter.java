// Stand-in for an ad SDK type that is not served: the adapter IAdapterCreator returns for code 1; a binder interface with no own methods.
package app.core;

import android.os.IInterface;

public interface MediationAdapter extends IInterface {
}
