/*
 * Draws one world-space point as a round sprite. createOnGlThread builds the program, upData
 * stores the position and mvp, and onDraw picks the colour and size from state.
 */
package com.zalnovex.arruler.tapemeasure.render;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/** One measured point, drawn as a round dot with a white rim; state 0 is the live point, 1 a fixed one. */
public class PointRender {

    /**
     * Fragments beyond radius 0.5 of the sprite are discarded to round it; those past 0.32 turn
     * white, forming the rim.
     */
    private static final String FRAGMENT = "precision mediump float;\n"
            + "uniform vec4 u_Color;\n"
            + "void main() {\n"
            + "  float d = length(gl_PointCoord - vec2(0.5));\n"
            + "  if (d > 0.5) discard;\n"
            + "  gl_FragColor = d > 0.32 ? vec4(1.0) : u_Color;\n"
            + "}\n";
    private static final float[] LIVE_COLOR = {1f, 1f, 1f, 1f};
    private static final float[] FIXED_COLOR = {1f, 0.8f, 0f, 1f};

    private final FloatBuffer vertex = ShaderUtil.floatBuffer(new float[3]);
    private int program;
    private float[] mvp;

    public PointRender() {
    }

    public void createOnGlThread(Context context) {
        program = ShaderUtil.createProgram(ShaderUtil.COLOR_VERTEX, FRAGMENT);
    }

    public void upData(float[] xyz, float[] view, float[] proj) {
        vertex.position(0);
        vertex.put(xyz, 0, 3).position(0);
        mvp = ShaderUtil.mvp(null, view, proj);
    }

    public void onDraw(int state) {
        // Any state other than 0 gets the fixed look, a 22-pixel amber dot; state 0 is a 28-pixel
        // white dot, rim included.
        ShaderUtil.drawColor(program, mvp, vertex, GLES20.GL_POINTS, state == 0 ? LIVE_COLOR : FIXED_COLOR, state == 0 ? 28f : 22f);
    }
}
