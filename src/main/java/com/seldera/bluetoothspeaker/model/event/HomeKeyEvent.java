/*
 * Fieldless event class, so an instance signals only through its type.
 */
package com.seldera.bluetoothspeaker.model.event;

public class HomeKeyEvent {
}
