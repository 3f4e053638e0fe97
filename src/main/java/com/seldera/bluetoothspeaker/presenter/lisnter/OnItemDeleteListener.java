/*
 * Callback that asks the implementer to delete the entry at an int position.
 */
package com.seldera.bluetoothspeaker.presenter.lisnter;

/**
 * des:删除回调
 */
public interface OnItemDeleteListener {
    void delete(int position);
}
