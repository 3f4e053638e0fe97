/*
 * Turns app requests into custom commands on the speaker's current manager. The manager is looked
 * up again on every call through BluzDeviceUtils, so a reconnect is picked up without reset.
 * Values are packed one byte each after the key.
 */
package com.seldera.bluetoothspeaker.utils;

import com.actions.ibluz.manager.IBluzManager;
import com.seldera.bluetoothspeaker.model.event.CustomCommandEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Commands to the connected speaker. Its light commands carry [mode, red, green, blue],
 * [brightness] and [on/off]; the light query is answered under KEY_ANS_LIGHT_CONTROL_STATE with
 * [mode, on/off, brightness, red, green, blue], posted as a CustomCommandEvent. With no speaker
 * connected nothing is sent.
 */
public class BluzManagerUtils {
    public static final int KEY_LIGHT_COLOR = 0x01;
    public static final int KEY_LIGHT_BRIGHTNESS = 0x02;
    public static final int KEY_LIGHT_STATE = 0x03;
    public static final int KEY_QUERY_LIGHT = 0x04;
    public static final int KEY_ANS_LIGHT_CONTROL_STATE = 0x84;
    private static BluzManagerUtils instance;

    /**
     * Created lazily on first use and without locking, so it is meant for the main thread.
     */
    public static BluzManagerUtils getInstance() {
        if (instance == null) {
            instance = new BluzManagerUtils();
        }
        return instance;
    }

    /**
     * The connected speaker's manager, or null.
     */
    public IBluzManager getIBluzManager() {
        // Needs BluzDeviceUtils.init to have run. It returns null while no speaker is connected.
        return BluzDeviceUtils.getInstance().getBluzDevice().getBluzManager();
    }

    public void setMode(int mode) {
        IBluzManager manager = getIBluzManager();
        if (manager != null) {
            manager.setMode(mode);
        }
    }

    public void queryLed() {
        IBluzManager manager = getIBluzManager();
        if (manager != null) {
            // The answer listener is set again on every query, replacing any earlier one on this
            // manager. Each answer reaches subscribers as a CustomCommandEvent.
            manager.setOnCustomCommandListener((what, data) -> EventBus.getDefault().post(new CustomCommandEvent(what, data)));
            // The query has an empty payload, and the answer carries the light.
            manager.sendCustomCommand(KEY_QUERY_LIGHT, new byte[0]);
        }
    }

    public void sendColor(int mode, int red, int green, int blue) {
        send(KEY_LIGHT_COLOR, mode, red, green, blue);
    }

    public void sendBrightness(int brightness) {
        send(KEY_LIGHT_BRIGHTNESS, brightness);
    }

    public void setLightState(int state) {
        send(KEY_LIGHT_STATE, state);
    }

    private void send(int key, int... values) {
        IBluzManager manager = getIBluzManager();
        if (manager == null) {
            return;
        }
        // One byte per value, in the order given. For example, sendColor(1, 255, 0, 0) sends key
        // 0x01 with {0x01, 0xff, 0x00, 0x00}.
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // The cast keeps only the low 8 bits: 255 becomes 0xff, while 256 wraps to 0x00, so
            // callers must stay within 0 to 255.
            data[i] = (byte) values[i];
        }
        manager.sendCustomCommand(key, data);
    }
}
