/*
 * Checks the phone-state and storage-write permissions on the current activity and requests any
 * that are not yet granted, using request code 100.
 */
package com.quavoto.plugins.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.quavoto.plugins.callbacks.BooleanResultCB;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    // The answer to a request reaches the activity's onRequestPermissionsResult, not cb.
    public static void requestMultiPermissions(BooleanResultCB cb) {
        Activity activity = (Activity) AppConfig.getContext();
        // Only missing permissions are requested: if phone state is already granted, the request
        // holds storage alone.
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // cb fires only here, synchronously, when both permissions are already granted.
            cb.OnResult(true);
        } else {
            activity.requestPermissions(missing.toArray(new String[0]), 100);
        }
    }
}
