/*
 * Numeric keypad for entering a passcode on the lock screen. Each button carries its digit as a
 * tag, with -1 for delete. onClick forwards every key to the listener and then, unless
 * verification is pending, onDigit updates the dot indicator and the input buffer. Once the buffer
 * reaches max_passcode_length, scheduleVerify posts this Runnable with a 300 ms delay, and run
 * reports and submits the code before clearing delayPending. The class also loads the plain or
 * blurred wallpaper and caches the blurred image in a file.
 */
package app.core;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import jp.wasabeef.blurry.Blurry;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bsoft.app.lockscreen.passcode.R;

import java.io.File;

public class PasscodeKeypad extends KeypadBase implements Runnable, View.OnClickListener {
    /**
     * Delay in milliseconds between the final digit and run() being called.
     */
    public static final long DELAY_MS = 300;
    public View deleteButton;
    /**
     * True from scheduling until run() ends; onClick ignores digits meanwhile, though the listener
     * still hears each key.
     */
    public boolean delayPending = false;
    public StringBuilder input;
    public Handler handler;
    public PasscodeIndicator indicator;
    public Button button0;
    public Button button1;
    public Button button2;
    public Button button3;
    public Button button4;
    public Button button5;
    public Button button6;
    public Button button7;
    public Button button8;
    public Button button9;

    public PasscodeKeypad(View view) {
        super(view);
        input = new StringBuilder();

    }
    public PasscodeKeypad(View view, boolean vibrate) {

        super(view, vibrate);
        input = new StringBuilder();
    }


    // Nothing to do before a digit is added.
    private void onDigitStart() {

    }
    /**
     * A GONE delete button is left alone, so a layout that removes it entirely never has it shown.
     */
    private void hideDeleteButton() {
        if (deleteButton.getVisibility() != View.GONE)
            deleteButton.setVisibility(View.INVISIBLE);
    }
    private void showDeleteButton() {
        if (deleteButton.getVisibility() != View.GONE)
            deleteButton.setVisibility(View.VISIBLE);
    }

    /**
     * The Handler is created lazily on first use, bound to the calling thread's looper; run()
     * later reads the current buffer rather than a copy.
     */
    private void scheduleVerify(String input) {

        if (handler == null)
            handler = new Handler();
        delayPending = true;
        handler.postDelayed(this, DELAY_MS);
    }

    @Override
    public void initViews() {
        Button button0 = (Button) view.findViewById(R.id.btn0);
        button0.setTag(0);
        button0.setOnClickListener(this);

        Button button1 = (Button) view.findViewById(R.id.btn1);
        button1.setTag(1);
        button1.setOnClickListener(this);

        Button button2 = (Button) view.findViewById(R.id.btn2);
        button2.setTag(2);
        button2.setOnClickListener(this);

        Button button3 = (Button) view.findViewById(R.id.btn3);
        button3.setTag(3);
        button3.setOnClickListener(this);

        Button button4 = (Button) view.findViewById(R.id.btn4);
        button4.setTag(4);
        button4.setOnClickListener(this);

        Button button5 = (Button) view.findViewById(R.id.btn5);
        button5.setTag(5);
        button5.setOnClickListener(this);

        Button button6 = (Button) view.findViewById(R.id.btn6);
        button6.setTag(6);
        button6.setOnClickListener(this);

        Button button7 = (Button) view.findViewById(R.id.btn7);
        button7.setTag(7);
        button7.setOnClickListener(this);

        Button button8 = (Button) view.findViewById(R.id.btn8);
        button8.setTag(8);
        button8.setOnClickListener(this);

        Button button9 = (Button) view.findViewById(R.id.btn9);
        button9.setTag(9);
        button9.setOnClickListener(this);


        // Tag -1 marks delete, and onDigit treats any negative value as delete.
        deleteButton = view.findViewById(R.id.del_btn);
        // Starts hidden because the input is empty; INVISIBLE keeps its layout space.
        if (deleteButton.getVisibility() != View.GONE)
            deleteButton.setVisibility(View.INVISIBLE);
        deleteButton.setTag(-1);
        deleteButton.setOnClickListener(this);


    }

    @Override
    public void createIndicator() {
        indicator = new PasscodeIndicator(view.findViewById(R.id.idicator));
    }

    /**
     * If no blurred path is saved, the wallpaper is loaded at 60% of screen size (1080x1920 gives
     * 648x1152), blurred with radius 10 and sampling 8 under a faint yellow tint, and shown.
     * Unless customizing, it is then written as JPEG quality 80 to files/blur/blurBackup.jpg, and
     * its URI is saved once the write ends. Otherwise the saved blur is loaded directly.
     */
    public static void setBlurredWallpaper(final ImageView wallpaperView, final boolean isCustomize) {
        final String blurPath = WallpaperPrefs.getBlurredPath(wallpaperView.getContext());

        DebugLog.log("SetWALLLLLLL aaaaa");


        if (blurPath == null) {
            final String wallPath = WallpaperPrefs.getWallpaperPath(wallpaperView.getContext());
            int[] screenSize = ImageUtils.getScreenSize(wallpaperView.getContext());
            final Bitmap wallBitmap = ImageLoader.getInstance().loadImageSync(wallPath, new ImageSize((int) (screenSize[0] * 0.6F), (int) (screenSize[1] * 0.6F)), ImageUtils.createDisplayOptions());

            if (wallBitmap != null) {
                Blurry.with(wallpaperView.getContext()).radius(10).sampling(8).color(Color.argb(20, 255, 255, 100)).from(wallBitmap).into(wallpaperView);

                // The bitmap saved is whatever the view holds after Blurry's into() call.
                Bitmap blurBitmap = ((BitmapDrawable) wallpaperView.getDrawable()).getBitmap();
                if (!isCustomize) {
                    final File fileBlur = new File(wallpaperView.getContext().getFilesDir() + "/blur", "blurBackup.jpg");
                    // Creates the blur directory if needed before the background write opens the
                    // file.
                    fileBlur.getParentFile().mkdirs();
                    ImageUtils.saveBitmapAsync(blurBitmap, 80, fileBlur.getPath(), new Runnable() {
                        @Override
                        public void run() {
                            Log.d("classic", "save save");
                            String uri = Uri.fromFile(fileBlur).toString();
                            // The file name is reused, so the image loader's disk copy of the old blur is dropped.
                            DiskCacheUtils.removeFromCache(uri, ImageLoader.getInstance().getDiskCache());
                            WallpaperPrefs.saveBlurredPath(uri, wallpaperView.getContext());
                        }
                    });
                }
            }

        } else {
            Log.d("classic", "load blur path");
            wallpaperView.setImageBitmap(ImageLoader.getInstance().loadImageSync(blurPath, ImageUtils.createDisplayOptions()));
        }
    }

    @Override
    public void loadWallpaper() {
        String previewUri = WallpaperPrefs.getWallpaperPath(this.view.getContext());
        Bitmap bmp = ImageLoader.getInstance().loadImageSync(previewUri, ImageUtils.createDisplayOptions());
        wallpaperView.setImageBitmap(bmp);
    }

    @Override
    public void onClick(View v) {

        // Every keypad view carries an Integer tag set in initViews.
        int digit = (Integer) v.getTag();
        if (listener != null)
            listener.onKeyPressed(digit);
        if (delayPending)
            return;
        onDigit(digit);
    }

    private void onDigit(int digit) {
        // Delete removes the last dot and character. On an empty buffer deleteCharAt throws, and
        // the catch keeps the delete button hidden.
        if (digit < 0) {
            try {
                keySound.play();
                indicator.removeDot();
                input.deleteCharAt(input.length() - 1);
                if (input.length() == 0)
                    hideDeleteButton();


            } catch (Exception e) {
                e.printStackTrace();
                hideDeleteButton();
            }
        } else {
            // The check is strictly greater-than, so a digit is refused only when the buffer is
            // already longer than max_passcode_length.
            if (input.length() > view.getContext().getResources().getInteger(R.integer.max_passcode_length))
                return;
            onDigitStart();
            showDeleteButton();
            keySound.play();
            indicator.addDot();
            input.append(digit);
        }
        // Runs after both delete and digit; with a max of 4, for example, the fourth digit
        // schedules verification 300 ms later.
        if (input.length() == view.getContext().getResources().getInteger(R.integer.max_passcode_length))
            scheduleVerify(input.toString());
    }

    @Override
    public void run() {

        // The listener hears the code before submitPasscode handles it, and delayPending is
        // cleared last.
        if (listener != null)
            listener.onPasscodeEntered(input.toString());
        submitPasscode(input.toString());
        delayPending = false;
    }

    @Override
    public void clearInput() {
        if (indicator != null)
            indicator.reset();
        // A new builder replaces the buffer; indicator may be null before createIndicator runs.
        input = new StringBuilder();
    }
}
