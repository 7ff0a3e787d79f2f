/*
 * A quick-settings panel with toggles for Wi-Fi, Bluetooth, the flashlight and auto-rotation, and
 * a slider for screen brightness. The constructors inflate the layout into this LinearLayout,
 * register this object as the listener for every control, and tint each button from the current
 * system state. A click flips the matching system setting and retints its button. From API 23 the
 * flashlight uses CameraManager torch mode, and below that the legacy Camera. Both paths share the
 * torchOn flag and the camera fields, and detaching from the window switches the torch off or
 * releases the camera.
 */
package com.lorrono.lovelocksreen.controller;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.bsoft.app.lockscreen.passcode.R;

import androidx.core.content.ContextCompat;
import androidx.annotation.Nullable;

/**
 * Acts as its own click and seek-bar listener, so every control routes through onClick or the
 * three seek callbacks below.
 */
public class QuickControlLayout extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {


    public BluetoothAdapter bluetoothAdapter;
    public WifiManager wifiManager;
    public AppCompatImageView wifiButton;
    public AppCompatImageView bluetoothButton;
    public AppCompatImageView flashlightButton;
    public AppCompatImageView rotationButton;

    /**
     * Handle and parameters for the legacy camera, used only below API 23; openCamera sets both,
     * and a torch-off click releases the handle and nulls it.
     */
    public Camera camera;
    public Camera.Parameters cameraParameters;

    /**
     * Set on each flashlight click on API 23 and later, and read in onDetachedFromWindow to switch
     * the torch off.
     */
    public String cameraId;
    public CameraManager cameraManager;
    /**
     * Holds the torch state this view last set on either path; the system's own torch state is
     * never queried.
     */
    public boolean torchOn = false;


    public QuickControlLayout(Context context) {
        super(context);
        initViews(context);
    }

    public QuickControlLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public QuickControlLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Shared by all three constructors, so every way of building the view gets the same wiring and
     * initial tints.
     */
    private void initViews(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the children are added to this layout and this view is returned,
        // so the lookups below search those children.
        View view = layoutInflater.inflate(R.layout.quick_control_layout, this, true);
        wifiButton = view.findViewById(R.id.btn_toggle_wifi);
        bluetoothButton = view.findViewById(R.id.btn_toggle_bluetooth);
        flashlightButton = view.findViewById(R.id.btn_toggle_flashlight);
        rotationButton = view.findViewById(R.id.btn_toggle_rotation);
        SeekBar brightness_seek_bar = view.findViewById(R.id.brightness_seek_bar);


        wifiButton.setOnClickListener(this);
        bluetoothButton.setOnClickListener(this);
        flashlightButton.setOnClickListener(this);
        rotationButton.setOnClickListener(this);
        brightness_seek_bar.setOnSeekBarChangeListener(this);

        // A maximum of 255 matches the range of the brightness setting, so progress maps one to
        // one onto the stored value; a missing setting reads as 0.
        brightness_seek_bar.setMax(255);
        int currentBrightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
        brightness_seek_bar.setProgress(currentBrightness);

        if (wifiManager.isWifiEnabled())
            wifiButton.setColorFilter(getActiveColor(context));
        else
            wifiButton.setColorFilter(getInactiveColor(context));

        if (bluetoothAdapter.isEnabled())
            bluetoothButton.setColorFilter(getActiveColor(context));
        else
            bluetoothButton.setColorFilter(getInactiveColor(context));

        // Here camera is still null, so isTorchOn returns false and the flashlight always starts
        // with the inactive tint.
        if (isTorchOn()) {
            flashlightButton.setColorFilter(getActiveColor(context));
        } else
            flashlightButton.setColorFilter(getInactiveColor(context));

        // The setting is 1 when auto-rotate is on; a missing value reads as 0 and counts as off.
        int autoRotate = android.provider.Settings.System.getInt(
                context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        if (autoRotate == 1) {
            rotationButton.setColorFilter(getActiveColor(context));

        }else {
            rotationButton.setColorFilter(getInactiveColor(context));

        }
    }

    @Override
    public void onClick(View view) {
        Context context = getContext();
        // Each branch reads the current state, requests the opposite, and tints the button for the
        // new state without waiting for the change to take effect.
        switch (view.getId()) {
            case R.id.btn_toggle_wifi:
                if (wifiManager.isWifiEnabled()) {
                    wifiManager.setWifiEnabled(false);
                    wifiButton.setColorFilter(getInactiveColor(context));
                } else {
                    wifiManager.setWifiEnabled(true);
                    wifiButton.setColorFilter(getActiveColor(context));

                }

                break;
            case R.id.btn_toggle_bluetooth:
                if (bluetoothAdapter.isEnabled()) {
                    bluetoothAdapter.disable();
                    bluetoothButton.setColorFilter(getInactiveColor(context));

                } else {
                    bluetoothAdapter.enable();
                    bluetoothButton.setColorFilter(getActiveColor(context));

                }
                break;
            case R.id.btn_toggle_flashlight:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        // The flag flips before the camera call. If the call throws, the flag
                        // is flipped back and the tint keeps its previous colour.
                        torchOn = !torchOn;
                        cameraManager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
                        cameraId = null;
                        // The first id in the list is used; an empty list throws
                        // ArrayIndexOutOfBoundsException, which the catch below handles by
                        // restoring torchOn.
                        cameraId = cameraManager.getCameraIdList()[0];
                        if (torchOn) {
                            cameraManager.setTorchMode(cameraId, true);
                            flashlightButton.setColorFilter(getActiveColor(getContext()));
                        } else {
                            cameraManager.setTorchMode(cameraId, false);
                            flashlightButton.setColorFilter(getInactiveColor(getContext()));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        torchOn = !torchOn;
                    }
                } else {
                    // On the legacy path the camera opens only when the device reports a flash; if
                    // it stays null the torch helpers do nothing.
                    if (camera == null) {
                        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))
                            openCamera();
                    }
                    // When torch mode is reported, the torch goes off and the camera is released
                    // and nulled, so the next click opens it again.
                    if (isTorchOn()) {
                        turnOffTorch();

                        if (camera != null) {
                            camera.release();
                            camera = null;
                        }
                    } else {
                        turnOnTorch();
                    }
                }
                break;

            case R.id.btn_toggle_rotation:

                ContentResolver contentResolver = context.getContentResolver();
                int autoRotate = android.provider.Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0);
                // Flips the stored value between 1 and 0, so a click turns rotation on (1) or off
                // (0) and the tint follows.
                if (autoRotate == 1) {
                    android.provider.Settings.System.putInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0);
                    rotationButton.setColorFilter(getInactiveColor(context));
                } else {
                    android.provider.Settings.System.putInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 1);
                    rotationButton.setColorFilter(getActiveColor(context));
                }
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Each path undoes what its own click branch could have set up: torch mode on API 23 and
        // later, the camera handle below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (cameraManager != null && cameraId != null) {
                try {
                    cameraManager.setTorchMode(cameraId, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (camera != null) {
                camera.release();
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user write brightness; the setProgress call during construction
        // arrives with fromUser false and is ignored.
        if (fromUser)
            Settings.System.putInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, progress);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Switches brightness to manual mode when a drag starts, so automatic brightness does not
        // override the values the drag writes.
        Settings.System.putInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    @SuppressWarnings("deprecation")
    private boolean isTorchOn() {
        // Reads the flash mode from the cached parameters rather than from the camera; with no
        // open camera the torch counts as off.
        if (camera != null && cameraParameters != null) {
            try {
                return Camera.Parameters.FLASH_MODE_TORCH.equals(cameraParameters.getFlashMode());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Nothing to do here, because brightness is already written on every progress change.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @SuppressWarnings("deprecation")
    private void turnOnTorch() {
        // Does nothing when torchOn is already true or no camera is open. The parameters are
        // re-read, set to torch mode and applied before startPreview; torchOn and the tint change
        // only if none of these calls throws.
        if (torchOn != true) {
            if (camera != null && cameraParameters != null) {
                try {
                    cameraParameters = camera.getParameters();
                    cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(cameraParameters);
                    camera.startPreview();
                    torchOn = true;
                    flashlightButton.setColorFilter(getActiveColor(getContext()));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void turnOffTorch() {
        // Does nothing unless torchOn is true and a camera is open. The tint turns inactive before
        // the camera calls, and torchOn is cleared only after every call succeeds.
        if (torchOn == true) {
            if (camera != null && cameraParameters != null) {
                try {
                    flashlightButton.setColorFilter(getInactiveColor(getContext()));
                    cameraParameters = camera.getParameters();
                    cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(cameraParameters);
                    camera.stopPreview();
                    torchOn = false;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void openCamera() {
        // Opens the default camera and caches its parameters; a RuntimeException from either call
        // is caught and printed.
        if (camera == null) {
            try {
                camera = Camera.open();
                cameraParameters = camera.getParameters();
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The two tint colours for every button: inactive for off and active for on, both resolved
     * from resources through ContextCompat.
     */
    private int getInactiveColor(Context context) {
        return ContextCompat.getColor(context, R.color.colorControlDisable);
    }

    private int getActiveColor(Context context) {
        return ContextCompat.getColor(context, R.color.mantis);
    }
}
