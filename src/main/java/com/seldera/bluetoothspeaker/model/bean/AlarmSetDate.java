/*
 * Mutable alarm time record holding a per-day boolean array, hour, minute, lamp and sound flags,
 * an on/off flag and an index. Objects come from either an empty constructor or a five-value one
 * and are adjusted with setters.
 */
package com.seldera.bluetoothspeaker.model.bean;

public class AlarmSetDate {
    private boolean[] date;
    private int hour;
    private int minute;
    private boolean lampState ;//light is off
    private boolean soundState;
    private boolean openState;
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Leaves date null, the numbers zero and every flag false until setters run.
     */
    public AlarmSetDate() {
    }

    public boolean isOpenState() {
        return openState;
    }

    public void setOpenState(boolean openState) {
        this.openState = openState;
    }

    /**
     * openState and index are not taken here, so they stay false and 0 until their setters are
     * called.
     */
    public AlarmSetDate(boolean[] date, int hour, int minute, boolean lampState, boolean soundState) {
        this.date = date;
        this.hour = hour;
        this.minute = minute;
        this.lampState = lampState;
        this.soundState = soundState;
    }

    public boolean[] getDate() {
        return date;
    }

    public void setDate(boolean[] date) {
        this.date = date;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public boolean isLampState() {
        return lampState;
    }

    public void setLampState(boolean lampState) {
        this.lampState = lampState;
    }

    public boolean isSoundState() {
        return soundState;
    }

    public void setSoundState(boolean soundState) {
        this.soundState = soundState;
    }
}
