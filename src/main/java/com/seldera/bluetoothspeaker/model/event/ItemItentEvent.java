/*
 * Marker event with no fields or methods; its type is the message.
 */
package com.seldera.bluetoothspeaker.model.event;

public class ItemItentEvent {
}
