/*
 * An immutable event that carries one flag. The flag is true when the speaker connects and false
 * when a connected speaker is lost.
 */
package com.seldera.bluetoothspeaker.model.event;

/**
 * Posted by BluzDeviceUtils when the speaker connects and when a connected speaker is lost.
 */
public class ConnectedStateChangedEvent {
    /**
     * Set once in the constructor. Subscribers tell a connect from a loss only by this flag.
     */
    private final boolean connected;

    public ConnectedStateChangedEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }

    @Override
    public String toString() {
        return "ConnectedStateChangedEvent{connected=" + connected + "}";
    }
}
