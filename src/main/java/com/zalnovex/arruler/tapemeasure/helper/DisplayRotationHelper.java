/*
 * The view's size comes in through onSurfaceChanged, and display changes arrive through the
 * display listener. Both only raise a dirty flag. updateSessionIfNeeded then pushes the current
 * rotation and size to the ARCore session once and clears the flag. The listener is registered
 * only between onResume and onPause.
 */
package com.zalnovex.arruler.tapemeasure.helper;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.WindowManager;

import com.google.ar.core.Session;

/** Tells the ARCore session the size and rotation of the view whenever they change. */
public class DisplayRotationHelper implements DisplayManager.DisplayListener {
    private final DisplayManager mDisplayManager;
    private final Display mDisplay;
    /**
     * The flag is volatile because the display callbacks and the per-frame update can run on
     * different threads. The width and height are written before the flag, so a reader that sees
     * true also sees the new size.
     */
    private volatile boolean mViewportChanged;
    private int mViewportWidth;
    private int mViewportHeight;

    public DisplayRotationHelper(Context context) {
        mDisplayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        mDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    public void onResume() {
        // A null handler delivers the callbacks on the looper of the thread that registered the
        // listener.
        mDisplayManager.registerDisplayListener(this, null);
    }

    public void onPause() {
        mDisplayManager.unregisterDisplayListener(this);
    }

    public void onSurfaceChanged(int width, int height) {
        mViewportWidth = width;
        mViewportHeight = height;
        mViewportChanged = true;
    }

    public void updateSessionIfNeeded(Session session) {
        if (mViewportChanged) {
            // The rotation is read at update time, not when the change was reported, so it is
            // current when it reaches the session.
            session.setDisplayGeometry(mDisplay.getRotation(), mViewportWidth, mViewportHeight);
            mViewportChanged = false;
        }
    }

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }

    @Override
    public void onDisplayChanged(int displayId) {
        mViewportChanged = true;
    }
}
