/*
 * Draws the camera image as a full-screen quad sampled from an external OES texture.
 * createOnGlThread must run first on the GL thread to create the texture and the shader program.
 * After that, draw runs once per frame with the current ARCore frame. When the display geometry
 * changes, draw asks the frame for texture coordinates that fit the current rotation and aspect
 * ratio.
 */
package com.zalnovex.arruler.tapemeasure.render;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.google.ar.core.Coordinates2d;
import com.google.ar.core.Frame;

import java.nio.FloatBuffer;

/** Draws the camera image (an external OES texture filled by ARCore) over the whole screen. */
public class BackgroundRenderer {

    private static final String VERTEX = "attribute vec4 a_Position;\n"
            + "attribute vec2 a_TexCoord;\n"
            + "varying vec2 v_TexCoord;\n"
            + "void main() {\n"
            + "  gl_Position = a_Position;\n"
            + "  v_TexCoord = a_TexCoord;\n"
            + "}\n";

    /**
     * The external-image extension is required because the camera texture is sampled through
     * samplerExternalOES, not sampler2D.
     */
    private static final String FRAGMENT = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 v_TexCoord;\n"
            + "uniform samplerExternalOES u_Texture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(u_Texture, v_TexCoord);\n"
            + "}\n";

    /**
     * A triangle strip over the whole screen in normalized device coordinates: bottom-left,
     * bottom-right, top-left, top-right.
     */
    private final FloatBuffer quadCoords = ShaderUtil.floatBuffer(new float[]{-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f});
    /**
     * Starting coordinates, flipped vertically, used until the frame first reports a geometry
     * change and they are replaced.
     */
    private final FloatBuffer quadTexCoords = ShaderUtil.floatBuffer(new float[]{0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f});
    private int program;
    /**
     * -1 until createOnGlThread generates the texture. This is the name to hand to ARCore so that
     * it fills this texture.
     */
    private int textureId = -1;

    public BackgroundRenderer() {
    }

    public int getTextureId() {
        return textureId;
    }

    /**
     * Needs a current GL context. It uses the OES target, because camera images cannot be bound as
     * ordinary 2D textures.
     */
    public void createOnGlThread(Context context) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        int target = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        GLES20.glBindTexture(target, textureId);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        program = ShaderUtil.createProgram(VERTEX, FRAGMENT);
    }

    public void draw(Frame frame) {
        // The frame rewrites quadTexCoords only when the display geometry has changed, so the
        // coordinates from the last change stay in use until the next one.
        if (frame.hasDisplayGeometryChanged()) {
            quadCoords.position(0);
            quadTexCoords.position(0);
            frame.transformCoordinates2d(Coordinates2d.OPENGL_NORMALIZED_DEVICE_COORDINATES, quadCoords,
                    Coordinates2d.TEXTURE_NORMALIZED, quadTexCoords);
        }
        // The positions are reset because glVertexAttribPointer reads from each buffer's current
        // position, which the transform call may have moved.
        quadCoords.position(0);
        quadTexCoords.position(0);
        // With depth testing off and depth writes masked, the background writes no depth, so it
        // cannot hide the 3D content drawn after it.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthMask(false);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "a_Position");
        int texCoord = GLES20.glGetAttribLocation(program, "a_TexCoord");
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "u_Texture"), 0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, quadCoords);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, quadTexCoords);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
        // Only the depth mask is restored here. Depth testing is still disabled on return, so any
        // later renderer that needs it must enable it.
        GLES20.glDepthMask(true);
    }
}
