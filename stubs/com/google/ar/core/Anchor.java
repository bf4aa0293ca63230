// Stand-in for ARCore's com.google.ar.core.Anchor (not served): a fixed pose in the world.
package com.google.ar.core;

public class Anchor {
    private final Pose pose;

    Anchor(Pose pose) {
        this.pose = pose;
    }

    public Pose getPose() {
        return pose;
    }
}
