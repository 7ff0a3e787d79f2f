/*
 * Sends ad callbacks across a Binder to a remote object under the given interface descriptor. Each
 * method fills a data parcel from the base class and sends a void transaction: code 1 carries an
 * AdResult, and code 2 carries a message string.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class NativeCallbackProxy extends RemoteProxyBase implements IAdCallback {
    public NativeCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
    }

    @Override
    public final void onResult(AdResult result) throws RemoteException {
        Parcel parcel = this.createDataParcel();
        BinderParcels.write(parcel, result);
        this.transactVoid(1, parcel);
    }

    @Override
    public final void onMessage(String message) throws RemoteException {
        Parcel parcel = this.createDataParcel();
        parcel.writeString(message);
        this.transactVoid(2, parcel);
    }


}
