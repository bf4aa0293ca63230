// Stand-in for ARCore's com.google.ar.core.Plane (not served): the detected floor, the horizontal plane y = 0 of the world, tracked and unbounded.
package com.google.ar.core;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

public class Plane implements Trackable {
    public enum Type {
        HORIZONTAL_UPWARD_FACING
    }

    // centre of the detected floor patch, ahead of the camera and a little to its right
    private final Pose centerPose = Pose.makeTranslation(0.5f, 0f, -1.5f);
    // the anchors attached to the floor, until each is detached
    final Collection<Anchor> anchors = ConcurrentHashMap.newKeySet();

    Plane() {
    }

    public Type getType() {
        return Type.HORIZONTAL_UPWARD_FACING;
    }

    @Override
    public TrackingState getTrackingState() {
        return TrackingState.TRACKING;
    }

    public Pose getCenterPose() {
        return centerPose;
    }

    /**
     * Always true, since the floor here is unbounded; ARCore tests the pose against the plane's
     * detected polygon.
     */
    public boolean isPoseInPolygon(Pose pose) {
        return true;
    }

    public Anchor createAnchor(Pose pose) {
        return new Anchor(pose, anchors);
    }
}
