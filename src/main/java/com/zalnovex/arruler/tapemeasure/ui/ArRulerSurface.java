/*
 * Draws an ARCore measuring overlay on a continuously redrawn GL surface and turns queued taps
 * into AnchorModel points for nine measuring modes, chosen by RenderConfig.mCurrentModeMeasure.
 * Each frame, onDrawFrame updates the session and draws the camera image. It then hit-tests the
 * stored MotionEvent to place a cursor anchor on a plane, and on a polled tap appends points whose
 * state values record how far each shape has got. The rendering methods then rescan the shared
 * anchor list, draw every finished shape with its measurements, and preview the shape in progress
 * against the cursor. Line, cube and cylinder heights come from where the camera aims rather than
 * from a hit, so those phases set ignoreTracking, freeze the cursor, and cache vectors that the
 * next tap turns into points.
 */
package com.zalnovex.arruler.tapemeasure.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zalnovex.arruler.tapemeasure.application.PlatformCompat;
import com.zalnovex.arruler.tapemeasure.callback.ArRulerCallBack;
import com.zalnovex.arruler.tapemeasure.helper.DisplayRotationHelper;
import com.zalnovex.arruler.tapemeasure.helper.SessionHelper;
import com.zalnovex.arruler.tapemeasure.helper.TapHelper;
import com.zalnovex.arruler.tapemeasure.model.AnchorModel;
import com.zalnovex.arruler.tapemeasure.render.BackgroundRenderer;
import com.zalnovex.arruler.tapemeasure.render.CircleFanAngleRender;
import com.zalnovex.arruler.tapemeasure.render.CircleRender;
import com.zalnovex.arruler.tapemeasure.render.LineRender;
import com.zalnovex.arruler.tapemeasure.render.MathUtil;
import com.zalnovex.arruler.tapemeasure.render.PictureRender;
import com.zalnovex.arruler.tapemeasure.render.PlaneFooterRender;
import com.zalnovex.arruler.tapemeasure.render.PointRender;
import com.zalnovex.arruler.tapemeasure.render.RenderConfig;
import com.zalnovex.arruler.tapemeasure.render.TriangleRender;
import com.zalnovex.arruler.tapemeasure.spf.SPF;
import com.google.ar.core.Anchor;
import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.Trackable;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.math.Vector3;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Acts as both the view and its own renderer, so the GL callbacks run on the GL thread while
 * setters, onResume, onPause and updateLockedTools are called from outside; the volatile fields
 * carry tracking and hit results back to those callers.
 */
public class ArRulerSurface extends GLSurfaceView implements GLSurfaceView.Renderer {

    /**
     * Plane of the most recent hit that fell inside its polygon, and null until such a hit. Circle
     * and cylinder taps take its center pose as the third point that fixes the circle's plane,
     * mode 0 checks its type, and snapping creates anchors on it.
     */
    private Plane curPlane;

    private LineRender mLineRender;
    private PointRender mPointRender;
    private TriangleRender mTriangleRender;
    /**
     * Index 0 draws the live circle preview. Finished circles use indices 1 upward in list order,
     * and the mode 6 tap branch grows the pool so an entry exists for each finished circle.
     */
    private final ArrayList<CircleRender> mCircleRenders = new ArrayList<>();
    /**
     * Index 0 serves the first-circle preview, indices 1 and 2 the bottom and top preview while a
     * height is aimed, and each finished cylinder takes the next two entries from index 3, as
     * drawAllCylinder steps by two.
     */
    private final ArrayList<CircleRender> mCylinderRenders = new ArrayList<>();
    /**
     * Index 0 draws the angle being measured; finished angles use indices 1 upward, and the mode 1
     * tap branch adds entries as angles are finished.
     */
    private final ArrayList<CircleFanAngleRender> mFanAngleRenders = new ArrayList<>();
    private PictureRender mPictureRender;
    private BackgroundRenderer mBackgroundRenderer;
    private PlaneFooterRender mPlaneFooterRender;
    private DisplayRotationHelper displayRotationHelper;
    /**
     * Written on the GL thread every updated frame and volatile so getTrackingState can be read
     * from another thread.
     */
    private volatile TrackingState mTrackingState;
    /**
     * Cursor anchor, recreated on every hit-tested frame and detached before it is replaced;
     * getAnchorNearly may swap it for an anchor snapped onto a stored point. New points copy its
     * translation when a tap is polled, and it keeps its last position while hit-testing is off.
     */
    private Anchor mDynamicAnchor;
    /**
     * The caller's list, appended to here on taps and read under its own lock by each rendering
     * method. Order carries meaning: each shape is a run of consecutive models whose state values
     * mark its start, middle and end points.
     */
    private ArrayList<AnchorModel> mAnchors;
    private ArRulerCallBack mArRulerCallBack;
    private TapHelper mTapHelper;
    /**
     * True when the last hit-tested frame produced a cursor. Frames return before taps and drawing
     * while it is false, and it keeps its old value while ignoreTracking skips hit-testing.
     */
    private volatile boolean isHitTest = false;
    /**
     * Refreshed only by updateLockedTools with type every.
     */
    boolean isProApp = false;
    /**
     * The tool lock flags are copied onto each new model of the matching tool through setLock, so
     * a shape keeps the lock it was created with even after the flags change.
     */
    boolean isLockedPolyline = false;
    boolean isLockedPolygon = false;
    boolean isLockedRectangle = false;
    boolean isLockedCircle = false;
    boolean isLockedCube = false;
    boolean isLockedCylinder = false;
    /**
     * Top of the vertical height segment computed by drawHeightIfAvailable; a mode 0 tap uses it
     * in place of the cursor while the height phase is active.
     */
    float[] currentHeightPoint;
    private MotionEvent mMotionEvent;
    private Session mSession;
    /**
     * Set in onSurfaceCreated; updateLockedTools does nothing before it.
     */
    boolean surfaceIsCreated = false;
    /**
     * True while a height is being aimed. onDrawFrame then skips the tracking-lost return and the
     * hit test, so the cursor stays where it was. The line, cube and cylinder paths set it, and it
     * is cleared again when their shape ends.
     */
    boolean ignoreTracking = false;
    /**
     * World-space offset from the point 2 units straight ahead of the camera to the point 2 units
     * along the last hit ray; getPointInFrontOfCamera adds it back so height aiming follows the
     * hit ray rather than the optical axis.
     */
    float[] DIFF_TRUE_CENTER_POINT = new float[]{0f, 0f, 0f};
    /**
     * Set by stopPolyProcess; while true, each polyline or polygon tap after the first becomes an
     * end point with state 1.
     */
    boolean stopPolyModeMeasuring = false;
    /**
     * Allows one vibration per snap. It is cleared after vibrating or on a tap, and set again on a
     * frame that finds nothing to snap to.
     */
    boolean switchVibrator = true;
    /**
     * When false, getAnchorNearly never snaps the cursor to stored points.
     */
    boolean isSticking = true;
    /**
     * Snap and height threshold in ARCore world units, which are meters; drawHeightIfAvailable
     * uses three times it (0.09) to enter the height phase.
     */
    double DISTANCE_NEARLY = 0.03f;
    /**
     * Hides the plane footer while true; onDrawFrame posts a main-thread reset one second later.
     */
    boolean takeCapture = false;

    public ArRulerSurface(Context context) {
        this(context, null);
    }

    public ArRulerSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Requests an OpenGL ES 2.0 context that is kept across pause, an RGBA buffer of 8 bits per
     * channel with 16-bit depth and no stencil, and continuous redraws that drive onDrawFrame.
     */
    private void init() {
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setRenderer(this);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    /**
     * Builds every renderer, which needs a current GL context, so it runs from onSurfaceCreated on
     * the GL thread. The circle, fan and cylinder entries created here are the preview slots that
     * the later indices on those lists are counted from.
     */
    private void initRender() {
        mBackgroundRenderer = new BackgroundRenderer();
        // The background renderer owns the camera texture whose id onDrawFrame hands to the
        // session.
        mBackgroundRenderer.createOnGlThread(/*context=*/ getContext());
        mPlaneFooterRender = new PlaneFooterRender();
        mPlaneFooterRender.createOnGlThread(/*context=*/ getContext());
        mPointRender = new PointRender();
        mPointRender.createOnGlThread(/*context=*/ getContext());
        mPictureRender = new PictureRender();
        mPictureRender.createOnGlThread(/*context=*/ getContext());
        mLineRender = new LineRender();
        mLineRender.createOnGlThread(getContext());
        mTriangleRender = new TriangleRender();
        mTriangleRender.createOnGlThread(getContext());
        // init active circle
        CircleRender circle0 = new CircleRender();
        circle0.createOnGlThread(getContext());
        mCircleRenders.add(circle0);

        // init active circle fan angle
        CircleFanAngleRender circleFanAngle0 = new CircleFanAngleRender();
        circleFanAngle0.createOnGlThread(getContext());
        mFanAngleRenders.add(circleFanAngle0);

        // init circles for the cylinder being created
        CircleRender circle1 = new CircleRender();
        circle1.createOnGlThread(getContext());
        mCylinderRenders.add(circle1);
        CircleRender circle2 = new CircleRender();
        circle2.createOnGlThread(getContext());
        mCylinderRenders.add(circle2);
        CircleRender circle3 = new CircleRender();
        circle3.createOnGlThread(getContext());
        mCylinderRenders.add(circle3);
    }

    /**
     * Must be called before drawing can start, as onDrawFrame returns right after clearing the
     * screen while mSession is null.
     */
    public void updateSession() {
        mSession = SessionHelper.getInstance().getSession(getContext());
    }

    /**
     * Last camera tracking state seen by onDrawFrame; null before the first updated frame.
     */
    public TrackingState getTrackingState() {
        return mTrackingState;
    }

    /**
     * Whether the last hit-tested frame found a plane under the stored motion event.
     */
    public boolean isHitTest() {
        return isHitTest;
    }

    /**
     * The stored event is hit-tested on every tracked frame to place the cursor; it is kept rather
     * than consumed, so one event serves all frames until replaced.
     */
    public void setMotionEvent(MotionEvent motionEvent) {
        mMotionEvent = motionEvent;
    }

    public void setSticking(boolean sticking) {
        this.isSticking = sticking;
    }

    public void setArRulerCallBack(ArRulerCallBack arRulerCallBack) {
        mArRulerCallBack = arRulerCallBack;
    }

    public void setTapHelper(TapHelper tapHelper) {
        mTapHelper = tapHelper;
    }

    /**
     * Stores the caller's list itself, so edits made on either side are seen by both.
     */
    public void setAnchors(ArrayList<AnchorModel> anchors) {
        mAnchors = anchors;
    }

    /**
     * Type all forces every tool flag to lock. Type every recomputes each flag as not pro and that
     * tool's try counter above limitTry, so with limitTry 3 a counter of 4 locks and 3 does not.
     * Other types leave the flags as they were. Past the surface check, the callback then gets
     * whether any tool is locked plus the current mode, so mArRulerCallBack must be set.
     */
    public void updateLockedTools(String type, boolean lock, long limitTry) {
        // Before the surface exists the call is ignored, flags and callback included.
        if (!surfaceIsCreated) {
            return;
        }
        if (type.equals("all")) {
            isLockedPolyline = lock;
            isLockedPolygon = lock;
            isLockedRectangle = lock;
            isLockedCircle = lock;
            isLockedCube = lock;
            isLockedCylinder = lock;
        }
        if (type.equals("every")) {
            // Pro status is reread on every call with type every.
            isProApp = SPF.Companion.isProApp(getContext());
            isLockedPolyline = !isProApp && SPF.Companion.getTryPolyline(getContext()) > limitTry;
            isLockedPolygon = !isProApp && SPF.Companion.getTryPolygon(getContext()) > limitTry;
            isLockedRectangle = !isProApp && SPF.Companion.getTryRectangle(getContext()) > limitTry;
            isLockedCircle = !isProApp && SPF.Companion.getTryCircle(getContext()) > limitTry;
            isLockedCube = !isProApp && SPF.Companion.getTryCube(getContext()) > limitTry;
            isLockedCylinder = !isProApp && SPF.Companion.getTryCylinder(getContext()) > limitTry;
        }
        boolean isUpLimitTool = isLockedPolyline || isLockedPolygon || isLockedRectangle || isLockedCircle || isLockedCube || isLockedCylinder;
        mArRulerCallBack.showLocked(isUpLimitTool, RenderConfig.mCurrentModeMeasure);
    }

    @Override
    public void onResume() {
        // Locked on the view so resume and pause do not interleave; the rotation helper is null
        // until the first onSurfaceCreated, hence the checks.
        synchronized (this) {
            super.onResume();
            System.out.println("devuser public void onResume() { ------------ surface");
            if (displayRotationHelper != null) {
                displayRotationHelper.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        synchronized (this) {
            super.onPause();
            System.out.println("devuser public void onPause() { ------------ surface");
            if (displayRotationHelper != null) {
                displayRotationHelper.onPause();
            }
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs on the GL thread and creates the rotation helper that onSurfaceChanged and
        // onDrawFrame use, then all renderers.
        surfaceIsCreated = true;
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f);
        displayRotationHelper = new DisplayRotationHelper(getContext());
        initRender();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Stores the new size in the helper so updateSessionIfNeeded can pass the display geometry
        // to the session on the next frame.
        displayRotationHelper.onSurfaceChanged(width, height);
        GLES20.glViewport(0, 0, width, height);
    }

    /**
     * Hides the plane footer for about one second; the flag is cleared by a delayed post from
     * onDrawFrame.
     */
    public void takeMarkCapture() {
        takeCapture = true;
    }

    public void stopPolyProcess(boolean stop) {
        stopPolyModeMeasuring = stop;
    }

    /**
     * False with no anchors; otherwise the same completeness test as checkAlreadyShowTools.
     */
    public boolean checkAlreadyCapture() {
        if (mAnchors == null || mAnchors.isEmpty()) {
            return false;
        }
        return checkAlreadyShowTools();
    }

    /**
     * True when nothing is in progress for the current mode: the list is empty, the last model
     * belongs to another mode, or its state is one that ends a shape.
     */
    public boolean checkAlreadyShowTools() {
        if (this.mAnchors == null || this.mAnchors.isEmpty()) {
            return true;
        }
        if (mAnchors.get(mAnchors.size() - 1).getType() != RenderConfig.mCurrentModeMeasure) {
            return true;
        }
        // The cases share code by falling through: modes 0 to 6 return true for a last state of 1,
        // 7 or 5, mode 7 for 7 or 5, mode 8 for 5, and any other mode returns false.
        switch (RenderConfig.mCurrentModeMeasure) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                if (mAnchors.get(mAnchors.size() - 1).getState() == 1) return true;
            case 7:
                if (mAnchors.get(mAnchors.size() - 1).getState() == 7) return true;
            case 8:
                if (mAnchors.get(mAnchors.size() - 1).getState() == 5) return true;
                break;
            default:
                break;
        }
        return false;
    }

    public boolean clickStopPolyModeMeasuring() {
        return stopPolyModeMeasuring;
    }

    /**
     * Hit-tests the stored MotionEvent, moves the cursor anchor to the hit, draws the footer
     * there, and reports through isHitTest and the prompt callback whether a cursor exists.
     */
    public void drawPlaneFooter(Frame frame, float[] viewmtx, float[] projmtx) {
        List<HitResult> hitResults = frame.hitTest(mMotionEvent);
        Anchor anchor = null;
        // The loop does not stop at the first match: each later hit on a plane inside its polygon
        // detaches the previous cursor and replaces it, so the last qualifying hit in the list is
        // kept.
        for (HitResult hit : hitResults) {
            // Check if any plane was hit, and if it was hit inside the plane polygon
            Trackable trackable = hit.getTrackable();
            if (trackable instanceof Plane) {
                Plane plane = ((Plane) trackable);
                if (plane.isPoseInPolygon(hit.getHitPose())) {
                    curPlane = plane;
                    try {
                        // Detaching first keeps only one cursor anchor alive on the session.
                        if (mDynamicAnchor != null) mDynamicAnchor.detach();
                        anchor = hit.createAnchor();
                        mDynamicAnchor = anchor;
                        // Refreshes the offset that makes later height aiming follow this hit ray.
                        updateDiffTrueCenterPoint(frame, mDynamicAnchor.getPose().getTranslation());
                    } catch (Exception e) {
                        mDynamicAnchor = null;
                        anchor = null;
                        continue;
                    }
                }
            }
        }
        // The footer is hidden while a capture is pending, or while the last model is a cube at
        // state 3, the phase where the height follows the camera rather than a hit; the anchor
        // itself is kept either way.
        if (anchor != null && ((mAnchors == null || mAnchors.isEmpty()) || !(mAnchors.get(mAnchors.size() - 1).isCubeAnchor() && mAnchors.get(mAnchors.size() - 1).getState() == 3)) && !takeCapture) {
            // getAnchorNearly may snap the footer matrix, and mDynamicAnchor with it, onto a
            // nearby stored point.
            float[] matrix = getAnchorNearly(frame.getCamera().getPose(), anchor);
            mPlaneFooterRender.upData(matrix, viewmtx, projmtx);
            mPlaneFooterRender.onDraw();
        }
        // A false value makes onDrawFrame return before taps and drawing.
        isHitTest = anchor != null;
        if (anchor == null) {
            // This method runs only while ignoreTracking is false, so a missed hit shows the
            // prompt and a found one hides it.
            mArRulerCallBack.showPrompt(!ignoreTracking, "");
        } else {
            mArRulerCallBack.showPrompt(false, "");
        }
    }

    /**
     * Frame order: clear, update the ARCore session, draw the camera image, read the view and
     * projection matrices, then hit-test, handle at most one tap, and draw all shapes. Any
     * exception in this chain is printed and ends the frame, leaving what was already drawn.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if (this.mSession == null) {
            return;
        }
        // Applies any pending rotation or size change to the session before update so the frame
        // matches the surface.
        displayRotationHelper.updateSessionIfNeeded(this.mSession);
        try {
            // The background texture must be bound to the session before update, which writes the
            // new camera image into it.
            this.mSession.setCameraTextureName(mBackgroundRenderer.getTextureId());
            // update returns the latest camera frame; everything below uses this frame's camera
            // pose.
            Frame frame = this.mSession.update();
            mBackgroundRenderer.draw(frame);
            Camera camera = frame.getCamera();

            float[] viewmtx = new float[16];
            float[] projmtx = new float[16];
            camera.getViewMatrix(viewmtx, 0);
            // Near and far planes of 0.1 and 10 world units; shapes outside that range are clipped
            // by the projection.
            camera.getProjectionMatrix(projmtx, 0, 0.1f, 10.0f);

            mTrackingState = camera.getTrackingState();
            // Without tracking the frame stops after the background and shows the prompt, unless a
            // height is being aimed, which keeps drawing with the frozen cursor.
            if (mTrackingState != TrackingState.TRACKING && !ignoreTracking) {
                mArRulerCallBack.showPrompt(true);
                return;
            }
            // Each frame with the flag set posts another reset, so several may be queued; the flag
            // drops on the main thread about one second after the first post.
            if (takeCapture) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    takeCapture = false;
                }, 1000);
            }
            // Hit-testing is skipped while aiming a height so the cursor and its plane stay fixed.
            if (!ignoreTracking) {
                drawPlaneFooter(frame, viewmtx, projmtx);
            }
            // isHitTest is from this frame, or from the last hit-tested frame while a height is
            // aimed.
            if (!isHitTest) {
                return;
            }
            // poll returns one queued tap, so taps are handled one per frame, and mTapHelper and
            // mAnchors must be set. A tap also disarms vibration until the cursor leaves snapping
            // range.
            if (mTapHelper.poll() != null && mDynamicAnchor != null) {
                switchVibrator = false;
                // Mode 0: points alternate state 0 and 1, so each line is a start and end pair.
                if (RenderConfig.mCurrentModeMeasure == 0) {
                    AnchorModel anchorModelPoint = new AnchorModel(mDynamicAnchor.getPose().getTranslation(), 0);
                    if (mAnchors.isEmpty()) {
                        anchorModelPoint.setState(0);
                    } else {
                        AnchorModel model = mAnchors.get(mAnchors.size() - 1);
                        if (model.isLineAnchor()) {
                            // 1 minus the previous state flips 0 to 1 and 1 to 0; e.g. after an
                            // end (1) the next point starts a new line (0).
                            anchorModelPoint.setState(1 - model.getState());
                        } else {
                            anchorModelPoint.setState(0);
                        }
                        // When the open start allows height and the height phase is active, the
                        // end point becomes the aimed height point instead of the cursor.
                        if (model.isCanDrawHeight() && model.isLineAnchor() && model.getState() == 0 && ignoreTracking) {
                            anchorModelPoint.setXyz(currentHeightPoint);
                        }
                    }
                    // Upward-facing planes allow a vertical height from this point;
                    // drawHeightIfAvailable offers it only while the point is an open start with
                    // state 0.
                    if (curPlane.getType() == Plane.Type.HORIZONTAL_UPWARD_FACING) {
                        anchorModelPoint.setCanDrawHeight(true);
                    }
                    mAnchors.add(anchorModelPoint);
                }
                // Mode 1: states run 0, -1, 1 for each angle, namely first arm point, vertex and
                // second arm point; after a 1 or a model of another tool the next angle starts at
                // 0.
                if (RenderConfig.mCurrentModeMeasure == 1) {
                    AnchorModel anchorModelAngle = new AnchorModel(mDynamicAnchor.getPose().getTranslation(), 1);
                    if (mAnchors.isEmpty()) {
                        anchorModelAngle.setState(0);
                    } else {
                        AnchorModel model = mAnchors.get(mAnchors.size() - 1);
                        if (!model.isAngleAnchor()) {
                            anchorModelAngle.setState(0);
                        } else {
                            // The three checks read the previous model's unchanged state, so
                            // exactly one applies for -1, 0 or 1; any other previous state leaves
                            // the state the constructor gave.
                            if (model.getState() == -1) {
                                anchorModelAngle.setState(1);
                            }
                            if (model.getState() == 1) {
                                anchorModelAngle.setState(0);
                            }
                            if (model.getState() == 0) {
                                anchorModelAngle.setState(-1);
                            }
                        }
                    }
                    mAnchors.add(anchorModelAngle);
                    // Keeps a fan renderer for every finished angle plus the preview slot: after
                    // the 3rd point, 3/3 = 1 and a list of size 1 gets a second entry, index 1,
                    // which drawAllAngle uses for the first finished angle.
                    if (mFanAngleRenders.size() <= getCountOfAllPointByType(1) / 3) {
                        CircleFanAngleRender circleFanAngleRender = new CircleFanAngleRender();
                        circleFanAngleRender.createOnGlThread(getContext());
                        mFanAngleRenders.add(circleFanAngleRender);
                    }
                }
                // Mode 2: each tap is a standalone point whose distance to the camera is redrawn
                // every frame.
                if (RenderConfig.mCurrentModeMeasure == 2) {
                    // The third constructor argument is given as 1; renderingForDistance selects
                    // these models through isDistance.
                    AnchorModel anchorModel = new AnchorModel(mDynamicAnchor.getPose().getTranslation(), 2, 1);
                    mAnchors.add(anchorModel);
                }
                // Mode 3: the first point gets 0, a tap while stop is set gets 1, and the point
                // after an end gets 0; other taps keep the state the AnchorModel constructor
                // gives, and drawPolyline treats -1 as a middle point.
                if (RenderConfig.mCurrentModeMeasure == 3) {
                    AnchorModel anchorModel = new AnchorModel(mDynamicAnchor.getPose().getTranslation(), 3);
                    if (mAnchors == null || mAnchors.isEmpty()) {
                        anchorModel.setState(0);
                    } else {
                        AnchorModel model = mAnchors.get(mAnchors.size() - 1);
                        if (!model.isPolyLineAnchor()) {
                            anchorModel.setState(0);
                        } else {
                            // The end check runs after the stop check, so after an end (1) the
                            // next point is a start (0) even while stop is still set.
                            if (clickStopPolyModeMeasuring()) {
                                anchorModel.setState(1);
                            }
                            if (model.getState() == 1) {
                                anchorModel.setState(0);
                            }
                        }
                    }
                    // The lock flag is copied at creation, so later updateLockedTools calls do not
                    // change existing points.
                    anchorModel.setLock(isLockedPolyline);
                    mAnchors.add(anchorModel);
                }
                // Mode 4: the same 0, -1, 1 cycle as angles; the three points are a corner, the
                // next corner, and a point that sets the rectangle's depth.
                if (RenderConfig.mCurrentModeMeasure == 4) {
                    AnchorModel anchorModel = new AnchorModel(mDynamicAnchor.getPose().getTranslation(), 4);
                    if (mAnchors.isEmpty()) {
                        anchorModel.setState(0);
                    } else {
                        AnchorModel model = mAnchors.get(mAnchors.size() - 1);
                        if (!model.isRectangleAnchor()) {
                            anchorModel.setState(0);
                        } else {
                            if (model.getState() == -1) {
                                anchorModel.setState(1);
                            }
                            if (model.getState() == 1) {
                                anchorModel.setState(0);
                            }
                            if (model.getState() == 0) {
                                anchorModel.setState(-1);
                            }
                        }
                    }
                    anchorModel.setLock(isLockedRectangle);
                    mAnchors.add(anchorModel);
                }
                // Mode 5: the same state rules as polylines; drawPolygon closes the shape when the
                // end point arrives.
                if (RenderConfig.mCurrentModeMeasure == 5) {
                    AnchorModel anchorModel = new AnchorModel(mDynamicAnchor.getPose().getTranslation(), 5);
                    if (mAnchors == null || mAnchors.isEmpty()) {
                        anchorModel.setState(0);
                    } else {
                        AnchorModel model = mAnchors.get(mAnchors.size() - 1);
                        if (!model.isPolygonAnchor()) {
                            anchorModel.setState(0);
                        } else {
                            if (clickStopPolyModeMeasuring()) {
                                anchorModel.setState(1);
                            }
                            if (model.getState() == 1) {
                                anchorModel.setState(0);
                            }
                        }
                    }
                    anchorModel.setLock(isLockedPolygon);
                    mAnchors.add(anchorModel);
                }
                // Mode 6: the first tap adds a state 0 point; the second adds a state -1 rim point
                // plus a state 1 point at curPlane's center, so one tap appends two models and the
                // circle is finished.
                if (RenderConfig.mCurrentModeMeasure == 6) {
                    AnchorModel anchorModel = new AnchorModel(mDynamicAnchor.getPose().getTranslation(), 6);
                    if (mAnchors.isEmpty()) {
                        anchorModel.setState(0);
                        anchorModel.setLock(isLockedCircle);
                        mAnchors.add(anchorModel);
                    } else {
                        AnchorModel model = mAnchors.get(mAnchors.size() - 1);
                        // After another tool's points the circle starts over at state 0.
                        if (!model.isCircleAnchor()) {
                            anchorModel.setState(0);
                            anchorModel.setLock(isLockedCircle);
                            mAnchors.add(anchorModel);
                        } else {
                            // After a finished circle (last state 1) the tap starts the next one.
                            if (model.getState() == 1) {
                                anchorModel.setState(0);
                                anchorModel.setLock(isLockedCircle);
                                mAnchors.add(anchorModel);
                            }
                            // A tap while the first point is open finishes the circle.
                            if (model.getState() == 0) {
                                anchorModel.setState(-1);
                                anchorModel.setLock(isLockedCircle);
                                // In circle type 1 the two taps are the ends of a diameter, so the
                                // first point moves to their midpoint and becomes the center; e.g.
                                // taps at x 0 and 0.4 leave the center at 0.2 and a radius of 0.2.
                                if (RenderConfig.mCurrentCircleType == 1) {
                                    model.setXyz(new float[]{(
                                                    model.getXyz()[0] +
                                                            mDynamicAnchor.getPose().tx()) / 2,
                                            (model.getXyz()[1] +
                                                    mDynamicAnchor.getPose().ty()) / 2,
                                            (model.getXyz()[2] +
                                                    mDynamicAnchor.getPose().tz()) / 2
                                    });
                                }
                                mAnchors.add(anchorModel);

                                // The plane's center only supplies the plane the circle lies in.
                                AnchorModel endModel = new AnchorModel(curPlane.getCenterPose().getTranslation(), 6);
                                endModel.setState(1);
                                endModel.setLock(isLockedCircle);
                                mAnchors.add(endModel);
                            }
                        }
                    }
                    // Pool growth mirrors the angle case, with three models per circle.
                    if (mCircleRenders.size() <= getCountOfAllPointByType(6) / 3) {
                        CircleRender circleRender = new CircleRender();
                        circleRender.createOnGlThread(getContext());
                        mCircleRenders.add(circleRender);
                    }
                }
                // Mode 7: tap one adds corner A (0), tap two corner B (1), tap three adds C and D
                // (2, 3) from the depth vector cached while previewing, and tap four adds the top
                // corners (4 to 7) from the cached height vector. The tapped position is unused in
                // the last two cases.
                if (RenderConfig.mCurrentModeMeasure == 7) {
                    AnchorModel anchorModel = new AnchorModel(mDynamicAnchor.getPose().getTranslation(), 7);
                    if (mAnchors.isEmpty()) {
                        anchorModel.setState(0);
                        anchorModel.setLock(isLockedCube);
                        mAnchors.add(anchorModel);
                    } else {
                        AnchorModel model = mAnchors.get(mAnchors.size() - 1);
                        if (!model.isCubeAnchor()) {
                            anchorModel.setState(0);
                            anchorModel.setLock(isLockedCube);
                            mAnchors.add(anchorModel);
                        } else {
                            if (model.getState() == 7) {
                                anchorModel.setState(0);
                                anchorModel.setLock(isLockedCube);
                                mAnchors.add(anchorModel);
                            }
                            if (model.getState() == 0) {
                                anchorModel.setState(1);
                                anchorModel.setLock(isLockedCube);
                                mAnchors.add(anchorModel);
                            }
                            if (model.getState() == 1) {
                                // Relies on currentU_AD written by drawRectangleABCD on an earlier
                                // frame.
                                addPointForCube(2);
                            }
                            if (model.getState() == 3) {
                                // Relies on currentVectorNormal written by calculateCube2 on an
                                // earlier frame.
                                addPointForCube(4);
                            }
                        }
                    }
                }
                // Mode 8: tap one adds a circle point (0); tap two adds the rim point (1) and
                // curPlane's center (2); tap three adds the three top points (3 to 5) offset by
                // the cached height vector.
                if (RenderConfig.mCurrentModeMeasure == 8) {
                    AnchorModel anchorModel = new AnchorModel(mDynamicAnchor.getPose().getTranslation(), 8);
                    if (mAnchors.isEmpty()) {
                        anchorModel.setState(0);
                        anchorModel.setLock(isLockedCylinder);
                        mAnchors.add(anchorModel);
                    } else {
                        AnchorModel model = mAnchors.get(mAnchors.size() - 1);
                        if (!model.isCylinderAnchor()) {
                            anchorModel.setState(0);
                            anchorModel.setLock(isLockedCylinder);
                            mAnchors.add(anchorModel);
                        } else {
                            if (model.getState() == 5) {
                                anchorModel.setState(0);
                                anchorModel.setLock(isLockedCylinder);
                                mAnchors.add(anchorModel);
                            }
                            // Third tap: the base circle is done and the height was being aimed,
                            // so the top points are added from the cached height vector rather
                            // than the cursor.
                            if (model.getState() == 2) {
                                addPointForCylinder();
                            }
                            if (model.getState() == 0) {
                                anchorModel.setState(1);
                                anchorModel.setLock(isLockedCylinder);
                                // Same diameter handling as circles: in type 1 the first point
                                // moves to the midpoint of both taps.
                                if (RenderConfig.mCurrentCircleType == 1) {
                                    model.setXyz(new float[]{(
                                                    model.getXyz()[0] +
                                                            mDynamicAnchor.getPose().tx()) / 2,
                                            (model.getXyz()[1] +
                                                    mDynamicAnchor.getPose().ty()) / 2,
                                            (model.getXyz()[2] +
                                                    mDynamicAnchor.getPose().tz()) / 2
                                    });
                                }
                                mAnchors.add(anchorModel);

                                AnchorModel anchorModel2 = new AnchorModel(curPlane.getCenterPose().getTranslation(), 8);
                                anchorModel2.setState(2);
                                anchorModel2.setLock(isLockedCylinder);
                                mAnchors.add(anchorModel2);
                            }
                        }
                    }
                    // Adds two circle renderers whenever (size - 3) / 2 is at most the count of
                    // cylinder models / 6: after the first tap 0 <= 0 adds indices 3 and 4, after
                    // the third tap 1 <= 1 adds 5 and 6, keeping one pair ahead of the finished
                    // cylinders.
                    if ((mCylinderRenders.size() - 3) / 2 <= getCountOfAllPointByType(8) / 6) {
                        CircleRender circle4 = new CircleRender();
                        circle4.createOnGlThread(getContext());
                        mCylinderRenders.add(circle4);
                        CircleRender circle5 = new CircleRender();
                        circle5.createOnGlThread(getContext());
                        mCylinderRenders.add(circle5);
                    }
                }
            }
            // With no points there is nothing to draw beyond the background and footer.
            if (mAnchors == null || mAnchors.isEmpty()) {
                return;
            }
            // Every renderer runs each frame and each scans the whole list; later calls draw over
            // earlier ones, and several of them end a height phase by clearing ignoreTracking.
            renderingForLine(viewmtx, projmtx, camera.getPose());
            renderingForAngle(viewmtx, projmtx, camera.getPose());
            renderingForDistance(viewmtx, projmtx, camera.getPose());
            renderingForPolyline(viewmtx, projmtx, camera.getPose());
            renderingForRectangle(viewmtx, projmtx, camera.getPose());
            renderingForCircle(viewmtx, projmtx, camera.getPose());
            renderingForPolygon(viewmtx, projmtx, camera.getPose());
            renderingForCube(viewmtx, projmtx, camera.getPose());
            renderingForCylinder(viewmtx, projmtx, camera.getPose());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both vectors have length 2 and start at the camera: one along the camera-to-hit direction,
     * one along the camera's forward axis. Their difference, stored in DIFF_TRUE_CENTER_POINT, is
     * zero when the hit lies on that axis.
     */
    private void updateDiffTrueCenterPoint(Frame frame, float[] pointCreateAnchor) {
        float[] pointInCamera = frame.getCamera().getPose().getTranslation();
        Vector3 vectorNormal = new Vector3(pointCreateAnchor[0] - pointInCamera[0],
                pointCreateAnchor[1] - pointInCamera[1],
                pointCreateAnchor[2] - pointInCamera[2]);
        vectorNormal = vectorNormal.normalized().scaled(2.0f);

        // Composing with a translation of -2 in z moves 2 units along the viewing direction, since
        // ARCore cameras look down their negative z axis.
        float[] pointTrueCenter = frame
                .getCamera()
                .getPose()
                .compose(Pose.makeTranslation(0f, 0f, -2f))
                .extractTranslation()
                .getTranslation();
        Vector3 vectorCenter = new Vector3(pointTrueCenter[0] - pointInCamera[0],
                pointTrueCenter[1] - pointInCamera[1],
                pointTrueCenter[2] - pointInCamera[2]);
        DIFF_TRUE_CENTER_POINT[0] = vectorNormal.x - vectorCenter.x;
        DIFF_TRUE_CENTER_POINT[1] = vectorNormal.y - vectorCenter.y;
        DIFF_TRUE_CENTER_POINT[2] = vectorNormal.z - vectorCenter.z;
    }

    /**
     * Draws the finished angles, then previews the angle in progress from its last point to the
     * cursor: a single arm after the first point, and the full angle with its label once the
     * vertex (state -1) exists.
     */
    private void renderingForAngle(float[] viewmtx, float[] projmtx, Pose pose) {
        // Locked on the shared list so edits made elsewhere under the same lock do not interleave
        // with the scan.
        synchronized (mAnchors) {
            if (mAnchors == null || mAnchors.isEmpty()) {
                return;
            }
            drawAllAngle(viewmtx, projmtx, pose);
            AnchorModel model = mAnchors.get(mAnchors.size() - 1);
            // State 1 means the last angle is finished, so no preview is drawn.
            if (model.isAngleAnchor() && model.getState() != 1) {
                mPointRender.upData(model.getXyz(), viewmtx, projmtx);
                mPointRender.onDraw(0);
                drawLine(1, model.getXyz(),
                        mDynamicAnchor.getPose().getTranslation(), viewmtx, projmtx, false, null, false);
                // Once the vertex exists, the model before it is the first arm point.
                if (model.getState() == -1) {
                    AnchorModel modelStart = mAnchors.get(mAnchors.size() - 2);
                    drawAngle(viewmtx, projmtx, pose, modelStart.getXyz(), model.getXyz(), mDynamicAnchor.getPose().getTranslation());
                }
            }
        }
    }

    /**
     * Draws the finished rectangles, then previews: after one corner a measured line to the
     * cursor, after two a full rectangle using the cursor as the depth point.
     */
    private void renderingForRectangle(float[] viewmtx, float[] projmtx, Pose pose) {
        synchronized (mAnchors) {
            if (mAnchors == null || mAnchors.isEmpty()) {
                return;
            }
            drawAllRectangle(viewmtx, projmtx, pose);
            AnchorModel model = mAnchors.get(mAnchors.size() - 1);
            if (model.isRectangleAnchor()) {
                if (model.getState() == 0) {
                    mPointRender.upData(model.getXyz(), viewmtx, projmtx);
                    mPointRender.onDraw(0);
                    drawLine(0, model.getXyz(),
                            mDynamicAnchor.getPose().getTranslation(), viewmtx, projmtx, true, pose, model.isLock());
                }
                if (model.getState() == -1) {
                    AnchorModel modelStart = mAnchors.get(mAnchors.size() - 2);
                    drawRectangle(viewmtx, projmtx, pose, modelStart.getXyz(), model.getXyz(), mDynamicAnchor.getPose().getTranslation(), model.isLock());
                }
            }
        }
    }

    /**
     * Draws the finished cubes and previews the cube in progress by its last state: 0 draws a
     * measured line to the cursor, 1 the base rectangle with the cursor setting depth, which
     * caches currentU_AD, and 3 the box whose height follows camera aim, which caches
     * currentVectorNormal.
     */
    private void renderingForCube(float[] viewmtx, float[] projmtx, Pose pose) {
        synchronized (mAnchors) {
            if (mAnchors == null || mAnchors.isEmpty()) {
                return;
            }
            drawAllCube(viewmtx, projmtx, pose);
            AnchorModel model = mAnchors.get(mAnchors.size() - 1);
            if (model.isCubeAnchor()) {
                if (model.getState() == 0) {
                    mPointRender.upData(model.getXyz(), viewmtx, projmtx);
                    mPointRender.onDraw(0);
                    drawLine(0, model.getXyz(),
                            mDynamicAnchor.getPose().getTranslation(), viewmtx, projmtx, true, pose, model.isLock());
                }
                if (model.getState() == 1) {
                    AnchorModel modelStart = mAnchors.get(mAnchors.size() - 2);
                    drawRectangleABCD(viewmtx, projmtx, pose, modelStart.getXyz(), model.getXyz(), mDynamicAnchor.getPose().getTranslation(), model.isLock());
                }
                if (model.getState() == 3) {
                    AnchorModel modelH = mAnchors.get(mAnchors.size() - 2);
                    AnchorModel modelC = mAnchors.get(mAnchors.size() - 3);
                    AnchorModel modelD = mAnchors.get(mAnchors.size() - 4);
                    // Passes the last four models in list order, states 0 to 3, as the base
                    // corners A, B, C and D.
                    calculateCube2(viewmtx, projmtx, pose, modelD.getXyz(), modelC.getXyz(), modelH.getXyz(), model.getXyz(), model.isLock());
                }
                // State 7 means the top was placed, so the height phase ends.
                if (model.getState() == 7) {
                    ignoreTracking = false;
                }
            }
        }
    }

    /**
     * Draws the finished cylinders and previews by last state: 0 shows the first circle growing to
     * the cursor in curPlane, and 2 shows the whole cylinder with its height following camera aim.
     */
    private void renderingForCylinder(float[] viewmtx, float[] projmtx, Pose pose) {
        synchronized (mAnchors) {
            if (mAnchors == null || mAnchors.isEmpty()) {
                return;
            }
            drawAllCylinder(viewmtx, projmtx, pose);
            AnchorModel model = mAnchors.get(mAnchors.size() - 1);
            if (model.isCylinderAnchor()) {
                if (model.getState() == 0) {
                    mPointRender.upData(model.getXyz(), viewmtx, projmtx);
                    mPointRender.onDraw(0);
                    // Preview renderer 0, with both the radius line and the perimeter and area
                    // labels.
                    drawCircleForCylinder(viewmtx, projmtx, pose, model.getXyz(), mDynamicAnchor.getPose().getTranslation(),
                            curPlane.getCenterPose().getTranslation(), mCylinderRenders.get(0), true, true, model.isLock());
                }
                if (model.getState() == 2) {
                    // The circle point, rim point and plane point are the last three models,
                    // states 0, 1 and 2.
                    AnchorModel modelEndCircle1 = mAnchors.get(mAnchors.size() - 3);
                    AnchorModel modelEndCircle2 = mAnchors.get(mAnchors.size() - 2);
                    calculateCylinder(viewmtx, projmtx, pose, modelEndCircle1.getXyz(), modelEndCircle2.getXyz(), model.getXyz(), model.isLock());
                }
                // State 5 ends the height phase.
                if (model.getState() == 5) {
                    ignoreTracking = false;
                }
            }
        }
    }

    /**
     * Draws the finished polygons, then for one in progress draws a line to the cursor and, once a
     * middle vertex exists, fills the outline plus the cursor as a fan of triangles from the start
     * vertex.
     */
    private void renderingForPolygon(float[] viewmtx, float[] projmtx, Pose pose) {
        synchronized (mAnchors) {
            if (mAnchors == null || mAnchors.isEmpty()) {
                return;
            }
            drawPolygon(viewmtx, projmtx, pose);
            AnchorModel model = mAnchors.get(mAnchors.size() - 1);
            // State 1 closes the polygon, after which no cursor line is drawn.
            if (model.isPolygonAnchor() && model.getState() != 1) {
                mPointRender.upData(model.getXyz(), viewmtx, projmtx);
                mPointRender.onDraw(0);
                drawLine(0, model.getXyz(),
                        mDynamicAnchor.getPose().getTranslation(), viewmtx, projmtx, true, pose, model.isLock());

                if (mAnchors.size() < 2) return;
                // With only the start placed, the cursor line is all there is to show.
                if (model.getState() == 0) return;
                // Walks back to the state 0 start of the current polygon.
                int index = mAnchors.size() - 2;
                while (index >= 0 && mAnchors.get(index).isPolygonAnchor()) {
                    if (mAnchors.get(index).isPolygonAnchor() && mAnchors.get(index).getState() == 0) {
                        break;
                    }
                    index--;
                }
                // The triangle made of start, last vertex and cursor shows the area the next tap
                // would add.
                drawTriangle(viewmtx, projmtx, mAnchors.get(index).getXyz(), model.getXyz(), mDynamicAnchor.getPose().getTranslation());
                // Fan triangles start, i-1, i for each stored vertex after the start.
                for (int i = mAnchors.size() - 1; i > index; i--) {
                    drawTriangle(viewmtx, projmtx, mAnchors.get(index).getXyz(), mAnchors.get(i - 1).getXyz(), mAnchors.get(i).getXyz());
                }
            }
        }
    }

    /**
     * Draws the finished lines, then for an open line start shows the point and either a line to
     * the cursor or a vertical height segment.
     */
    private void renderingForLine(float[] viewmtx, float[] projmtx, Pose pose) {
        synchronized (mAnchors) {
            if (mAnchors == null || mAnchors.isEmpty()) {
                return;
            }
            drawLineAll(viewmtx, projmtx, pose);
            AnchorModel model = mAnchors.get(mAnchors.size() - 1);
            // Only an open line start gets the cursor preview, and height is offered from there.
            if (model.isLineAnchor() && model.getState() == 0) {
                mPointRender.upData(model.getXyz(), viewmtx, projmtx);
                mPointRender.onDraw(0);
                drawHeightIfAvailable(model, viewmtx, projmtx, pose);
            }
            // Any last model with state 1, of whatever tool, clears ignoreTracking.
            if (model.getState() == 1) {
                ignoreTracking = false;
            }
        }
    }

    /**
     * Previews a circle whose first point exists: a measured line to the cursor and a circle
     * through it in curPlane, using renderer 0.
     */
    private void renderingForCircle(float[] viewmtx, float[] projmtx, Pose pose) {
        synchronized (mAnchors) {
            if (mAnchors == null || mAnchors.isEmpty()) {
                return;
            }
            drawAllCircle(viewmtx, projmtx, pose);
            AnchorModel model = mAnchors.get(mAnchors.size() - 1);
            if (model.isCircleAnchor() && model.getState() == 0) {
                mPointRender.upData(model.getXyz(), viewmtx, projmtx);
                mPointRender.onDraw(0);
                drawLine(0, model.getXyz(),
                        mDynamicAnchor.getPose().getTranslation(), viewmtx, projmtx, true, pose, model.isLock());
                drawCircle(viewmtx, projmtx, model.getXyz(), mDynamicAnchor.getPose().getTranslation(), curPlane.getCenterPose().getTranslation());
            }
        }
    }

    /**
     * Draws all polylines, then for one still open adds a measured line from the last vertex to
     * the cursor.
     */
    private void renderingForPolyline(float[] viewmtx, float[] projmtx, Pose pose) {
        synchronized (mAnchors) {
            if (mAnchors == null || mAnchors.isEmpty()) {
                return;
            }
            drawPolyline(viewmtx, projmtx, pose);
            AnchorModel model = mAnchors.get(mAnchors.size() - 1);
            // The polyline preview continues until an end point (state 1) is placed.
            if (model.isPolyLineAnchor() && model.getState() != 1) {
                mPointRender.upData(model.getXyz(), viewmtx, projmtx);
                mPointRender.onDraw(0);
                drawLine(0, model.getXyz(),
                        mDynamicAnchor.getPose().getTranslation(), viewmtx, projmtx, true, pose, model.isLock());
            }
        }
    }

    /**
     * For each mode 2 point, labels its straight-line distance to the current camera position;
     * e.g. a point 1.2 units below and 0.5 beside the camera reads 1.3 before unit conversion.
     */
    private void renderingForDistance(float[] viewmtx, float[] projmtx, Pose pose) {
        synchronized (mAnchors) {
            if (mAnchors == null || mAnchors.isEmpty()) {
                return;
            }
            // Every distance point is redrawn against the camera position each frame, so its label
            // changes as the device moves.
            for (int l = 0; l < mAnchors.size(); l++) {
                if (mAnchors.get(l).isDistance()) {
                    float[] startPoint = mAnchors.get(l).getXyz();
                    mPointRender.upData(startPoint, viewmtx, projmtx);
                    mPointRender.onDraw(0);
                    float[] poseMatrix = pose.getTranslation();
                    Vector3 vectorDir = new Vector3(
                            poseMatrix[0] - startPoint[0],
                            poseMatrix[1] - startPoint[1],
                            poseMatrix[2] - startPoint[2]);
                    Vector3 vectorUp = Vector3.up();
                    // Crossing with world up gives a horizontal direction perpendicular to the
                    // line of sight; the label spans 0.1 on each side of the point along it.
                    Vector3 vectorNormal = Vector3.cross(vectorDir, vectorUp).normalized().scaled(0.1f);

                    float[] textPointStart = new float[]{startPoint[0] - vectorNormal.x, startPoint[1] - vectorNormal.y, startPoint[2] - vectorNormal.z};
                    float[] textPointEnd = new float[]{startPoint[0] + vectorNormal.x, startPoint[1] + vectorNormal.y, startPoint[2] + vectorNormal.z};
                    double distanceValue = Math.sqrt((startPoint[0] - poseMatrix[0]) * (startPoint[0] - poseMatrix[0])
                            + (startPoint[1] - poseMatrix[1]) * (startPoint[1] - poseMatrix[1])
                            + (startPoint[2] - poseMatrix[2]) * (startPoint[2] - poseMatrix[2]));
                    drawTextPicture(1, textPointStart, textPointEnd, viewmtx, projmtx,
                            MathUtil.convertToUnitString(distanceValue, RenderConfig.mCurrentUnit), pose);
                }
            }
        }
    }

    /**
     * Finds each adjacent pair of line models with states 0 then 1 and draws both points and a
     * segment labeled with its length.
     */
    private void drawLineAll(float[] viewmtx, float[] projmtx, Pose pose) {
        for (int i = 0; i < mAnchors.size() - 1; i++) {
            // The end must directly follow its start in the list; an open start is left to
            // renderingForLine.
            if (mAnchors.get(i).isLineAnchor() && mAnchors.get(i).getState() == 0
                    && mAnchors.get(i + 1).isLineAnchor() && mAnchors.get(i + 1).getState() == 1) {
                float[] startPoint = mAnchors.get(i).getXyz();
                float[] endPoint = mAnchors.get(i + 1).getXyz();
                mPointRender.upData(startPoint, viewmtx, projmtx);
                mPointRender.onDraw(1);
                drawLine(1, startPoint, endPoint, viewmtx, projmtx, true, pose, false);
                mPointRender.upData(endPoint, viewmtx, projmtx);
                mPointRender.onDraw(1);
            }
        }
    }

    /**
     * Walks consecutive polyline models, drawing each segment with its own length label and
     * summing lengths from the state 0 start; when a segment ends on a state 1 model the running
     * total is drawn as P. E.g. segments 0.5, 0.3 and 0.2 give P = 1.0.
     */
    private void drawPolyline(float[] viewmtx, float[] projmtx, Pose pose) {
        double polyLineValue = 0;
        for (int i = 0; i < mAnchors.size() - 1; i++) {
            if (!mAnchors.get(i).isPolyLineAnchor()) {
                continue;
            }
            if (mAnchors.get(i).getState() == 0) {
                if (mAnchors.get(i + 1).isPolyLineAnchor()) {
                    float[] startPoint = mAnchors.get(i).getXyz();
                    float[] endPoint = mAnchors.get(i + 1).getXyz();

                    double deltaX = startPoint[0] - endPoint[0];
                    double deltaY = startPoint[1] - endPoint[1];
                    double deltaZ = startPoint[2] - endPoint[2];
                    double dinstance = Math.sqrt(deltaZ * deltaZ + (deltaY * deltaY + deltaX * deltaX));

                    // A state 0 model starts a new sum, so its first segment replaces any earlier
                    // total.
                    polyLineValue = dinstance + 0;

                    drawLine(startPoint, endPoint, dinstance, viewmtx, projmtx, pose, mAnchors.get(i).isLock());
                    mPointRender.upData(startPoint, viewmtx, projmtx);
                    mPointRender.onDraw(1);
                    mPointRender.upData(endPoint, viewmtx, projmtx);
                    mPointRender.onDraw(1);
                } else {
                    polyLineValue = 0;
                }
            }
            if (mAnchors.get(i).getState() == -1) {
                // A middle segment is not drawn when the next model starts a new polyline.
                if (mAnchors.get(i + 1).isPolyLineAnchor() && mAnchors.get(i + 1).getState() != 0) {
                    float[] startPoint = mAnchors.get(i).getXyz();
                    float[] endPoint = mAnchors.get(i + 1).getXyz();

                    double deltaX = startPoint[0] - endPoint[0];
                    double deltaY = startPoint[1] - endPoint[1];
                    double deltaZ = startPoint[2] - endPoint[2];
                    double dinstance = Math.sqrt(deltaZ * deltaZ + (deltaY * deltaY + deltaX * deltaX));

                    polyLineValue += dinstance;

                    drawLine(startPoint, endPoint, dinstance, viewmtx, projmtx, pose, mAnchors.get(i).isLock());
                    mPointRender.upData(startPoint, viewmtx, projmtx);
                    mPointRender.onDraw(1);
                    mPointRender.upData(endPoint, viewmtx, projmtx);
                    mPointRender.onDraw(1);

                    // Only the segment ending on the state 1 model carries the total.
                    if (mAnchors.get(i + 1).getState() == 1) {
                        String resultFopPolyline = MathUtil.convertToUnitString(polyLineValue, RenderConfig.mCurrentUnit);
                        drawTextPicture(2, 6, startPoint, endPoint, viewmtx, projmtx, "P = " + resultFopPolyline, pose, mAnchors.get(i + 1).isLock());
                    }
                } else {
                    polyLineValue = 0;
                }
            }
        }
    }

    /**
     * Walks consecutive polygon pairs: a state 0 start resets the perimeter to its first edge,
     * middle edges add to it, and on reaching the state 1 end point the shape is closed and
     * labeled with perimeter and area.
     */
    private void drawPolygon(float[] viewmtx, float[] projmtx, Pose pose) {
        float[] firstPoint = null;
        double perimeterValue = 0;
        for (int i = 0; i < mAnchors.size() - 1; i++) {
            // Pairs with a model from another tool on either side are skipped, so polygons
            // separated by other points stay apart.
            if (!mAnchors.get(i).isPolygonAnchor() || !mAnchors.get(i + 1).isPolygonAnchor()) {
                continue;
            }
            int next = i + 1;
            // A start resets both the first vertex and the perimeter, so each polygon is measured
            // on its own.
            if (mAnchors.get(i).getState() == 0) {
                firstPoint = mAnchors.get(i).getXyz();
                float[] endPoint = mAnchors.get(next).getXyz();
                perimeterValue = new Vector3(firstPoint[0] - endPoint[0], firstPoint[1] - endPoint[1], firstPoint[2] - endPoint[2]).length();
                mPointRender.upData(firstPoint, viewmtx, projmtx);
                mPointRender.onDraw(1);
                mPointRender.upData(endPoint, viewmtx, projmtx);
                mPointRender.onDraw(1);
                drawLine(1, firstPoint, endPoint, viewmtx, projmtx, true, pose, mAnchors.get(i).isLock());
            }
            // Middle edge: both ends are ordinary vertices.
            if (mAnchors.get(i).getState() == -1 && mAnchors.get(next).getState() == -1) {
                float[] startPoint = mAnchors.get(i).getXyz();
                float[] endPoint = mAnchors.get(next).getXyz();
                perimeterValue += new Vector3(startPoint[0] - endPoint[0], startPoint[1] - endPoint[1], startPoint[2] - endPoint[2]).length();
                drawLine(1, startPoint, endPoint, viewmtx, projmtx, true, pose, mAnchors.get(i).isLock());
                mPointRender.upData(endPoint, viewmtx, projmtx);
                mPointRender.onDraw(1);
            }
            // Last edge: the next model is the end point.
            if (mAnchors.get(i).getState() == -1 && mAnchors.get(next).getState() == 1) {
                float[] startPoint = mAnchors.get(i).getXyz();
                float[] endPoint = mAnchors.get(next).getXyz();
                perimeterValue += new Vector3(startPoint[0] - endPoint[0], startPoint[1] - endPoint[1], startPoint[2] - endPoint[2]).length();
                drawLine(1, startPoint, endPoint, viewmtx, projmtx, true, pose, mAnchors.get(i).isLock());
                mPointRender.upData(endPoint, viewmtx, projmtx);
                mPointRender.onDraw(1);
                if (firstPoint != null) {
                    Vector3 vectorClose = new Vector3(firstPoint[0] - endPoint[0], firstPoint[1] - endPoint[1], firstPoint[2] - endPoint[2]);
                    // 0.002 separates a distinct end point from one placed on the start, which
                    // getAnchorNearly snaps to; a snapped end already closes the outline, so no
                    // extra edge or perimeter is added.
                    if (vectorClose.length() > 0.002F) {
                        // the last point is apart from the first one: close the polygon
                        perimeterValue += vectorClose.length();
                        double areaValue = 0;
                        // Area is a fan of triangles from the first vertex over each consecutive
                        // vertex pair, walking back until the pair would include the start; e.g. a
                        // unit square ABCD gives triangles ACD and ABC of 0.5 each, area 1.
                        for (; next > 0 && mAnchors.get(next).isPolygonAnchor(); next--) {
                            int prev = next - 1;
                            if (!mAnchors.get(prev).isPolygonAnchor() || mAnchors.get(prev).getState() == 0) {
                                break;
                            }
                            drawTriangle(viewmtx, projmtx, firstPoint, mAnchors.get(prev).getXyz(), mAnchors.get(next).getXyz());
                            areaValue += getSquareTriangle(firstPoint, mAnchors.get(prev).getXyz(), mAnchors.get(next).getXyz());
                        }
                        // Closing edge from the end back to the first vertex, labeled with its own
                        // length like the other edges.
                        drawLine(1, endPoint, firstPoint, viewmtx, projmtx, true, pose, mAnchors.get(i).isLock());
                        String resultPerimeter = MathUtil.convertToUnitString(perimeterValue, RenderConfig.mCurrentUnit);
                        drawTextPicture(2, 6, endPoint, firstPoint, viewmtx, projmtx, "P = " + resultPerimeter, pose, mAnchors.get(i).isLock());
                        String resultArea = MathUtil.convertToSUnitString(areaValue, RenderConfig.mCurrentUnit);
                        drawTextPicture(2, 7, endPoint, firstPoint, viewmtx, projmtx, resultArea, pose, mAnchors.get(i).isLock());
                    } else {
                        // With the end on the start, the fan begins at the end's predecessor, so
                        // the last vertex, which repeats the start, is left out.
                        double areaValue = 0;
                        for (int j = i; j > 0 && mAnchors.get(j).isPolygonAnchor(); j--) {
                            int prev = j - 1;
                            if (!mAnchors.get(prev).isPolygonAnchor() || mAnchors.get(prev).getState() == 0) {
                                break;
                            }
                            drawTriangle(viewmtx, projmtx, firstPoint, mAnchors.get(prev).getXyz(), mAnchors.get(j).getXyz());
                            areaValue += getSquareTriangle(firstPoint, mAnchors.get(prev).getXyz(), mAnchors.get(j).getXyz());
                        }
                        String resultPerimeter = MathUtil.convertToUnitString(perimeterValue, RenderConfig.mCurrentUnit);
                        drawTextPicture(2, 6, startPoint, endPoint, viewmtx, projmtx, "P = " + resultPerimeter, pose, mAnchors.get(i).isLock());
                        String resultArea = MathUtil.convertToSUnitString(areaValue, RenderConfig.mCurrentUnit);
                        drawTextPicture(2, 7, startPoint, endPoint, viewmtx, projmtx, resultArea, pose, mAnchors.get(i).isLock());
                    }
                }
            }
        }
    }

    /**
     * Draws each run of three consecutive rectangle models with states 0, -1 and 1.
     */
    private void drawAllRectangle(float[] viewmtx, float[] projmtx, Pose pose) {
        // Stops two before the end so i + 2 stays inside the list.
        for (int i = 0; i < mAnchors.size() - 2; i++) {
            if (mAnchors.get(i).isRectangleAnchor() && mAnchors.get(i).getState() == 0) {
                float[] a = mAnchors.get(i).getXyz();
                if (mAnchors.get(i + 1).isRectangleAnchor() && mAnchors.get(i + 1).getState() == -1) {
                    float[] b = mAnchors.get(i + 1).getXyz();
                    if (mAnchors.get(i + 2).isRectangleAnchor() && mAnchors.get(i + 2).getState() == 1) {
                        float[] c = mAnchors.get(i + 2).getXyz();
                        drawRectangle(viewmtx, projmtx, pose, a, b, c, mAnchors.get(i).isLock());
                    }
                }
            }
        }
    }

    /**
     * Counts models of the given type across the whole list; the tap branches use it to size the
     * renderer pools.
     */
    private int getCountOfAllPointByType(int type) {
        int count = 0;
        for (AnchorModel model : mAnchors) {
            if (model.getType() == type) {
                count++;
            }
        }
        return count;
    }

    /**
     * Draws each complete 0, -1, 1 angle run with its fan, both arms and the angle label, b being
     * the vertex.
     */
    private void drawAllAngle(float[] viewmtx, float[] projmtx, Pose pose) {
        int anchorAngleIndex = 0;
        for (int i = 0; i < mAnchors.size() - 2; i++) {
            if (mAnchors.get(i).isAngleAnchor() && mAnchors.get(i).getState() == 0) {
                float[] a = mAnchors.get(i).getXyz();
                if (mAnchors.get(i + 1).isAngleAnchor() && mAnchors.get(i + 1).getState() == -1) {
                    float[] b = mAnchors.get(i + 1).getXyz();
                    if (mAnchors.get(i + 2).isAngleAnchor() && mAnchors.get(i + 2).getState() == 1) {
                        float[] c = mAnchors.get(i + 2).getXyz();
                        // The index starts at 1 because 0 is kept for the preview angle.
                        anchorAngleIndex++;
                        // The fan renderer also receives the camera position with the three
                        // points.
                        mFanAngleRenders.get(anchorAngleIndex).upData(viewmtx, projmtx, a, b, c, pose.getTranslation());
                        mFanAngleRenders.get(anchorAngleIndex).onDraw();

                        mPointRender.upData(a, viewmtx, projmtx);
                        mPointRender.onDraw(1);
                        drawLine(1, a, b, viewmtx, projmtx, false, null, false);
                        mPointRender.upData(b, viewmtx, projmtx);
                        mPointRender.onDraw(1);
                        drawLine(1, c, b, viewmtx, projmtx, false, null, false);
                        mPointRender.upData(c, viewmtx, projmtx);
                        mPointRender.onDraw(1);

                        // Arm vectors run from the vertex b to a and to c.
                        Vector3 vectorBA = new Vector3(a[0] - b[0], a[1] - b[1], a[2] - b[2]);
                        Vector3 vectorBC = new Vector3(c[0] - b[0], c[1] - b[1], c[2] - b[2]);
                        Vector3 vectorNormalBA = vectorBA.normalized().scaled(0.05f);
                        Vector3 vectorNormalBC = vectorBC.normalized().scaled(0.05f);
                        Vector3 vectorAddTextAngle = Vector3.subtract(vectorNormalBA, vectorNormalBC);

                        float[] poseMatrix = pose.getTranslation();
                        // Camera-to-vertex distance, used only to scale the label offset.
                        float dinstance = (float) Math.sqrt((poseMatrix[0] - b[0]) * (poseMatrix[0] - b[0])
                                + (poseMatrix[1] - b[1]) * (poseMatrix[1] - b[1])
                                + (poseMatrix[2] - b[2]) * (poseMatrix[2] - b[2]));
                        // The label offset from the vertex grows with camera distance: 0.03 up to
                        // 1 unit, plus 0.003 per full 0.2 beyond; e.g. 1.5 units gives (int)(0.5 /
                        // 0.2) = 2 steps and 0.036.
                        float offsetFallowDistance = 0.03f;
                        if (dinstance > 1) {
                            int bound = (int) ((dinstance - 1) / 0.2);
                            offsetFallowDistance = offsetFallowDistance + 0.003f * bound;
                        }
                        // The offset runs along the bisector, the normalized sum of both unit arm
                        // directions; the label spans between points shifted either way by the
                        // difference of the 0.05-scaled arms.
                        Vector3 vectorBeginName = Vector3.add(vectorBA.normalized(), vectorBC.normalized()).normalized().scaled(offsetFallowDistance);
                        float[] beginPointNameAngle = new float[]{b[0] + vectorBeginName.x, b[1] + vectorBeginName.y, b[2] + vectorBeginName.z};
                        float[] endPointNameAngle = new float[]{beginPointNameAngle[0] + vectorAddTextAngle.x, beginPointNameAngle[1] + vectorAddTextAngle.y, beginPointNameAngle[2] + vectorAddTextAngle.z};
                        float[] fallowPointNameAngle = new float[]{beginPointNameAngle[0] - vectorAddTextAngle.x, beginPointNameAngle[1] - vectorAddTextAngle.y, beginPointNameAngle[2] - vectorAddTextAngle.z};
                        // A NaN coordinate ends the method here, before the label is drawn.
                        if (Float.isNaN(endPointNameAngle[0])) return;
                        drawTextPicture(endPointNameAngle, fallowPointNameAngle, b, viewmtx, projmtx, MathUtil.getAngleDegreeString(vectorBA, vectorBC), pose, false);
                    }
                }
            }
        }
    }

    /**
     * Draws each complete circle run: a (state 0) is the center, b (-1) a rim point and c (1) a
     * point on the circle's plane; the radius is |b - a|, the perimeter 2πr and the area πr².
     */
    private void drawAllCircle(float[] viewmtx, float[] projmtx, Pose pose) {
        int anchorCircleIndex = 0;
        for (int i = 0; i < mAnchors.size() - 2; i++) {
            if (mAnchors.get(i).isCircleAnchor() && mAnchors.get(i).getState() == 0) {
                float[] a = mAnchors.get(i).getXyz();
                if (mAnchors.get(i + 1).isCircleAnchor() && mAnchors.get(i + 1).getState() == -1) {
                    float[] b = mAnchors.get(i + 1).getXyz();
                    if (mAnchors.get(i + 2).isCircleAnchor() && mAnchors.get(i + 2).getState() == 1) {
                        float[] c = mAnchors.get(i + 2).getXyz();
                        // Radius is the distance from the center a to the rim point b.
                        double radius = Math.sqrt((b[0] - a[0]) * (b[0] - a[0]) + (b[1] - a[1]) * (b[1] - a[1]) + (b[2] - a[2]) * (b[2] - a[2]));
                        double perimeterValue = 2f * Math.PI * radius;
                        // Type 1 measures by diameter: m = 2a - b is the rim point opposite b, and
                        // the diameter from m to b is drawn and labeled.
                        if (RenderConfig.mCurrentCircleType == 1) {
                            double areaValue = Math.PI * radius * radius;
                            float[] m = new float[]{(2 * a[0]) - b[0], (2 * a[1]) - b[1], (2 * a[2]) - b[2]};
                            anchorCircleIndex++;
                            mCircleRenders.get(anchorCircleIndex).upData(viewmtx, projmtx, a, b, c);
                            mCircleRenders.get(anchorCircleIndex).onDraw();
                            drawLine(1, m, b, viewmtx, projmtx, true, pose, mAnchors.get(i).isLock());
                            mPointRender.upData(a, viewmtx, projmtx);
                            mPointRender.onDraw(1);
                            mPointRender.upData(b, viewmtx, projmtx);
                            mPointRender.onDraw(1);
                            mPointRender.upData(m, viewmtx, projmtx);
                            mPointRender.onDraw(1);
                            // For a radius under 0.1 the labels move outside the circle onto a 0.1
                            // span beyond b along the radius; e.g. r = 0.05 gives P ≈ 0.314 and
                            // area ≈ 0.0079.
                            if (radius < 0.1) {
                                Vector3 vectorEndCircle = new Vector3(b[0] - a[0], b[1] - a[1], b[2] - a[2]).normalized().scaled(0.1f);
                                float[] beginEndRadius = new float[]{b[0] + vectorEndCircle.x, b[1] + vectorEndCircle.y, b[2] + vectorEndCircle.z};
                                String resultPerimeter = MathUtil.convertToUnitString(perimeterValue, RenderConfig.mCurrentUnit);
                                drawTextPicture(2, 6, b, beginEndRadius, viewmtx, projmtx, "P = " + resultPerimeter, pose, mAnchors.get(i).isLock());
                                String resultArea = MathUtil.convertToSUnitString(areaValue, RenderConfig.mCurrentUnit);
                                drawTextPicture(2, 7, b, beginEndRadius, viewmtx, projmtx, resultArea, pose, mAnchors.get(i).isLock());
                            } else {
                                String resultPerimeter = MathUtil.convertToUnitString(perimeterValue, RenderConfig.mCurrentUnit);
                                drawTextPicture(2, 6, m, b, viewmtx, projmtx, "P = " + resultPerimeter, pose, mAnchors.get(i).isLock());
                                String resultArea = MathUtil.convertToSUnitString(areaValue, RenderConfig.mCurrentUnit);
                                drawTextPicture(2, 7, m, b, viewmtx, projmtx, resultArea, pose, mAnchors.get(i).isLock());
                            }
                        } else {
                            // Radius mode: a is the center, and the radius line from a to b
                            // carries the length label.
                            double areaValue = Math.PI * radius * radius;
                            anchorCircleIndex++;
                            mCircleRenders.get(anchorCircleIndex).upData(viewmtx, projmtx, a, b, c);
                            mCircleRenders.get(anchorCircleIndex).onDraw();
                            drawLine(1, a, b, viewmtx, projmtx, true, pose, mAnchors.get(i).isLock());
                            mPointRender.upData(a, viewmtx, projmtx);
                            mPointRender.onDraw(1);
                            mPointRender.upData(b, viewmtx, projmtx);
                            mPointRender.onDraw(1);
                            if (radius < 0.1) {
                                Vector3 vectorEndCircle = new Vector3(b[0] - a[0], b[1] - a[1], b[2] - a[2]).normalized().scaled(0.1f);
                                float[] beginEndRadius = new float[]{b[0] + vectorEndCircle.x, b[1] + vectorEndCircle.y, b[2] + vectorEndCircle.z};
                                String resultPerimeter = MathUtil.convertToUnitString(perimeterValue, RenderConfig.mCurrentUnit);
                                drawTextPicture(2, 6, b, beginEndRadius, viewmtx, projmtx, "P = " + resultPerimeter, pose, mAnchors.get(i + 1).isLock());
                                String resultArea = MathUtil.convertToSUnitString(areaValue, RenderConfig.mCurrentUnit);
                                drawTextPicture(2, 7, b, beginEndRadius, viewmtx, projmtx, resultArea, pose, mAnchors.get(i + 1).isLock());
                            } else {
                                String resultPerimeter = MathUtil.convertToUnitString(perimeterValue, RenderConfig.mCurrentUnit);
                                drawTextPicture(2, 6, a, b, viewmtx, projmtx, "P = " + resultPerimeter, pose, mAnchors.get(i).isLock());
                                String resultArea = MathUtil.convertToSUnitString(areaValue, RenderConfig.mCurrentUnit);
                                drawTextPicture(2, 7, a, b, viewmtx, projmtx, resultArea, pose, mAnchors.get(i).isLock());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the live circle with renderer 0: in type 1 the center is the midpoint of the stored
     * point and cursor, otherwise the stored point; c sets the plane.
     */
    private void drawCircle(float[] viewmtx, float[] projmtx, float[] a, float[] b, float[] c) {
        if (RenderConfig.mCurrentCircleType == 1) {
            // Midpoint of the first tap and the cursor; e.g. 0 and 0.4 on x give a center at 0.2.
            float[] m = new float[]{(a[0] + b[0]) / 2, (a[1] + b[1]) / 2, (a[2] + b[2]) / 2};
            mCircleRenders.get(0).upData(viewmtx, projmtx, m, b, c);
        } else {
            mCircleRenders.get(0).upData(viewmtx, projmtx, a, b, c);
        }
        mCircleRenders.get(0).onDraw();
    }

    /**
     * Draws a cube only for eight consecutive cube models carrying states 0 through 7 in order:
     * base corners a to d followed by top corners e to h.
     */
    private void drawAllCube(float[] viewmtx, float[] projmtx, Pose pose) {
        // i stops seven before the end so all eight indices exist.
        for (int i = 0; i < mAnchors.size() - 7; i++) {
            if (mAnchors.get(i).isCubeAnchor() && mAnchors.get(i).getState() == 0) {
                for (int state = 0; state < 8; state++) {
                    // state doubles as the offset, so model i + k must have state k.
                    if (!(mAnchors.get(i + state).isCubeAnchor() && mAnchors.get(i + state).getState() == state)) {
                        return;
                    }
                }
                float[] a = mAnchors.get(i).getXyz();
                float[] b = mAnchors.get(i + 1).getXyz();
                float[] c = mAnchors.get(i + 2).getXyz();
                float[] d = mAnchors.get(i + 3).getXyz();
                float[] e = mAnchors.get(i + 4).getXyz();
                float[] f = mAnchors.get(i + 5).getXyz();
                float[] g = mAnchors.get(i + 6).getXyz();
                float[] h = mAnchors.get(i + 7).getXyz();
                drawCube(viewmtx, projmtx, pose, a, b, c, d, e, f, g, h, mAnchors.get(i).isLock());
            }
        }
    }

    private static final String TAG = "ArRulerSurface";

    /**
     * Draws each run of six consecutive cylinder models with states 0 to 5, handing each finished
     * cylinder the next pair of renderers.
     */
    private void drawAllCylinder(float[] viewmtx, float[] projmtx, Pose pose) {
        // Starts after the three preview renderers.
        int anchorCylinderIndex = 3;
        for (int i = 0; i < mAnchors.size() - 5; i++) {
            if (mAnchors.get(i).isCylinderAnchor() && mAnchors.get(i).getState() == 0) {
                for (int state = 0; state < 6; state++) {
                    if (!(mAnchors.get(i + state).isCylinderAnchor() && mAnchors.get(i + state).getState() == state)) {
                        return;
                    }
                }
                float[] a = mAnchors.get(i).getXyz();
                float[] b = mAnchors.get(i + 1).getXyz();
                float[] c = mAnchors.get(i + 2).getXyz();
                float[] d = mAnchors.get(i + 3).getXyz();
                float[] e = mAnchors.get(i + 4).getXyz();
                float[] f = mAnchors.get(i + 5).getXyz();
                drawCylinder(viewmtx, projmtx, pose, a, b, c, d, e, f, anchorCylinderIndex, mAnchors.get(i).isLock());
                // Each drawn cylinder uses two renderers, bottom then top.
                anchorCylinderIndex += 2;
            }
        }
    }

    /**
     * Previews an angle with b the first arm point, a the vertex and c the cursor: fan renderer 0,
     * the fixed arm and the degree label, placed as in drawAllAngle but with 0.1-scaled arm
     * vectors. The arm to the cursor is drawn by renderingForAngle.
     */
    private void drawAngle(float[] viewmtx, float[] projmtx, Pose pose, float[] b,
                           float[] a, float[] c) {
        mFanAngleRenders.get(0).upData(viewmtx, projmtx, b, a, c, pose.getTranslation());
        mFanAngleRenders.get(0).onDraw();

        mPointRender.upData(b, viewmtx, projmtx);
        mPointRender.onDraw(1);
        drawLine(1, b, a, viewmtx, projmtx, false, null, false);
        mPointRender.upData(a, viewmtx, projmtx);
        mPointRender.onDraw(1);

        // Here vectorBA and vectorBC run from the vertex a to b and to c.
        Vector3 vectorBA = new Vector3(b[0] - a[0], b[1] - a[1], b[2] - a[2]);
        Vector3 vectorBC = new Vector3(c[0] - a[0], c[1] - a[1], c[2] - a[2]);
        Vector3 vectorNormalBA = vectorBA.normalized().scaled(0.1f);
        Vector3 vectorNormalBC = vectorBC.normalized().scaled(0.1f);
        Vector3 vectorAddTextAngle = Vector3.subtract(vectorNormalBA, vectorNormalBC);

        float[] poseMatrix = pose.getTranslation();
        float dinstance = (float) Math.sqrt((poseMatrix[0] - a[0]) * (poseMatrix[0] - a[0])
                + (poseMatrix[1] - a[1]) * (poseMatrix[1] - a[1])
                + (poseMatrix[2] - a[2]) * (poseMatrix[2] - a[2]));
        // Same distance-based offset as drawAllAngle: 0.03 within 1 unit of the camera, plus 0.003
        // per full 0.2 beyond.
        float offsetFallowDistance = 0.03f;
        if (dinstance > 1) {
            int bound = (int) ((dinstance - 1) / 0.2);
            offsetFallowDistance = offsetFallowDistance + 0.003f * bound;
        }
        Vector3 vectorBeginName = Vector3.add(vectorBA.normalized(), vectorBC.normalized()).normalized().scaled(offsetFallowDistance);
        float[] beginPointNameAngle = new float[]{a[0] + vectorBeginName.x, a[1] + vectorBeginName.y, a[2] + vectorBeginName.z};
        float[] endPointNameAngle = new float[]{beginPointNameAngle[0] + vectorAddTextAngle.x, beginPointNameAngle[1] + vectorAddTextAngle.y, beginPointNameAngle[2] + vectorAddTextAngle.z};
        float[] fallowPointNameAngle = new float[]{beginPointNameAngle[0] - vectorAddTextAngle.x, beginPointNameAngle[1] - vectorAddTextAngle.y, beginPointNameAngle[2] - vectorAddTextAngle.z};
        if (Float.isNaN(endPointNameAngle[0])) return;
        drawTextPicture(endPointNameAngle, fallowPointNameAngle, a, viewmtx, projmtx, MathUtil.getAngleDegreeString(vectorBA, vectorBC), pose, false);
    }

    /**
     * For a line start that may measure height, tests whether the aim ray passes near the vertical
     * through the point. If so, the height phase starts and a measured vertical segment is drawn
     * to the aimed height; otherwise an ordinary line goes to the cursor.
     */
    private void drawHeightIfAvailable(AnchorModel model, float[] viewmtx, float[] projmtx, Pose pose) {
        if (model.isCanDrawHeight()) {
            // World up is used because heights are offered only from upward-facing horizontal
            // planes.
            float[] upVector = new float[]{0f, 1f, 0f};
            float[] pointInFront = getPointInFrontOfCamera(pose);
            float[] hitDirectionVector = new float[]
                    {
                            pointInFront[0] - pose.getTranslation()[0],
                            pointInFront[1] - pose.getTranslation()[1],
                            pointInFront[2] - pose.getTranslation()[2]
                    };
            // MathUtil.distanceOf2Vector gets the point with the up direction and the camera with
            // the aim direction; a value below 0.09 counts the aim as on the vertical.
            double crossRay = MathUtil.distanceOf2Vector(model.getXyz(), pose.getTranslation(), upVector, hitDirectionVector);
            if (crossRay < 3 * DISTANCE_NEARLY) {
                // Entering the height phase stops hit-testing, so the cursor stops following the
                // plane while the height is aimed.
                ignoreTracking = true;
                currentHeightPoint = calculateHeightPoint(model.getXyz(), pose.getTranslation(), hitDirectionVector);
                // Heights of 0.03 or less fall back to the ordinary line and leave the height
                // phase, so a tap then ends the line at the cursor.
                if (MathUtil.distanceOf2Point(model.getXyz(), currentHeightPoint) > DISTANCE_NEARLY) {
                    mPointRender.upData(currentHeightPoint, viewmtx, projmtx);
                    mPointRender.onDraw(0);
                    drawLine(0, model.getXyz(),
                            currentHeightPoint, viewmtx, projmtx, true, pose, false);
                } else {
                    ignoreTracking = false;
                    drawLine(0, model.getXyz(),
                            mDynamicAnchor.getPose().getTranslation(), viewmtx, projmtx, true, pose, false);
                }
                // The vertical guide is drawn whenever the aim is close enough, whichever segment
                // was drawn.
                drawNormalOfPlane(model.getXyz(), viewmtx, projmtx);
            } else {
                ignoreTracking = false;
                drawLine(0, model.getXyz(),
                        mDynamicAnchor.getPose().getTranslation(), viewmtx, projmtx, true, pose, false);
            }
        } else {
            ignoreTracking = false;
            drawLine(0, model.getXyz(),
                    mDynamicAnchor.getPose().getTranslation(), viewmtx, projmtx, true, pose, false);
        }
    }

    /**
     * Returns the point 2 units down the camera's forward axis, shifted by DIFF_TRUE_CENTER_POINT,
     * the world-space offset stored at the last hit; the height methods subtract the camera
     * position from it to get the aim direction.
     */
    private float[] getPointInFrontOfCamera(Pose pose) {
        Pose pose2m = Pose.makeTranslation(0f, 0f, -2f);
        Pose poseCenter = pose.compose(pose2m);
        Pose pointCenterView = poseCenter.extractTranslation();
        float[] point = pointCenterView.getTranslation();
        point[0] = point[0] + DIFF_TRUE_CENTER_POINT[0];
        point[1] = point[1] + DIFF_TRUE_CENTER_POINT[1];
        point[2] = point[2] + DIFF_TRUE_CENTER_POINT[2];
        return point;
    }

    /**
     * Draws a 10 unit line straight up from the base point with draw state 13, a guide for height
     * aiming.
     */
    private void drawNormalOfPlane(float[] basePoint, float[] viewmtx, float[] projmtx) {
        Vector3 vector = Vector3.up().scaled(10f);
        float[] dir = new float[]{basePoint[0] + vector.x, basePoint[1] + vector.y, basePoint[2] + vector.z};
        mLineRender.upData(viewmtx, projmtx, basePoint, dir);
        mLineRender.onDraw(13);
    }

    /**
     * Draws a segment with state 1 and labels it with the given distance rather than recomputing
     * it.
     */
    private void drawLine(float[] startPoint, float[] endPoint, double distance, float[] viewmtx, float[] projmtx, Pose pose, boolean isLocked) {
        if (startPoint == null || endPoint == null) return;
        mLineRender.upData(viewmtx, projmtx, startPoint, endPoint);
        mLineRender.onDraw(1);
        drawTextPicture(startPoint, endPoint, viewmtx, projmtx, MathUtil.convertToUnitString(distance, RenderConfig.mCurrentUnit), pose, isLocked);
    }

    /**
     * Draws a segment with the given state; hasTextDistance adds a label of the segment's own
     * length, and that label needs a non-null pose, since judgePointPosition rejects a null one.
     */
    private void drawLine(@RenderConfig.DrawState int STATE, float[] startPoint, float[] endPoint, float[] viewmtx, float[] projmtx, boolean hasTextDistance, Pose pose, boolean isLocked) {
        if (startPoint == null || endPoint == null) return;
        mLineRender.upData(viewmtx, projmtx, startPoint, endPoint);
        mLineRender.onDraw(STATE);
        if (hasTextDistance) {
            // The length is recomputed from the endpoints; e.g. (0,0,0) to (0.3,0.4,0) labels 0.5
            // before unit conversion.
            Vector3 vector = new Vector3(startPoint[0] - endPoint[0], startPoint[1] - endPoint[1], startPoint[2] - endPoint[2]);
            drawTextPicture(startPoint, endPoint, viewmtx, projmtx, MathUtil.convertToUnitString(vector.length(), RenderConfig.mCurrentUnit), pose, isLocked);
        }
    }

    /**
     * Like the labeled variant, but passes a third point, delta, through to PictureRender with the
     * label; callers pass a neighbouring corner.
     */
    private void drawLine(float[] startPoint, float[] endPoint, float[] delta, float[] viewmtx, float[] projmtx, Pose pose, boolean isLocked) {
        if (startPoint == null || endPoint == null) return;
        mLineRender.upData(viewmtx, projmtx, startPoint, endPoint);
        mLineRender.onDraw(1);
        Vector3 vector = new Vector3(startPoint[0] - endPoint[0], startPoint[1] - endPoint[1], startPoint[2] - endPoint[2]);
        drawTextPicture(startPoint, endPoint, delta, viewmtx, projmtx, MathUtil.convertToUnitString(vector.length(), RenderConfig.mCurrentUnit), pose, isLocked);
    }

    /**
     * Every label overload skips drawing when an endpoint is null or judgePointPosition rejects
     * the pair.
     */
    private void drawTextPicture(float[] start, float[] end, float[] delta, float[] viewmtx, float[] projmtx, String text, Pose pose, boolean isLocked) {
        if (start == null || end == null) {
            return;
        }
        if (!judgePointPosition(start, end, pose)) return;
        mPictureRender.upData(getContext(), start, end, delta, viewmtx, projmtx, text, isLocked);
        mPictureRender.onDraw();
    }

    /**
     * Passes STATE_POINT, a fixed 6 and false for the lock to PictureRender.
     */
    private void drawTextPicture(@RenderConfig.DrawState int STATE_POINT, float[] start, float[] end, float[] viewmtx, float[] projmtx, String text, Pose pose) {
        if (start == null || end == null) {
            return;
        }
        if (!judgePointPosition(start, end, pose)) return;
        mPictureRender.upData(getContext(), start, end, viewmtx, projmtx, text, STATE_POINT, 6, false);
        mPictureRender.onDraw();
    }

    /**
     * Passes 2 in place of STATE, followed by STATE_POINT, which callers set to 6 with perimeters,
     * 7 with areas, 8 with volumes and 9 with heights.
     */
    private void drawTextPicture(@RenderConfig.DrawState int STATE, @RenderConfig.DrawState int STATE_POINT, float[] start, float[] end, float[] viewmtx, float[] projmtx, String text, Pose pose, boolean isLocked) {
        if (start == null || end == null) {
            return;
        }
        if (!judgePointPosition(start, end, pose)) return;
        mPictureRender.upData(getContext(), start, end, viewmtx, projmtx, text, 2, STATE_POINT, isLocked);
        mPictureRender.onDraw();
    }

    private void drawTextPicture(float[] start, float[] end, float[] viewmtx, float[] projmtx, String text, Pose pose, boolean isLocked) {
        if (start == null || end == null) {
            return;
        }
        if (!judgePointPosition(start, end, pose)) return;
        mPictureRender.upData(getContext(), start, end, viewmtx, projmtx, text, isLocked);
        mPictureRender.onDraw();
    }

    /**
     * Returns false for any null argument. Otherwise transforms (0,0,-1,1) by the camera pose,
     * giving the world position one unit ahead of the camera, and accepts the pair only when
     * MathUtil.pointMultiplication of the segment's midpoint with that position is positive.
     */
    private boolean judgePointPosition(float[] start, float[] end, Pose pose) {
        if (pose == null) return false;
        if (start == null) return false;
        if (end == null) return false;
        float[] middle = new float[]{
                (end[0] + start[0]) / 2f,
                (end[1] + start[1]) / 2f,
                (end[2] + start[2]) / 2f
        };
        // w = 1 makes the multiplication apply the pose's translation as well as its rotation.
        float[] initCamera = new float[]{0f, 0f, -1f, 1f};
        float[] cameraMatrix = new float[16];
        pose.toMatrix(cameraMatrix, 0);
        android.opengl.Matrix.multiplyMV(initCamera, 0, cameraMatrix, 0, initCamera, 0);
        float result = MathUtil.pointMultiplication(middle, initCamera);
        return result > 0;
    }

    /**
     * Fills one triangle; a null corner draws nothing.
     */
    private void drawTriangle(float[] viewmtx, float[] projmtx, float[] base, float[] AB, float[] AD) {
        if (base == null || AB == null || AD == null) return;
        mTriangleRender.upData(viewmtx, projmtx, base, AB, AD);
        mTriangleRender.onDraw();
    }

    /**
     * Completes a rectangle from corners a and b and a depth point: U is the in-plane direction
     * perpendicular to AB, distanceDH the depth, and d and c are a and b moved by the depth. E.g.
     * a (0,0,0), b (1,0,0) and ctemp (0.5,0,0.4) give U (0,0,-1), depth 0.4, d (0,0,0.4), c
     * (1,0,0.4), P = 2.8 and area 0.4.
     */
    private void drawRectangle(float[] viewmtx, float[] projmtx, Pose pose, float[] a,
                               float[] b, float[] ctemp, boolean isLocked) {
        Vector3 vectorAB = new Vector3(b[0] - a[0], b[1] - a[1], b[2] - a[2]);
        Vector3 vectorAC = new Vector3(ctemp[0] - a[0], ctemp[1] - a[1], ctemp[2] - a[2]);
        // AB × (AB × AC) points away from ctemp's side of AB, so subtracting it below puts d and c
        // on ctemp's side, level with ctemp's projection.
        Vector3 vectorU_AD = Vector3.cross(vectorAB, Vector3.cross(vectorAB, vectorAC).normalized()).normalized();
        float distanceDH = (float) MathUtil.distanceFromPointToLine(ctemp, a, b);
        Vector3 vectorDH = vectorU_AD.scaled(distanceDH);
        float[] d = new float[]{a[0] - vectorDH.x, a[1] - vectorDH.y, a[2] - vectorDH.z};
        float[] c = new float[]{b[0] - vectorDH.x, b[1] - vectorDH.y, b[2] - vectorDH.z};
        // Triangles a, b, d and c, b, d fill the rectangle.
        drawTriangle(viewmtx, projmtx, a, b, d);
        drawTriangle(viewmtx, projmtx, c, b, d);

        mPointRender.upData(a, viewmtx, projmtx);
        mPointRender.onDraw(1);
        mPointRender.upData(b, viewmtx, projmtx);
        mPointRender.onDraw(1);
        // AB is labeled with c passed as the reference point and AD with b; the other two edges
        // are drawn plain.
        drawLine(a, b, c, viewmtx, projmtx, pose, isLocked);
        drawLine(a, d, b, viewmtx, projmtx, pose, isLocked);
        drawLine(1, b, c, viewmtx, projmtx, false, null, isLocked);
        drawLine(1, c, d, viewmtx, projmtx, false, null, isLocked);
        mPointRender.upData(d, viewmtx, projmtx);
        mPointRender.onDraw(1);
        mPointRender.upData(c, viewmtx, projmtx);
        mPointRender.onDraw(1);

        float[] textPoint = d;
        float[] textBasePoint = a;
        boolean isLargeText;
        // Labels sit on the far edge near c. For shallow or wide rectangles they start 0.3 back
        // from c along AB, when AB exceeds 0.3, with b as reference; otherwise 0.3 from c toward
        // b. In the example above, AB 1 > 0.4 puts the label at (0.7,0,0.4).
        if (distanceDH < 0.3 || vectorAB.length() > distanceDH) {
            if (vectorAB.length() > 0.3) {
                Vector3 vectorAddText = vectorAB.normalized().scaled(0.3f);
                textPoint = new float[]{c[0] - vectorAddText.x, c[1] - vectorAddText.y, c[2] - vectorAddText.z};
            }
            textBasePoint = b;
            // isLargeText picks 11 over 10 in the PictureRender calls.
            isLargeText = distanceDH > 0.15;
        } else {
            Vector3 vectorAddText = vectorU_AD.normalized().scaled(0.3f);
            textPoint = new float[]{c[0] + vectorAddText.x, c[1] + vectorAddText.y, c[2] + vectorAddText.z};
            isLargeText = true;
        }
        // The test uses the label point and c; when it fails, neither perimeter nor area is drawn.
        if (!judgePointPosition(textPoint, c, pose)) return;
        // Perimeter 2·(AB + depth) and area AB·depth share one label anchor with text slots 6 and
        // 7.
        String resultRectangle = "P = " + MathUtil.convertToUnitString((vectorAB.length() + distanceDH) * 2.0F, RenderConfig.mCurrentUnit);
        mPictureRender.upData(getContext(), textPoint, c, textBasePoint, viewmtx, projmtx, resultRectangle, 2, 6, isLargeText ? 11 : 10, isLocked);
        mPictureRender.onDraw();
        resultRectangle = MathUtil.convertToSUnitString(vectorAB.length() * distanceDH, RenderConfig.mCurrentUnit);
        mPictureRender.upData(getContext(), textPoint, c, textBasePoint, viewmtx, projmtx, resultRectangle, 2, 7, isLargeText ? 11 : 10, isLocked);
        mPictureRender.onDraw();
    }

    /**
     * Cube-base variant of drawRectangle with the opposite sign: U already points toward ctemp and
     * is added, and the scaled vector is cached in currentU_AD for the tap that turns the preview
     * into corners C and D. The example points above give currentU_AD (0,0,0.4).
     */
    private void drawRectangleABCD(float[] viewmtx, float[] projmtx, Pose pose, float[] a,
                                   float[] b, float[] ctemp, boolean isLocked) {
        Vector3 vectorAB = new Vector3(b[0] - a[0], b[1] - a[1], b[2] - a[2]);
        Vector3 vectorAC = new Vector3(a[0] - ctemp[0], a[1] - ctemp[1], a[2] - ctemp[2]);
        Vector3 vectorU_AD = Vector3.cross(vectorAB, Vector3.cross(vectorAB, vectorAC)).normalized();
        // |CA × AB| / |AB| is the distance from ctemp to line AB, the parallelogram's area over
        // its base; 0.4 in the example.
        double distanceDH = Vector3.cross(vectorAC, vectorAB).length() / vectorAB.length();
        // calculate position of AD
        vectorU_AD = vectorU_AD.scaled((float) distanceDH);
        // Cached every preview frame so the next cube tap can place C and D.
        currentU_AD = vectorU_AD;
        // The depth vector is added here, since its sign already faces ctemp.
        float[] d = new float[]{a[0] + vectorU_AD.x, a[1] + vectorU_AD.y, a[2] + vectorU_AD.z};
        float[] c = new float[]{b[0] + vectorU_AD.x, b[1] + vectorU_AD.y, b[2] + vectorU_AD.z};

        // draw rectangle triangle
        drawTriangle(viewmtx, projmtx, a, b, c);
        drawTriangle(viewmtx, projmtx, a, c, d);
        // AB and AD carry length labels; BC and CD are drawn plain.
        drawLine(a, b, c, viewmtx, projmtx, pose, isLocked);
        drawLine(1, b, c, viewmtx, projmtx, false, null, isLocked);
        drawLine(1, c, d, viewmtx, projmtx, false, null, isLocked);
        drawLine(a, d, b, viewmtx, projmtx, pose, isLocked);
        mPointRender.upData(a, viewmtx, projmtx);
        mPointRender.onDraw(1);
        mPointRender.upData(b, viewmtx, projmtx);
        mPointRender.onDraw(1);
        mPointRender.upData(c, viewmtx, projmtx);
        mPointRender.onDraw(1);
        mPointRender.upData(d, viewmtx, projmtx);
        mPointRender.onDraw(1);
        String perimeterRectangle = "P = " + MathUtil.convertToUnitString((vectorAB.length() + distanceDH) * 2, RenderConfig.mCurrentUnit);
        String areaRectangle = MathUtil.convertToSUnitString(vectorAB.length() * distanceDH, RenderConfig.mCurrentUnit);
        // Narrow or wide bases put the label from d 0.1 along AB with a as reference, using 10
        // when the depth is under 0.1; deeper ones label a 0.1 span ending at d along the depth
        // direction with b as reference.
        if (distanceDH < 0.2 || vectorAB.length() > distanceDH) {
            Vector3 vectorAddText = new Vector3(b[0] - a[0], b[1] - a[1], b[2] - a[2]).normalized().scaled(0.1f);
            float[] fallowPointNameAngle = new float[]{d[0] + vectorAddText.x, d[1] + vectorAddText.y, d[2] + vectorAddText.z};
            if (!judgePointPosition(d, fallowPointNameAngle, pose)) return;
            mPictureRender.upData(getContext(), d, fallowPointNameAngle, a, viewmtx, projmtx, perimeterRectangle, 2, 6, distanceDH < 0.1 ? 10 : 11, isLocked);
            mPictureRender.onDraw();
            mPictureRender.upData(getContext(), d, fallowPointNameAngle, a, viewmtx, projmtx, areaRectangle, 2, 7, distanceDH < 0.1 ? 10 : 11, isLocked);
            mPictureRender.onDraw();
        } else {
            Vector3 vectorAddText = vectorU_AD.normalized().scaled(0.1f);
            float[] beginPointNameRectangle = new float[]{d[0] - vectorAddText.x, d[1] - vectorAddText.y, d[2] - vectorAddText.z};
            if (!judgePointPosition(beginPointNameRectangle, d, pose)) return;
            mPictureRender.upData(getContext(), beginPointNameRectangle, d, b, viewmtx, projmtx, perimeterRectangle, 2, 6, 11, isLocked);
            mPictureRender.onDraw();
            mPictureRender.upData(getContext(), beginPointNameRectangle, d, b, viewmtx, projmtx, areaRectangle, 2, 7, 11, isLocked);
            mPictureRender.onDraw();
        }
    }

    /**
     * Height vector cached by calculateCube2 and calculateCylinder on every preview frame; the
     * next tap adds it to the base points, so it is null until a preview has run.
     */
    Vector3 currentVectorNormal;
    /**
     * Depth vector cached by drawRectangleABCD and used by addPointForCube(2).
     */
    Vector3 currentU_AD;

    /**
     * Copies the last three models, states 0, 1 and 2, upward by currentVectorNormal as states 3,
     * 4 and 5, giving the top circle's center, rim and plane points.
     */
    private void addPointForCylinder() {
        if (mAnchors == null || mAnchors.isEmpty()) return;
        // Starts at the first of the last three models, the state 0 circle point.
        int fallowIndexLimit = mAnchors.size() - 3;
        int pointCount = 3;
        int cylinderIndex = 0;
        for (int i = fallowIndexLimit; i < fallowIndexLimit + pointCount; i++) {
            // currentVectorNormal is the full height vector, not a unit direction, and must have
            // been set by calculateCylinder on an earlier frame.
            float[] tempPoint = new float[]{mAnchors.get(i).getXyz()[0] + currentVectorNormal.x,
                    mAnchors.get(i).getXyz()[1] + currentVectorNormal.y,
                    mAnchors.get(i).getXyz()[2] + currentVectorNormal.z};
            AnchorModel anchorModel = new AnchorModel(tempPoint, 8);
            // States 3, 4 and 5 mirror the base states 0, 1 and 2 in the same order.
            anchorModel.setState(pointCount + cylinderIndex);
            anchorModel.setLock(isLockedCylinder);
            mAnchors.add(anchorModel);
            cylinderIndex++;
        }
    }

    /**
     * With 2, adds C = B + currentU_AD and then D = A + currentU_AD as states 2 and 3, walking
     * back from the last model; with 4, adds the top corners A to D plus currentVectorNormal as
     * states 4 to 7, walking forward from size - 4.
     */
    private void addPointForCube(int countPoint) {
        if (mAnchors.isEmpty()) return;
        // Needs at least countPoint models so the walk stays inside the list.
        if (!(mAnchors.size() >= countPoint)) return;

        int fallowIndexLimit = mAnchors.size();
        // With 2 the walk starts at B, the last model; with 4 at A, four from the end.
        if (countPoint == 2) fallowIndexLimit -= 1;
        else fallowIndexLimit -= 4;
        int cubeIndex = 0;
        Vector3 vectorNewPoint = countPoint == 2 ? currentU_AD : currentVectorNormal;

        for (int i = 0; i < countPoint; i++) {
            float[] tempPoint = new float[]{mAnchors.get(fallowIndexLimit).getXyz()[0] + vectorNewPoint.x,
                    mAnchors.get(fallowIndexLimit).getXyz()[1] + vectorNewPoint.y,
                    mAnchors.get(fallowIndexLimit).getXyz()[2] + vectorNewPoint.z};
            AnchorModel anchorModel = new AnchorModel(tempPoint, 7);
            // State numbers continue from countPoint: 2 and 3, or 4 to 7.
            anchorModel.setState(countPoint + cubeIndex);
            anchorModel.setLock(isLockedCube);
            mAnchors.add(anchorModel);
            // Walking back from B then A puts C beside B and D beside A, matching
            // drawRectangleABCD's c = b + U and d = a + U.
            if (countPoint == 2) {
                fallowIndexLimit = fallowIndexLimit - 1;
            } else {
                fallowIndexLimit = fallowIndexLimit + 1;
            }
            cubeIndex++;
        }
    }

    /**
     * Draws all twelve edges, the eight corners, filled bottom and top faces, and labels for base
     * perimeter, base area, volume and height AE. E.g. AB 0.5, AD 0.4 and AE 0.3 give P = 1.8,
     * area 0.2 and volume 0.06.
     */
    private void drawCube(float[] viewmtx, float[] projmtx, Pose pose, float[] a,
                          float[] b, float[] c, float[] d, float[] e, float[] f, float[] g, float[] h, boolean isLocked) {
        mPointRender.upData(a, viewmtx, projmtx);
        mPointRender.onDraw(1);
        mPointRender.upData(b, viewmtx, projmtx);
        mPointRender.onDraw(1);
        mPointRender.upData(c, viewmtx, projmtx);
        mPointRender.onDraw(1);
        mPointRender.upData(d, viewmtx, projmtx);
        mPointRender.onDraw(1);
        // AB carries a length label with c as reference.
        drawLine(a, b, c, viewmtx, projmtx, pose, isLocked);
        Vector3 vectorCamera1 = new Vector3(a[0] - pose.tx(),
                a[1] - pose.ty(),
                a[2] - pose.tz());
        Vector3 vectorCamera2 = new Vector3(b[0] - pose.tx(),
                b[1] - pose.ty(),
                b[2] - pose.tz());
        // Of the two base edges AD and BC, the one starting at the corner nearer the camera gets
        // the length label and the other is drawn plain.
        if (vectorCamera1.length() < vectorCamera2.length()) {
            drawLine(a, d, b, viewmtx, projmtx, pose, isLocked);
            drawLine(1, b, c, viewmtx, projmtx, false, null, isLocked);
        } else {
            drawLine(b, c, d, viewmtx, projmtx, pose, isLocked);
            drawLine(1, a, d, viewmtx, projmtx, false, null, isLocked);
        }
        // Vertical edges use draw state 14; the other edges use state 1.
        drawLine(14, a, e, viewmtx, projmtx, false, null, isLocked);
        drawLine(14, b, f, viewmtx, projmtx, false, null, isLocked);
        drawLine(1, c, d, viewmtx, projmtx, false, null, isLocked);
        drawLine(14, c, g, viewmtx, projmtx, false, null, isLocked);
        drawLine(14, d, h, viewmtx, projmtx, false, null, isLocked);

        drawLine(1, e, f, viewmtx, projmtx, false, null, isLocked);
        drawLine(1, f, g, viewmtx, projmtx, false, null, isLocked);
        drawLine(1, g, h, viewmtx, projmtx, false, null, isLocked);
        drawLine(1, e, h, viewmtx, projmtx, false, null, isLocked);
        mPointRender.upData(e, viewmtx, projmtx);
        mPointRender.onDraw(1);
        mPointRender.upData(f, viewmtx, projmtx);
        mPointRender.onDraw(1);
        mPointRender.upData(g, viewmtx, projmtx);
        mPointRender.onDraw(1);
        mPointRender.upData(h, viewmtx, projmtx);
        mPointRender.onDraw(1);

        // The bottom face a to d and the top face e to h are filled; the side faces are left as
        // edges.
        drawTriangle(viewmtx, projmtx, a, b, c);
        drawTriangle(viewmtx, projmtx, a, c, d);
        drawTriangle(viewmtx, projmtx, g, f, e);
        drawTriangle(viewmtx, projmtx, g, e, h);

        double lengthAB = Math.sqrt((a[0] - b[0]) * (a[0] - b[0])
                + (a[1] - b[1]) * (a[1] - b[1])
                + (a[2] - b[2]) * (a[2] - b[2]));

        double lengthAD = Math.sqrt((a[0] - d[0]) * (a[0] - d[0])
                + (a[1] - d[1]) * (a[1] - d[1])
                + (a[2] - d[2]) * (a[2] - d[2]));

        double lengthAE = Math.sqrt((a[0] - e[0]) * (a[0] - e[0])
                + (a[1] - e[1]) * (a[1] - e[1])
                + (a[2] - e[2]) * (a[2] - e[2]));

        // areaCube is the base area, which the volume multiplies by the height AE.
        double areaCube = (lengthAB * lengthAD);
        double valueCube = areaCube * lengthAE;
        double perimeterCube = (lengthAB + lengthAD) * 2;

        float[] textBeginPoint;
        float[] textEndPoint;
        float[] textBasePoint;
        boolean isSmall;
        // Label placement mirrors drawRectangle on the top face: from h along AB for shallow or
        // wide bases, otherwise a span ending at h along AD; isSmall picks 10 over 11.
        if (lengthAD < 0.3 || lengthAB > lengthAD) {
            float[] endTextPoint = g;
            if (lengthAB > 0.25) {
                Vector3 vectorAddText = new Vector3(b[0] - a[0], b[1] - a[1], b[2] - a[2]).normalized().scaled(0.2f);
                endTextPoint = new float[]{h[0] + vectorAddText.x, h[1] + vectorAddText.y, h[2] + vectorAddText.z};
            }
            // If the label span fails judgePointPosition the method returns, and the cube has no
            // metric labels this frame.
            if (!judgePointPosition(h, endTextPoint, pose)) return;
            textBeginPoint = h;
            textEndPoint = endTextPoint;
            textBasePoint = e;
            isSmall = lengthAD < 0.15;
        } else {
            float[] beginTextPoint = e;
            if (lengthAB > 0.25) {
                Vector3 vectorAddText = new Vector3(d[0] - a[0], d[1] - a[1], d[2] - a[2]).normalized().scaled(0.2f);
                beginTextPoint = new float[]{h[0] - vectorAddText.x, h[1] - vectorAddText.y, h[2] - vectorAddText.z};
            }
            if (!judgePointPosition(beginTextPoint, d, pose)) return;
            textBeginPoint = beginTextPoint;
            textEndPoint = h;
            textBasePoint = f;
            isSmall = false;
        }
        mPictureRender.upData(getContext(), textBeginPoint, textEndPoint, textBasePoint, viewmtx, projmtx, "P = " + MathUtil.convertToUnitString(perimeterCube, RenderConfig.mCurrentUnit), 2, 6, isSmall ? 10 : 11, isLocked);
        mPictureRender.onDraw();
        mPictureRender.upData(getContext(), textBeginPoint, textEndPoint, textBasePoint, viewmtx, projmtx, MathUtil.convertToSUnitString(areaCube, RenderConfig.mCurrentUnit), 2, 7, isSmall ? 10 : 11, isLocked);
        mPictureRender.onDraw();
        mPictureRender.upData(getContext(), textBeginPoint, textEndPoint, textBasePoint, viewmtx, projmtx, MathUtil.convertToVUnitString(valueCube, RenderConfig.mCurrentUnit), 2, 8, isSmall ? 10 : 11, isLocked);
        mPictureRender.onDraw();
        mPictureRender.upData(getContext(), textBeginPoint, textEndPoint, textBasePoint, viewmtx, projmtx, "H = " + MathUtil.convertToUnitString(lengthAE, RenderConfig.mCurrentUnit), 2, 9, isSmall ? 10 : 11, isLocked);
        mPictureRender.onDraw();
    }

    /**
     * a, b, c are the bottom circle's center, rim and plane points, and d, e, f the top ones.
     * Draws eight side lines at 45 degree steps, namely b–e plus seven from getOuter, then both
     * circles and labels for P, area, volume and height, using the top radius |e - d| and the
     * height |a - d|.
     */
    private void drawCylinder(float[] viewmtx, float[] projmtx, Pose pose, float[] a, float[] b, float[] c,
                              float[] d, float[] e, float[] f, int renderIndex, boolean isLocked) {
        // i from 1 to 7 gives 45 to 315 degrees; the 0 degree line is the b–e segment drawn below.
        for (int i = 1; i < 8; i++) {
            drawLine(14, getOuter(a, b, c, i), getOuter(d, e, f, i), viewmtx, projmtx, false, null, isLocked);
        }
        // Only the top center d gets a point marker.
        mPointRender.upData(d, viewmtx, projmtx);
        mPointRender.onDraw(1);
        drawLine(14, b, e, viewmtx, projmtx, false, null, isLocked);
        if (RenderConfig.mCurrentCircleType == 1) {
            // In type 1, a is the center, so 2a - b is the rim point opposite b; the circle drawn
            // between them is centered on a again, and the top line spans the full diameter.
            float[] oppositeBottom = new float[]{a[0] * 2 - b[0], a[1] * 2 - b[1], a[2] * 2 - b[2]};
            float[] oppositeTop = new float[]{d[0] * 2 - e[0], d[1] * 2 - e[1], d[2] * 2 - e[2]};
            // The bottom circle has no line or text; the top circle draws the labeled radius or
            // diameter line.
            drawCircleForCylinder(viewmtx, projmtx, pose, oppositeBottom, b, c, mCylinderRenders.get(renderIndex), false, false, isLocked);
            drawCircleForCylinder(viewmtx, projmtx, pose, oppositeTop, e, f, mCylinderRenders.get(renderIndex + 1), false, true, isLocked);
        } else {
            drawCircleForCylinder(viewmtx, projmtx, pose, a, b, c, mCylinderRenders.get(renderIndex), false, false, isLocked);
            drawCircleForCylinder(viewmtx, projmtx, pose, d, e, f, mCylinderRenders.get(renderIndex + 1), false, true, isLocked);
        }
        // Top radius, equal to the bottom one since the top points are shifted copies of the base.
        Vector3 vectorRadius = new Vector3(e[0] - d[0], e[1] - d[1], e[2] - d[2]);
        // In type 1 the label runs across the whole top diameter, from the mirrored point to e.
        float[] textPoint = RenderConfig.mCurrentCircleType == 1
                ? new float[]{d[0] - vectorRadius.x, d[1] - vectorRadius.y, d[2] - vectorRadius.z} : d;
        // E.g. r = 0.2 and height 0.5 give P ≈ 1.257, area ≈ 0.126 and volume ≈ 0.063.
        double perimeterValue = 2 * Math.PI * vectorRadius.length();
        double areaValue = vectorRadius.length() * Math.PI * vectorRadius.length();
        double height = Math.sqrt((a[0] - d[0]) * (a[0] - d[0])
                + (a[1] - d[1]) * (a[1] - d[1])
                + (a[2] - d[2]) * (a[2] - d[2]));
        double volumeValue = areaValue * height;
        // Radii under 0.1 put the labels on a 0.1 span beyond the rim point e.
        if (vectorRadius.length() < 0.1) {
            Vector3 vectorEndCircle = vectorRadius.normalized().scaled(0.1f);
            float[] beginEndRadius = new float[]{e[0] + vectorEndCircle.x, e[1] + vectorEndCircle.y, e[2] + vectorEndCircle.z};
            drawTextPicture(2, 6, e, beginEndRadius, viewmtx, projmtx, "P = " + MathUtil.convertToUnitString(perimeterValue, RenderConfig.mCurrentUnit), pose, isLocked);
            drawTextPicture(2, 7, e, beginEndRadius, viewmtx, projmtx, MathUtil.convertToSUnitString(areaValue, RenderConfig.mCurrentUnit), pose, isLocked);
            drawTextPicture(2, 8, e, beginEndRadius, viewmtx, projmtx, MathUtil.convertToVUnitString(volumeValue, RenderConfig.mCurrentUnit), pose, isLocked);
            drawTextPicture(2, 9, e, beginEndRadius, viewmtx, projmtx, "H = " + MathUtil.convertToUnitString(height, RenderConfig.mCurrentUnit), pose, isLocked);
        } else {
            drawTextPicture(2, 6, textPoint, e, viewmtx, projmtx, "P = " + MathUtil.convertToUnitString(perimeterValue, RenderConfig.mCurrentUnit), pose, isLocked);
            drawTextPicture(2, 7, textPoint, e, viewmtx, projmtx, MathUtil.convertToSUnitString(areaValue, RenderConfig.mCurrentUnit), pose, isLocked);
            drawTextPicture(2, 8, textPoint, e, viewmtx, projmtx, MathUtil.convertToVUnitString(volumeValue, RenderConfig.mCurrentUnit), pose, isLocked);
            drawTextPicture(2, 9, textPoint, e, viewmtx, projmtx, "H = " + MathUtil.convertToUnitString(height, RenderConfig.mCurrentUnit), pose, isLocked);
        }
    }

    /**
     * Rotates pointA about center within the plane of center, pointA and pointB by index eighths
     * of a turn: outer = center + cos θ·(pointA - center) + sin θ·(n × (pointA - center)), with θ
     * = index·π/4. E.g. index 2 returns quarterPoint and index 4 the point opposite pointA.
     */
    private float[] getOuter(float[] center, float[] pointA, float[] pointB, int index) {
        float[] outerPoint = new float[3];
        float[] vectorA = new float[]{pointA[0] - center[0], pointA[1] - center[1], pointA[2] - center[2]};
        float[] vectorB = new float[]{pointB[0] - center[0], pointB[1] - center[1], pointB[2] - center[2]};
        // normal of the circle plane
        float normalX = vectorA[1] * vectorB[2] - vectorB[1] * vectorA[2];
        float normalY = vectorA[2] * vectorB[0] - vectorB[2] * vectorA[0];
        float normalZ = vectorA[0] * vectorB[1] - vectorA[1] * vectorB[0];
        // For collinear inputs this length is 0, and every coordinate below becomes NaN.
        float normalLength = (float) Math.sqrt(normalZ * normalZ + (normalY * normalY + normalX * normalX));
        float[] unitNormal = new float[]{normalX / normalLength, normalY / normalLength, normalZ / normalLength};
        // pointA turned a quarter circle around the center
        float[] quarterPoint = new float[]{
                center[0] + (unitNormal[1] * vectorA[2] - vectorA[1] * unitNormal[2]),
                center[1] + (unitNormal[2] * vectorA[0] - vectorA[2] * unitNormal[0]),
                center[2] + (unitNormal[0] * vectorA[1] - unitNormal[1] * vectorA[0])};
        // pointA turned by index eighths of a full circle
        double angle = (float) (index * 2 * Math.PI) / 8.0f;
        // The cos θ part keeps the direction of pointA and the sin θ part adds the quarter point's
        // direction, tracing the circle of radius |pointA - center|.
        outerPoint[0] = (float) (Math.sin(angle) * (quarterPoint[0] - center[0]) + (Math.cos(angle) * (pointA[0] - center[0]) + center[0]));
        outerPoint[1] = (float) (Math.sin(angle) * (quarterPoint[1] - center[1]) + (Math.cos(angle) * (pointA[1] - center[1]) + center[1]));
        outerPoint[2] = (float) (Math.sin(angle) * (quarterPoint[2] - center[2]) + (Math.cos(angle) * (pointA[2] - center[2]) + center[2]));
        return outerPoint;
    }

    /**
     * Half the cross product's length is the triangle's area; e.g. (0,0,0), (1,0,0) and (0,1,0)
     * give 0.5.
     */
    private double getSquareTriangle(float[] base, float[] AB, float[] AD) {
        Vector3 vectorNormal = Vector3.cross(
                new Vector3(AB[0] - base[0], AB[1] - base[1], AB[2] - base[2]),
                new Vector3(AD[0] - base[0], AD[1] - base[1], AD[2] - base[2])
        );
        return vectorNormal.length() / 2f;
    }

    /**
     * Draws one cylinder circle through circleRender, with ctemp fixing its plane; hasLine adds
     * the measured radius line (R), or in type 1 the diameter line (∅), and getText adds perimeter
     * and area labels.
     */
    private void drawCircleForCylinder(float[] viewmtx, float[] projmtx, Pose pose, float[] a,
                                       float[] b, float[] ctemp, CircleRender circleRender, boolean getText, boolean hasLine, boolean isLocked) {
        Vector3 vectorAB = new Vector3(b[0] - a[0], b[1] - a[1], b[2] - a[2]);
        if (RenderConfig.mCurrentCircleType == 1) {
            float[] m = new float[]{(a[0] + b[0]) / 2, (a[1] + b[1]) / 2, (a[2] + b[2]) / 2};
            circleRender.upData(viewmtx, projmtx, m, b, ctemp);
            circleRender.onDraw();
            if (hasLine) {
                drawLine(1, a, b, viewmtx, projmtx, false, null, isLocked);
                mPointRender.upData(a, viewmtx, projmtx);
                mPointRender.onDraw(1);
                mPointRender.upData(b, viewmtx, projmtx);
                mPointRender.onDraw(1);
                // The length label is drawn only when judgePointPosition accepts a and b.
                if (judgePointPosition(a, b, pose)) {
                    String result = "\u2205 = " + MathUtil.convertToUnitString(vectorAB.length(), RenderConfig.mCurrentUnit);
                    mPictureRender.upData(getContext(), a, b, viewmtx, projmtx, result, isLocked);
                    mPictureRender.onDraw();
                }
            }
            // Halving turns the diameter into the radius used by the labels below.
            vectorAB = vectorAB.scaled(0.5f);
        } else {
            circleRender.upData(viewmtx, projmtx, a, b, ctemp);
            circleRender.onDraw();
            if (hasLine) {
                drawLine(1, a, b, viewmtx, projmtx, false, null, isLocked);
                mPointRender.upData(a, viewmtx, projmtx);
                mPointRender.onDraw(1);
                mPointRender.upData(b, viewmtx, projmtx);
                mPointRender.onDraw(1);
                if (judgePointPosition(a, b, pose)) {
                    String result = "R = " + MathUtil.convertToUnitString(vectorAB.length(), RenderConfig.mCurrentUnit);
                    mPictureRender.upData(getContext(), a, b, viewmtx, projmtx, result, isLocked);
                    mPictureRender.onDraw();
                }
            }
        }
        if (getText) {
            double perimeterValue = 2f * Math.PI * (vectorAB.length());
            double areaValue = Math.PI * (vectorAB.length()) * (vectorAB.length());
            // Small circles get their labels beyond b, as in drawAllCircle.
            if (vectorAB.length() < 0.1) {
                Vector3 vectorEndCircle = vectorAB.normalized().scaled(0.1f);
                float[] beginEndRadius = new float[]{b[0] + vectorEndCircle.x, b[1] + vectorEndCircle.y, b[2] + vectorEndCircle.z};

                String resultPerimeter = MathUtil.convertToUnitString(perimeterValue, RenderConfig.mCurrentUnit);
                drawTextPicture(2, 6, b, beginEndRadius, viewmtx, projmtx, "P = " + resultPerimeter, pose, isLocked);
                String resultArea = MathUtil.convertToSUnitString(areaValue, RenderConfig.mCurrentUnit);
                drawTextPicture(2, 7, b, beginEndRadius, viewmtx, projmtx, resultArea, pose, isLocked);
            } else {
                String resultPerimeter = MathUtil.convertToUnitString(perimeterValue, RenderConfig.mCurrentUnit);
                drawTextPicture(2, 6, a, b, viewmtx, projmtx, "P = " + resultPerimeter, pose, isLocked);
                String resultArea = MathUtil.convertToSUnitString(areaValue, RenderConfig.mCurrentUnit);
                drawTextPicture(2, 7, a, b, viewmtx, projmtx, resultArea, pose, isLocked);
            }
        }
    }

    /**
     * Previews the cube during the height phase: the base normal AB × AC, oriented and sized by
     * calculateHeightVector from camera aim, lifts all four base corners. The result is cached in
     * currentVectorNormal, and a 10 unit guide is drawn up from d.
     */
    private void calculateCube2(float[] viewmtx, float[] projmtx, Pose pose, float[] a,
                                float[] b, float[] c, float[] d, boolean isLocked) {
        // Keeps hit-testing off while the height follows camera aim.
        ignoreTracking = true;
        Vector3 vectorAB = new Vector3(b[0] - a[0], b[1] - a[1], b[2] - a[2]);
        Vector3 vectorAC = new Vector3(c[0] - a[0], c[1] - a[1], c[2] - a[2]);
        // Unnormalized base normal; calculateHeightVector normalizes it before scaling.
        Vector3 vectorU = Vector3.cross(vectorAB, vectorAC);
        Vector3 vectorDH = calculateHeightVector(d, new float[]{vectorU.x, vectorU.y, vectorU.z}, pose.getTranslation(), getPointInFrontOfCamera(pose));
        currentVectorNormal = new Vector3(vectorDH.x, vectorDH.y, vectorDH.z);
        float[] e = new float[]{a[0] + vectorDH.x, a[1] + vectorDH.y, a[2] + vectorDH.z};
        float[] f = new float[]{b[0] + vectorDH.x, b[1] + vectorDH.y, b[2] + vectorDH.z};
        float[] g = new float[]{c[0] + vectorDH.x, c[1] + vectorDH.y, c[2] + vectorDH.z};
        float[] h = new float[]{d[0] + vectorDH.x, d[1] + vectorDH.y, d[2] + vectorDH.z};
        drawCube(viewmtx, projmtx, pose, a, b, c, d, e, f, g, h, isLocked);
        Vector3 vectorH = currentVectorNormal.normalized().scaled(10);
        float[] h2 = new float[]{d[0] + vectorH.x, d[1] + vectorH.y, d[2] + vectorH.z};
        drawLine(13, d, h2, viewmtx, projmtx, false, null, isLocked);
    }

    /**
     * The same height preview for cylinders, measured at the rim point b and drawn with preview
     * renderers 1 and 2.
     */
    private void calculateCylinder(float[] viewmtx, float[] projmtx, Pose pose, float[] a,
                                   float[] b, float[] c, boolean isLocked) {
        ignoreTracking = true;
        Vector3 vectorAB = new Vector3(b[0] - a[0], b[1] - a[1], b[2] - a[2]);
        Vector3 vectorAC = new Vector3(c[0] - a[0], c[1] - a[1], c[2] - a[2]);
        Vector3 vectorU = Vector3.cross(vectorAB, vectorAC).normalized();
        // Point 2 units along the last hit ray, giving the aim direction.
        float[] pointInFront = getPointInFrontOfCamera(pose);
        Vector3 vectorDH = calculateHeightVector(b, new float[]{vectorU.x, vectorU.y, vectorU.z}, pose.getTranslation(), pointInFront);
        currentVectorNormal = new Vector3(vectorDH.x, vectorDH.y, vectorDH.z);
        float[] d = new float[]{a[0] + vectorDH.x, a[1] + vectorDH.y, a[2] + vectorDH.z};
        float[] e = new float[]{b[0] + vectorDH.x, b[1] + vectorDH.y, b[2] + vectorDH.z};
        float[] f = new float[]{c[0] + vectorDH.x, c[1] + vectorDH.y, c[2] + vectorDH.z};
        drawCylinder(viewmtx, projmtx, pose, a, b, c, d, e, f, 1, isLocked);
        Vector3 vectorH = currentVectorNormal.normalized().scaled(10);
        float[] e2 = new float[]{b[0] + vectorH.x, b[1] + vectorH.y, b[2] + vectorH.z};
        drawLine(13, b, e2, viewmtx, projmtx, false, null, isLocked);
    }

    /**
     * Returns the footer's pose matrix: the cursor's own, or, when sticking is on and a line
     * point, polyline point or polygon start is within DISTANCE_NEARLY by
     * MathUtil.distanceFromPointToLine against the camera and cursor positions, that stored point.
     * The first match in list order is used.
     */
    private float[] getAnchorNearly(Pose poseCamera, Anchor anchor) {
        float[] point = new float[16];
        anchor.getPose().toMatrix(point, 0);
        // With sticking off, the hit pose is returned unchanged.
        if (!isSticking) return point;
        // Held while scanning so code using the same lock cannot change the list mid-loop.
        synchronized (mAnchors) {
            for (AnchorModel anchorModel : mAnchors) {
                // Polygon starts are included so a polygon can be closed by tapping its first
                // vertex; other polygon vertices and other tools are not snap targets.
                if ((anchorModel.isLineAnchor() || anchorModel.isPolyLineAnchor() || (anchorModel.isPolygonAnchor() && (anchorModel.getState() == 0))) && (MathUtil.distanceFromPointToLine(
                        anchorModel.getXyz(),
                        poseCamera.getTranslation(),
                        anchor.getPose().getTranslation()) < DISTANCE_NEARLY)) {
                    // The snapped anchor replaces mDynamicAnchor, so a tap this frame lands
                    // exactly on the stored point; the unsnapped anchor is detached.
                    mDynamicAnchor = curPlane.createAnchor(new Pose(anchorModel.getXyz(), anchor.getPose().getRotationQuaternion()));
                    anchor.detach();
                    // The footer is drawn at the snapped position with the hit's rotation.
                    float[] currentPoint = new float[16];
                    mDynamicAnchor.getPose().toMatrix(currentPoint, 0);
                    try {
                        if (switchVibrator) {
                            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                            // Vibration needs Android O, where VibrationEffect exists; on older
                            // versions the snap is silent.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(PlatformCompat.createVibrationEffect());
                            }
                            // Cleared even when the version check skipped the vibration.
                            switchVibrator = false;
                        }
                    } catch (Exception e) {
                        // vibration is optional, the snapped point is still used
                    }
                    return currentPoint;
                }
            }
        }
        // A frame with no snap target re-arms vibration for the next snap.
        switchVibrator = true;
        return point;
    }

    /**
     * Finds how far above pointEndHeight, along vectorNormal, the camera's aim ray passes. de is
     * the camera's distance to the plane through the point, crossPoint the camera's foot on that
     * plane, and similar triangles give height = (de·tan θ - |crossPoint - end|) / tan θ, θ being
     * the angle between the normal and the reversed aim.
     */
    private Vector3 calculateHeightVector(float[] pointEndHeight, float[] vectorNormal, float[] pointCenterCamera, float[] pointInFront) {
        Vector3 vector = new Vector3(vectorNormal[0], vectorNormal[1], vectorNormal[2]);
        double angleVDir = MathUtil.getAngleRadian(vector, new Vector3(-pointCenterCamera[0] + pointEndHeight[0], -pointCenterCamera[1] + pointEndHeight[1], -pointCenterCamera[2] + pointEndHeight[2]));
        // A normal pointing away from the camera is reversed, so positive heights rise toward the
        // camera's side.
        if (angleVDir <= Math.PI / 2) {
            vector = vector.scaled(-1f);
        }

        float a1 = vector.x;
        float b1 = vector.y;
        float c1 = vector.z;
        // d1 completes the plane equation a1·x + b1·y + c1·z + d1 = 0 through pointEndHeight.
        float d1 = -(a1 * pointEndHeight[0] + b1 * pointEndHeight[1] + c1 * pointEndHeight[2]);

        // distance from the camera to the plane through the end point
        float de = Math.abs(a1 * pointCenterCamera[0] + b1 * pointCenterCamera[1] + c1 * pointCenterCamera[2] + d1) /
                vector.length();
        Vector3 crossHandle = vector.normalized().scaled(de);
        // Foot of the perpendicular from the camera onto that plane, since the normal now faces
        // the camera.
        float[] crossPoint = new float[]{pointCenterCamera[0] - crossHandle.x, pointCenterCamera[1] - crossHandle.y, pointCenterCamera[2] - crossHandle.z};

        // E.g. de 1.5 and θ 60 degrees put the aim's crossing of the plane 2.598 from the foot;
        // with the point 2.0 from the foot, the height is 0.598 / 1.732 ≈ 0.345.
        double angle = MathUtil.getAngleRadian(vector, new Vector3(pointCenterCamera[0] - pointInFront[0], pointCenterCamera[1] - pointInFront[1], pointCenterCamera[2] - pointInFront[2]));
        double distance = Math.tan(angle) * de;
        float heightLength = (float) ((distance - Math.sqrt((crossPoint[0] - pointEndHeight[0]) * (crossPoint[0] - pointEndHeight[0])
                + (crossPoint[1] - pointEndHeight[1]) * (crossPoint[1] - pointEndHeight[1])
                + (crossPoint[2] - pointEndHeight[2]) * (crossPoint[2] - pointEndHeight[2]))) / Math.tan(angle));

        // The direction comes from the oriented normal; a negative heightLength points the result
        // the other way.
        return vector.normalized().scaled(heightLength);
    }

    /**
     * Vertical-only version for line heights: dh is the camera's height above the point, HD =
     * dh·tan(angleCenter) is how far from below the camera the aim ray reaches the point's level,
     * and the height is (HD - distance from below the camera to the point) / tan(angleCenter).
     * E.g. dh 1.5, 60 degrees and 2.0 give about 0.345.
     */
    private float[] calculateHeightPoint(float[] basePoint, float[] poseMatrix, float[] directionVector) {
        // dh is an absolute difference, so the camera is treated as being above the point.
        float dh = Math.abs(poseMatrix[1] - basePoint[1]);
        // OH lies directly below the camera at the point's height.
        float[] OH = new float[]{poseMatrix[0], poseMatrix[1] - dh, poseMatrix[2]};
        Vector3 cameraUp = Vector3.up();
        // Reversed aim direction, pointing back toward the camera.
        Vector3 cameraDirection = new Vector3(-directionVector[0], -directionVector[1], -directionVector[2]);
        Vector3 handleCamera = new Vector3(poseMatrix[0] - basePoint[0], poseMatrix[1] - basePoint[1], poseMatrix[2] - basePoint[2]);

        double angleCenter = MathUtil.getAngleRadian(cameraUp, cameraDirection);
        double angleHandle = MathUtil.getAngleRadian(cameraUp, handleCamera);

        // An aim steeper than the line from the camera to the point meets the point's level before
        // reaching it, so the base point itself is returned.
        if (angleCenter < angleHandle - 1e-5) {
            return basePoint;
        }
        // Horizontal distance from OH at which the aim ray reaches the point's height.
        double HD = dh * Math.tan(angleCenter);
        double distanceHToPoint = Math.sqrt((OH[0] - basePoint[0]) * (OH[0] - basePoint[0])
                + (OH[1] - basePoint[1]) * (OH[1] - basePoint[1])
                + (OH[2] - basePoint[2]) * (OH[2] - basePoint[2]));
        // How far past the point the ray lands; divided by tan(angleCenter) it gives the ray's
        // height above the point.
        double distancePointToD = HD - distanceHToPoint;
        float doChenhHPoint = (float) (distancePointToD / Math.tan(angleCenter));
        // Only y changes, so the height point sits straight above the base.
        return new float[]{basePoint[0], basePoint[1] + doChenhHPoint, basePoint[2]};
    }

    private Bitmap flipVerticalBitmap(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();
        matrix.postScale(1f, -1f, width / 2f, height / 2f);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
