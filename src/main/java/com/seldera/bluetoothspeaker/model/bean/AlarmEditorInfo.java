/*
 * Mutable holder for one alarm's editable settings: list position, on/off state, a per-day boolean
 * array, hour and minute, lamp and sound flags, and an alarm index. Setters store values as given,
 * with no range checks.
 */
package com.seldera.bluetoothspeaker.model.bean;

public class AlarmEditorInfo {


    private int position;
    private boolean playState;
    /**
     * Stored and returned by reference, so changes to the caller's array show up here; null until
     * setDate runs.
     */
    private boolean[] date;
    /**
     * Any int is kept; nothing limits hour or minute to a clock range.
     */
    private int hour;
    private int minute;
    private boolean lampState = false;//light is off
    private boolean soundState;
    private int alarmIndex;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isPlayState() {
        return playState;
    }

    public void setPlayState(boolean playState) {
        this.playState = playState;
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

    public int getAlarmIndex() {
        return alarmIndex;
    }

    public void setAlarmIndex(int alarmIndex) {
        this.alarmIndex = alarmIndex;
    }
}
