package com.zalnovex.arruler.tapemeasure.render;

import com.google.ar.sceneform.math.Vector3;

import java.util.Locale;

/** The measuring maths of the AR ruler and the text of its results. Lengths are in meters. */
public class MathUtil {
    // index = unit: 0 mm, 1 cm, 2 m, 3 in, 4 ft, 5 yd
    private static final double[] PER_METER = {1000, 100, 1, 1 / 0.0254, 1 / 0.3048, 1 / 0.9144};
    private static final String[] UNIT_NAMES = {"mm", "cm", "m", "in", "ft", "yd"};
    private static final String[] FORMATS = {"%.0f %s", "%.1f %s", "%.2f %s", "%.1f %s", "%.2f %s", "%.2f %s"};

    private static String format(double meters, int unit, int power, String suffix) {
        return String.format(Locale.US, FORMATS[unit], meters * Math.pow(PER_METER[unit], power), UNIT_NAMES[unit] + suffix);
    }

    public static String convertToUnitString(double meters, int unit) {
        return format(meters, unit, 1, "");
    }

    /** An area given in square meters. */
    public static String convertToSUnitString(double squareMeters, int unit) {
        return format(squareMeters, unit, 2, "²");
    }

    /** A volume given in cubic meters. */
    public static String convertToVUnitString(double cubicMeters, int unit) {
        return format(cubicMeters, unit, 3, "³");
    }

    /** The angle between two vectors, 0..PI; 0 when one of them is the zero vector. */
    public static double getAngleRadian(Vector3 a, Vector3 b) {
        double lengths = (double) a.length() * b.length();
        if (lengths == 0) {
            return 0;
        }
        double cos = (a.x * b.x + a.y * b.y + a.z * b.z) / lengths;
        return Math.acos(Math.max(-1, Math.min(1, cos)));
    }

    public static String getAngleDegreeString(Vector3 a, Vector3 b) {
        return String.format(Locale.US, "%.1f°", Math.toDegrees(getAngleRadian(a, b)));
    }

    /** The distance between the line through p1 along dir1 and the line through p2 along dir2. */
    public static double distanceOf2Vector(float[] p1, float[] p2, float[] dir1, float[] dir2) {
        float[] normal = cross(dir1, dir2);
        float[] p1p2 = {p2[0] - p1[0], p2[1] - p1[1], p2[2] - p1[2]};
        double normalLength = length(normal);
        if (normalLength < 1e-9) {
            // parallel lines: the distance from p2 to the first line
            return length(cross(p1p2, dir1)) / length(dir1);
        }
        return Math.abs(pointMultiplication(p1p2, normal)) / normalLength;
    }

    public static double distanceOf2Point(float[] a, float[] b) {
        return length(new float[]{a[0] - b[0], a[1] - b[1], a[2] - b[2]});
    }

    /** The distance from point p to the line through a and b. */
    public static double distanceFromPointToLine(float[] p, float[] a, float[] b) {
        float[] ab = {b[0] - a[0], b[1] - a[1], b[2] - a[2]};
        float[] ap = {p[0] - a[0], p[1] - a[1], p[2] - a[2]};
        return length(cross(ap, ab)) / length(ab);
    }

    /** The dot product of the first three components. */
    public static float pointMultiplication(float[] a, float[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }

    private static float[] cross(float[] a, float[] b) {
        return new float[]{a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0]};
    }

    private static double length(float[] v) {
        return Math.sqrt(pointMultiplication(v, v));
    }
}
