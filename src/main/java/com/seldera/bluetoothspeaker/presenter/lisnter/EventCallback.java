/*
 * Generic single-method callback that hands one value of type T to the implementer.
 */
package com.seldera.bluetoothspeaker.presenter.lisnter;

public interface EventCallback<T> {
    void onEvent(T data);
}
