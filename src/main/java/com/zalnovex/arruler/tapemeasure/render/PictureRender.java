/*
 * Renders a text string as a pill-shaped bitmap on one textured quad in world space beside a
 * segment. createOnGlThread must run first on the GL thread. Each upData overload goes through
 * place, which rasterizes the text via drawText into the shared pixels buffer and then builds mvp
 * and the four quad corners. onDraw re-uploads pixels on every call and draws with
 * premultiplied-alpha blending, so upData must have run before it.
 */
package com.zalnovex.arruler.tapemeasure.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A text label drawn into a bitmap and shown as a textured quad facing the camera, placed beside the segment
 * start-end (on the side away from base when one is given). Rows 6..9 (P, area, volume, H) are stacked from the
 * segment outwards; size 10 is small, 11 large; state 2 marks a result label. A locked label hides its digits.
 */
public class PictureRender {

    /**
     * place builds the corners in world space and passes no model matrix, so u_MVP carries only
     * view and projection.
     */
    private static final String VERTEX = "uniform mat4 u_MVP;\n"
            + "attribute vec4 a_Position;\n"
            + "attribute vec2 a_TexCoord;\n"
            + "varying vec2 v_TexCoord;\n"
            + "void main() {\n"
            + "  gl_Position = u_MVP * a_Position;\n"
            + "  v_TexCoord = a_TexCoord;\n"
            + "}\n";

    private static final String FRAGMENT = "precision mediump float;\n"
            + "uniform sampler2D u_Texture;\n"
            + "varying vec2 v_TexCoord;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(u_Texture, v_TexCoord);\n"
            + "}\n";

    /**
     * Corners in strip order bottom-left, bottom-right, top-left, top-right, three floats each.
     */
    private final FloatBuffer quad = ShaderUtil.floatBuffer(new float[12]);
    /**
     * t is 1 at the bottom corners and 0 at the top because bitmap row 0 becomes texture row 0.
     */
    private final FloatBuffer texCoords = ShaderUtil.floatBuffer(new float[]{0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f});
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Only grows in drawText, so smaller labels reuse the same buffer.
     */
    private ByteBuffer pixels = ByteBuffer.allocateDirect(0);
    private int pixelWidth;
    private int pixelHeight;
    private int program;
    private int textureId;
    private float[] mvp;

    public PictureRender() {
    }

    public void createOnGlThread(Context context) {
        program = ShaderUtil.createProgram(VERTEX, FRAGMENT);
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Clamping without mipmaps lets GLES 2.0 sample a text bitmap whose sides are not powers
        // of two.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
    }

    public void upData(Context context, float[] start, float[] end, float[] view, float[] proj, String text, boolean locked) {
        // Short forms default to state 1 (white background), row 6 (nearest the segment) and size
        // 0 (height factor 0.04).
        place(context, start, end, null, view, proj, text, 1, 6, 0, locked);
    }

    public void upData(Context context, float[] start, float[] end, float[] base, float[] view, float[] proj, String text, boolean locked) {
        place(context, start, end, base, view, proj, text, 1, 6, 0, locked);
    }

    public void upData(Context context, float[] start, float[] end, float[] view, float[] proj, String text, int state, int row, boolean locked) {
        place(context, start, end, null, view, proj, text, state, row, 0, locked);
    }

    public void upData(Context context, float[] start, float[] end, float[] base, float[] view, float[] proj, String text,
                       int state, int row, int size, boolean locked) {
        place(context, start, end, base, view, proj, text, state, row, size, locked);
    }

    private void place(Context context, float[] start, float[] end, float[] base, float[] view, float[] proj, String text,
                       int state, int row, int size, boolean locked) {
        // Runs first because width needs the new bitmap size; locking swaps each digit for '*',
        // e.g. "12.5 cm" becomes "**.* cm".
        drawText(context, locked ? text.replaceAll("[0-9]", "*") : text, state);
        mvp = ShaderUtil.mvp(null, view, proj);
        float[] middle = {(start[0] + end[0]) / 2f, (start[1] + end[1]) / 2f, (start[2] + end[2]) / 2f};
        float[] toCamera = ShaderUtil.sub(ShaderUtil.cameraPosition(view), middle);
        float[] right = ShaderUtil.normalize(ShaderUtil.sub(end, start));
        // read from left to right on the screen
        if (screenX(middle[0] + right[0], middle[1] + right[1], middle[2] + right[2]) < screenX(middle[0], middle[1], middle[2])) {
            // Negating right also negates up in the cross product below, so the quad turns 180
            // degrees instead of mirroring.
            right = ShaderUtil.scale(right, -1f);
        }
        float[] up = ShaderUtil.normalize(ShaderUtil.cross(toCamera, right));
        // -1 when base lies on the positive up side, which pushes the label away from it; with no
        // base the value is +1.
        float side = base != null && ShaderUtil.dot(up, ShaderUtil.sub(middle, base)) < 0 ? -1f : 1f;
        // Scales with camera distance, floored at 0.3, to hold a steady screen size: the default
        // at 2 units is 0.04 × 2 = 0.08, and at 0.1 units it is 0.04 × 0.3 = 0.012.
        float height = (size == 10 ? 0.03f : size == 11 ? 0.045f : 0.04f) * Math.max(0.3f, ShaderUtil.length(toCamera));
        // e.g. a 200 × 60 bitmap gives a width of 3.33 × height.
        float width = height * pixelWidth / pixelHeight;
        // Row 6 centres 0.6 heights out, so it clears the segment by 0.1; each later row adds 1.1,
        // e.g. row 7 at 1.7, keeping a 0.1 gap between rows.
        float offset = side * height * (0.6f + 1.1f * Math.max(0, row - 6));
        float[] data = new float[12];
        for (int i = 0; i < 4; i++) {
            float x = i % 2 == 0 ? -width / 2f : width / 2f;
            float y = offset + (i < 2 ? -height / 2f : height / 2f);
            for (int k = 0; k < 3; k++) {
                data[i * 3 + k] = middle[k] + right[k] * x + up[k] * y;
            }
        }
        // Rewound before and after the put, so writing and the GL pointer both start at index 0.
        quad.position(0);
        quad.put(data).position(0);
    }

    private float screenX(float x, float y, float z) {
        float[] clip = new float[4];
        Matrix.multiplyMV(clip, 0, mvp, 0, new float[]{x, y, z, 1f}, 0);
        return clip[0] / clip[3];
    }

    private void drawText(Context context, String text, int state) {
        float density = context.getResources().getDisplayMetrics().density;
        // 20 and 8 density-independent pixels, e.g. 40 and 16 pixels at density 2.
        paint.setTextSize(20f * density);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float padding = 8f * density;
        pixelWidth = (int) Math.ceil(paint.measureText(text) + 2 * padding);
        pixelHeight = (int) Math.ceil(metrics.descent - metrics.ascent + 2 * padding);
        // ARGB_8888 is four RGBA bytes per pixel, matching the GL_RGBA/UNSIGNED_BYTE upload in
        // onDraw.
        Bitmap bitmap = Bitmap.createBitmap(pixelWidth, pixelHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        paint.setColor(state == 2 ? Color.rgb(255, 204, 0) : Color.WHITE);
        canvas.drawRoundRect(new RectF(0, 0, pixelWidth, pixelHeight), pixelHeight / 2f, pixelHeight / 2f, paint);
        paint.setColor(Color.BLACK);
        // ascent is negative, so the baseline sits low enough for the tallest glyph to start at
        // the padding line.
        canvas.drawText(text, padding, padding - metrics.ascent, paint);
        if (pixels.capacity() < bitmap.getByteCount()) {
            pixels = ByteBuffer.allocateDirect(bitmap.getByteCount()).order(ByteOrder.nativeOrder());
        }
        // clear makes the copy start at byte 0; the buffer is rewound afterwards for glTexImage2D.
        pixels.clear();
        bitmap.copyPixelsToBuffer(pixels);
        pixels.position(0);
        bitmap.recycle();
    }

    public void onDraw() {
        GLES20.glUseProgram(program);
        GLES20.glEnable(GLES20.GL_BLEND);
        // GL_ONE for the source fits Android bitmaps, which hold colour premultiplied by alpha.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Re-sends the whole label on every call, so new text from upData shows on the next draw.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, pixelWidth, pixelHeight, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        int position = GLES20.glGetAttribLocation(program, "a_Position");
        int texCoord = GLES20.glGetAttribLocation(program, "a_TexCoord");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "u_MVP"), 1, false, mvp, 0);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "u_Texture"), 0);
        quad.position(0);
        texCoords.position(0);
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 0, quad);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texCoords);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
    }
}
