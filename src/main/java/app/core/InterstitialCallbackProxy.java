package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side Binder proxy for the interstitial callback interface named in the constructor. Each
 * method packs its arguments into a data parcel and sends a fixed transaction code through
 * RemoteProxyBase.
 */
public final class InterstitialCallbackProxy extends RemoteProxyBase implements InterstitialCallback {
    public InterstitialCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback");
    }

    @Override
    public final void onNotify(String text) throws RemoteException {
        // The string is the only argument and goes with transaction 3; onAdClosed sends
        // transaction 2 with an empty data parcel.
        Parcel obtainParcel = createDataParcel();
        obtainParcel.writeString(text);
        transactVoid(3, obtainParcel);
    }

    @Override
    public final void onAdClosed() throws RemoteException {
        transactVoid(2, createDataParcel());
    }
}
