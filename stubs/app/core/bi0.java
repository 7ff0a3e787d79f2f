// Stand-in for an ad SDK type that is not served: the IAdapterCreator binder interface (AdapterCreatorStub, di0).
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface bi0 extends IInterface {
    ci0 ZISLoB(String name) throws RemoteException;
    boolean mMWhtp(String name) throws RemoteException;
    jk0 ILaDbH(String name) throws RemoteException;
}
