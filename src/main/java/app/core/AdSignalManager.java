package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.gass.internal.zzo;

import java.util.concurrent.Executor;

import javax.inject.Inject;
import app.core.f60;
import app.core.i60;
import app.core.n60;
import app.core.q53;
import app.core.s50;
import app.core.v50;
import app.core.vx2;
import app.core.ww2;
import app.core.x50;
import app.core.zv2;

/**
 * Signal getters return an empty string until a stored program has loaded into the signal
 * collector. After that, each call's duration is logged.
 */
public final class AdSignalManager {

    /**
     * Set only by fetchAndInstall or tryInitialize and never cleared.
     */
    public boolean initialized;

    public final Context context;

    public final s50 eventLogger;

    public final f60 programStore;

    public final v50 signalCollector;

    public final Executor executor;

    @Inject
    public AdSignalManager(@NonNull Context context, @NonNull s50 eventLogger, @NonNull f60 programStore, @NonNull v50 signalCollector, @NonNull Executor executor) {
        this.context = context;
        this.eventLogger = eventLogger;
        this.programStore = programStore;
        this.signalCollector = signalCollector;
        this.executor = executor;
    }

    private final void maybeScheduleUpdate() {
        // Before initialization every call queues a fetch. After it, a fetch is queued only when
        // VTDGYE() is non-null and its ubxEUf() returns true.
        if (!this.initialized || (this.signalCollector.VTDGYE() != null && this.signalCollector.VTDGYE().ubxEUf())) {
            scheduleUpdate();
        }
    }

    // Downloads a program, stores it and marks the manager ready once it loads.
    private final void fetchAndInstall() {
        // The stored id and version go with the request; both are null when nothing is stored yet.
        x50 stored = this.programStore.lsMnbA(i60.lsMnbA);
        String storedVersion;
        String storedId;
        if (stored != null) {
            storedId = stored.lMBPdK().ZISLoB();
            storedVersion = stored.lMBPdK().ealvzx();
        } else {
            storedId = null;
            storedVersion = null;
        }
        try {
            zzo response = n60.lsMnbA(this.context, 1, storedId, storedVersion, "1", this.eventLogger);
            if (response.lMBPdK != null) {
                byte[] payload = response.lMBPdK;
                // A missing or empty payload leaves the state unchanged.
                if (payload.length != 0) {
                    q53 program = q53.lsMnbA(zv2.lsMnbA(payload), ww2.VTDGYE());
                    // Initialized only if ZISLoB() and ealvzx() are non-empty, the program bytes
                    // are non-empty, the store accepts it, and the collector returns null for the
                    // re-read entry.
                    if (!program.ZISLoB().ZISLoB().isEmpty() && !program.ZISLoB().ealvzx().isEmpty()
                            && program.UDRxqt().lsMnbA().length != 0
                            && this.programStore.lsMnbA(program, null)
                            && this.signalCollector.lsMnbA(this.programStore.lsMnbA(i60.lsMnbA)) == null) {
                        this.initialized = true;
                    }
                }
            }
        } catch (vx2 e) {
            // Parse failures are logged with code 4002 and not thrown. The manager stays
            // uninitialized, so the next call queues another fetch.
            this.eventLogger.lsMnbA(4002, 0L, e);
        }
    }

    public final void scheduleUpdate() {
        this.executor.execute(new RefreshRunnable(this));
    }

    /**
     * Synchronized so concurrent callers don't load the stored program twice.
     */
    public final synchronized boolean tryInitialize() {
        if (this.initialized) {
            return true;
        }
        x50 stored = this.programStore.lsMnbA(i60.lsMnbA);
        if (stored == null || stored.KohkdU()) {
            return false;
        }
        // Only a null result marks the manager initialized. Otherwise this returns false and the
        // next call tries again.
        if (this.signalCollector.lsMnbA(stored) == null) {
            this.initialized = true;
        }
        return this.initialized;
    }

    public final void reportTouch(MotionEvent motionEvent) {
        maybeScheduleUpdate();
        if (tryInitialize()) {
            this.signalCollector.lsMnbA(null, motionEvent);
        }
    }

    public final String getClickSignals(Context context, String str, View view, Activity activity) {
        maybeScheduleUpdate();
        if (!tryInitialize()) {
            return "";
        }
        // Elapsed milliseconds are logged with code 5000; view signals use 5002 and query signals
        // 5001.
        long currentTimeMillis = System.currentTimeMillis();
        String signals = this.signalCollector.lsMnbA(context, null, str, view, activity);
        this.eventLogger.lsMnbA(5000, System.currentTimeMillis() - currentTimeMillis, signals, null);
        return signals;
    }

    public final String getViewSignals(Context context, View view, Activity activity) {
        maybeScheduleUpdate();
        if (!tryInitialize()) {
            return "";
        }
        long currentTimeMillis = System.currentTimeMillis();
        String signals = this.signalCollector.lsMnbA(context, null, view, activity);
        this.eventLogger.lsMnbA(5002, System.currentTimeMillis() - currentTimeMillis, signals, null);
        return signals;
    }

    public final String getQuerySignals(Context context) {
        maybeScheduleUpdate();
        if (!tryInitialize()) {
            return "";
        }
        long currentTimeMillis = System.currentTimeMillis();
        String signals = this.signalCollector.lsMnbA(context, null);
        this.eventLogger.lsMnbA(5001, System.currentTimeMillis() - currentTimeMillis, signals, null);
        return signals;
    }

    /**
     * Runs fetchAndInstall on the calling thread.
     */
    public static void runFetch(AdSignalManager adSignalManager) {
        adSignalManager.fetchAndInstall();
    }
}
