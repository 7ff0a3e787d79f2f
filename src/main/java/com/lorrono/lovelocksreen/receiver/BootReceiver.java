/*
 * Receives broadcasts and does nothing with them: both the constructor and onReceive have empty
 * bodies.
 */
package com.lorrono.lovelocksreen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {

    public BootReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
