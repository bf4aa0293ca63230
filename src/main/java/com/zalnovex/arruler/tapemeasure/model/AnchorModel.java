/*
 * Holds one measured 3D point: its coordinates, the fixed tool type it belongs to, and mutable
 * flags for its role in a shape, locking and height drawing. Each is* check compares type with one
 * fixed value.
 */
package com.zalnovex.arruler.tapemeasure.model;

/**
 * One measured point of the AR ruler. Type is the tool that made it: 0 line, 1 angle, 2 distance, 3 polyline,
 * 4 rectangle, 5 polygon, 6 circle, 7 cube, 8 cylinder. State is its place in the shape (-1: not set, a middle point).
 */
public class AnchorModel {
    /**
     * The array is stored as given, not copied, so later writes by the caller to that array change
     * this point.
     */
    private float[] xyz;
    private final int type;
    /**
     * Stays -1 unless the three-argument constructor or setState assigns a value.
     */
    private int state = -1;
    private boolean lock;
    private boolean canDrawHeight;

    public AnchorModel(float[] xyz, int type) {
        this.xyz = xyz;
        this.type = type;
    }

    public AnchorModel(float[] xyz, int type, int state) {
        this(xyz, type);
        this.state = state;
    }

    public float[] getXyz() {
        return xyz;
    }

    public void setXyz(float[] xyz) {
        this.xyz = xyz;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public boolean isCanDrawHeight() {
        return canDrawHeight;
    }

    public void setCanDrawHeight(boolean canDrawHeight) {
        this.canDrawHeight = canDrawHeight;
    }

    /**
     * Exactly one of these checks is true for types 0 to 8; for any other type, all of them return
     * false.
     */
    public boolean isLineAnchor() {
        return type == 0;
    }

    public boolean isAngleAnchor() {
        return type == 1;
    }

    public boolean isDistance() {
        return type == 2;
    }

    public boolean isPolyLineAnchor() {
        return type == 3;
    }

    public boolean isRectangleAnchor() {
        return type == 4;
    }

    public boolean isPolygonAnchor() {
        return type == 5;
    }

    public boolean isCircleAnchor() {
        return type == 6;
    }

    public boolean isCubeAnchor() {
        return type == 7;
    }

    public boolean isCylinderAnchor() {
        return type == 8;
    }
}
