/*
 * An immutable pair of a command key and its payload. BluzManagerUtils posts one for every
 * custom-command answer from the speaker.
 */
package com.seldera.bluetoothspeaker.model.event;

/**
 * An answer of the speaker to a custom command: its key (what) and its bytes.
 */
public class CustomCommandEvent {
    private final int what;
    /**
     * Held and returned as the same array, so a subscriber that changes it changes the event.
     */
    private final byte[] bytes;

    public CustomCommandEvent(int what, byte[] bytes) {
        this.what = what;
        this.bytes = bytes;
    }

    public int getWhat() {
        return what;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
