/*
 * Stand-in for the speaker's SDK (com.actions.ibluz), which no registry serves: the device side
 * that the app calls, implemented by BluzDevice.
 */
package com.actions.ibluz.factory;

import android.bluetooth.BluetoothDevice;

import com.actions.ibluz.manager.IBluzManager;

public interface IBluzDevice {

    void setOnDiscoveryListener(OnDiscoveryListener listener);

    void startDiscovery();

    /**
     * Reports 11 (connected) or 14 (failed) later through onConnectionStateChanged.
     */
    void connect(BluetoothDevice device);

    /**
     * Reports 13 later when device was the connected speaker.
     */
    void disconnect(BluetoothDevice device);

    BluetoothDevice getConnectedDevice();

    /**
     * The connected speaker's manager, or null with no speaker connected.
     */
    IBluzManager getBluzManager();

    interface OnDiscoveryListener {
        void onConnectionStateChanged(BluetoothDevice device, int state);

        void onDiscoveryStarted();

        void onDiscoveryFinished();

        void onFound(BluetoothDevice device);
    }
}
