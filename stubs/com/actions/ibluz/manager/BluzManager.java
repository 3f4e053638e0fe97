/*
 * Stand-in for the speaker's SDK (com.actions.ibluz), which no registry serves: a plain stand-in
 * speaker that keeps its state in memory (mode, four alarm slots, light mode, colour, on/off and
 * brightness) and answers the light query from it, later on the main looper.
 * Its custom commands: 0x01 [mode, red, green, blue], 0x02 [brightness], 0x03 [on/off] and the
 * query 0x04, answered under 0x84 with [mode, on/off, brightness, red, green, blue].
 */
package com.actions.ibluz.manager;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class BluzManager implements IBluzManager {
    private static final int KEY_LIGHT_COLOR = 0x01;
    private static final int KEY_LIGHT_BRIGHTNESS = 0x02;
    private static final int KEY_LIGHT_STATE = 0x03;
    private static final int KEY_QUERY_LIGHT = 0x04;
    private static final int KEY_ANS_LIGHT_CONTROL_STATE = 0x84;

    private final Handler handler;
    private final BluzManagerData.AlarmEntry[] slots = new BluzManagerData.AlarmEntry[4];
    private final byte[] light = {0x01, 0x00, 0x00, 0x00, 0x00, 0x00};
    private int mode;
    private BluzManagerData.OnCustomCommandListener commandListener;

    private final IAlarmManager alarmManager = new IAlarmManager() {
        @Override
        public List<BluzManagerData.AlarmEntry> getList() {
            List<BluzManagerData.AlarmEntry> list = new ArrayList<>();
            for (BluzManagerData.AlarmEntry entry : slots) {
                if (entry != null) {
                    list.add(entry);
                }
            }
            return list;
        }

        @Override
        public void set(BluzManagerData.AlarmEntry entry) {
            slots[entry.index] = entry;
        }

        @Override
        public void remove(BluzManagerData.AlarmEntry entry) {
            slots[entry.index] = null;
        }
    };

    public BluzManager(Handler handler) {
        this.handler = handler;
    }

    @Override
    public IAlarmManager getAlarmManager(BluzManagerData.OnManagerReadyListener listener) {
        handler.post(listener::onReady);
        return alarmManager;
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void setOnCustomCommandListener(BluzManagerData.OnCustomCommandListener listener) {
        commandListener = listener;
    }

    @Override
    public void sendCustomCommand(int key, byte[] data) {
        switch (key) {
            case KEY_LIGHT_COLOR:
                light[0] = data[0];
                System.arraycopy(data, 1, light, 3, 3);
                break;
            case KEY_LIGHT_BRIGHTNESS:
                light[2] = data[0];
                break;
            case KEY_LIGHT_STATE:
                light[1] = data[0];
                break;
            case KEY_QUERY_LIGHT:
                byte[] answer = light.clone();
                handler.post(() -> commandListener.onCommand(KEY_ANS_LIGHT_CONTROL_STATE, answer));
                break;
        }
    }
}
