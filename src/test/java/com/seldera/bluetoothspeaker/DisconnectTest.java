/*
 * Checks what happens when the speaker is lost mid-use: the prompt shows, the alarm list empties,
 * the prompt's negative button leads back to the search, and a reconnect closes the prompt.
 */
package com.seldera.bluetoothspeaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seldera.bluetoothspeaker.main.ui.activity.AlarmActivity;
import com.seldera.bluetoothspeaker.main.ui.activity.LedActivity;
import com.seldera.bluetoothspeaker.main.ui.activity.MainActivity;
import com.seldera.bluetoothspeaker.main.ui.dialog.PromptDialogV2;
import com.seldera.bluetoothspeaker.utils.BluzDeviceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DisconnectTest extends AppTestBase {

    @Test
    public void losingTheSpeakerShowsThePromptWhoseNegativeButtonOpensTheSearch() {
        BluetoothDevice speaker = connectSpeaker();
        click(main.findViewById(R.id.btn_led));
        LedActivity led = next(main, LedActivity.class);
        // The system's ACL disconnect broadcast drops the speaker while the lamp screen is open.
        broadcast(BluetoothDevice.ACTION_ACL_DISCONNECTED, speaker);
        PromptDialogV2 prompt = (PromptDialogV2) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());

        click(prompt.findViewById(R.id.btn_negative));
        assertFalse(prompt.isShowing());
        // The negative button starts MainActivity from the lamp screen. The next call builds that
        // intent to check that it opens the search.
        Intent home = shadowOf(led).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity shown = build(MainActivity.class, home);
        assertNotNull(shown.getSupportFragmentManager().findFragmentByTag("search"));
    }

    @Test
    public void theAlarmScreenClearsItsRowsAndAReconnectDismissesThePrompt() {
        BluetoothDevice speaker = connectSpeaker();
        speakerHolds(0, 6, 0, new boolean[7], "0");
        click(main.findViewById(R.id.btn_alarm));
        AlarmActivity alarms = next(main, AlarmActivity.class);
        RecyclerView rows = alarms.findViewById(R.id.rv_alarm);
        assertEquals(1, rows.getAdapter().getItemCount());

        broadcast(BluetoothDevice.ACTION_ACL_DISCONNECTED, speaker);
        // Losing the speaker empties the list and shows the alert text.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, alarms.findViewById(R.id.tv_altert).getVisibility());
        PromptDialogV2 prompt = (PromptDialogV2) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());

        // Reconnecting through the same connection object must dismiss the prompt without any tap.
        BluzDeviceUtils.getInstance().retry(speaker);
        idle();
        assertFalse(prompt.isShowing());
    }
}
