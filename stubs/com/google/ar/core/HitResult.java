// Stand-in for ARCore's com.google.ar.core.HitResult (not served): where a ray from the screen met a trackable.
package com.google.ar.core;

public class HitResult {
    private final Trackable trackable;
    private final Pose hitPose;

    HitResult(Trackable trackable, Pose hitPose) {
        this.trackable = trackable;
        this.hitPose = hitPose;
    }

    public Trackable getTrackable() {
        return trackable;
    }

    public Pose getHitPose() {
        return hitPose;
    }

    public Anchor createAnchor() {
        // Only a Plane can be anchored here; any other trackable throws ClassCastException, while
        // ARCore anchors on any hit.
        return ((Plane) trackable).createAnchor(hitPose);
    }
}
