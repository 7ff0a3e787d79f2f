/*
 * Checks the quick-control panel inside LockScreenActivity. Each of the four toggles (Wi-Fi,
 * Bluetooth, torch, auto-rotate) flips the real system state and tints its button mantis when on
 * and colorControlDisable when off. A second click restores the start state. The brightness slider
 * reads the system setting at startup, switches brightness to manual mode when a drag starts, and
 * writes a value only for a change made by the user.
 */
package com.lorrono.lovelocksreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.hardware.camera2.CameraManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.bsoft.app.lockscreen.passcode.R;
import com.lorrono.lovelocksreen.activity.LockScreenActivity;
import com.lorrono.lovelocksreen.controller.QuickControlLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import app.core.WallpaperPrefs;

@RunWith(RobolectricTestRunner.class)
public class QuickControlLayoutTest {
    final Application app = RuntimeEnvironment.getApplication();

    void assertTint(boolean on, ImageView button) {
        // Builds the filter each button is expected to carry and compares it with
        // PorterDuffColorFilter equality, which checks both color and mode.
        int color = ContextCompat.getColor(app, on ? R.color.mantis : R.color.colorControlDisable);
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP), button.getColorFilter());
    }

    int setting(String name) {
        // The default of -1 lets a missing setting show up as -1 rather than passing for 0.
        return Settings.System.getInt(app.getContentResolver(), name, -1);
    }

    @Test
    public void togglesChangeSystemStateAndTint() {
        CameraManager camera = (CameraManager) app.getSystemService(Application.CAMERA_SERVICE);
        // Without a registered camera "0", the torch click would have no camera to set and
        // getTorchMode("0") could not be checked.
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // Written before the activity is built, so the slider is set up from 77.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 77);
        WallpaperPrefs.setPasscode("1111", app);
        WallpaperPrefs.setSlideUnlock(true, app);
        ActivityController<LockScreenActivity> lock = Robolectric.buildActivity(LockScreenActivity.class).setup();
        // The field has a broader view type; the cast reaches the toggle buttons and the seek-bar
        // callbacks.
        QuickControlLayout q = (QuickControlLayout) lock.get().quickControlView;
        WifiManager wifi = (WifiManager) app.getSystemService(Application.WIFI_SERVICE);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();

        // Start state: Wi-Fi on, Bluetooth off, torch off, auto-rotate off.
        assertTint(true, q.wifiButton);
        assertTint(false, q.bluetoothButton);
        assertTint(false, q.flashlightButton);
        assertTint(false, q.rotationButton);

        q.wifiButton.performClick();
        assertFalse(wifi.isWifiEnabled());
        assertTint(false, q.wifiButton);
        q.bluetoothButton.performClick();
        assertTrue(bluetooth.isEnabled());
        assertTint(true, q.bluetoothButton);
        q.flashlightButton.performClick();
        assertTrue(shadowOf(camera).getTorchMode("0"));
        assertTint(true, q.flashlightButton);
        q.rotationButton.performClick();
        assertEquals(1, setting(Settings.System.ACCELEROMETER_ROTATION));
        assertTint(true, q.rotationButton);

        // Second pass: each click undoes the first, so Wi-Fi returns on and the others return off.
        q.wifiButton.performClick();
        assertTrue(wifi.isWifiEnabled());
        assertTint(true, q.wifiButton);
        q.bluetoothButton.performClick();
        assertFalse(bluetooth.isEnabled());
        assertTint(false, q.bluetoothButton);
        q.flashlightButton.performClick();
        assertFalse(shadowOf(camera).getTorchMode("0"));
        assertTint(false, q.flashlightButton);
        q.rotationButton.performClick();
        assertEquals(0, setting(Settings.System.ACCELEROMETER_ROTATION));
        assertTint(false, q.rotationButton);

        // Brightness: the slider starts at the setting; only a user's drag writes it, in manual mode.
        SeekBar seek = q.findViewById(R.id.brightness_seek_bar);
        assertEquals(77, seek.getProgress());
        q.onStartTrackingTouch(seek);
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, setting(Settings.System.SCREEN_BRIGHTNESS_MODE));
        q.onProgressChanged(seek, 200, true);
        assertEquals(200, setting(Settings.System.SCREEN_BRIGHTNESS));
        // A change with fromUser false, such as a programmatic setProgress(10), must leave the
        // stored 200 unchanged.
        q.onProgressChanged(seek, 10, false);
        assertEquals(200, setting(Settings.System.SCREEN_BRIGHTNESS));
        // Destroys the activity so the panel's system listeners do not outlive the test.
        lock.destroy();
    }
}
