/*
 * Two callbacks reporting that the switch at a given position was turned on or off.
 */
package com.seldera.bluetoothspeaker.presenter.lisnter;

/**
 * des:闹钟的开关
 */
public interface OnSwitchCheckListener {
    void open(int position);
    void close(int position);
}
