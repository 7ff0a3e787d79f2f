/*
 * Draws a spinner of eight rounded-rectangle dots, 45 degrees apart on a circle, each sized and
 * faded by the base drawable's scales and alphas for its index.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class LoadingSpinnerDrawable extends LoadingDrawable {

    @Override
    public void drawIndicator(Canvas canvas, Paint paint) {
        float dotRadius = getWidth() / 10;
        for (int i = 0; i < 8; i++) {
            // Saving and restoring per dot keeps one dot's translate, scale and rotate from
            // carrying into the next.
            canvas.save();
            // The circle radius is width/2.5 minus one dot radius, and the angle steps by pi/4, so
            // i=2 lands at 90 degrees.
            Position point = pointOnCircle(getWidth(), getHeight(),
                    getWidth() / 2.5f - dotRadius, Math.PI / 4 * i);
            canvas.translate(point.x, point.y);
            canvas.scale(scales[i], scales[i]);
            canvas.rotate(45 * i);

            paint.setAlpha(alphas[i]);
            // The rectangle is wider than it is tall around the dot's origin, so the rotation by
            // 45*i points it along its angle.
            RectF rect = new RectF(-dotRadius, -dotRadius / 1.5f, dotRadius * 1.5f, dotRadius / 1.5f);
            canvas.drawRoundRect(rect, 5, 5, paint);
            canvas.restore();
        }
    }
}
