/*
 * Compiles a one-colour shader pair, packs vertex arrays into direct buffers, builds
 * model-view-projection matrices and draws, with small helpers for three-float vectors. A renderer
 * such as PlaneFooterRender calls createProgram once on the GL thread, refreshes its matrix
 * through mvp each frame, then passes the program, the matrix and a buffer made by floatBuffer to
 * drawColor. The same program draws triangle strips, lines and points, because the point size is a
 * uniform. No state is kept: every helper returns a new array.
 */
package com.zalnovex.arruler.tapemeasure.render;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** Small GL helpers shared by the renderers of this package. */
final class ShaderUtil {

    /**
     * gl_PointSize only matters for GL_POINTS; drawColor passes the same size on as the line
     * width.
     */
    static final String COLOR_VERTEX = "uniform mat4 u_MVP;\n"
            + "uniform float u_PointSize;\n"
            + "attribute vec4 a_Position;\n"
            + "void main() {\n"
            + "  gl_Position = u_MVP * a_Position;\n"
            + "  gl_PointSize = u_PointSize;\n"
            + "}\n";

    /**
     * OpenGL ES 2 fragment shaders have no default float precision, so the precision line is
     * needed for compilation.
     */
    static final String COLOR_FRAGMENT = "precision mediump float;\n"
            + "uniform vec4 u_Color;\n"
            + "void main() {\n"
            + "  gl_FragColor = u_Color;\n"
            + "}\n";

    private ShaderUtil() {
    }

    /** Compiles and links a program; a failed step is left to GL (the id is used as it comes). */
    static int createProgram(String vertexSource, String fragmentSource) {
        // Needs a current GL context, so call it only on the GL thread.
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertexSource));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    static FloatBuffer floatBuffer(float[] data) {
        // glVertexAttribPointer reads native memory, so the buffer must be direct and in native
        // byte order, at 4 bytes per float; the reticle ring's 222 floats take 888 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // put leaves the position at the end, so it is rewound for GL to read from the first
        // float.
        buffer.put(data).position(0);
        return buffer;
    }

    /** proj * view * model; a null model means the points are already in world space. */
    static float[] mvp(float[] model, float[] view, float[] proj) {
        float[] viewProj = new float[16];
        // multiplyMM computes lhs * rhs, so model stays rightmost and is applied to each vertex
        // first.
        Matrix.multiplyMM(viewProj, 0, proj, 0, view, 0);
        if (model == null) return viewProj;
        float[] result = new float[16];
        Matrix.multiplyMM(result, 0, viewProj, 0, model, 0);
        return result;
    }

    /** Draws xyz vertices in one colour with a program made from COLOR_VERTEX. */
    static void drawColor(int program, float[] mvp, FloatBuffer vertices, int mode, float[] rgba, float size) {
        GLES20.glUseProgram(program);
        // Alpha blending lets a colour with alpha below 1, such as the reticle's 0.9, show the
        // camera image behind it.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        int position = GLES20.glGetAttribLocation(program, "a_Position");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "u_MVP"), 1, false, mvp, 0);
        GLES20.glUniform4fv(GLES20.glGetUniformLocation(program, "u_Color"), 1, rgba, 0);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "u_PointSize"), size);
        GLES20.glLineWidth(size);
        // The attribute is read from the buffer's current position, so it is rewound before each
        // draw; stride 0 with size 3 means tightly packed xyz.
        vertices.position(0);
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glEnableVertexAttribArray(position);
        // The vertex count is floats / 3: the reticle ring's 222 floats give 74 vertices, its
        // centre's 3 floats one point.
        GLES20.glDrawArrays(mode, 0, vertices.capacity() / 3);
        GLES20.glDisableVertexAttribArray(position);
    }

    static float[] sub(float[] a, float[] b) {
        return new float[]{a[0] - b[0], a[1] - b[1], a[2] - b[2]};
    }

    static float[] cross(float[] a, float[] b) {
        return new float[]{a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0]};
    }

    static float dot(float[] a, float[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }

    static float length(float[] a) {
        return (float) Math.sqrt(dot(a, a));
    }

    static float[] scale(float[] a, float s) {
        return new float[]{a[0] * s, a[1] * s, a[2] * s};
    }

    static float[] normalize(float[] a) {
        float length = length(a);
        // A zero vector comes back as zero instead of NaN from dividing by zero.
        return length == 0f ? new float[]{0f, 0f, 0f} : scale(a, 1f / length);
    }

    /** Camera position in world space, read from the inverse of the view matrix. */
    static float[] cameraPosition(float[] view) {
        float[] inverse = new float[16];
        Matrix.invertM(inverse, 0, view, 0);
        // In GL's column-major layout, elements 12 to 14 of the inverse view matrix are its
        // translation, the camera's world position.
        return new float[]{inverse[12], inverse[13], inverse[14]};
    }
}
