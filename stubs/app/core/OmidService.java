// Stand-in for an ad SDK type that is not served: the OMID binder interface OmidServiceProxy implements.
package app.core;

import android.os.RemoteException;

public interface OmidService {
    void registerAdView(WrappedObject session, WrappedObject context) throws RemoteException;
    boolean isSessionActive(WrappedObject session) throws RemoteException;
    void startSession(WrappedObject session) throws RemoteException;
    void finishSession(WrappedObject session) throws RemoteException;
    String getVersion() throws RemoteException;
    void registerObstructionView(WrappedObject session, WrappedObject context) throws RemoteException;
    WrappedObject createSession(String js, WrappedObject resources, String customReferenceData, String partnerName, String partnerVersion, String vendorKey) throws RemoteException;
}
