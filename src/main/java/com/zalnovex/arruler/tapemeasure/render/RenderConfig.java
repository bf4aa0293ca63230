package com.zalnovex.arruler.tapemeasure.render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Settings shared by the AR ruler, its renderers and the manual rulers. */
public class RenderConfig {
    /** The AR tool: 0 line, 1 angle, 2 distance, 3 polyline, 4 rectangle, 5 polygon, 6 circle, 7 cube, 8 cylinder. */
    public static int mCurrentModeMeasure = 0;
    /** Length unit: 0 mm, 1 cm, 2 m, 3 in, 4 ft, 5 yd. */
    public static int mCurrentUnit = 1;
    /** Circles and cylinders: 0 measured by radius, 1 by diameter. */
    public static int mCurrentCircleType = 0;
    /** The manual ruler: 0 cm, 1 mm, 2 in on the straight ruler; 3 degrees, 4 radians on the protractor. */
    public static int mCurrentUnitManualRuler = 0;
    /** The protractor's angle in degrees. */
    public static float mCurrentAngle = 60f;

    /**
     * How a line, point or label is drawn: 0 live (following the aim), 1 fixed, 2 label of a shape,
     * 6 perimeter row, 7 area row, 8 volume row, 9 height row, 10 small label, 11 large label,
     * 13 vertical guide, 14 edge.
     */
    @IntDef({0, 1, 2, 6, 7, 8, 9, 10, 11, 13, 14})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DrawState {
    }
}
