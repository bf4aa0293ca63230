// Stand-in for ARCore's com.google.ar.core.Pose (not served): a rigid transform, translation plus unit rotation quaternion (x, y, z, w).
package com.google.ar.core;

public class Pose {
    private final float[] t;
    private final float[] q;

    public Pose(float[] translation, float[] rotation) {
        t = new float[]{translation[0], translation[1], translation[2]};
        q = new float[]{rotation[0], rotation[1], rotation[2], rotation[3]};
    }

    public static Pose makeTranslation(float x, float y, float z) {
        return new Pose(new float[]{x, y, z}, new float[]{0f, 0f, 0f, 1f});
    }

    public float tx() {
        return t[0];
    }

    public float ty() {
        return t[1];
    }

    public float tz() {
        return t[2];
    }

    public float[] getTranslation() {
        return t.clone();
    }

    public float[] getRotationQuaternion() {
        return q.clone();
    }

    public Pose extractTranslation() {
        return makeTranslation(t[0], t[1], t[2]);
    }

    /** This pose applied after {@code rhs}: a point p maps to this(rhs(p)). */
    public Pose compose(Pose rhs) {
        float[] rt = rotateVector(rhs.t);
        float x = q[0], y = q[1], z = q[2], w = q[3];
        float bx = rhs.q[0], by = rhs.q[1], bz = rhs.q[2], bw = rhs.q[3];
        return new Pose(new float[]{t[0] + rt[0], t[1] + rt[1], t[2] + rt[2]}, new float[]{
                w * bx + x * bw + y * bz - z * by,
                w * by - x * bz + y * bw + z * bx,
                w * bz + x * by - y * bx + z * bw,
                w * bw - x * bx - y * by - z * bz});
    }

    public Pose inverse() {
        Pose rotation = new Pose(new float[3], new float[]{-q[0], -q[1], -q[2], q[3]});
        float[] it = rotation.rotateVector(t);
        return new Pose(new float[]{-it[0], -it[1], -it[2]}, rotation.q);
    }

    /** v rotated by the quaternion: v + 2w(q x v) + 2 q x (q x v). */
    public float[] rotateVector(float[] v) {
        float x = q[0], y = q[1], z = q[2], w = q[3];
        float cx = y * v[2] - z * v[1], cy = z * v[0] - x * v[2], cz = x * v[1] - y * v[0];
        return new float[]{
                v[0] + 2 * (w * cx + y * cz - z * cy),
                v[1] + 2 * (w * cy + z * cx - x * cz),
                v[2] + 2 * (w * cz + x * cy - y * cx)};
    }

    /** The 4x4 column-major matrix of this pose. */
    public void toMatrix(float[] dest, int offset) {
        float x = q[0], y = q[1], z = q[2], w = q[3];
        float[] m = {
                1 - 2 * (y * y + z * z), 2 * (x * y + z * w), 2 * (x * z - y * w), 0,
                2 * (x * y - z * w), 1 - 2 * (x * x + z * z), 2 * (y * z + x * w), 0,
                2 * (x * z + y * w), 2 * (y * z - x * w), 1 - 2 * (x * x + y * y), 0,
                t[0], t[1], t[2], 1};
        System.arraycopy(m, 0, dest, offset, 16);
    }
}
