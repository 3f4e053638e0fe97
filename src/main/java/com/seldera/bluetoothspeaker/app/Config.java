/*
 * Holds one static, process-wide flag for whether Bluetooth is connected.
 */
package com.seldera.bluetoothspeaker.app;

public class Config {
    //蓝牙连接状态
    public static boolean isConnected = false;
}
