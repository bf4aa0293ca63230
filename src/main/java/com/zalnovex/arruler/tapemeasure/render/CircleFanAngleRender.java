/*
 * Builds the vertices for the wedge that marks an angle at its vertex: a triangle fan filled
 * between the two arms and a line strip along its rim. upData recomputes the vertices and the
 * matrix from the current view and camera position, and onDraw draws the stored data.
 * createOnGlThread must run before onDraw.
 */
package com.zalnovex.arruler.tapemeasure.render;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/** The filled arc that marks an angle at its vertex, between the arms towards a and c. */
public class CircleFanAngleRender {

    private static final int SEGMENTS = 30;
    private static final float[] FILL_COLOR = {1f, 0.8f, 0f, 0.35f};
    private static final float[] ARC_COLOR = {1f, 0.8f, 0f, 1f};

    /**
     * Holds one centre vertex and SEGMENTS + 1 rim points, 32 points in all. The rim part is
     * copied into arc.
     */
    private final float[] fanData = new float[(SEGMENTS + 2) * 3];
    private final FloatBuffer fan = ShaderUtil.floatBuffer(fanData);
    private final FloatBuffer arc = ShaderUtil.floatBuffer(new float[(SEGMENTS + 1) * 3]);
    private int program;
    private float[] mvp;

    public CircleFanAngleRender() {
    }

    public void createOnGlThread(Context context) {
        program = ShaderUtil.createProgram(ShaderUtil.COLOR_VERTEX, ShaderUtil.COLOR_FRAGMENT);
    }

    /** The radius grows with the camera's distance to the vertex and stays within the shorter arm. */
    public void upData(float[] view, float[] proj, float[] a, float[] vertex, float[] c, float[] cameraPosition) {
        float[] armA = ShaderUtil.sub(a, vertex);
        float[] armC = ShaderUtil.sub(c, vertex);
        // Example: with the camera 3 m away, 0.05 × 3 gives 0.15, and with arms of 0.5 and 0.1 the
        // result is capped at 0.1. Within 1 m of the camera, the radius stays at 0.05.
        float radius = Math.min(0.05f * Math.max(1f, ShaderUtil.length(ShaderUtil.sub(cameraPosition, vertex))),
                Math.min(ShaderUtil.length(armA), ShaderUtil.length(armC)));
        float[] u = ShaderUtil.normalize(armA);
        float[] w = ShaderUtil.normalize(armC);
        // The dot product is clamped to [-1, 1] so that float rounding cannot push acos out of its
        // domain.
        float cosAngle = Math.max(-1f, Math.min(1f, ShaderUtil.dot(u, w)));
        float angle = (float) Math.acos(cosAngle);
        // p is the part of armC orthogonal to armA, normalized. Together with u it spans the
        // angle's plane, and it points towards armC, so sweeping from 0 to angle turns from armA
        // to armC.
        float[] p = ShaderUtil.normalize(ShaderUtil.sub(w, ShaderUtil.scale(u, cosAngle)));
        System.arraycopy(vertex, 0, fanData, 0, 3);
        for (int i = 0; i <= SEGMENTS; i++) {
            float t = angle * i / SEGMENTS;
            float cos = (float) Math.cos(t) * radius;
            float sin = (float) Math.sin(t) * radius;
            for (int k = 0; k < 3; k++) {
                fanData[(i + 1) * 3 + k] = vertex[k] + cos * u[k] + sin * p[k];
            }
        }
        fan.position(0);
        fan.put(fanData).position(0);
        arc.position(0);
        // The rim is copied starting at the second point, which skips the centre. The line strip
        // therefore traces only the arc, from armA to armC.
        arc.put(fanData, 3, (SEGMENTS + 1) * 3).position(0);
        mvp = ShaderUtil.mvp(null, view, proj);
    }

    public void onDraw() {
        ShaderUtil.drawColor(program, mvp, fan, GLES20.GL_TRIANGLE_FAN, FILL_COLOR, 1f);
        ShaderUtil.drawColor(program, mvp, arc, GLES20.GL_LINE_STRIP, ARC_COLOR, 4f);
    }
}
