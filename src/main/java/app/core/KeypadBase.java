package app.core;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;

import com.bsoft.app.lockscreen.passcode.R;

/**
 * Base of every keypad: holds the keypad's root view, its background image, the passcode it
 * checks against and the listener it reports to. Subclasses find their keys in initViews, make
 * their indicator in createIndicator and show the wallpaper in loadWallpaper.
 */
public abstract class KeypadBase {
    public final View rootView;
    public final View view;
    public ImageView backgroundView;
    public ImageView imageView;
    public ImageView wallpaperView;
    public KeypadListener keypadListener;
    public KeypadListener listener;
    public final KeySound soundPlayer;
    public final KeySound keySound;
    /** Haptic feedback on key presses (the lock screen turns it on when there is no slide page). */
    public final boolean vibrate;
    /** Null in the editors and the key-picture screen: they take the entry through the listener. */
    public String passcode;
    /** A preview shows the keypad but checks nothing. */
    public boolean previewMode = false;

    public KeypadBase(View view) {
        this(view, false);
    }

    public KeypadBase(View view, boolean vibrate) {
        this.rootView = view;
        this.view = view;
        this.vibrate = vibrate;
        this.soundPlayer = new KeySound(view.getContext());
        this.keySound = soundPlayer;
        ImageView background = view.findViewById(R.id.background);
        this.backgroundView = background;
        this.imageView = background;
        this.wallpaperView = background;
        initViews();
        createIndicator();
        if (background != null)
            loadWallpaper();
    }

    public abstract void initViews();

    public abstract void createIndicator();

    public abstract void loadWallpaper();

    public abstract void clearInput();

    public void setBackgroundView(ImageView background) {
        this.backgroundView = background;
        this.imageView = background;
        this.wallpaperView = background;
        loadWallpaper();
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public void setListener(KeypadListener listener) {
        this.keypadListener = listener;
        this.listener = listener;
    }

    public void setKeypadListener(KeypadListener listener) {
        setListener(listener);
    }

    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
    }

    public void setKeypadEnabled(boolean enabled) {
        rootView.setEnabled(enabled);
    }

    /** In slide mode the pager shows the wallpaper behind both pages, so the keypad's own is hidden. */
    public void initSlideMode() {
        View own = rootView.findViewById(R.id.background);
        if (own != null)
            own.setVisibility(View.GONE);
    }

    public boolean isSoundEnabled() {
        return WallpaperPrefs.isSoundOn(rootView.getContext());
    }

    public boolean isHapticEnabled() {
        return vibrate;
    }

    /**
     * Checks a full entry against the passcode: a match is reported as correct; a mismatch is
     * reported as wrong and the entry cleared. Without a passcode, or in a preview, nothing is
     * checked.
     */
    public void submitPasscode(String input) {
        if (passcode == null || previewMode)
            return;
        if (passcode.equals(input)) {
            if (keypadListener != null)
                keypadListener.onPasscodeCorrect(input);
        } else {
            if (keypadListener != null)
                keypadListener.onPasscodeWrong(input);
            clearInput();
        }
    }

    public void release() {
        keypadListener = null;
        listener = null;
    }

    /** What a keypad reports: each key, each full entry, and whether an entry matched. */
    public interface KeypadListener {
        void onKeyPressed(int key);

        void onPasscodeEntered(String passcode);

        void onPasscodeCorrect(String passcode);

        void onPasscodeWrong(String passcode);
    }

    /** The key click, played through the system's keypress sound when the sound setting is on. */
    public static class KeySound {
        public final Context context;

        public KeySound(Context context) {
            this.context = context;
        }

        public void play() {
            if (!WallpaperPrefs.isSoundOn(context))
                return;
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null)
                audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
        }
    }
}
