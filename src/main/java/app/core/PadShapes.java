package app.core;

import android.content.res.Resources;
import android.graphics.Path;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

// SKELETON: to be written (issue 6)
public class PadShapes {
    public static int[] shapeXmlIds = new int[]{0};

    public static Shape parse(Resources resources, int xmlId) throws XmlPullParserException, IOException {
        return null;
    }

    public static class Shape {
        public Path path;
        public float width;
        public float height;
    }
}
