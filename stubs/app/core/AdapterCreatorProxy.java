// Stand-in for an ad SDK type that is not served: the IAdapterCreator proxy AdapterCreatorStub.asInterface returns for a remote binder.
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdapterCreatorProxy extends RemoteProxyBase implements IAdapterCreator {
    public AdapterCreatorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }

    private Parcel call(int code, String name) throws RemoteException {
        Parcel data = createDataParcel();
        data.writeString(name);
        return transactWithReply(code, data);
    }

    private IBinder callForBinder(int code, String name) throws RemoteException {
        Parcel reply = call(code, name);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder;
    }

    @Override
    public MediationAdapter createAdapter(String name) throws RemoteException {
        IBinder binder = callForBinder(1, name);
        return binder == null ? null : () -> binder;
    }

    @Override
    public boolean mMWhtp(String name) throws RemoteException {
        Parcel reply = call(2, name);
        boolean result = BinderParcels.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public jk0 ILaDbH(String name) throws RemoteException {
        IBinder binder = callForBinder(3, name);
        return binder == null ? null : () -> binder;
    }
}
