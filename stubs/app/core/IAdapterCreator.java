// Stand-in for an ad SDK type that is not served: the IAdapterCreator binder interface (AdapterCreatorStub, AdapterCreatorProxy).
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAdapterCreator extends IInterface {
    MediationAdapter createAdapter(String name) throws RemoteException;
    boolean mMWhtp(String name) throws RemoteException;
    jk0 ILaDbH(String name) throws RemoteException;
}
