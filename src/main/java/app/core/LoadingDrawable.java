package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

// SKELETON: to be written (issue 6)
public abstract class LoadingDrawable extends Drawable {
    public float[] scales = new float[]{1, 1, 1, 1, 1, 1, 1, 1};
    public int[] alphas = new int[]{255, 255, 255, 255, 255, 255, 255, 255};
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public abstract void drawIndicator(Canvas canvas, Paint paint);

    public int getWidth() {
        return getBounds().width();
    }

    public int getHeight() {
        return getBounds().height();
    }

    public Position pointOnCircle(float width, float height, float radius, double angle) {
        Position position = new Position();
        position.x = (float) (width / 2 + radius * Math.cos(angle));
        position.y = (float) (height / 2 + radius * Math.sin(angle));
        return position;
    }

    @Override
    public void draw(Canvas canvas) {
        drawIndicator(canvas, paint);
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
