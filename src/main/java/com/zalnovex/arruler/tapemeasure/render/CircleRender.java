/*
 * Builds the vertices for a circle around a centre point, whose radius is the distance from the
 * centre to an edge point. A triangle fan fills the circle and a line loop traces its outline.
 * upData recomputes the vertices and the matrix, and onDraw draws the fill first and then the
 * outline. createOnGlThread must run before onDraw.
 */
package com.zalnovex.arruler.tapemeasure.render;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/** A circle around a centre through an edge point, lying in the plane of centre, edge point and a plane point. */
public class CircleRender {

    private static final int SEGMENTS = 60;
    private static final float[] FILL_COLOR = {1f, 0.8f, 0f, 0.3f};
    private static final float[] OUTLINE_COLOR = {1f, 0.8f, 0f, 1f};

    private final float[] fanData = new float[(SEGMENTS + 2) * 3];
    private final FloatBuffer fan = ShaderUtil.floatBuffer(fanData);
    private final FloatBuffer outline = ShaderUtil.floatBuffer(new float[SEGMENTS * 3]);
    private int program;
    private float[] mvp;

    public CircleRender() {
    }

    public void createOnGlThread(Context context) {
        program = ShaderUtil.createProgram(ShaderUtil.COLOR_VERTEX, ShaderUtil.COLOR_FRAGMENT);
    }

    public void upData(float[] view, float[] proj, float[] center, float[] edge, float[] planePoint) {
        float[] u = ShaderUtil.sub(edge, center);
        float[] normal = ShaderUtil.cross(u, ShaderUtil.sub(planePoint, center));
        // If edge, centre and plane point are collinear, the cross product is close to zero and
        // cannot give a plane. Up (0, 1, 0) is used as the normal instead.
        if (ShaderUtil.length(normal) < 1e-6f) normal = new float[]{0f, 1f, 0f};
        // v is perpendicular to u within the plane and scaled to the same length, so cos·u + sin·v
        // traces a true circle of radius |u|.
        float[] v = ShaderUtil.scale(ShaderUtil.normalize(ShaderUtil.cross(normal, u)), ShaderUtil.length(u));
        System.arraycopy(center, 0, fanData, 0, 3);
        // The loop runs SEGMENTS + 1 times, so the last rim point, at 2π, repeats the first and
        // closes the fan. The outline takes only the first SEGMENTS rim points, because
        // GL_LINE_LOOP closes the outline by itself.
        for (int i = 0; i <= SEGMENTS; i++) {
            double angle = 2 * Math.PI * i / SEGMENTS;
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            for (int k = 0; k < 3; k++) {
                fanData[(i + 1) * 3 + k] = center[k] + cos * u[k] + sin * v[k];
            }
        }
        fan.position(0);
        fan.put(fanData).position(0);
        outline.position(0);
        // The copy starts at offset 3, which skips the centre vertex, so the outline holds only
        // rim points.
        outline.put(fanData, 3, SEGMENTS * 3).position(0);
        mvp = ShaderUtil.mvp(null, view, proj);
    }

    public void onDraw() {
        ShaderUtil.drawColor(program, mvp, fan, GLES20.GL_TRIANGLE_FAN, FILL_COLOR, 1f);
        ShaderUtil.drawColor(program, mvp, outline, GLES20.GL_LINE_LOOP, OUTLINE_COLOR, 5f);
    }
}
