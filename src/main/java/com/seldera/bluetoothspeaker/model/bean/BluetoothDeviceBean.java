/*
 * Pairs a Bluetooth device with a connection state. The device is fixed at construction, while the
 * state can be updated in place so a list row can show the newest state.
 */
package com.seldera.bluetoothspeaker.model.bean;

import android.bluetooth.BluetoothDevice;

/**
 * A device in the search list with its last connection state (11 connected, 13 not connected,
 * 1 audio only, 3 failed).
 */
public class BluetoothDeviceBean {
    private BluetoothDevice device;
    private int state;

    public BluetoothDeviceBean(BluetoothDevice device, int state) {
        this.device = device;
        this.state = state;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
