// Stand-in for ARCore's com.google.ar.core.Trackable (not served): something ARCore tracks in the world.
package com.google.ar.core;

public interface Trackable {
    TrackingState getTrackingState();
}
