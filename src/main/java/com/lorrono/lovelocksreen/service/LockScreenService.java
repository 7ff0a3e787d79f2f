/*
 * Runs as a started foreground service whose onCreate registers a runtime screen on/off receiver
 * and a call-state listener, then posts an ongoing notification. When the screen turns off, the
 * receiver opens LockScreenActivity and sends a command over a LocalBroadcastManager action.
 * PhoneCallListener keeps the last call state and a "recent locked" flag in WallpaperPrefs. It
 * uses them to close the lock screen when a call rings and reopen it when the line goes idle.
 * While a call is active the screen receiver is unregistered, and it is registered again at idle.
 * onDestroy removes the listener and the receiver that onCreate added.
 */
package com.lorrono.lovelocksreen.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.lorrono.lovelocksreen.activity.LockScreenActivity;
import com.lorrono.lovelocksreen.activity.MainActivity;
import com.bsoft.app.lockscreen.passcode.R;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.core.app.NotificationCompat;
import app.core.WallpaperPrefs;

public class LockScreenService extends Service {
    /**
     * Read through getTag, which the static nested listener also uses for its log lines.
     */
    public static final String TAG = LockScreenService.class.getSimpleName();
    /**
     * Checked in onStartCommand, where it opens the lock screen.
     */
    public static final String ACTION_START_NOTIFICATION = "action_start_notification";
    /**
     * Checked in onStartCommand, where it removes the notification and stops the service.
     */
    public static final String ACTION_STOP_NOTIFICATION = "action_stop_notification";
    public static final int REQUEST_CODE = 0;
    public static final String CHANNEL_ID = "app_lock_screen";
    public static final int NOTIFICATION_ID = 999;//this number unique to show your notification.
    /**
     * Created on first registration and then reused, so unregisterPhoneListener passes LISTEN_NONE
     * for the same instance that was registered.
     */
    public PhoneCallListener phoneStateListener = null;

    public static void sendLockCommand(Context context, int command) {
        sendCommand(context, command);
    }

    /**
     * Registered by registerScreenReceiver for SCREEN_OFF and SCREEN_ON. A null context or intent
     * returns at once, SCREEN_ON is only logged, and SCREEN_OFF opens the lock screen and then
     * broadcasts COMMAND_UNLOCK.
     */
    public BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (context == null || intent == null || !intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                if (context == null || intent == null) {
                    return;
                }
                if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                    Log.d(getTag(), "ACTION_SCREEN_ON");
                }
            } else {
                Log.d(getTag(), "ACTION_SCREEN_OFF");
                startLockScreenActivity(context);
                sendLockCommand(context, LockScreenActivity.COMMAND_UNLOCK);
            }
        }
    };

    public LockScreenService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered, so the service runs only as a started service.
        return null;
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException. The
     * call-state handler can release the receiver several times in a row (ringing, then offhook),
     * so the catch absorbs the repeats.
     */
    private void unregisterScreenReceiver() {
        try {
            if (screenReceiver != null) {
                unregisterReceiver(this.screenReceiver);
            }
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    public static String getTag() {
        return TAG;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
        // Order: both listeners are registered before the service goes to the foreground.
        registerScreenReceiver();
        registerPhoneListener();
        startForegroundNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        // START_STICKY lets the system recreate the service after it is killed and call this with
        // a null intent, which is why intent and action are checked first.
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(ACTION_STOP_NOTIFICATION)) {
                stopForeground(true);//true will remove notification
                stopSelf();
            }
            if (intent.getAction().equals(ACTION_START_NOTIFICATION)) {
                startLockScreenActivity(getApplicationContext());
            }
        }
        return START_STICKY;
    }
    //need to unregister your receiver when your service is not in use or being destroyed!!

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy service");
        // Both registrations are removed before super.onDestroy.
        unregisterPhoneListener();
        unregisterScreenReceiver();
        super.onDestroy();
    }

    public void unregisterPhoneListener() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * Static entry point so that the static PhoneCallListener can unregister the receiver through
     * its service reference.
     */
    public static void releaseScreenReceiver(LockScreenService service) {
        service.unregisterScreenReceiver();
    }

    public static void sendCommand(Context context, int command) {
        // Only receivers registered with LocalBroadcastManager for this action, in the same
        // process, get the command, which is stored under the "command" extra.
        Intent intent = new Intent("com.bsoft.lock_screen.filter");
        intent.putExtra("command", command);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void startLockScreenActivity(Context context) {
        Log.d(TAG, "start lock screen activity");
        Intent intent = new Intent(context, LockScreenActivity.class);
        // NEW_TASK is required to start an activity from a service or receiver context. CLEAR_TOP
        // reuses an existing instance and finishes any activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * SCREEN_ON and SCREEN_OFF reach only receivers registered at runtime, so this cannot be a
     * manifest receiver. The idle branch of the call listener releases the receiver before calling
     * this again.
     */
    public void registerScreenReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(this.screenReceiver, intentFilter);
    }

    public void registerPhoneListener() {
        if (phoneStateListener == null) {
            phoneStateListener = new PhoneCallListener(this);
        }
        TelephonyManager telephonyManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Holds the service so it can read and write WallpaperPrefs and release or re-register the
     * screen receiver. Its run method reopens the lock screen and clears the recent-locked flag.
     */
    public static class PhoneCallListener extends PhoneStateListener implements Runnable {

        public LockScreenService service = null;

        public PhoneCallListener(LockScreenService service) {
            this.service = service;
        }

        /**
         * Example with the lock screen showing: RINGING after IDLE stores recentLocked = true,
         * closes the lock and releases the receiver. OFFHOOK after RINGING keeps the flag. IDLE
         * then sees the flag, reopens the lock screen, clears the flag and re-registers the
         * receiver.
         */
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            Log.d(getTag(), "paramString: " + phoneNumber);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O onward the number is replaced by a non-empty value, so the
                // ringing branch's TextUtils.isEmpty check always passes on those versions.
                phoneNumber = "1";
            }
            // The previously stored state, read before this change is saved at the end.
            int previousState = WallpaperPrefs.getCallState(this.service);
            // Whether the lock screen is showing is read from LockScreenActivity's static running
            // flag.
            boolean isLocked = LockScreenActivity.running;
            boolean recentLocked = WallpaperPrefs.isRecentLocked(this.service);
            Log.d(getTag(), "recentLocked: " + recentLocked);
            if (state != TelephonyManager.CALL_STATE_IDLE) {
                if (state != TelephonyManager.CALL_STATE_RINGING) {
                    if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                        Log.d(getTag(), "callstate 1");
                        // OFFHOOK straight after RINGING is an answered call. Otherwise the user
                        // dialed out, and clearing the flag keeps the lock screen from reopening
                        // at idle. Both cases release the receiver so that a screen-off during the
                        // call does not open the lock screen.
                        if (previousState == TelephonyManager.CALL_STATE_RINGING) {
                            Log.d(getTag(), "user accept call");
                        } else {
                            Log.d(getTag(), "user make a call");
                            WallpaperPrefs.setRecentLocked(false, this.service);
                        }
                        releaseScreenReceiver(this.service);
                    }
                } else {
                    Log.d(getTag(), "callstate 2");
                    // Acts only on the first RINGING event with a non-empty number. It saves
                    // whether the lock was showing so that idle can restore it, then closes the
                    // lock screen.
                    if (previousState != TelephonyManager.CALL_STATE_RINGING && !TextUtils.isEmpty(phoneNumber)) {
                        Log.d(getTag(), "remove lock screen, isLocked = " + isLocked);
                        WallpaperPrefs.setRecentLocked(isLocked, this.service);
                        sendLockCommand(this.service, LockScreenActivity.COMMAND_CLOSE);
                        Log.d(getTag(), "updated isLocked = " + isLocked);
                        releaseScreenReceiver(this.service);
                    }
                }
            } else {
                Log.d(getTag(), "callstate 3");
                if (recentLocked) {
                    startLockScreenActivity(this.service);
                    WallpaperPrefs.setRecentLocked(false, this.service);
                }
                // Released first: the idle state also arrives right after onCreate registered it.
                releaseScreenReceiver(this.service);
                this.service.registerScreenReceiver();
            }
            // Stored only when it changed, so previousState always holds the state before the
            // latest change.
            if (previousState != state) {
                WallpaperPrefs.setCallState(state, this.service);
            }
        }

        /**
         * Same reopen-and-clear step as the idle branch, but without re-registering the receiver.
         */
        public void run() {
            Log.d(getTag(), "auto start lockscreen");
            startLockScreenActivity(this.service);
            WallpaperPrefs.setRecentLocked(false, this.service);
        }
    }

    private void startForegroundNotification() {
        // Notification channels exist only from Android O, and notifications posted on those
        // versions need the channel created here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, getApplicationContext().getResources().getString(R.string.app_name), importance);
            notificationChannel.enableVibration(false);
            notificationChannel.setShowBadge(false);
            Object notificationManager = getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                ((NotificationManager) notificationManager).createNotificationChannel(notificationChannel);
            }
        }

        // Tapping the notification opens MainActivity. FLAG_UPDATE_CURRENT replaces the extras of
        // any matching pending intent.
        Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(getApplicationContext(), 0,
                        notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID).setContentTitle(
                        getApplicationContext().getString(R.string.turn_on)
                            ).setContentIntent(pendingIntent).setOngoing(true).setAutoCancel(false);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MIN);

        // Moves the service to the foreground under NOTIFICATION_ID. ACTION_STOP_NOTIFICATION's
        // stopForeground(true) removes this notification.
        startForeground(NOTIFICATION_ID, notificationBuilder.build());
    }
}
