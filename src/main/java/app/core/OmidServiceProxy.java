/*
 * Client-side binder proxy for a remote OMID service. Each method fills a parcel from
 * createDataParcel with its arguments and sends a numbered transaction through RemoteProxyBase.
 * Calls without a result use transactVoid. Calls that return a value use transactWithReply, read
 * the value from the reply and then recycle it. The transaction codes and the order of the writes
 * must match what the remote side reads, so changing either breaks the call.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class OmidServiceProxy extends RemoteProxyBase implements OmidService {

    public OmidServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.omid.IOmid");
    }

    @Override
    public final void registerAdView(WrappedObject omidJavaScriptSession, WrappedObject context) throws RemoteException {
        Parcel data = createDataParcel();
        BinderParcels.writeInterface(data, omidJavaScriptSession);
        BinderParcels.writeInterface(data, context);
        // Transaction 5 carries the session first, then the view, in that order.
        transactVoid(5, data);
    }

    @Override
    public final boolean isSessionActive(WrappedObject omidJavaScriptSession) throws RemoteException {
        Parcel data = createDataParcel();
        BinderParcels.writeInterface(data, omidJavaScriptSession);
        // Transaction 2 returns a reply parcel whose first value is the boolean result.
        Parcel reply = transactWithReply(2, data);

        boolean isActive = BinderParcels.readBoolean(reply);

        // The reply is recycled only after the value has been read out; reading after recycle
        // would be invalid.
        reply.recycle();
        return isActive;
    }

    @Override
    public final void startSession(WrappedObject omidJavaScriptSession) throws RemoteException {
        Parcel data = createDataParcel();
        BinderParcels.writeInterface(data, omidJavaScriptSession);
        // Transaction 4 takes only the session.
        transactVoid(4, data);
    }

    @Override
    public final void finishSession(WrappedObject omidJavaScriptSession) throws RemoteException {
        Parcel data = createDataParcel();
        BinderParcels.writeInterface(data, omidJavaScriptSession);
        // Transaction 7 takes only the session.
        transactVoid(7, data);
    }

    @Override
    public final String getVersion() throws RemoteException {
        // Transaction 6 sends an empty argument parcel, and the version string is the reply's
        // first value.
        Parcel reply = transactWithReply(6, createDataParcel());

        String version = reply.readString();

        reply.recycle();
        return version;
    }

    @Override
    public final void registerObstructionView(WrappedObject omidJavaScriptSession, WrappedObject context) throws RemoteException {
        Parcel data = createDataParcel();
        BinderParcels.writeInterface(data, omidJavaScriptSession);
        BinderParcels.writeInterface(data, context);
        // Transaction 8 writes the same two interfaces as registerAdView but under a different
        // code.
        transactVoid(8, data);
    }

    @Override
    public final WrappedObject createSession(String js, WrappedObject omidVerificationScriptResources, String customReferenceData, String omidPartnerName, String omidPartnerVersion, String vendorKey) throws RemoteException {
        // Write order is js, resources interface, reference data, partner name, partner version,
        // vendor key; the remote side reads them in that sequence.
        Parcel data = createDataParcel();
        data.writeString(js);
        BinderParcels.writeInterface(data, omidVerificationScriptResources);
        data.writeString(customReferenceData);
        data.writeString(omidPartnerName);
        data.writeString(omidPartnerVersion);
        data.writeString(vendorKey);

        // The reply of transaction 9 is handed straight to WrappedObjectReader, which reads the
        // returned session handle.
        return WrappedObjectReader.readFrom(transactWithReply(9, data));
    }
}
