package com.zalnovex.arruler.tapemeasure.helper;

import android.content.Context;

import com.google.ar.core.Session;

/** Holds the ARCore session that the presenter opened, for the surface that draws it. */
public class SessionHelper {
    private static final SessionHelper INSTANCE = new SessionHelper();
    private Session mSession;

    public static SessionHelper getInstance() {
        return INSTANCE;
    }

    /** The open session, or null while none is open. */
    public synchronized Session getSession(Context context) {
        return mSession;
    }

    public synchronized void setSession(Session session) {
        mSession = session;
    }
}
