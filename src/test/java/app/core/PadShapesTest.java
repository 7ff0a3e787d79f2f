/*
 * Checks that PadShapes parses every shape XML into a path that fills a 100 by 100 viewport, that
 * Shapes.ICONS has exactly one icon per shape, and that PasscodeKeypad2.PathBitmapDrawable refits
 * its path whenever its bounds are set again. Native graphics mode gives Path real geometry, so
 * computeBounds measures actual extents.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PadShapesTest {
    @Test
    public void everyShapeParsesIntoItsViewportAndHasAnIcon() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // Equal lengths pair each shape XML with exactly one icon.
        assertEquals(PadShapes.shapeXmlIds.length, Shapes.ICONS.length);
        for (int id : PadShapes.shapeXmlIds) {
            PadShapes.Shape shape = PadShapes.parse(resources, id);
            // A delta of 0 demands the viewport size exactly.
            assertEquals(100f, shape.width, 0f);
            assertEquals(100f, shape.height, 0f);
            RectF bounds = new RectF();
            // With exact set to true, the bounds follow the curves themselves rather than their
            // control points.
            shape.path.computeBounds(bounds, true);
            assertTrue(bounds.width() > 80 && bounds.height() > 80);
            // Each path must span more than 80 of the 100 units both ways and stay inside the
            // viewport, with half a unit of slack for rounding.
            assertTrue(new RectF(-0.5f, -0.5f, 100.5f, 100.5f).contains(bounds));
        }
    }

    @Test
    public void shapeDrawableFitsEachNewBounds() throws Exception {
        PadShapes.Shape shape = PadShapes.parse(RuntimeEnvironment.getApplication().getResources(), PadShapes.shapeXmlIds[0]);
        PasscodeKeypad2.PathBitmapDrawable drawable = new PasscodeKeypad2.PathBitmapDrawable(
                Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), null, 0, shape.path, shape.width, shape.height);
        // The second call must replace the first scale, not add to it: the path ends more than 40
        // units wide and inside 50x50.
        drawable.setBounds(0, 0, 200, 200);
        drawable.setBounds(0, 0, 50, 50);
        RectF bounds = new RectF();
        drawable.path.computeBounds(bounds, true);
        assertTrue(bounds.width() > 40 && new RectF(-0.5f, -0.5f, 50.5f, 50.5f).contains(bounds));
    }
}
