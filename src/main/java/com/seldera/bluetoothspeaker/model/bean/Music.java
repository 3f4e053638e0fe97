package com.seldera.bluetoothspeaker.model.bean;

/**
 * A song, as OnPlayerEventListener names it; the first commit has no music logic that fills it.
 */
public class Music {
}
