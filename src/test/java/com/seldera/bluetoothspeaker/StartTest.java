/*
 * Launches MainActivity with Robolectric, whose setup() takes it through create, start and resume,
 * then checks the permission request it made and what each of its three buttons opens. Clicks
 * don't start real activities here. The shadow queues each started Intent, and
 * getNextStartedActivity takes them off in order, so each click is checked before the next one.
 */
package com.seldera.bluetoothspeaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.seldera.bluetoothspeaker.main.ui.activity.AlarmActivity;
import com.seldera.bluetoothspeaker.main.ui.activity.LedActivity;
import com.seldera.bluetoothspeaker.main.ui.activity.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1: the launcher's home screen asks for the permissions and opens the three screens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void homeAsksForThePermissionsAndOpensTheScreens() {
        // Only BLUETOOTH is granted beforehand, so ACCESS_COARSE_LOCATION is still ungranted, and
        // the check below expects it among the permissions the home screen asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.ACCESS_COARSE_LOCATION));

        main.findViewById(R.id.btn_led).performClick();
        assertEquals(LedActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btn_alarm).performClick();
        Intent alarms = shadowOf(main).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), alarms.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(AlarmActivity.class, alarms).setup().get().findViewById(R.id.rv_alarm));
        main.findViewById(R.id.btn_search).performClick();
        // The "search" dialog is added through a fragment transaction that can wait on the main
        // looper; idling runs what is pending so findFragmentByTag can see it.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("search"));
    }
}
