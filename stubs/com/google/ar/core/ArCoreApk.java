// Stand-in for ARCore's com.google.ar.core.ArCoreApk (not served): the AR service is supported and installed here,
// unless a test sets another availability (a device without AR).
package com.google.ar.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class ArCoreApk {
    private static final ArCoreApk INSTANCE = new ArCoreApk();
    private static volatile Availability availability = Availability.SUPPORTED_INSTALLED;

    public enum Availability {
        UNSUPPORTED_DEVICE_NOT_CAPABLE, SUPPORTED_INSTALLED;

        public boolean isSupported() {
            return this == SUPPORTED_INSTALLED;
        }
    }

    /** What the availability check answers from now on (for tests). */
    public static void setAvailability(Availability value) {
        availability = value;
    }

    public enum InstallStatus {
        INSTALLED, INSTALL_REQUESTED
    }

    public static ArCoreApk getInstance() {
        return INSTANCE;
    }

    /** Answers later on the main thread, as the real check does. */
    public void checkAvailabilityAsync(Context context, Consumer<Availability> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(availability));
    }

    public InstallStatus requestInstall(Activity activity, boolean userRequestedInstall) {
        return InstallStatus.INSTALLED;
    }
}
