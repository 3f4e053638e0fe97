package com.seldera.bluetoothspeaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.seldera.bluetoothspeaker.main.ui.activity.LedActivity;
import com.seldera.bluetoothspeaker.main.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void homeOpensTheScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_led).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LedActivity.class.getName(), next.getComponent().getClassName());
        LedActivity led = Robolectric.buildActivity(LedActivity.class, next).setup().get();
        assertNotNull(led.findViewById(R.id.colorPickerView));
        main.findViewById(R.id.btn_search).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("search"));
    }
}
