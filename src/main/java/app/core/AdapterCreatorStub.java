/*
 * Receives binder calls for the adapter-creator interface and routes them to the abstract methods
 * that a subclass implements. asInterface turns a raw binder into that interface, either locally
 * or through a proxy.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.jk0;

/**
 * Binder stub that sends codes 1, 2 and 3 to createAdapter, mMWhtp and ILaDbH, each given one
 * string read from the request.
 */
public abstract class AdapterCreatorStub extends BinderStub implements IAdapterCreator {
    public AdapterCreatorStub() {
        // This descriptor matches the one queried in asInterface, so local lookups find this
        // object.
        super("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }

    public static IAdapterCreator asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // An in-process binder hands back its local object; otherwise calls go through an
        // AdapterCreatorProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
        if (queryLocalInterface instanceof IAdapterCreator) {
            return (IAdapterCreator) queryLocalInterface;
        }
        return new AdapterCreatorProxy(iBinder);
    }

    /**
     * Each handled code reads one string, calls its method, and writes the no-exception marker
     * before the result, because the reply is read back in that order.
     */
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 1) {
            MediationAdapter adapter = createAdapter(parcel.readString());
            parcel2.writeNoException();
            BinderParcels.writeInterface(parcel2, adapter);
        } else if (i == 2) {
            boolean mMWhtp = mMWhtp(parcel.readString());
            parcel2.writeNoException();
            BinderParcels.writeBoolean(parcel2, mMWhtp);
        } else if (i != 3) {
            // Any other code returns false, reporting the transaction as not handled.
            return false;
        } else {
            jk0 result = ILaDbH(parcel.readString());
            parcel2.writeNoException();
            BinderParcels.writeInterface(parcel2, result);
        }
        return true;
    }
}
