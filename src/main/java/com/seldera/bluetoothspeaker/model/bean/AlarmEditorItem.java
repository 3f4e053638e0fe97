/*
 * Mutable value object with the same alarm fields as AlarmEditorInfo minus the alarm index. Every
 * field is set in the constructor and can be changed later through plain setters.
 */
package com.seldera.bluetoothspeaker.model.bean;

public class AlarmEditorItem {
    /**
     * Shared with whoever passed it in or called getDate, so writing to an element changes this
     * item too.
     */
    private boolean[] date;
    /**
     * Hour and minute are stored unchecked; nothing here limits them to a clock range.
     */
    private int hour;
    private int minute;
    private boolean lampState;
    private boolean soundState;
    private boolean playState;
    private int position;

    /**
     * Argument order is date, hour, minute, lamp, sound, position, then playState, which differs
     * from the field order. The date array is kept by reference.
     */
    public AlarmEditorItem(boolean[] date, int hour, int minute, boolean lampState, boolean soundState, int position, boolean playState) {
        this.date = date;
        this.hour = hour;
        this.minute = minute;
        this.lampState = lampState;
        this.soundState = soundState;
        this.position = position;
        this.playState = playState;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public boolean[] getDate() {
        return date;
    }

    public boolean isPlayState() {
        return playState;
    }

    public void setPlayState(boolean playState) {
        this.playState = playState;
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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
