/*
 * Exercises the lamp screen end to end. Each step changes the light through the UI, then asks the
 * speaker for its light with queryLed and reads the answer as hex. The answer layout is mode,
 * on/off, brightness, red, green, blue, at two digits each. reopen then checks that a fresh screen
 * shows what the speaker holds.
 */
package com.seldera.bluetoothspeaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.seldera.bluetoothspeaker.main.ui.activity.LedActivity;
import com.seldera.bluetoothspeaker.main.ui.view.ColorPickView;
import com.seldera.bluetoothspeaker.model.event.CustomCommandEvent;
import com.seldera.bluetoothspeaker.utils.BluzManagerUtils;
import com.seldera.bluetoothspeaker.utils.HexUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;

/**
 * Job 7: the lamp screen sends the light to the speaker and shows the speaker's answer.
 */
public class LedTest extends AppTestBase {
    /**
     * Hex of the last answer. The colour tests read it again after speakerLight has filled it.
     */
    private String light;
    private LedActivity led;

    @Subscribe
    public void onAnswer(CustomCommandEvent event) {
        light = HexUtils.bytes2hex(event.getBytes());
    }

    /** The speaker's light as it answers: mode, on/off, brightness, red, green, blue. */
    private String speakerLight() {
        // Registered only for this one query, so answers caused by the screen itself do not
        // overwrite it.
        EventBus.getDefault().register(this);
        BluzManagerUtils.getInstance().queryLed();
        idle();
        EventBus.getDefault().unregister(this);
        return light;
    }

    @Before
    public void openLed() {
        connectSpeaker();
        reopen();
    }

    private void reopen() {
        // Closing first means the new screen reads the light afresh, rather than keeping its old
        // views.
        if (led != null) {
            close(led);
        }
        click(main.findViewById(R.id.btn_led));
        led = next(main, LedActivity.class);
    }

    private CheckBox box(int id) {
        return led.findViewById(id);
    }

    private void tap(int preset) {
        // Marks the box pressed before the click, as a finger's touch does.
        box(preset).setPressed(true);
        click(box(preset));
    }

    @Test
    public void theScreenShowsTheLightThatTheSpeakerHolds() {
        click(box(R.id.cb_breath));
        click(box(R.id.checkBox_control));
        ((SeekBar) led.findViewById(R.id.seekBar)).setProgress(64);
        // The answer starts with mode 02 (breath), then 01 (on), then brightness 0x40 = 64.
        assertEquals("020140", speakerLight().substring(0, 6));

        reopen();
        assertTrue(box(R.id.cb_breath).isChecked());
        assertFalse(box(R.id.cb_rhythm).isChecked());
        assertTrue(box(R.id.checkBox_control).isChecked());
        assertEquals(64, ((SeekBar) led.findViewById(R.id.seekBar)).getProgress());
    }

    @Test
    public void aPresetSendsItsColourInTheModeChecked() {
        tap(R.id.checkBox_red);
        assertEquals("01", speakerLight().substring(0, 2));
        // The mode stays 01 here because no mode box has been ticked. Red arrives as ff0000.
        assertEquals("ff0000", light.substring(6));
        click(box(R.id.cb_breath));
        tap(R.id.checkBox_green);
        assertEquals("02", speakerLight().substring(0, 2));
        // Breath switches the mode to 02. The preset still sends green as 009c4d, and only one
        // preset stays checked.
        assertEquals("009c4d", light.substring(6));
        assertTrue(box(R.id.checkBox_green).isChecked());
        assertFalse(box(R.id.checkBox_red).isChecked());

        click(box(R.id.cb_rhythm));
        tap(R.id.checkBox_blue);
        assertEquals("03", speakerLight().substring(0, 2));
        // In mode 03 the answer's colour bytes are all zero.
        assertEquals("000000", light.substring(6));
    }

    @Test
    public void rhythmReplacesBreathAndTheBoxTurnsTheLightOff() {
        click(box(R.id.cb_breath));
        click(box(R.id.checkBox_control));
        click(box(R.id.cb_rhythm));
        assertFalse(box(R.id.cb_breath).isChecked());
        click(box(R.id.checkBox_control));
        // Mode 03 (rhythm), with the second click on the box turning the light off (00).
        assertEquals("0300", speakerLight().substring(0, 4));

        reopen();
        assertTrue(box(R.id.cb_rhythm).isChecked());
        assertFalse(box(R.id.cb_breath).isChecked());
        assertFalse(box(R.id.checkBox_control).isChecked());
    }

    @Test
    public void theWheelSendsTheColourUnderTheThumbAndPutsItBackOnOpen() {
        ColorPickView wheel = led.findViewById(R.id.colorPickerView);
        // A touch at (radius, radius) is the wheel's centre, which answers white.
        int radius = wheel.getWidth() / 2;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, radius, radius, 0));
        assertEquals("ffffff", speakerLight().substring(6));
        // The touch ends two radii below the centre. The colour sent is 80ff00, and the thumb is
        // put back one radius below the centre, at y = 2 * radius.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, radius, 3 * radius, 0));
        assertEquals("80ff00", speakerLight().substring(6));

        reopen();
        wheel = led.findViewById(R.id.colorPickerView);
        assertEquals(radius, wheel.getCircleX());
        assertEquals(2 * radius, wheel.getCircleY());
    }
}
