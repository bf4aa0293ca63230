/*
 * Checks and requests the camera runtime permission for an activity. The result of the request
 * comes back to that activity's permission callback.
 */
package com.zalnovex.arruler.tapemeasure.helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** The camera permission the AR ruler needs. */
public class PermissionHelper {
    /**
     * The request code that the activity's onRequestPermissionsResult receives with the camera
     * result.
     */
    private static final int CAMERA_PERMISSION_CODE = 0;

    public static boolean hasCameraPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestCameraPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
    }
}
