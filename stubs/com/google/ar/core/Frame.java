// Stand-in for ARCore's com.google.ar.core.Frame (not served): one camera frame of the Session; hit tests cast the
// ray through the tapped pixel (camera projection and pose) and intersect it with the floor plane y = 0.
package com.google.ar.core;

import android.view.MotionEvent;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public class Frame {
    private final Camera camera;
    private final Plane floor;
    private final boolean displayGeometryChanged;

    Frame(Camera camera, Plane floor, boolean displayGeometryChanged) {
        this.camera = camera;
        this.floor = floor;
        this.displayGeometryChanged = displayGeometryChanged;
    }

    public Camera getCamera() {
        return camera;
    }

    public boolean hasDisplayGeometryChanged() {
        return displayGeometryChanged;
    }

    public List<HitResult> hitTest(MotionEvent tap) {
        float[] proj = new float[16];
        camera.getProjectionMatrix(proj, 0, 0.1f, 100f);
        // a tap before the display geometry is known counts as the centre of the view
        float ndcX = camera.viewportWidth > 0 ? 2f * tap.getX() / camera.viewportWidth - 1f : 0f;
        float ndcY = camera.viewportHeight > 0 ? 1f - 2f * tap.getY() / camera.viewportHeight : 0f;
        Pose pose = camera.getPose();
        float[] dir = pose.rotateVector(new float[]{(ndcX + proj[8]) / proj[0], (ndcY + proj[9]) / proj[5], -1f});
        float[] origin = pose.getTranslation();
        List<HitResult> hits = new ArrayList<>();
        float s = -origin[1] / dir[1];
        if (s > 0f && !Float.isInfinite(s)) {
            float[] point = {origin[0] + s * dir[0], 0f, origin[2] + s * dir[2]};
            hits.add(new HitResult(floor, new Pose(point, new float[]{0f, 0f, 0f, 1f})));
        }
        return hits;
    }

    /** Maps 2-D points between normalized device coordinates and normalized camera-texture coordinates. */
    public void transformCoordinates2d(Coordinates2d inputType, FloatBuffer input, Coordinates2d outputType, FloatBuffer output) {
        for (int i = 0; i + 1 < input.limit(); i += 2) {
            float x = input.get(i);
            float y = input.get(i + 1);
            if (inputType == Coordinates2d.TEXTURE_NORMALIZED) {
                x = 2f * x - 1f;
                y = 1f - 2f * y;
            }
            if (outputType == Coordinates2d.TEXTURE_NORMALIZED) {
                x = (x + 1f) / 2f;
                y = (1f - y) / 2f;
            }
            output.put(i, x);
            output.put(i + 1, y);
        }
    }
}
