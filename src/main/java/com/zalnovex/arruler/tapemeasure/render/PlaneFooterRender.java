package com.zalnovex.arruler.tapemeasure.render;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/** The aiming reticle: a ring with a centre dot lying on the plane at the pose of the hit point. */
public class PlaneFooterRender {

    private static final int SEGMENTS = 36;
    private static final float OUTER_RADIUS = 0.05f;
    private static final float INNER_RADIUS = 0.043f;
    private static final float[] COLOR = {1f, 1f, 1f, 0.9f};

    private final FloatBuffer ring;
    private final FloatBuffer center = ShaderUtil.floatBuffer(new float[]{0f, 0f, 0f});
    private int program;
    private float[] mvp;

    public PlaneFooterRender() {
        float[] strip = new float[(SEGMENTS + 1) * 6];
        for (int i = 0; i <= SEGMENTS; i++) {
            double angle = 2 * Math.PI * i / SEGMENTS;
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            strip[i * 6] = OUTER_RADIUS * cos;
            strip[i * 6 + 2] = OUTER_RADIUS * sin;
            strip[i * 6 + 3] = INNER_RADIUS * cos;
            strip[i * 6 + 5] = INNER_RADIUS * sin;
        }
        ring = ShaderUtil.floatBuffer(strip);
    }

    public void createOnGlThread(Context context) {
        program = ShaderUtil.createProgram(ShaderUtil.COLOR_VERTEX, ShaderUtil.COLOR_FRAGMENT);
    }

    /** model: the 4x4 pose matrix of the hit point (its y axis is the plane normal). */
    public void upData(float[] model, float[] view, float[] proj) {
        mvp = ShaderUtil.mvp(model, view, proj);
    }

    public void onDraw() {
        ShaderUtil.drawColor(program, mvp, ring, GLES20.GL_TRIANGLE_STRIP, COLOR, 1f);
        ShaderUtil.drawColor(program, mvp, center, GLES20.GL_POINTS, COLOR, 12f);
    }
}
