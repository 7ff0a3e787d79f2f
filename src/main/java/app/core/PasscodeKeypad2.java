package app.core;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import jp.wasabeef.blurry.Blurry;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lorrono.lovelocksreen.view.KeyPadView;
import com.bsoft.app.lockscreen.passcode.R;

import java.io.File;

/**
 * Numeric passcode keypad for a lock screen. It tags ten KeyPadView digits with their values and
 * the delete button with -1, then builds the entry in an input buffer while keeping the indicator
 * dots in step with it. When the buffer reaches max_passcode_length, the keypad posts itself to a
 * Handler and reports the passcode after DELAY_MILLIS. While that post is pending, inputLocked
 * drops key presses, although listeners still hear them. The class also loads the wallpaper or a
 * cached blurred copy, and its two nested Drawables paint a bitmap clipped to a circle or to a
 * scaled Path.
 */
public class PasscodeKeypad2 extends KeypadBase implements Runnable, View.OnClickListener {
    /**
     * Indexed by digit value: slot 0 holds keypad0, and slots 1 to 9 are filled row by row in
     * setupRow.
     */
    public KeyPadView[] keypads;
    public View deleteButton;
    public PasscodeIndicator indicator;

    public boolean numbersVisible = false;

    public static final long DELAY_MILLIS = 300;
    /**
     * Holds the digits typed so far; clearInput replaces it with a new builder.
     */
    public StringBuilder input = new StringBuilder();
    /**
     * Set when a submit is posted and cleared at the end of run; while it is true, onClick stops
     * before onKeyInput.
     */
    public boolean inputLocked = false;
    public Handler handler;
    /**
     * Stays null, or keeps its previous value, if loading the selected background fails.
     */
    public ResourceBitmaps.ResourceBitmap  background = null;

    public PasscodeKeypad2(View rootView) {
        super(rootView);
    }

    public PasscodeKeypad2(View rootView, boolean vibrate) {
        super(rootView, vibrate);
    }

    /**
     * buttonSetting is not read here; after the base setup this constructor clears the image
     * view's bitmap.
     */
    public PasscodeKeypad2(View rootView, boolean vibrate, boolean buttonSetting) {
        super(rootView, vibrate);
        imageView.setImageBitmap(null);
    }

    private void showNumbers() {
        for (KeyPadView keypad : keypads) {
            keypad.setShowNumber(true);
        }
    }

    private void showDeleteButton() {
        // A delete button the layout marks GONE is never shown; only VISIBLE and INVISIBLE are
        // toggled.
        if (deleteButton.getVisibility() != View.GONE)
            deleteButton.setVisibility(View.VISIBLE);
    }

    /**
     * The Handler is created on first use, on the calling thread's Looper. The argument is not
     * read, because run reads the input buffer itself when the post fires.
     */
    private void scheduleSubmit(String input) {
        if (handler == null)
            handler = new Handler();
        inputLocked = true;
        handler.postDelayed(this, DELAY_MILLIS);
    }

    /**
     * An out-of-range saved index or a failed decode is caught and logged, which leaves background
     * as it was.
     */
    private void loadBackground() {

        int index = WallpaperPrefs.getBackgroundIndex(rootView.getContext());
        try {
            this.background = ResourceBitmaps.loadBitmap(rootView.getResources(), ResourceBitmaps.BACKGROUND_IDS[index]);

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void hideDeleteButton() {
        if (deleteButton.getVisibility() != View.GONE)
            deleteButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Key 0 is wired by its id and rows 0 to 2 supply keys 1 to 9. The delete button gets tag -1
     * so that onKeyInput treats it as a deletion, and it starts invisible unless the layout made
     * it GONE.
     */
    @Override
    public void initViews() {
        int index = WallpaperPrefs.getBackgroundIndex(rootView.getContext());
        try {
            this.background = ResourceBitmaps.loadBitmap(rootView.getResources(), ResourceBitmaps.BACKGROUND_IDS[index]);

        } catch(Exception e) {
            e.printStackTrace();
        }
        keypads = new KeyPadView[10];
        KeyPadView key = rootView.findViewById(R.id.keypad0);
        configureKey(key, 0);
        key.setTag(0);
        key.setOnClickListener(this);
        keypads[0] = key;
        for (int i = 0; i < 3; i++) {
            setupRow(i);
        }
        deleteButton = rootView.findViewById(R.id.del_btn);
        if (deleteButton.getVisibility() != View.GONE)
            deleteButton.setVisibility(View.INVISIBLE);
        deleteButton.setTag(-1);
        deleteButton.setOnClickListener(this);

    }

    /**
     * Sound and haptic feedback play before the buffer changes, so a press is felt even if the
     * edit then fails.
     */
    public void onKeyInput(int i) {
        // a negative key is the delete button
        if (i < 0) {
            try {
                DebugLog.log("XXXXXXXXXXXXXX", "ischek: "+ isSoundEnabled());
                if (isSoundEnabled())
                    soundPlayer.play();
                if (isHapticEnabled())
                    ImageUtils.performHaptic(rootView);

                indicator.removeDot();
                // On an empty buffer this index is -1, and the call throws
                // StringIndexOutOfBoundsException; the catch below then just hides the button.
                input.deleteCharAt(input.length() - 1);
                if (input.length() == 0) {
                    hideDeleteButton();
                }
            } catch (Exception e) {
                e.printStackTrace();
                hideDeleteButton();
            }
        } else {
            // A digit is refused only when the buffer is already longer than the maximum. Reaching
            // the maximum triggers the submit below, and its lock keeps onClick from calling in
            // again.
            if (input.length() > rootView.getContext().getResources().getInteger(R.integer.max_passcode_length))
                return;
            DebugLog.log("XXXXXXXXXXXXXX", "ischek: "+ isSoundEnabled());
            showNumbers();
            showDeleteButton();
            if (isSoundEnabled())
                soundPlayer.play();
            if (isHapticEnabled())
                ImageUtils.performHaptic(rootView);

            indicator.addDot();
            input.append(i);
        }

        // Example with a maximum of 4: the fourth digit makes the length 4 and schedules run 300
        // ms later. The check also runs after a deletion, but a deletion can only shorten the
        // buffer.
        if (input.length() == rootView.getContext().getResources().getInteger(R.integer.max_passcode_length)) {
            scheduleSubmit(input.toString());
        }
    }

    /**
     * Needs initViews to have filled keypads first; it reloads the background and then
     * reconfigures all ten keys.
     */
    public void setupKeypad() {
        loadBackground();
        for (int i = 0; i < 10; i++) {
            setupKey(i);
        }
    }

    @Override
    public void createIndicator() {
        indicator = new PasscodeIndicator(rootView.findViewById(R.id.idicator));
    }

    /**
     * The row view is found by building its resource name ("row0" to "row2") and resolving it at
     * runtime. The child at position k of row r gets digit r*3+k+1; for example, row 1 position 2
     * gives 6. Children that are not KeyPadView are skipped but still count toward k.
     */
    public void setupRow(int rowIndex) {
        Context context = rootView.getContext();
        Resources res = context.getResources();
        String packageName = context.getPackageName();
        String rowIdentifier = "row" + rowIndex;
        int rowId = res.getIdentifier(rowIdentifier, "id", packageName);
        ViewGroup row = rootView.findViewById(rowId);
        // setup keys
        for (int keyIndex = 0; keyIndex < row.getChildCount(); keyIndex++) {

            View child = row.getChildAt(keyIndex);
            if (child instanceof KeyPadView) {
                KeyPadView key = (KeyPadView) child;
                int currentIndex = rowIndex * 3 + keyIndex + 1;
                configureKey(key, currentIndex);
                child.setTag(currentIndex);

                child.setOnClickListener(this);
                keypads[currentIndex] = (KeyPadView) child;
            }
        }
    }

    @Override
    public void loadWallpaper() {
        String path = WallpaperPrefs.getWallpaperPath(rootView.getContext());
        // Loads the wallpaper synchronously on the calling thread; if the load yields null, the
        // image view is left without a bitmap.
        Bitmap bmp = ImageLoader.getInstance().loadImageSync(path, ImageUtils.createDisplayOptions());
        imageView.setImageBitmap(bmp);
    }

    @Override
    public void onClick(View v) {
        // The cast relies on the Integer tags set in initViews and setupRow. The listener is told
        // about every press, even one that is then dropped because input is locked.
        int key = (int) v.getTag();
        if (this.keypadListener != null) {
            keypadListener.onKeyPressed(key);
        }
        if (inputLocked) return;
        onKeyInput(key);
    }



    /**
     * Runs from the Handler after the delay. The listener receives the passcode before
     * submitPasscode does, and input is unlocked only afterwards. The buffer is not cleared here.
     */
    @Override
    public void run() {
        if (keypadListener != null) {
            keypadListener.onPasscodeEntered(input.toString());
        }
        submitPasscode(input.toString());
        inputLocked = false;
    }

    @Override
    public void clearInput() {
        // Before createIndicator has run, only the buffer is reset.
        if (null != indicator) {
            indicator.reset();
        }
        input = new StringBuilder();
    }

    public void setupKey(int i) {
        keypads[i].setImageBitmap(null);
        configureKey(keypads[i], i);
    }

    /**
     * The digit argument does not affect the setup; every key gets type 1 and loads its image.
     */
    public void configureKey(KeyPadView keypad, int i) {
        keypad.setKeyPadType(1);
        keypad.loadImage();
    }

    /**
     * Without a saved blurred path, the wallpaper is decoded at 60% of screen size (1080x1920
     * becomes 648x1152), then blurred with radius 10 and sampling 8, tinted, and shown. Unless the
     * call is a customization, the blurred bitmap is then saved as JPEG quality 80. Once a saved
     * path exists, later calls just load that file.
     */
    public static void applyBlurredWallpaper(final ImageView imageView, boolean isCustomize) {
        String blurPath = WallpaperPrefs.getBlurredPath(imageView.getContext());
        DebugLog.log("SetWALLLLLLL aaaaa");
        if (null == blurPath) {
            String path = WallpaperPrefs.getWallpaperPath(imageView.getContext());
            int[] size = ImageUtils.getScreenSize(imageView.getContext());
            ImageSize imageSize = new ImageSize((int) (size[0] * 0.6f), (int) (size[1] * 0.6f));
            Bitmap bmp = ImageLoader.getInstance().loadImageSync(path, imageSize, ImageUtils.createDisplayOptions());

            if (bmp != null) {
                Blurry.with(imageView.getContext()).radius(10).sampling(8).color(Color.argb(20, 255, 255, 100)).from(bmp).into(imageView);
                // Reads the blurred result back out of the image view, which relies on its
                // drawable being a BitmapDrawable at this point.
                Bitmap blurred = ((BitmapDrawable) (imageView.getDrawable())).getBitmap();
                // When customizing, nothing is saved, so the next call blurs again.
                if(isCustomize) return;
                File file = new File(imageView.getContext().getFilesDir() + "/blur", "blurBackup.jpg");
                // Creates the blur directory if needed; the result of mkdirs is not checked.
                file.getParentFile().mkdirs();
                ImageUtils.saveBitmapAsync(blurred, 80, file.getPath(), new Runnable() {
                    @Override
                    public void run() {
                        Log.d("classic", "save save");
                        // The path is recorded only after the file write finishes, so a call made
                        // during the save still takes the blur branch.
                        WallpaperPrefs.saveBlurredPath(Uri.fromFile(file).toString(), imageView.getContext());
                    }
                });
            }
        } else {
            Log.d("classic", "load blur path");
            Bitmap bitmap = ImageLoader.getInstance().loadImageSync(blurPath, ImageUtils.createDisplayOptions());
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Fills an arbitrary Path with the bitmap instead of a circle; width and height give the
     * coordinate space the path was drawn in.
     */
    public static class PathBitmapDrawable extends CircleBitmapDrawable {
        public Path path;
        public final Path sourcePath;
        public RectF pathBounds;

        public PathBitmapDrawable(Bitmap bitmap, Integer strokeColor, float strokeWidth, Path path, float width, float height) {
            super(bitmap, strokeColor, strokeWidth);
            // Copied, so the transform in onBoundsChange does not alter the caller's Path; each
            // bounds change scales the untouched source copy into path.
            this.sourcePath = new Path(path);
            this.path = new Path(path);
            this.pathBounds = new RectF(0, 0, width, height);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            // super runs first so that boundsRect and the shader matrix are current. Example: a
            // path drawn in 100x100 placed into 200x300 bounds is scaled by 2 and shifted down 50
            // to center it.
            super.onBoundsChange(bounds);
            Matrix m = new Matrix();
            m.setRectToRect(pathBounds, boundsRect, Matrix.ScaleToFit.CENTER);
            sourcePath.transform(m, path);
            // Closes the last contour after the transform.
            path.close();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            canvas.drawPath(path, fillPaint);
            if (strokePaint != null)
                canvas.drawPath(path, strokePaint);
        }
    }

    /**
     * Paints a bitmap as a circle through a CLAMP shader, so any part of the circle outside the
     * image repeats the image's edge pixels. An optional stroke ring is drawn when strokeColor is
     * non-null.
     */
    public static class CircleBitmapDrawable extends Drawable {
        public final BitmapShader shader;
        public final RectF sourceRect;
        public final RectF boundsRect = new RectF();
        public final Paint fillPaint;
        public final Paint strokePaint;
        public float radius;
        public float innerRadius;
        public final float borderWidth;

        public CircleBitmapDrawable(Bitmap b, Integer strokeColor, float strokeWidth) {
            // Integer division happens before the conversion to float, so an 81x100 bitmap gives a
            // radius of 40, not 40.5.
            radius = Math.min(b.getWidth(), b.getHeight()) / 2;
            shader = new BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            sourceRect = new RectF(0, 0, b.getWidth(), b.getHeight());
            fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
            fillPaint.setShader(shader);
            fillPaint.setFilterBitmap(true);
            fillPaint.setDither(true);
            if (strokeColor == null) {
                strokePaint = null;
            } else {
                strokePaint = new Paint();
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(strokeColor);
                strokePaint.setStrokeWidth(strokeWidth);
                strokePaint.setAntiAlias(true);
            }
            borderWidth = strokeWidth;
            // The stroke is centered on its circle, so pulling it in by half the stroke width
            // keeps it inside the fill; for example, radius 50 with stroke 4 gives 48.
            innerRadius = radius - borderWidth / 2;
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            boundsRect.set(bounds);
            radius = Math.min(bounds.width(), bounds.height()) / 2;
            innerRadius = radius - borderWidth / 2;
            Matrix m = new Matrix();
            // Example: a 200x100 bitmap in 100x100 bounds is scaled by 0.5 to 100x50 and centered.
            // The circle of radius 50 then reaches past the image, where CLAMP fills in edge
            // pixels.
            m.setRectToRect(sourceRect, boundsRect, Matrix.ScaleToFit.CENTER);
            shader.setLocalMatrix(m);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            canvas.drawCircle(getBounds().centerX(), getBounds().centerY(), radius, fillPaint);
            if (strokePaint != null)
                canvas.drawCircle(getBounds().centerX(), getBounds().centerY(), innerRadius, strokePaint);
        }


        /**
         * Alpha and color filter reach only the fill paint; the stroke ring is unaffected.
         */
        @Override
        public void setAlpha(int alpha) {
            fillPaint.setAlpha(alpha);
        }


        @Override
        public void setColorFilter(ColorFilter cf) {
            fillPaint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            // Always translucent, because the corners outside the circle or path are left
            // unpainted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
