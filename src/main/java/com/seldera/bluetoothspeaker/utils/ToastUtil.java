/*
 * Holds the app's fixed connection-failure message and shows it as a short toast.
 */
package com.seldera.bluetoothspeaker.utils;

public class ToastUtil {

    /**
     * Shown when a speaker still fails after the search dialog's last retry.
     */
    public static void showConnectFailToast() {
        // The text is fixed in English here rather than taken from resources.
        ToastUtils.showShortToast("Connection failed, please try again");
    }
}
