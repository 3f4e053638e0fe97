/*
 * Stand-in for the speaker's SDK (com.actions.ibluz), which no registry serves: its data types
 * and callbacks.
 */
package com.actions.ibluz.manager;

public class BluzManagerData {

    public static class AlarmEntry {
        public int index;
        public int hour;
        public int minute;
        /**
         * Sunday first; all false is a one-time alarm.
         */
        public boolean[] repeat;
        public boolean state;
        public String title;
        public int ringType;
        public int ringId;
    }

    public interface OnManagerReadyListener {
        void onReady();
    }

    public interface OnCustomCommandListener {
        void onCommand(int what, byte[] data);
    }
}
