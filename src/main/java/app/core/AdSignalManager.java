/*
 * Gates signal collection on a loaded signal program and keeps that program fresh. Each public
 * signal method first runs maybeScheduleUpdate, which may queue a RefreshRunnable on the executor.
 * It then runs tryInitialize, which installs a stored, unexpired program into the collector. Until
 * a program is installed, the getters return an empty string and touches are dropped. runFetch is
 * the static entry that runs fetchAndInstall.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.gass.internal.zzo;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public final class AdSignalManager {

    /**
     * Set once a program loads into the collector; once it is true, tryInitialize returns at once
     * without reading the store, and nothing in this class clears it.
     */
    public boolean initialized;

    public final Context context;

    public final SignalEventLogger eventLogger;

    public final ProgramStore programStore;

    public final SignalCollector signalCollector;

    public final Executor executor;

    @Inject
    public AdSignalManager(@NonNull Context context, @NonNull SignalEventLogger eventLogger, @NonNull ProgramStore programStore, @NonNull SignalCollector signalCollector, @NonNull Executor executor) {
        this.context = context;
        this.eventLogger = eventLogger;
        this.programStore = programStore;
        this.signalCollector = signalCollector;
        this.executor = executor;
    }

    private final void maybeScheduleUpdate() {
        // Before initialization every call queues a fetch. After it, a fetch is queued only when
        // getCurrentProgram() is non-null and its isRefreshDue() returns true.
        if (!this.initialized || (this.signalCollector.getCurrentProgram() != null && this.signalCollector.getCurrentProgram().isRefreshDue())) {
            scheduleUpdate();
        }
    }

    // Downloads a program, stores it and marks the manager ready once it loads.
    private final void fetchAndInstall() {
        // The stored program's id and version are sent with the download request; with nothing
        // stored, both are sent as null.
        SignalProgram stored = this.programStore.load(ProgramKey.SIGNAL_PROGRAM);
        String storedVersion;
        String storedId;
        if (stored != null) {
            storedId = stored.getInfo().getId();
            storedVersion = stored.getInfo().getVersion();
        } else {
            storedId = null;
            storedVersion = null;
        }
        try {
            zzo response = ProgramDownloader.download(this.context, 1, storedId, storedVersion, "1", this.eventLogger);
            // A null or empty payload ends the attempt quietly and leaves initialized as it was.
            if (response.payload != null) {
                byte[] payload = response.payload;
                if (payload.length != 0) {
                    DownloadedProgram program = DownloadedProgram.parse(ByteString.copyFrom(payload), ParseOptions.getDefault());
                    // Initialized only if getId() and getVersion() are non-empty, the program bytes
                    // are non-empty, the store accepts it, and the collector returns null for the
                    // re-read entry.
                    if (!program.getInfo().getId().isEmpty() && !program.getInfo().getVersion().isEmpty()
                            && program.getBytes().toByteArray().length != 0
                            && this.programStore.store(program, null)
                            && this.signalCollector.load(this.programStore.load(ProgramKey.SIGNAL_PROGRAM)) == null) {
                        this.initialized = true;
                    }
                }
            }
        } catch (ProgramParseException e) {
            // Only a parse failure is caught and logged with code 4002; the manager stays
            // uninitialized, so maybeScheduleUpdate keeps queuing a fetch on every later call.
            this.eventLogger.logError(4002, 0L, e);
        }
    }

    public final void scheduleUpdate() {
        this.executor.execute(new RefreshRunnable(this));
    }

    /**
     * Tries the program already in the store, so a stored program can be used before any download
     * finishes.
     */
    public final synchronized boolean tryInitialize() {
        if (this.initialized) {
            return true;
        }
        SignalProgram stored = this.programStore.load(ProgramKey.SIGNAL_PROGRAM);
        // A missing or expired program leaves the manager uninitialized, and the calling getter
        // returns an empty string.
        if (stored == null || stored.isExpired()) {
            return false;
        }
        // A null return from load counts as success here, matching the check in fetchAndInstall.
        if (this.signalCollector.load(stored) == null) {
            this.initialized = true;
        }
        return this.initialized;
    }

    public final void reportTouch(MotionEvent motionEvent) {
        maybeScheduleUpdate();
        if (tryInitialize()) {
            this.signalCollector.reportTouch(null, motionEvent);
        }
    }

    public final String getClickSignals(Context context, String str, View view, Activity activity) {
        maybeScheduleUpdate();
        if (!tryInitialize()) {
            return "";
        }
        // Timing covers only the collector call; the elapsed milliseconds and the signals are
        // logged under event code 5000.
        long currentTimeMillis = System.currentTimeMillis();
        String signals = this.signalCollector.getClickSignals(context, null, str, view, activity);
        this.eventLogger.logEvent(5000, System.currentTimeMillis() - currentTimeMillis, signals, null);
        return signals;
    }

    public final String getViewSignals(Context context, View view, Activity activity) {
        maybeScheduleUpdate();
        if (!tryInitialize()) {
            return "";
        }
        // Same pattern as click signals, logged under event code 5002.
        long currentTimeMillis = System.currentTimeMillis();
        String signals = this.signalCollector.getViewSignals(context, null, view, activity);
        this.eventLogger.logEvent(5002, System.currentTimeMillis() - currentTimeMillis, signals, null);
        return signals;
    }

    public final String getQuerySignals(Context context) {
        maybeScheduleUpdate();
        if (!tryInitialize()) {
            return "";
        }
        // Same pattern again, logged under event code 5001.
        long currentTimeMillis = System.currentTimeMillis();
        String signals = this.signalCollector.getQuerySignals(context, null);
        this.eventLogger.logEvent(5001, System.currentTimeMillis() - currentTimeMillis, signals, null);
        return signals;
    }

    public static void runFetch(AdSignalManager adSignalManager) {
        adSignalManager.fetchAndInstall();
    }
}
