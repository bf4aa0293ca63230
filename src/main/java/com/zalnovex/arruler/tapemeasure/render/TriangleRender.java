/*
 * Draws one translucent amber triangle from three world points; upData must run before onDraw to
 * fill the vertices and mvp.
 */
package com.zalnovex.arruler.tapemeasure.render;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/** A translucent filled triangle; measured areas are drawn as several of them. */
public class TriangleRender {

    private static final float[] COLOR = {1f, 0.8f, 0f, 0.3f};

    private final FloatBuffer vertices = ShaderUtil.floatBuffer(new float[9]);
    private int program;
    private float[] mvp;

    public TriangleRender() {
    }

    public void createOnGlThread(Context context) {
        program = ShaderUtil.createProgram(ShaderUtil.COLOR_VERTEX, ShaderUtil.COLOR_FRAGMENT);
    }

    public void upData(float[] view, float[] proj, float[] base, float[] ab, float[] ad) {
        vertices.position(0);
        // Only the first three floats of each array are read, giving the corners in the order
        // base, ab, ad.
        vertices.put(base, 0, 3).put(ab, 0, 3).put(ad, 0, 3).position(0);
        mvp = ShaderUtil.mvp(null, view, proj);
    }

    public void onDraw() {
        ShaderUtil.drawColor(program, mvp, vertices, GLES20.GL_TRIANGLES, COLOR, 1f);
    }
}
