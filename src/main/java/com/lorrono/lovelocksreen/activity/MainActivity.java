package com.lorrono.lovelocksreen.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.bsoft.app.lockscreen.passcode.R;

import app.core.ExitAdDialog;
import app.core.ExitListener;
import app.core.HomeFragment;
import app.core.InterstitialAdManager;

public class MainActivity extends AppCompatActivity {

    public ExitAdDialog nativeAdLoader;
    public InterstitialAdManager interstitialAd;

    private void loadInterstitialAd() {
        interstitialAd = InterstitialAdManager.with(getApplicationContext())
                .setDebug(false)
                .setAdUnitId(getString(R.string.admob_full_id));
        interstitialAd.load();
    }

    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }

    private void setTranslucentStatusBar() {
        // The translucent status-bar flag is applied only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    @Override
    public void onBackPressed() {
        // On the home fragment, back opens the exit dialog instead of leaving; the interstitial is
        // shown only when the dialog reports it was shown. A dialog that cannot be shown leaves
        // back to its default handling.
        if (getSupportFragmentManager().findFragmentById(R.id.root_main) instanceof HomeFragment) {
            if (nativeAdLoader.show()) {
                showInterstitialAd();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTranslucentStatusBar();

        getSupportFragmentManager().beginTransaction()
                .add(R.id.root_main, new HomeFragment(), null)
                .commit();
        // The dialog cannot be cancelled by back or an outside tap, so while it shows, the activity
        // finishes only through its exit listener.
        nativeAdLoader = new ExitAdDialog.Builder(this, getString(R.string.admob_native_id),
                new ExitListener() {
                    @Override
                    public void onExit() {
                        finish();
                    }
                })
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .build();
        // Loaded during creation so an ad can be ready by the time back is pressed;
        // showInterstitialAd skips it while it is still null.
        loadInterstitialAd();
    }
}
