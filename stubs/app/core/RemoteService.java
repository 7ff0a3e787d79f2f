// Stand-in for an ad SDK type that is not served: the service RemoteCallRunnable calls through remoteOf(...).invoke().
package app.core;

import android.os.RemoteException;

public class RemoteService {
    public interface Call {
        void invoke() throws RemoteException;
    }

    private final Call remote;

    public RemoteService(Call remote) {
        this.remote = remote;
    }

    public static Call remoteOf(RemoteService service) {
        return service.remote;
    }
}
