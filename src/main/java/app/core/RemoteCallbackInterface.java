/*
 * Binder interface that adds no members of its own to IInterface.
 */
package app.core;

import android.os.IInterface;

public interface RemoteCallbackInterface extends IInterface {
}
