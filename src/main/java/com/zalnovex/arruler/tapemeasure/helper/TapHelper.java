package com.zalnovex.arruler.tapemeasure.helper;

import android.view.MotionEvent;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/** Taps queued on the UI thread and taken one per frame by the GL thread. */
public class TapHelper {
    private final BlockingQueue<MotionEvent> mQueuedTaps = new ArrayBlockingQueue<>(16);

    public void queueTap(MotionEvent tap) {
        mQueuedTaps.offer(tap);
    }

    public MotionEvent poll() {
        return mQueuedTaps.poll();
    }
}
