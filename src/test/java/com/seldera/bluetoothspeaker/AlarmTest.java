/*
 * Drives the alarm screens as a user would and checks the speaker's alarm slots directly. Alarms
 * are seeded with speakerHolds, the list and editor are opened with clicks through next, and each
 * result is checked both in the list rows and in the slot itself. The speaker's alarm title
 * records lamp and sound. The tests pair "1" with lamp only, "2" with both, and "0" with sound
 * alone.
 */
package com.seldera.bluetoothspeaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.actions.ibluz.manager.BluzManagerData;
import com.seldera.bluetoothspeaker.main.ui.activity.AlarmActivity;
import com.seldera.bluetoothspeaker.main.ui.activity.SetDataActivity;
import com.seldera.bluetoothspeaker.main.ui.dialog.PromptDialogV2;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 4 to 6: the alarm list, a new alarm, and editing or deleting one, on the speaker.
 */
public class AlarmTest extends AppTestBase {
    /**
     * All seven days are false, so the alarm never repeats and the list shows "Once".
     */
    private static final boolean[] ONCE = new boolean[7];
    /**
     * Indices 1 to 5 are Monday to Friday: row text "Mon Tue Wed Thu Fri" and the cb_mon test show
     * this, which leaves 0 and 6 as the weekend.
     */
    private static final boolean[] WEEKDAYS = {false, true, true, true, true, true, false};
    private AlarmActivity alarms;

    private AlarmActivity openAlarms() {
        click(main.findViewById(R.id.btn_alarm));
        // Also keeps the new screen in the alarms field, which row and rows read.
        alarms = next(main, AlarmActivity.class);
        return alarms;
    }

    private RecyclerView rows() {
        return alarms.findViewById(R.id.rv_alarm);
    }

    /**
     * Child i of the list. With this few alarms every row is laid out, so child i is row i.
     */
    private String row(int i, int view) {
        return ((TextView) rows().getChildAt(i).findViewById(view)).getText().toString();
    }

    private SetDataActivity openEditor(View from) {
        click(from);
        return next(alarms, SetDataActivity.class);
    }

    private static void setTime(SetDataActivity editor, int hour, int minute) {
        // The editor's time picker is the first child of fl_setdata.
        TimePicker picker = (TimePicker) ((ViewGroup) editor.findViewById(R.id.fl_setdata)).getChildAt(0);
        picker.setHour(hour);
        picker.setMinute(minute);
    }

    private static void assertSlot(int index, int hour, int minute, boolean[] repeat, String title) {
        BluzManagerData.AlarmEntry entry = slot(index);
        assertEquals(hour, entry.hour);
        assertEquals(minute, entry.minute);
        assertArrayEquals(repeat, entry.repeat);
        assertEquals(title, entry.title);
    }

    @Test
    public void theListShowsTheSpeakersAlarmsAndSwitchesAndDeletesThemThere() {
        connectSpeaker();
        speakerHolds(2, 7, 30, WEEKDAYS, "1");
        speakerHolds(0, 6, 0, ONCE, "2");
        openAlarms();
        assertEquals(2, rows().getAdapter().getItemCount());
        assertEquals("06:00", row(0, R.id.tv_time));
        assertEquals("Once", row(0, R.id.tv_repeat));
        assertEquals("Lamp, Sound", row(0, R.id.tv_lamp_sound));
        assertEquals("Mon Tue Wed Thu Fri", row(1, R.id.tv_repeat));
        assertEquals("Lamp", row(1, R.id.tv_lamp_sound));

        // Turning the switch off must clear only state. The assertSlot call below checks that
        // time, days and title survive.
        click(rows().getChildAt(1).findViewById(R.id.sw_alarm));
        assertFalse(slot(2).state);
        assertSlot(2, 7, 30, WEEKDAYS, "1");

        // Deleting row 0 removes slot 0 from the speaker, not just the row.
        click(rows().getChildAt(0).findViewById(R.id.btn_delete));
        assertNull(slot(0));
        assertEquals(1, rows().getAdapter().getItemCount());
    }

    @Test
    public void addingNeedsASpeakerAndStopsAtFourAlarms() {
        // No speaker is connected yet, so adding only shows the prompt.
        openAlarms();
        click(alarms.findViewById(R.id.ib_toset_alarm));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PromptDialogV2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Returns to the main screen, because connectSpeaker taps the main screen's search button.
        close(alarms);

        connectSpeaker();
        // Fills slots 0 to 3, with minutes 0 to 3, so four alarms are the limit.
        for (int i = 0; i < 4; i++) {
            speakerHolds(i, 6, i, ONCE, "0");
        }
        openAlarms();
        click(alarms.findViewById(R.id.ib_toset_alarm));
        assertEquals("Your alarm clock has reached its maximum limit!!", ShadowToast.getTextOfLatestToast());
        // Refusing at the limit must also not start the editor.
        assertNull(shadowOf(alarms).getNextStartedActivity());
    }

    @Test
    public void aNewAlarmGoesToTheFirstFreeSlot() {
        connectSpeaker();
        // Slot 0 is taken, so the new alarm must land in slot 1.
        speakerHolds(0, 5, 0, ONCE, "0");
        openAlarms();
        SetDataActivity editor = openEditor(alarms.findViewById(R.id.ib_toset_alarm));
        setTime(editor, 7, 30);
        click(editor.findViewById(R.id.id_apple_lamp));
        click(editor.findViewById(R.id.cb_weekdays));
        click(editor.findViewById(R.id.btn_save));
        assertTrue(editor.isFinishing());
        assertSlot(1, 7, 30, WEEKDAYS, "1");
        assertTrue(slot(1).state);
        assertEquals("07:30", row(1, R.id.tv_time));

        // Freeing slot 0 makes it the first free slot again, so the next save goes there.
        click(rows().getChildAt(0).findViewById(R.id.btn_delete));
        editor = openEditor(alarms.findViewById(R.id.ib_toset_alarm));
        setTime(editor, 6, 0);
        click(editor.findViewById(R.id.id_apple_is_sound));
        click(editor.findViewById(R.id.cb_once));
        click(editor.findViewById(R.id.btn_save));
        assertSlot(0, 6, 0, ONCE, "0");

        // Reopening reloads the list from the speaker, which still holds both alarms.
        close(alarms);
        openAlarms();
        assertEquals(2, rows().getAdapter().getItemCount());
    }

    @Test
    public void aDayTickedAfterAShortcutIsTheOnlyDayItRepeats() {
        connectSpeaker();
        openAlarms();
        SetDataActivity editor = openEditor(alarms.findViewById(R.id.ib_toset_alarm));
        click(editor.findViewById(R.id.id_apple_lamp));
        // Ticking cb_mon after cb_weekdays must leave Monday alone rather than adding to the
        // weekday set.
        click(editor.findViewById(R.id.cb_weekdays));
        click(editor.findViewById(R.id.cb_mon));
        click(editor.findViewById(R.id.btn_save));
        assertArrayEquals(new boolean[]{false, true, false, false, false, false, false}, slot(0).repeat);
    }

    @Test
    public void savingNeedsLampOrSoundAndADayOrOnce() {
        connectSpeaker();
        openAlarms();
        SetDataActivity editor = openEditor(alarms.findViewById(R.id.ib_toset_alarm));
        // Everyday alone fails the lamp-or-sound check first.
        click(editor.findViewById(R.id.cb_everyday));
        click(editor.findViewById(R.id.btn_save));
        assertEquals("Please select Daylight lamp or Sound !", ShadowToast.getTextOfLatestToast());

        click(editor.findViewById(R.id.id_apple_lamp));
        // The second click unticks everyday, so with the lamp set the date check fails next.
        click(editor.findViewById(R.id.cb_everyday));
        click(editor.findViewById(R.id.btn_save));
        assertEquals("Please select date!", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // Neither failed save may write a slot.
        assertTrue(speakerAlarms().getList().isEmpty());
    }

    @Test
    public void editingAnAlarmChangesItsRowAndSlot() {
        connectSpeaker();
        speakerHolds(3, 7, 30, WEEKDAYS, "1");
        openAlarms();
        // Tapping a row opens the editor for that alarm's slot.
        SetDataActivity editor = openEditor(rows().getChildAt(0));
        setTime(editor, 8, 15);
        click(editor.findViewById(R.id.id_apple_is_sound));
        click(editor.findViewById(R.id.btn_save));
        // The edit keeps slot 3 and its days. Adding sound turns title "1" into "2".
        assertSlot(3, 8, 15, WEEKDAYS, "2");
        assertEquals("08:15", row(0, R.id.tv_time));
        assertEquals("Lamp, Sound", row(0, R.id.tv_lamp_sound));
    }

    @Test
    public void theEditorsDeleteRemovesTheAlarm() {
        connectSpeaker();
        speakerHolds(1, 7, 30, WEEKDAYS, "1");
        openAlarms();
        SetDataActivity editor = openEditor(rows().getChildAt(0));
        // Deleting from the editor must also refresh the list underneath it.
        click(editor.findViewById(R.id.ib_delete));
        assertNull(slot(1));
        assertEquals(0, rows().getAdapter().getItemCount());
    }
}
