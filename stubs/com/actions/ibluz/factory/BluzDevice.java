/*
 * Stand-in for the speaker's SDK (com.actions.ibluz), which no registry serves: a plain stand-in
 * device. Discovery runs on the phone's BluetoothAdapter and its broadcasts; a device that offers
 * the Serial Port service connects, any other fails with 14; the connected speaker is lost on
 * disconnect or on the system's ACL_DISCONNECTED for it. The speaker's state lives in memory in one
 * BluzManager. Connection states come later on the main looper, never inside the call.
 */
package com.actions.ibluz.factory;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.actions.ibluz.manager.BluzManager;
import com.actions.ibluz.manager.IBluzManager;

import java.util.Arrays;

public class BluzDevice implements IBluzDevice {
    private static final int STATE_CONNECTED = 11;
    private static final int STATE_DISCONNECTED = 13;
    private static final int STATE_FAILED = 14;
    private static final ParcelUuid SERIAL_PORT = ParcelUuid.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BluzManager speaker = new BluzManager(handler);
    private OnDiscoveryListener listener;
    private BluetoothDevice connected;

    public BluzDevice(Context context) {
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                switch (intent.getAction()) {
                    case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                        listener.onDiscoveryStarted();
                        break;
                    case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                        listener.onDiscoveryFinished();
                        break;
                    case BluetoothDevice.ACTION_FOUND:
                        listener.onFound(device);
                        break;
                    default:
                        disconnect(device);
                }
            }
        }, filter);
    }

    @Override
    public void setOnDiscoveryListener(OnDiscoveryListener listener) {
        this.listener = listener;
    }

    @Override
    public void startDiscovery() {
        BluetoothAdapter.getDefaultAdapter().startDiscovery();
    }

    @Override
    public void connect(BluetoothDevice device) {
        BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
        if (connected != null && !connected.equals(device)) {
            disconnect(connected);
        }
        ParcelUuid[] uuids = device.getUuids();
        boolean speakerService = uuids != null && Arrays.asList(uuids).contains(SERIAL_PORT);
        if (speakerService) {
            connected = device;
        }
        report(device, speakerService ? STATE_CONNECTED : STATE_FAILED);
    }

    @Override
    public void disconnect(BluetoothDevice device) {
        if (device != null && device.equals(connected)) {
            connected = null;
            report(device, STATE_DISCONNECTED);
        }
    }

    @Override
    public BluetoothDevice getConnectedDevice() {
        return connected;
    }

    @Override
    public IBluzManager getBluzManager() {
        return connected == null ? null : speaker;
    }

    private void report(BluetoothDevice device, int state) {
        handler.post(() -> listener.onConnectionStateChanged(device, state));
    }
}
