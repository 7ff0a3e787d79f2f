/*
 * Checks two helpers under Robolectric: RatePrefs' per-day activity counter and its timed-dialog
 * schedule, and ViewTransformHelper's inverse view matrix and saved non-transition alpha. The
 * RatePrefs tests act only through stored preferences, so writing the date or maximum key directly
 * steers the next call.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Matrix;
import android.view.View;
import android.widget.FrameLayout;

import com.bsoft.app.lockscreen.passcode.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules of the helper remnants: RatePrefs' counters and ViewTransformHelper's saved alpha and inverse matrix. */
@RunWith(RobolectricTestRunner.class)
public class PrefsViewRemnantsTest {
    /**
     * Robolectric gives each test a fresh application, so every test starts from empty preferences
     * and a count of zero.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void ratePrefsDailyCap() {
        List<Boolean> answers = new ArrayList<>();
        // With the default maximum of 3, calls one to three are accepted and calls four and five
        // are refused.
        for (int i = 0; i < 5; i++) {
            answers.add(RatePrefs.tryIncrementActivityCount(context));
        }
        assertEquals(Arrays.asList(true, true, true, false, false), answers);
        // Refused calls do not raise the stored count past the cap.
        assertEquals(3, RatePrefs.getPrefs(context).getInt(RatePrefs.KEY_RATE_ACTIVITY_COUNT, 0));

        // Another day starts the count again at 1.
        RatePrefs.getEditor(context).putString(RatePrefs.KEY_RATE_ACTIVITY_DATE, "19990101").apply();
        // A stored day unlike the current one makes this call restart the count, so it is accepted
        // at a count of 1.
        assertTrue(RatePrefs.tryIncrementActivityCount(context));
        assertEquals(1, RatePrefs.getPrefs(context).getInt(RatePrefs.KEY_RATE_ACTIVITY_COUNT, 0));

        // A stored maximum replaces the default of 3.
        RatePrefs.getEditor(context).putInt(RatePrefs.KEY_AD_SHOW_MAX_TIMES, 2).apply();
        // With the maximum now 2, this call lifts the count from 1 to 2 and is accepted, and the
        // next is refused.
        assertTrue(RatePrefs.tryIncrementActivityCount(context));
        assertFalse(RatePrefs.tryIncrementActivityCount(context));
    }

    @Test
    public void ratePrefsTimedDialogOnSecondCallThenEveryFourth() {
        List<Integer> shownOn = new ArrayList<>();
        // Over fourteen calls the dialog shows on calls 2, 5, 9 and 13, gaps of 3, 4 and 4.
        for (int call = 1; call <= 14; call++) {
            if (RatePrefs.shouldShowTimedDialog(context)) {
                shownOn.add(call);
            }
        }
        assertEquals(Arrays.asList(2, 5, 9, 13), shownOn);
    }

    @Test
    public void viewTransformHelperInverseMapsRootToView() {
        FrameLayout root = new FrameLayout(context);
        View child = new View(context);
        root.addView(child);
        root.layout(0, 0, 100, 100);
        // The child's top-left sits at (10, 20) in the root, so the inverse matrix must map that
        // root point to the child's origin (0, 0).
        child.layout(10, 20, 60, 80);
        Matrix inverse = new Matrix();
        new ViewTransformHelper().accumulateInverseMatrix(child, inverse);
        float[] point = {10, 20};
        inverse.mapPoints(point);
        assertEquals(0f, point[0], 1e-6);
        assertEquals(0f, point[1], 1e-6);
    }

    @Test
    public void viewTransformHelperSavedAlphaRules() {
        ViewTransformHelper helper = new ViewTransformHelper();
        View view = new View(context);
        view.setAlpha(0.6f);
        // With nothing saved, the transition alpha is the view's own alpha, and setting it writes
        // the alpha directly.
        assertEquals(0.6f, helper.getTransitionAlpha(view), 1e-6);
        helper.setTransitionAlpha(view, 0.3f);
        assertEquals(0.3f, view.getAlpha(), 1e-6);

        view.setAlpha(0.8f);
        helper.saveNonTransitionAlpha(view);
        view.setAlpha(0.4f);
        // Once 0.8 is saved, the transition alpha is the current alpha divided by it: 0.4 / 0.8 =
        // 0.5; setting 0.5 writes back 0.5 × 0.8 = 0.4.
        assertEquals(0.5f, helper.getTransitionAlpha(view), 1e-6);
        helper.setTransitionAlpha(view, 0.5f);
        assertEquals(0.4f, view.getAlpha(), 1e-6);
        // Only the first save counts.
        helper.saveNonTransitionAlpha(view);
        // The second save, made at alpha 0.4, leaves the tag at 0.8.
        assertEquals(0.8f, (Float) view.getTag(R.id.save_non_transition_alpha), 1e-6);

        // The saved alpha is cleared only while the view is visible.
        view.setVisibility(View.INVISIBLE);
        // The view is invisible, so the saved value survives this call; once visible again, the
        // next call removes the tag.
        helper.clearSavedAlpha(view);
        assertEquals(0.8f, (Float) view.getTag(R.id.save_non_transition_alpha), 1e-6);
        view.setVisibility(View.VISIBLE);
        helper.clearSavedAlpha(view);
        assertNull(view.getTag(R.id.save_non_transition_alpha));
    }
}
