package app.core;

import com.bsoft.app.lockscreen.passcode.R;

/** The shape picker's icons, one per entry of PadShapes.shapeXmlIds and in the same order. */
public class Shapes {
    public static final int[] ICONS = new int[]{
            R.drawable.ic_shape_circle, R.drawable.ic_shape_square, R.drawable.ic_shape_heart,
            R.drawable.ic_shape_star, R.drawable.ic_shape_hexagon};
}
