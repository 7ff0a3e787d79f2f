/*
 * Runs the home screen of the lock-screen app. onCreateView inflates the data-bound layout, and
 * setupViews then uses that binding to set up the toolbar menu, the ads and the click handlers.
 * Taps open editor screens in root_main, flip the slide-unlock setting, or turn the lock screen on
 * or off after permission checks. Most actions also try to show the preloaded interstitial ad.
 * onResume and onStyleSelected keep the switches and the change-picture row in line with
 * WallpaperPrefs.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.lorrono.lovelocksreen.service.LockScreenService;
import com.bsoft.app.lockscreen.passcode.R;

public class HomeFragment extends BaseLockFragment
        implements View.OnClickListener, PermissionHelper.PermissionCallback, StyleChooserFragment.StyleSelectionListener {
    /**
     * Assigned in loadInterstitialAd; showInterstitialAd checks for null, so a tap before setup
     * shows no ad.
     */
    public InterstitialAd interstitialAd;

    public FragmentHomeBinding binding;
    public NativeAd nativeAd;
    /**
     * Sent with the system write-settings intent so that the activity result can be matched to
     * this request.
     */
    public static final int WRITE_SETTINGS_REQUEST_CODE = 78;
    public static final int ACTIVITY_REQUEST_CODE = 30131;

    /**
     * Each step reads the binding, so this must run after onCreateView has assigned it.
     */
    @Override
    public void setupViews() {
        setupToolbarMenu();
        loadNativeAd();
        bindClickListeners();
        loadInterstitialAd();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_layout, container, false);
        return binding.getRoot();
    }


    private void loadInterstitialAd() {
        // Auto-show is off, so loading only caches the ad; it is shown later through
        // showInterstitialAd when the user acts.
        interstitialAd = InterstitialAd.create(getContext())
                .setAutoShow(false)
                .setAdUnitId(getString(R.string.admob_full_id));
        interstitialAd.load();

    }

    private void bindClickListeners() {
        binding.changeWallBtn.setOnClickListener(this);
        binding.stylePassBtn.setOnClickListener(this);
        binding.sliteUnlockBtn.setOnClickListener(this);
        binding.changePassBtn.setOnClickListener(this);
        binding.changePictureBtn.setOnClickListener(this);
        binding.enalbeLockBtn.setOnClickListener(this);
    }

    private void setupToolbarMenu() {
        binding.toolbar.inflateMenu(R.menu.menu_home);
        // The starting sound icon comes from the stored preference, not from AppState.
        if (WallpaperPrefs.isSoundOn(hostContext))
            binding.toolbar.getMenu().findItem(R.id.action_sound).setIcon(R.drawable.ic_sound_on);
        else
            binding.toolbar.getMenu().findItem(R.id.action_sound).setIcon(R.drawable.ic_sound_off);
        binding.toolbar.setOnMenuItemClickListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case R.id.action_ad:
                    // The ad action both opens the premium dialog and tries to show the
                    // interstitial.
                    PermissionUtils.showPremiumDialog(getFragmentManager());
                    showInterstitialAd();
                    break;
                case R.id.action_sound:
                    // The stored flag is read once and everything is set to its opposite. For
                    // example, stored true gives the off icon, a saved false and AppState.soundOn
                    // false.
                    boolean isSoundOnFlag = WallpaperPrefs.isSoundOn(hostContext);
                    if (isSoundOnFlag) {
                        menuItem.setIcon(R.drawable.ic_sound_off);
                    } else {
                        menuItem.setIcon(R.drawable.ic_sound_on);
                    }
                    WallpaperPrefs.setSoundOn(!isSoundOnFlag, hostContext);
                    AppState.soundOn = !isSoundOnFlag;
                    break;
            }
            // Returning false reports the menu click as not consumed.
            return false;
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_pass_btn: {
                // The stored passcode type picks the matching editor screen
                PasscodeFragment passcodeFragment = null;
                // The stored type 0 to 5 picks one of six editors. Any other value leaves
                // passcodeFragment null, and that null is passed to replaceFragmentAnimated.
                switch (WallpaperPrefs.getPasscodeType(hostContext)) {
                    case 0: {
                        passcodeFragment = new ChangePasscodeFragment();
                    }
                    break;
                    case 1: {
                        passcodeFragment = new ChangePasscodeFragment1();
                    }
                    break;
                    case 2: {
                        passcodeFragment = new ChangePasscodeFragmentA();
                    }
                    break;
                    case 3: {
                        passcodeFragment = new ChangePasscodeFragment2();
                    }
                    break;
                    case 4: {
                        passcodeFragment = new ChangePasscodeFragment3();
                    }
                    break;
                    case 5: {
                        passcodeFragment = new ChangePasscodeFragment4();
                    }
                    break;
                }
                replaceFragmentAnimated(R.id.root_main, passcodeFragment);
                showInterstitialAd();
                break;
            }

            case R.id.change_picture_btn: {
                // Without the permission nothing opens and no ad is shown; this fragment is passed
                // as the permission callback.
                boolean hasPermission = PermissionHelper.hasPermission(requireActivity(), this);
                if (hasPermission) {
                    replaceFragmentAnimated(R.id.root_main, new ChangePictureFragment());
                    showInterstitialAd();

                }
                break;
            }

            case R.id.change_wall_btn: {
                boolean hasPermission = PermissionHelper.hasPermission(requireActivity(), this);
                if (hasPermission) {
                    replaceFragmentAnimated(R.id.root_main, new WallpaperFragment());
                    showInterstitialAd();
                }
                break;
            }

            case R.id.enalbe_lock_btn: {
                // The permission request runs first on every tap. Write-settings access is then
                // checked before overlay access, and the toggle runs only after both checks pass.
                // For example, on API 26 with write access but no overlay access, only the overlay
                // dialog appears.
                boolean hasPermission = PermissionHelper.requestPermission(requireActivity(), this);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(getContext())) {
                    requestWriteSettings();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getContext())) {
                    showOverlayPermissionDialog();
                } else if (hasPermission)
                    toggleLockScreen();
                break;
            }

            case R.id.slite_unlock_btn: {
                // The switch's current checked state drives the change. If it is checked, false is
                // saved and the switch is unchecked; slide unlock is never read from the prefs
                // here.
                boolean currentState = binding.dateSwitch.isChecked();
                WallpaperPrefs.setSlideUnlock(!currentState, hostContext);
                binding.dateSwitch.setChecked(!currentState);
                showInterstitialAd();
                break;
            }

            case R.id.style_pass_btn: {
                // This fragment is passed as the selection listener, so a chosen style comes back
                // through onStyleSelected.
                replaceFragmentAnimated(R.id.root_main, StyleChooserFragment.newInstance(this));
                showInterstitialAd();
                break;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home, menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both switches are read from the prefs again on every resume. Changes made on other
        // screens, such as enabling the lock after a passcode is created, show up when the user
        // returns.
        binding.shapeSwitch.setChecked(WallpaperPrefs.isLockScreenEnabled(hostContext));
        binding.dateSwitch.setChecked(WallpaperPrefs.isSlideUnlockEnabled(hostContext));
        // Only passcode type 0 leaves the change-picture row clickable; onStyleSelected() applies the
        // same rule.
        if (WallpaperPrefs.getPasscodeType(hostContext) == 0) {
            binding.changePictureBtn.setClickable(true);
            binding.topDivider.setBackground(getResources().getDrawable(R.drawable.bg_change_picture));
        } else {
            binding.changePictureBtn.setClickable(false);
            binding.topDivider.setBackground(getResources().getDrawable(R.drawable.bg_change_picture_gray));
        }
    }

    @Override
    public void onStyleSelected(int style) {
        // Style 0 alone makes the change-picture row clickable again; every other style grays it
        // out, as in onResume.
        if (style == 0) {
            binding.changePictureBtn.setClickable(true);
            binding.topDivider.setBackground(getResources().getDrawable(R.drawable.bg_change_picture));
        } else {
            binding.changePictureBtn.setClickable(false);
            binding.topDivider.setBackground(getResources().getDrawable(R.drawable.bg_change_picture_gray));
        }
    }

    private void loadNativeAd() {
        // The ad renders straight into frameContainer using the native ad layout.
        nativeAd = new NativeAd.Builder(hostContext)
                .into(binding.frameContainer)
                .layout(R.layout.layout_ad_native)
                .adUnitId(getString(R.string.admob_native_id))
                .build();
        nativeAd.render();
    }

    private void showInterstitialAd() {
        if (interstitialAd != null)
            interstitialAd.show();
    }


    /**
     * Turns the lock off when it is on. When it is off and a passcode is stored, it turns the lock
     * on and starts LockScreenService. When there is no passcode, the user first sets one in an
     * editor.
     */
    private void toggleLockScreen() {
        boolean isLockScreenEnabled = WallpaperPrefs.isLockScreenEnabled(hostContext);
        if (!isLockScreenEnabled) {
            if (WallpaperPrefs.getPasscode(hostContext) == null) {
                // No passcode yet: let the user create one before enabling the lock screen
                PasscodeFragment passcodeFragment;
                // The default branch covers type 0 and any value outside 1 to 5. Unlike onClick,
                // this always yields an editor.
                switch (WallpaperPrefs.getPasscodeType(hostContext)) {
                    case 1: {
                        passcodeFragment = new ChangePasscodeFragment1();
                    }
                    break;
                    case 2: {
                        passcodeFragment = new ChangePasscodeFragmentA();
                    }
                    break;
                    case 3: {
                        passcodeFragment = new ChangePasscodeFragment2();
                    }
                    break;
                    case 4: {
                        passcodeFragment = new ChangePasscodeFragment3();
                    }
                    break;
                    case 5: {
                        passcodeFragment = new ChangePasscodeFragment4();
                    }
                    break;
                    default: {
                        passcodeFragment = new ChangePasscodeFragment();
                    }
                    break;

                }

                passcodeFragment.setListener(new PasscodeFragment.PasscodeListener() {
                    @Override
                    public void onPasscodeSet(String passcode) {
                        // A null passcode leaves the lock screen off and the switch unchanged.
                        if (passcode != null) {
                            System.out.println("new PasscodePreference != null");
                            // The enabled flag is saved before the service starts, the same order
                            // as the branch that already has a passcode.
                            WallpaperPrefs.enableLockScreen(hostContext);
                            binding.shapeSwitch.setChecked(true);
                            hostContext.startService(new Intent(hostContext, LockScreenService.class));
                        }
                    }
                });


                replaceFragmentAnimated(R.id.root_main, passcodeFragment);
            } else {
                WallpaperPrefs.enableLockScreen(hostContext);
                binding.shapeSwitch.setChecked(true);
                hostContext.startService(new Intent(hostContext, LockScreenService.class));
            }
        } else {
            WallpaperPrefs.disableLockScreen(hostContext);
            binding.shapeSwitch.setChecked(false);
            // The pref is cleared and the switch unchecked before LockScreenService is stopped.
            hostContext.stopService(new Intent(hostContext, LockScreenService.class));
        }
    }


    private void showOverlayPermissionDialog() {
        // Overlay access is checked again here, so the dialog appears only while it is still
        // missing on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getContext())) {
            FragmentManager fragmentManager = getFragmentManager();
            OverlayPermissionDialog dialogFragment = new OverlayPermissionDialog();
            // Back press and outside taps cannot dismiss the dialog, so the user has to answer it.
            dialogFragment.setCancelable(false);
            // With no fragment manager, for example when the fragment is detached, the dialog is
            // not shown.
            if (fragmentManager != null) {
                dialogFragment.show(fragmentManager, OverlayPermissionDialog.class.getSimpleName());
            }
        }


    }

    @Override
    public void onPageSelected(int position) {

    }

    private void requestWriteSettings() {
        // Below API 23 no runtime write-settings grant exists, so there is nothing to request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return;

        if (Settings.System.canWrite(getContext())) {
            return;
        }

        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The package URI opens the system screen for this app's own write-settings grant.
        intent.setData(Uri.parse("package:" + hostContext.getPackageName()));
        startActivityForResult(intent, WRITE_SETTINGS_REQUEST_CODE);
    }


}
