/*
 * Keypad button that draws only a digit (TYPE_NUMBER) or, for TYPE_IMAGE, fills a shape path
 * parsed from an XML resource with a picture and then outlines it. The view's tag holds its digit,
 * which selects both the picture file and the text drawn. loadImage builds the bitmap shader.
 * onDraw calls loadImage whenever number is -1, and releaseResources resets number to -1 on
 * detach. Touches dim the view while a pointer is down. setShowNumber shows the digit and posts
 * the view itself, so run hides the digit again after DELAY_MILLIS.
 */
package com.lorrono.lovelocksreen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bsoft.app.lockscreen.passcode.R;

import java.io.File;
import java.io.IOException;

import app.core.PadShapes;
import com.nostra13.universalimageloader.core.ImageLoader;
import app.core.WallpaperPrefs;
import app.core.ImageUtils;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import org.xmlpull.v1.XmlPullParserException;

@SuppressLint("AppCompatCustomView")
public class KeyPadView extends ImageView implements Runnable{
    public static final String TAG = KeyPadView.class.getSimpleName();

    public static final int TYPE_NUMBER = 0;
    public static final int TYPE_IMAGE = 1;
    /**
     * 5,000 ms before a shown digit is hidden again.
     */
    public static final long DELAY_MILLIS = 5*1000;

    public Paint fillPaint, strokePaint;
    public RectF bounds;
    public BitmapShader shader;
    /**
     * Stroke width in pixels for the outline. Half of it extends outside the path, which the inset
     * in onDraw accounts for.
     */
    public static final int STROKE_WIDTH = 4;
    public Bitmap bitmap;
    public boolean enableFunction = true;
    public int keyPadType = TYPE_NUMBER;
    /**
     * Shape parsed from the XML resource chosen by WallpaperPrefs' pad-shape index. It provides
     * the path and its design width and height.
     */
    public PadShapes.Shape cache = null;
    /**
     * -1 means no image is loaded yet. Otherwise it holds the tag digit used for the picture.
     */
    public int number = -1;
    public Paint textPaint;
    public boolean showNumber;
    public KeyPadView(Context context) {
        super(context);
        init();
    }



    private void init() {
        setClickable(true);
        showNumber = false;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen._34ssp));
        textPaint.setColor(Color.WHITE);
        textPaint.setAlpha(210);
        textPaint.setTextAlign(Paint.Align.CENTER);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        if (strokePaint == null) {
            strokePaint = new Paint();
            strokePaint.setAntiAlias(true);
            strokePaint.setStyle(Paint.Style.STROKE);
        }
        strokePaint.setColor((Color.WHITE));
        strokePaint.setStrokeWidth(STROKE_WIDTH);
        setPadding(2,2,2,2);
        // Draws this view in a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }


    private void releaseResources() {
        consume(textPaint, strokePaint, bounds);
        // The path is cleared and dropped. onDraw parses the shape again, so a later draw gets a
        // new path.
        if (cache != null) {
            cache.path.reset();
            cache.path = null;
        }

        bitmap = recycle(bitmap);
        // The next draw after a reattach loads the image again.
        number = -1;
    }

    public KeyPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KeyPadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void loadCache() {
        int index = WallpaperPrefs.getPadShapeIndex(getContext());
        try {
            cache = PadShapes.parse(getResources(), PadShapes.shapeXmlIds[index]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The tag must hold an Integer, because it is cast to int. Example: tag 3 uses files/p3.jpg if
     * that file exists and otherwise falls back to the asset pad/a3.png.
     */
    public void loadImage() {
        if (getTag() == null || keyPadType == TYPE_NUMBER) {
            invalidate();
            return;
        }
        number = (int) getTag();
        File tempFile = new File(getContext().getFilesDir(), "p" + number + ".jpg");
        Uri uri = tempFile.exists() ? Uri.fromFile(tempFile)
                : Uri.parse("assets://pad/a" + number + ".png");
        // The image is requested at the view's current size, so this needs a measured view.
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync(uri.toString(), new ImageSize(getWidth(), getHeight()), ImageUtils.createDisplayOptions());
        if (bitmap == null) {
            // If loading fails, a gray bitmap of the view size is used instead. createBitmap
            // rejects a zero width or height.
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
        }
        // The old bitmap is recycled before its field is replaced. The stored field is a mutable
        // copy, while the shader uses the local bitmap, which may be scaled below.
        this.bitmap = recycle(this.bitmap);
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Smaller images are scaled up with their aspect ratio kept, to fit inside the view.
        // Example: 50x100 in a 200x200 view scales by 2 to 100x200.
        if (bitmap.getWidth() < getWidth() || bitmap.getHeight() <getHeight()) {
            Matrix matrix = new Matrix();
            matrix.setRectToRect(new RectF(0,0,bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0,0, getWidth(), getHeight()),
                    Matrix.ScaleToFit.CENTER);
            bitmap = Bitmap.createBitmap(bitmap,0,0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bounds = new RectF();
        invalidate();
    }
    @Override
    public void onDetachedFromWindow() {
        releaseResources();
        super.onDetachedFromWindow();
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (keyPadType == TYPE_IMAGE) {
            if (number == -1) {
                number = (int) getTag();
                loadImage();
            }
            try {
                int index = WallpaperPrefs.getPadShapeIndex(getContext());
                cache = PadShapes.parse(getResources(), PadShapes.shapeXmlIds[index]);
                if (cache == null) {
                    loadCache();
                }

                if (isBitmapValid(bitmap) && shader != null) {
                    // The shape path is scaled from the shape's design width and height to the
                    // canvas size.
                    Path path = scalePath(cache.path, canvas.getWidth() / cache.width, canvas.getHeight() / cache.height);
                    fillPaint.setShader(shader);
                    fillPaint.setFilterBitmap(true);
                    fillPaint.setDither(true);
                    canvas.drawPath(path, fillPaint);
                    // A stroke is centered on its path, so the path is shrunk about the center to
                    // keep the outline inside. Example: stroke 4 on a 200-wide canvas gives 1 - 2
                    // / (4 + 100), about 0.981.
                    Path tempPath = scalePathAround(path, 1.0f - strokePaint.getStrokeWidth() / 2.0f / (strokePaint.getStrokeWidth() + (canvas.getWidth() >> 1)),
                            1.0f - strokePaint.getStrokeWidth() / 2.0f / (strokePaint.getStrokeWidth() + (canvas.getHeight() >> 1)),
                            canvas.getWidth() >> 1, canvas.getHeight() >> 1);
                    canvas.drawPath(tempPath, strokePaint);

                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (!enableFunction) return;
        if (getTag() != null && showNumber) {
            int i = (int) getTag();
            float x = canvas.getWidth() / 2;
            float y = canvas.getHeight() / 2;
            // ascent is negative, so the baseline is set below the center by half the glyph
            // height. Example: ascent -40, descent 10 and y 100 give a baseline of 115.
            float f = textPaint.descent() + textPaint.ascent();
            int j = (int) (y - f / 2.0f);
            canvas.drawText(String.valueOf(i), x, j, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableFunction) {
            return super.onTouchEvent(event);
        }
        // Any pointer going down dims the view to 0.6, and an up or cancel restores full opacity.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setAlpha(0.6f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setAlpha(1.0f);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                setAlpha(0.6f);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                setAlpha(1.0f);
                break;
        }
        super.onTouchEvent(event);

        // When enabled, the view always consumes the gesture so that it receives the later move
        // and up events.
        return true;
    }

    @Override
    public void run() {
        Log.d(TAG, "runnable " + getTag());
        setShowNumber(false);
    }

    public void setEnableFunction(boolean enableFunction) {
        this.enableFunction = enableFunction;
    }

    public void setKeyPadType(int keyPadType) {
        this.keyPadType = keyPadType;
    }

    /**
     * Always returns null so that callers can recycle and clear a field in one assignment.
     * Exceptions are logged.
     */
    private Bitmap recycle(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                bitmap.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * setTranslate(0, 0) starts from the identity matrix, and the scale is then applied about the
     * pivot. The path is copied so that the cached path keeps its size.
     */
    private Path scalePathAround(Path path, float scaleX, float scaleY, float pivotX, float pivotY) {
        Matrix matrix = new Matrix();
        matrix.setTranslate(0.0F, 0.0F);
        matrix.postScale(scaleX, scaleY, pivotX, pivotY);
        Path scaled = new Path(path);
        scaled.transform(matrix);
        return scaled;
    }
    private Path scalePath(Path path, float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        Path scaled = new Path(path);
        scaled.transform(matrix);
        return scaled;
    }

    private boolean isBitmapValid(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }
    private void consume(Object... objects) {
        for (Object object : objects) {
        }
    }

    /**
     * The view redraws only when the visibility of the digit actually changes.
     */
    public void setShowNumber(boolean showNumber) {
        boolean temp = this.showNumber;
        this.showNumber = showNumber;
        if (temp != this.showNumber) {
            Log.d(TAG, "invalidate keypadView");
            invalidate();
        }
        // The hide timer (re)starts whenever the number is shown.
        if (this.showNumber) {
            Log.d(TAG, "post delay this");
            removeCallbacks(this);
            postDelayed(this, DELAY_MILLIS);
        }
    }
}
