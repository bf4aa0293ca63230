// Stand-in for ARCore's com.google.ar.core.Camera (not served): the device camera of one frame, always tracking,
// with a 60 degree vertical field of view over the display geometry given to the Session.
package com.google.ar.core;

import android.opengl.Matrix;

public class Camera {
    private final Pose pose;
    final int viewportWidth;
    final int viewportHeight;

    Camera(Pose pose, int viewportWidth, int viewportHeight) {
        this.pose = pose;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    public Pose getPose() {
        return pose;
    }

    public TrackingState getTrackingState() {
        return TrackingState.TRACKING;
    }

    public void getViewMatrix(float[] dest, int offset) {
        pose.inverse().toMatrix(dest, offset);
    }

    public void getProjectionMatrix(float[] dest, int offset, float near, float far) {
        float aspect = viewportWidth > 0 && viewportHeight > 0 ? (float) viewportWidth / viewportHeight : 9f / 16f;
        Matrix.perspectiveM(dest, offset, 60f, aspect, near, far);
    }
}
