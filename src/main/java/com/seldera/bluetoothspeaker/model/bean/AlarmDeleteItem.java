/*
 * Mutable pair of a list position and an alarm index, both plain ints with no range checks; the
 * constructor sets both.
 */
package com.seldera.bluetoothspeaker.model.bean;

public class AlarmDeleteItem {
    private int position;
    private int alarmIndex;

    public AlarmDeleteItem(int position, int alarmIndex) {
        this.position = position;
        this.alarmIndex = alarmIndex;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getAlarmIndex() {
        return alarmIndex;
    }

    public void setAlarmIndex(int alarmIndex) {
        this.alarmIndex = alarmIndex;
    }
}
