package app.core;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Path;
import android.support.graphics.drawable.VectorDrawableShader;

import com.bsoft.app.lockscreen.passcode.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * The key shapes of the shape picker, kept as vector-like XML files: the root's viewportWidth and
 * viewportHeight give the box, each path's pathData the outline.
 */
public class PadShapes {
    public static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /** In the order of Shapes.ICONS; the picker stores an index into both. */
    public static int[] shapeXmlIds = new int[]{
            R.xml.shape_circle, R.xml.shape_square, R.xml.shape_heart, R.xml.shape_star, R.xml.shape_hexagon};

    /** A new Path on every call, so a caller may reset its own copy. */
    public static Shape parse(Resources resources, int xmlId) throws XmlPullParserException, IOException {
        Shape shape = new Shape();
        shape.path = new Path();
        XmlResourceParser parser = resources.getXml(xmlId);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG)
                    continue;
                if ("vector".equals(parser.getName())) {
                    shape.width = parser.getAttributeFloatValue(ANDROID_NS, "viewportWidth", 0);
                    shape.height = parser.getAttributeFloatValue(ANDROID_NS, "viewportHeight", 0);
                } else if ("path".equals(parser.getName())) {
                    shape.path.addPath(VectorDrawableShader.parsePath(parser.getAttributeValue(ANDROID_NS, "pathData")));
                }
            }
        } finally {
            parser.close();
        }
        return shape;
    }

    public static class Shape {
        public Path path;
        public float width;
        public float height;
    }
}
