/*
 * Holds the single speaker connection for the process. The constructor wraps the device's
 * discovery callbacks in one fixed listener, which posts connect and loss events on EventBus and
 * then forwards every callback to whichever dialog listener is currently set. The constructor also
 * asks the system for an A2DP proxy; this arrives later and is what getConnectedA2dpDevice reads.
 * init must run before getInstance, and BluzManagerUtils relies on it too.
 */
package com.seldera.bluetoothspeaker.utils;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.actions.ibluz.factory.BluzDevice;
import com.actions.ibluz.factory.IBluzDevice;
import com.seldera.bluetoothspeaker.model.bean.BluetoothNotSupportException;
import com.seldera.bluetoothspeaker.model.event.ConnectedStateChangedEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The speaker connection: discovery, connect and disconnect through the speaker's device. It posts
 * ConnectedStateChangedEvent when a speaker connects (state 11) and when a connected one is lost
 * (state 13), and hands every device callback on to the listener set by the search dialog.
 */
public class BluzDeviceUtils {
    /**
     * Stays null until init runs, so getInstance returns null before that.
     */
    private static BluzDeviceUtils instance;
    private final Context context;
    private final IBluzDevice bluzDevice;
    /**
     * At most one forwarding target. It is replaced by each call to setOnDiscoveryListener and may
     * be null, in which case callbacks only post events.
     */
    private IBluzDevice.OnDiscoveryListener onDiscoveryListener;
    /**
     * The proxy is delivered asynchronously. It stays null until onServiceConnected fires, and
     * again after onServiceDisconnected, or for good when there is no adapter.
     */
    private BluetoothA2dp bluetoothA2dp;

    private BluzDeviceUtils(Context context) {
        this.context = context;
        bluzDevice = new BluzDevice(context);
        // Registered once per instance. Because of this the connection event is posted even while
        // no dialog is listening.
        bluzDevice.setOnDiscoveryListener(new IBluzDevice.OnDiscoveryListener() {
            @Override
            public void onConnectionStateChanged(BluetoothDevice device, int state) {
                // Only these two states produce an event. Every other state is only forwarded, so
                // subscribers never see intermediate steps.
                if (state == 11 || state == 13) {
                    // State 11 posts true and state 13 posts false.
                    EventBus.getDefault().post(new ConnectedStateChangedEvent(state == 11));
                }
                if (onDiscoveryListener != null) {
                    onDiscoveryListener.onConnectionStateChanged(device, state);
                }
            }

            @Override
            public void onDiscoveryStarted() {
                if (onDiscoveryListener != null) {
                    onDiscoveryListener.onDiscoveryStarted();
                }
            }

            @Override
            public void onDiscoveryFinished() {
                if (onDiscoveryListener != null) {
                    onDiscoveryListener.onDiscoveryFinished();
                }
            }

            @Override
            public void onFound(BluetoothDevice device) {
                if (onDiscoveryListener != null) {
                    onDiscoveryListener.onFound(device);
                }
            }
        });
        // On hardware without Bluetooth the adapter is null and no proxy is requested, so
        // getConnectedA2dpDevice then always returns null.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    // The cast holds because A2DP is the only profile asked for in this request.
                    bluetoothA2dp = (BluetoothA2dp) proxy;
                }

                @Override
                public void onServiceDisconnected(int profile) {
                    bluetoothA2dp = null;
                }
            }, BluetoothProfile.A2DP);
        }
    }

    /**
     * Called by MainActivity; a new application (a new process) gets a new connection.
     */
    public static void init(Context context) {
        Context application = context.getApplicationContext();
        // The instance is compared with the application context rather than the caller. Calls from
        // any activity of the same application therefore reuse the existing connection, and only a
        // different application builds a new one.
        if (instance == null || instance.context != application) {
            instance = new BluzDeviceUtils(application);
        }
    }

    public static BluzDeviceUtils getInstance() {
        return instance;
    }

    public IBluzDevice getBluzDevice() {
        return bluzDevice;
    }

    public BluetoothDevice getConnectionDevice() {
        return bluzDevice.getConnectedDevice();
    }

    /**
     * A device connected for audio (A2DP) only, or null.
     */
    public BluetoothDevice getConnectedA2dpDevice() {
        if (bluetoothA2dp == null) {
            return null;
        }
        List<BluetoothDevice> devices = bluetoothA2dp.getConnectedDevices();
        // When several devices are connected for audio, only the first in the list is returned.
        return devices.isEmpty() ? null : devices.get(0);
    }

    /**
     * Throws rather than returning false when the device has no adapter, so callers can tell "off"
     * from "absent".
     */
    public boolean isEnable() throws BluetoothNotSupportException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            throw new BluetoothNotSupportException();
        }
        return adapter.isEnabled();
    }

    public void startDiscovery() {
        bluzDevice.startDiscovery();
    }

    public void disconnect(BluetoothDevice device) {
        bluzDevice.disconnect(device);
    }

    /**
     * Simply asks for the connection again. The outcome arrives later through
     * onConnectionStateChanged, as state 11 or 13.
     */
    public void retry(BluetoothDevice device) {
        bluzDevice.connect(device);
    }

    /**
     * Passing null stops forwarding, but the connection events are still posted.
     */
    public void setOnDiscoveryListener(IBluzDevice.OnDiscoveryListener listener) {
        onDiscoveryListener = listener;
    }
}
