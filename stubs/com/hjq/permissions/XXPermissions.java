/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: checks the
 * permissions, asks the system for the missing ones, and reports the granted and the denied.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private static final int REQUEST_CODE = 1024;
    private final Activity activity;
    private String[] permissions = {};

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(OnPermission callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            boolean has = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            (has ? granted : denied).add(permission);
        }
        if (!denied.isEmpty()) {
            activity.requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
            // Reported at once here, before the user answers the system prompt; XXPermissions
            // itself reports only after the result comes back.
            callback.noPermission(denied, false);
        }
        if (!granted.isEmpty()) {
            callback.hasPermission(granted, denied.isEmpty());
        }
    }
}
