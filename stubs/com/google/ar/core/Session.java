// Stand-in for ARCore's com.google.ar.core.Session (not served): instead of a camera and motion tracking, the device
// stands 1.4 m above a flat floor (the plane y = 0), looking along -z and pitched 45 degrees down.
package com.google.ar.core;

import android.content.Context;

import java.util.Collection;

public class Session {
    private final Plane floor = new Plane();
    private volatile Pose cameraPose = new Pose(new float[]{0f, 1.4f, 0f}, new float[]{-0.38268343f, 0f, 0f, 0.9238795f});
    private int viewportWidth;
    private int viewportHeight;
    private boolean displayGeometryChanged = true;
    private boolean resumed;

    public Session(Context context) {
    }

    public void resume() {
        resumed = true;
    }

    public void pause() {
        resumed = false;
    }

    public void close() {
        resumed = false;
    }

    /** The stand-in has no camera image to write into the texture. */
    public void setCameraTextureName(int textureId) {
    }

    /**
     * The rotation is ignored here, unlike in ARCore; only a new width or height counts as a
     * geometry change.
     */
    public void setDisplayGeometry(int rotation, int width, int height) {
        displayGeometryChanged |= width != viewportWidth || height != viewportHeight;
        viewportWidth = width;
        viewportHeight = height;
    }

    /** Moves the device (for tests: the stand-in has no motion tracking). */
    public void setCameraPose(Pose pose) {
        cameraPose = pose;
    }

    public Collection<Anchor> getAllAnchors() {
        return floor.anchors;
    }

    public Frame update() {
        if (!resumed) {
            throw new IllegalStateException("Session is paused");
        }
        Frame frame = new Frame(new Camera(cameraPose, viewportWidth, viewportHeight), floor, displayGeometryChanged);
        displayGeometryChanged = false;
        return frame;
    }
}
