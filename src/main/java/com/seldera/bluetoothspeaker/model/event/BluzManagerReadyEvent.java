/*
 * Empty event class with no fields; only its type carries meaning.
 */
package com.seldera.bluetoothspeaker.model.event;

public class BluzManagerReadyEvent {
}
