/*
 * Draws one segment between two points, using the shared colour shader. upData stores both end
 * points and the matrix, and onDraw picks a colour and width from the given state before drawing.
 */
package com.zalnovex.arruler.tapemeasure.render;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/** A segment between two points; the state (0 live, 1 solid, 13 vertical guide, 14 edge) picks colour and width. */
public class LineRender {

    private static final float[] LIVE_COLOR = {1f, 1f, 1f, 1f};
    private static final float[] SOLID_COLOR = {1f, 0.8f, 0f, 1f};
    private static final float[] GUIDE_COLOR = {1f, 1f, 1f, 0.5f};
    private static final float[] EDGE_COLOR = {1f, 0.8f, 0f, 0.7f};

    /**
     * Six floats: x, y and z of the start point, then of the end point.
     */
    private final FloatBuffer vertices = ShaderUtil.floatBuffer(new float[6]);
    private int program;
    private float[] mvp;

    public LineRender() {
    }

    public void createOnGlThread(Context context) {
        program = ShaderUtil.createProgram(ShaderUtil.COLOR_VERTEX, ShaderUtil.COLOR_FRAGMENT);
    }

    public void upData(float[] view, float[] proj, float[] start, float[] end) {
        vertices.position(0);
        // Only the first three components of each array are used, so arrays that are longer are
        // allowed.
        vertices.put(start, 0, 3).put(end, 0, 3).position(0);
        mvp = ShaderUtil.mvp(null, view, proj);
    }

    public void onDraw(int state) {
        float[] color;
        float width;
        switch (state) {
            case 0:
                color = LIVE_COLOR;
                width = 6f;
                break;
            case 13:
                color = GUIDE_COLOR;
                width = 3f;
                break;
            case 14:
                color = EDGE_COLOR;
                width = 4f;
                break;
            // Every state other than 0, 13 and 14 draws as a solid segment with the same width as
            // a live one.
            default:
                color = SOLID_COLOR;
                width = 6f;
                break;
        }
        ShaderUtil.drawColor(program, mvp, vertices, GLES20.GL_LINES, color, width);
    }
}
