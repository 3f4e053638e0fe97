/*
 * Shows a short toast using the application context.
 */
package com.seldera.bluetoothspeaker.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtils {

    public static void showShortToast(String text) {
        // Uses Utils.getApp(), so callers need no Context of their own.
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
