package com.zalnovex.arruler.tapemeasure.arpresenter;

import android.app.Activity;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.google.ar.core.ArCoreApk;
import com.google.ar.core.Session;
import com.zalnovex.arruler.tapemeasure.R;
import com.zalnovex.arruler.tapemeasure.helper.SessionHelper;
import com.zalnovex.arruler.tapemeasure.helper.TapHelper;
import com.zalnovex.arruler.tapemeasure.model.AnchorModel;
import com.zalnovex.arruler.tapemeasure.ui.ArRulerContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the AR ruler's ARCore session and holds its measured points. The surface takes the points and the queued
 * taps on the GL thread: each tap puts a point where the aim at the centre of the screen meets a plane.
 */
public class ArRulerPresenter {
    private ArRulerContract.View mView;
    private Activity mActivity;
    private Session mSession;
    private boolean mInstallRequested;
    private MotionEvent mMotionEvent;
    private final TapHelper mTapHelper = new TapHelper();
    private final ArrayList<AnchorModel> mPoints = new ArrayList<>();
    /** Taps taken back, newest last, each with all the points it had added. */
    private final ArrayList<List<AnchorModel>> mUndoTasks = new ArrayList<>();

    public ArRulerPresenter(ArRulerContract.View view) {
        mView = view;
    }

    public void initSession(Activity activity) {
        mActivity = activity;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        long now = SystemClock.uptimeMillis();
        mMotionEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, metrics.widthPixels / 2f, metrics.heightPixels / 2f, 0);
        openSession();
    }

    private void openSession() {
        try {
            if (ArCoreApk.getInstance().requestInstall(mActivity, !mInstallRequested) == ArCoreApk.InstallStatus.INSTALL_REQUESTED) {
                // ARCore is being installed: the session opens when the screen comes back
                mInstallRequested = true;
                return;
            }
            mSession = new Session(mActivity);
            SessionHelper.getInstance().setSession(mSession);
            mSession.resume();
        } catch (Exception e) {
            mSession = null;
            mView.showToast(mActivity.getString(R.string.your_device_does_not_support_arcore_and_this_feature_may_not_be_available));
        }
    }

    public TapHelper getTapHelper() {
        return mTapHelper;
    }

    public ArrayList<AnchorModel> getPoints() {
        return mPoints;
    }

    /** A tap at the centre of the screen, where the aim is. */
    public MotionEvent getMotionEvent() {
        return mMotionEvent;
    }

    /** Puts a point at the aim on the next frame. */
    public void addRuler() {
        mTapHelper.queueTap(mMotionEvent);
    }

    /** Takes back the last tap: its point and the points that tap added with it. */
    public void undoRuler() {
        synchronized (mPoints) {
            if (mPoints.isEmpty()) {
                return;
            }
            ArrayList<AnchorModel> task = new ArrayList<>();
            do {
                task.add(0, mPoints.remove(mPoints.size() - 1));
            } while (!mPoints.isEmpty() && isAddedWithNext(mPoints.get(mPoints.size() - 1)));
            mUndoTasks.add(task);
        }
    }

    public void redoRuler() {
        synchronized (mPoints) {
            if (!mUndoTasks.isEmpty()) {
                mPoints.addAll(mUndoTasks.remove(mUndoTasks.size() - 1));
            }
        }
    }

    /**
     * Whether one tap adds this point together with the next one: a circle's edge with its plane point,
     * the corners of a cube's base and top, the points of a cylinder's base and top.
     */
    private static boolean isAddedWithNext(AnchorModel point) {
        int state = point.getState();
        return point.isCircleAnchor() && state == -1
                || point.isCubeAnchor() && (state == 2 || state == 4 || state == 5 || state == 6)
                || point.isCylinderAnchor() && (state == 1 || state == 3 || state == 4);
    }

    public void clearUndoList() {
        mUndoTasks.clear();
    }

    public int getUndoTaskCount() {
        return mUndoTasks.size();
    }

    public int getAllPointCount() {
        return mPoints.size();
    }

    public void pauseSession() {
        if (mSession != null) {
            mSession.pause();
        }
    }

    public void resumeSession() {
        if (mSession == null) {
            if (mInstallRequested) {
                openSession();
            }
            return;
        }
        try {
            mSession.resume();
        } catch (Exception e) {
            mView.showToast(mActivity.getString(R.string.camera_not_available));
        }
    }

    public void closeSession() {
        if (mSession != null) {
            mSession.close();
            SessionHelper.getInstance().setSession(null);
            mSession = null;
        }
    }

    public void onDetach() {
        mView = null;
        mActivity = null;
    }
}
