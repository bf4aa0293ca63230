// Stand-in for ARCore's com.google.ar.core.Anchor (not served): a fixed pose in the world, tracked until detached.
package com.google.ar.core;

import java.util.Collection;

public class Anchor {
    private final Pose pose;
    private final Collection<Anchor> attached;

    Anchor(Pose pose, Collection<Anchor> attached) {
        this.pose = pose;
        this.attached = attached;
        attached.add(this);
    }

    /**
     * This pose never changes; ARCore may move an anchor's pose as its tracking improves.
     */
    public Pose getPose() {
        return pose;
    }

    public void detach() {
        attached.remove(this);
    }
}
