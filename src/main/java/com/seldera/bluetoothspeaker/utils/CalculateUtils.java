/*
 * Reads the display size in pixels from the system resources, without needing a Context.
 */
package com.seldera.bluetoothspeaker.utils;

import android.content.res.Resources;

/**
 * Screen sizes in pixels.
 */
public class CalculateUtils {

    public static int getDisplayHeight() {
        // Uses the system display metrics rather than an activity's.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
