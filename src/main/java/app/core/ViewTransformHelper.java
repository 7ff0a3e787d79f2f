/*
 * Helpers for view transitions. They scale alpha relative to a saved non-transition alpha stored
 * in a view tag, walk the parent chain to build a view-to-root matrix or its inverse, break a
 * matrix down into view properties, and set bounds. The saved alpha must be stored by
 * saveNonTransitionAlpha before get/setTransitionAlpha can scale by it, and clearSavedAlpha
 * removes it.
 */
package app.core;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.bsoft.app.lockscreen.passcode.R;

public class ViewTransformHelper {

    /**
     * Scratch array of nine values, made on first use by applyMatrix and then reused, so it is not
     * safe across threads.
     */
    public float[] matrixValues;

    public float getTransitionAlpha(@NonNull View view) {
        Float savedAlpha = (Float) view.getTag(R.id.save_non_transition_alpha);
        if (savedAlpha != null) {
            // For example, a saved alpha of 0.5 and a current alpha of 0.25 give a transition
            // alpha of 0.5.
            return view.getAlpha() / savedAlpha;
        } else {
            return view.getAlpha();
        }
    }

    public void setTransitionAlpha(@NonNull View view, float alpha) {
        Float savedAlpha = (Float) view.getTag(R.id.save_non_transition_alpha);
        if (savedAlpha != null) {
            // For example, a transition alpha of 0.5 with a saved 0.8 sets the view alpha to 0.4.
            view.setAlpha(alpha * savedAlpha);
        } else {
            view.setAlpha(alpha);
        }
    }

    public void saveNonTransitionAlpha(@NonNull View view) {
        Object alphaTag = view.getTag(R.id.save_non_transition_alpha);
        // Only the first save is kept, so a later call during a fade cannot overwrite the original
        // alpha.
        if (alphaTag == null) {
            view.setTag(R.id.save_non_transition_alpha, view.getAlpha());
        }
    }

    /**
     * Recurses to the root first, so ancestors' offsets and inverses are applied before this
     * view's. Each step post-translates by the parent's scroll and by minus this view's left/top. A view
     * matrix that cannot be inverted is skipped.
     */
    public void accumulateInverseMatrix(@NonNull View view, @NonNull Matrix inverse) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            accumulateInverseMatrix(parentView, inverse);
            inverse.postTranslate(parentView.getScrollX(), parentView.getScrollY());
        }

        inverse.postTranslate(-view.getLeft(), -view.getTop());

        Matrix matrix = view.getMatrix();
        if (!matrix.isIdentity()) {
            Matrix tempInverse = new Matrix();
            if (matrix.invert(tempInverse)) {
                inverse.postConcat(tempInverse);
            }
        }
    }

    /**
     * Builds the matrix that maps this view's local coordinates into the root's. It recurses to
     * the root first, then pre-applies each level's negative parent scroll, the view's left/top
     * offset and the view's own matrix, in the reverse order of accumulateInverseMatrix.
     */
    public void accumulateTransform(@NonNull View view, @NonNull Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            accumulateTransform(parentView, matrix);
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());

        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            matrix.preConcat(viewMatrix);
        }
    }

    public void clearSavedAlpha(@NonNull View view) {
        // The saved alpha is dropped only for visible views, so a hidden view keeps its tag.
        if (view.getVisibility() == View.VISIBLE) {
            view.setTag(R.id.save_non_transition_alpha, null);
        }
    }

    public void applyMatrix(@NonNull View view, Matrix matrix) {
        if (matrix != null && !matrix.isIdentity()) {
            float[] values = matrixValues;
            // The array is made lazily and then reused, which avoids an allocation on every call.
            if (values == null) {
                values = new float[9];
                matrixValues = values;
            }
            matrix.getValues(values);

            // Decompose the matrix into rotation, scale and translation.
            float skewY = values[Matrix.MSKEW_Y];
            // For a pure rotation, MSKEW_Y is sin θ, so this gives |cos θ|, and the sign of
            // MSCALE_X fixes the cosine's sign.
            float scaleXTmp = (float) Math.sqrt(1 - skewY * skewY);
            if (values[Matrix.MSCALE_X] < 0) {
                scaleXTmp = -scaleXTmp;
            }

            // For example, a 30-degree rotation gives skewY 0.5 and scaleXTmp about 0.866, so
            // atan2 gives 30 degrees and scaleX comes out as 1.
            float rotation = (float) Math.toDegrees(Math.atan2(skewY, scaleXTmp));
            float scaleX = values[Matrix.MSCALE_X] / scaleXTmp;
            float scaleY = values[Matrix.MSCALE_Y] / scaleXTmp;
            float translateX = values[Matrix.MTRANS_X];
            float translateY = values[Matrix.MTRANS_Y];

            // A pivot of zero makes rotation and scale act about the top-left corner, which is the
            // matrix origin, so the translation lines up with it.
            view.setPivotX(0);
            view.setPivotY(0);
            view.setTranslationX(translateX);
            view.setTranslationY(translateY);
            view.setRotation(rotation);
            view.setScaleX(scaleX);
            view.setScaleY(scaleY);
        } else {
            // With no matrix, or an identity one, the pivot goes back to the centre (integer
            // halves, so a width of 101 gives 50) and every transform property is reset.
            view.setPivotX(view.getWidth() / 2);
            view.setPivotY(view.getHeight() / 2);
            view.setTranslationX(0);
            view.setTranslationY(0);
            view.setScaleX(1);
            view.setScaleY(1);
            view.setRotation(0);
        }
    }

    /**
     * Assigns each edge directly in the order left, top, right, bottom.
     */
    public void setBounds(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

}
