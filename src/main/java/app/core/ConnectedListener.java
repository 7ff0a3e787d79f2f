/*
 * Reacts to a service connection by submitting one ad request task to the background executor. The
 * owner's lock and sent flag make the request go out at most once per owner, even if onConnected
 * fires again.
 */
package app.core;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzry;

public final class ConnectedListener implements BaseGmsClient.BaseConnectionCallbacks {

    public final ResponseFuture future;

    public final AdCreatorConnection owner;

    public final zzry request;

    public ConnectedListener(AdCreatorConnection owner, zzry request, ResponseFuture future) {
        this.owner = owner;
        this.request = request;
        this.future = future;
    }

    @Override
    public final void onConnectionSuspended(int i) {
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        synchronized (AdCreatorConnection.lockOf(this.owner)) {
            if (AdCreatorConnection.isSent(this.owner)) {
                return;
            }
            AdCreatorConnection.setSent(this.owner, true);
            IAdCreator service = AdCreatorConnection.serviceOf(this.owner);
            // The sent flag is already set at this point, so if no service is available, no later
            // connection sends this request.
            if (service == null) {
                return;
            }
            SubmittedTask task = AdExecutors.backgroundExecutor.submit(new AdRequestTask(this, service, this.request, this.future));
            // When the future completes in any way, cancellation included, a FutureCanceller
            // receives the future and the submitted task.
            this.future.addListener(new FutureCanceller(this.future, task), AdExecutors.directExecutor);
            return;
        }
    }
}
