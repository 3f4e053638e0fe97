/*
 * Two no-argument actions, adding a time and deleting, sent to the implementer.
 */
package com.seldera.bluetoothspeaker.presenter.lisnter;

/**
 * des:闹钟编辑界面的点击回调
 */
public interface OnAlarmSkillCallback {
    void addTime();
    void delete();
}
