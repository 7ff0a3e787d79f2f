/*
 * Animates a ring of eight loading dots. start runs a repeating one-second linear animator, and
 * applyFraction turns its fraction into a scale and an alpha for each dot, then invalidates so
 * that draw runs again. draw moves the canvas to the corner of the bounds and lets the subclass
 * paint the dots with the shared paint; the subclass can read scales and alphas and place the dots
 * with pointOnCircle.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Base of the busy indicators: eight dots whose scale and alpha run as a wave around the circle
 * while the drawable is started. Subclasses draw the dots in drawIndicator.
 */
public abstract class LoadingDrawable extends Drawable implements Animatable {
    public static final long DURATION = 1000;
    /**
     * One entry per dot, so every dot is full size and opaque until the first animation frame.
     */
    public float[] scales = new float[]{1, 1, 1, 1, 1, 1, 1, 1};
    public int[] alphas = new int[]{255, 255, 255, 255, 255, 255, 255, 255};
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator;

    public abstract void drawIndicator(Canvas canvas, Paint paint);

    public int getWidth() {
        return getBounds().width();
    }

    public int getHeight() {
        return getBounds().height();
    }

    /**
     * The angle is in radians from the centre of the width-by-height box. For example, a 100 by
     * 100 box with radius 40 at angle 0 gives (90, 50). Growing angles turn clockwise on screen
     * because y grows downward.
     */
    public Position pointOnCircle(float width, float height, float radius, double angle) {
        Position position = new Position();
        position.x = (float) (width / 2 + radius * Math.cos(angle));
        position.y = (float) (height / 2 + radius * Math.sin(angle));
        return position;
    }

    /** Dot i trails the wave by i/8 of a turn: it is largest and opaque at its phase 0. */
    public void applyFraction(float fraction) {
        for (int i = 0; i < scales.length; i++) {
            // Adding 1 keeps the value non-negative before %, since Java's remainder takes the
            // sign of the dividend. At fraction 0.25, dot 2 has phase 0 (scale 1, alpha 255) and
            // dot 3 has phase 0.875 (scale 0.475, alpha 98).
            float phase = (fraction + 1f - i / (float) scales.length) % 1f;
            scales[i] = 1f - 0.6f * phase;
            alphas[i] = (int) (255 * (1f - 0.7f * phase));
        }
        invalidateSelf();
    }

    @Override
    public void start() {
        if (isRunning())
            return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> applyFraction((float) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null)
            animator.cancel();
        // Set to null so that isRunning returns false and a later start builds a fresh animator.
        animator = null;
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        drawIndicator(canvas, paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Position {
        public float x;
        public float y;
    }
}
