/*
 * Dismisses a dialog fragment found by its tag, and leaves other fragments alone.
 */
package com.seldera.bluetoothspeaker.utils;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * A stateless helper used only through its static method.
 */
public class DialogFragmentUtils {

    /**
     * Dismisses the dialog fragment shown under tag, if there is one.
     */
    public static void dismissDialog(FragmentManager fragmentManager, String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // The instanceof check also covers a missing tag, because null is never an instance. With
        // nothing found, or a plain fragment found, nothing happens.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
        }
    }
}
