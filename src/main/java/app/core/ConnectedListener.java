package app.core;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzry;

import app.core.bw0;
import app.core.di3;
import app.core.jw0;
import app.core.km2;
import app.core.yh3;

public final class ConnectedListener implements BaseGmsClient.BaseConnectionCallbacks {

    public final jw0 future;

    public final yh3 owner;

    public final zzry request;

    public ConnectedListener(yh3 owner, zzry request, jw0 future) {
        this.owner = owner;
        this.request = request;
        this.future = future;
    }

    @Override
    public final void onConnectionSuspended(int i) {
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        // Holding the owner's lock makes the check and the flag update one step, so repeated
        // onConnected calls send the request at most once.
        synchronized (yh3.VTDGYE(this.owner)) {
            if (yh3.vIgvYr(this.owner)) {
                return;
            }
            // The flag is set before the service lookup, so a null service still counts as
            // handled.
            yh3.lsMnbA(this.owner, true);
            IAdCreator service = yh3.lMBPdK(this.owner);
            if (service == null) {
                return;
            }
            km2 task = bw0.lsMnbA.lsMnbA(new di3(this, service, this.request, this.future));
            this.future.lsMnbA(new FutureCanceller(this.future, task), bw0.WBmDia);
            return;
        }
    }
}
