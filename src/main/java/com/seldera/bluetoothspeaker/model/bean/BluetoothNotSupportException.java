/*
 * Checked exception with a fixed Bluetooth-unsupported message and no cause.
 */
package com.seldera.bluetoothspeaker.model.bean;

public class BluetoothNotSupportException extends Exception {

    public BluetoothNotSupportException() {
        super("Bluetooth is not supported on this device!");
    }
}
