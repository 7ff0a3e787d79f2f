/*
 * Binder stub for the banner callback interface: each incoming transaction is decoded by its code
 * into an onAdLoaded or onAdFailed call on the subclass.
 */
package app.core;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class BannerCallbackStub extends BinderStub implements BannerCallback {
	public BannerCallbackStub() {
		super("com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
	}

	public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
			case 1:
				this.onAdLoaded(AdCallback.Stub.asInterface(data.readStrongBinder()));
				break;
			case 2:
				this.onAdFailed(data.readString());
				break;
			default:
				// An unknown code returns false and writes nothing to the reply.
				return false;
		}

		reply.writeNoException();
		return true;
	}
}
