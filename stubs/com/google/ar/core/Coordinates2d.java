// Stand-in for ARCore's com.google.ar.core.Coordinates2d (not served): the 2-D coordinate systems Frame.transformCoordinates2d converts between.
package com.google.ar.core;

public enum Coordinates2d {
    OPENGL_NORMALIZED_DEVICE_COORDINATES, TEXTURE_NORMALIZED
}
