/*
 * Exercises SearchBluetoothDialog over BluzDevice: discovery broadcasts fill the dialog's
 * RecyclerView, and taps on rows connect. The outcome is read from the row texts, BluzDeviceUtils,
 * toasts and a ConnectedStateChangedEvent that this test catches on the default EventBus. The bus
 * is a process-wide singleton, so the test that registers also unregisters before it ends.
 */
package com.seldera.bluetoothspeaker.main.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.seldera.bluetoothspeaker.AppTestBase;
import com.seldera.bluetoothspeaker.R;
import com.seldera.bluetoothspeaker.model.event.ConnectedStateChangedEvent;
import com.seldera.bluetoothspeaker.utils.BluzDeviceUtils;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTestBase {
    /**
     * Last ConnectedStateChangedEvent received while registered; it stays null until one is
     * posted, and then event.isConnected() below would throw.
     */
    private ConnectedStateChangedEvent event;

    @Subscribe
    public void onEvent(ConnectedStateChangedEvent event) {
        this.event = event;
    }

    /**
     * getChildAt counts laid-out child views, not adapter positions, so index i is the i-th item
     * only while every row is on screen, as with these short lists.
     */
    private static String row(RecyclerView rows, int i, int view) {
        return ((TextView) rows.getChildAt(i).findViewById(view)).getText().toString();
    }

    @Test
    public void listsEachSpeakerOnceAndConnectsTheTappedOne() {
        EventBus.getDefault().register(this);
        BluetoothDevice first = device(SPEAKER, "Speaker", true);
        // This device has no name, and its row is expected below to show its address in its place.
        BluetoothDevice second = device("00:11:22:33:44:66", null, true);
        SearchBluetoothDialog search = openSearch();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        broadcast(BluetoothDevice.ACTION_FOUND, first);
        broadcast(BluetoothDevice.ACTION_FOUND, second);
        // The first speaker is found again; the count of 2 below holds only if the dialog ignores
        // a device it already lists.
        broadcast(BluetoothDevice.ACTION_FOUND, first);
        RecyclerView rows = rows(search);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Speaker", row(rows, 0, R.id.tv_device_name));
        assertEquals("00:11:22:33:44:66", row(rows, 1, R.id.tv_device_name));
        assertEquals("Not connected", row(rows, 1, R.id.tv_device_state));

        // BluzDevice reports a connection through a post to the main looper, not inside connect,
        // so the state text, the connection device and the event below all depend on that post
        // having run.
        click(rows.getChildAt(1));
        assertEquals("Connected", row(rows, 1, R.id.tv_device_state));
        assertSame(second, BluzDeviceUtils.getInstance().getConnectionDevice());
        assertTrue(event.isConnected());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void theConnectedSpeakerCanBeTappedBeforeTheSearchReportsItsStart() {
        BluetoothDevice speaker = connectSpeaker();
        click(main.findViewById(R.id.btn_search));
        // Opened with the home screen's button rather than openSearch, so the dialog is looked up
        // by its "search" tag.
        RecyclerView rows = rows((SearchBluetoothDialog) main.getSupportFragmentManager().findFragmentByTag("search"));
        assertEquals("Connected", row(rows, 0, R.id.tv_device_state));
        click(rows.getChildAt(0));
        assertSame(speaker, BluzDeviceUtils.getInstance().getConnectionDevice());
    }

    @Test
    public void closingTheAppWhileSearchingClosesTheSearchingLogoToo() {
        BluetoothInfoDialog info = openSearch().bluetoothInfoDialog;
        assertTrue(info.isShowing());
        closeApp();
        assertFalse(info.isShowing());
    }

    @Test
    public void aDeviceThatIsNoSpeakerIsTriedFiveTimesMoreThenFails() {
        SearchBluetoothDialog search = openSearch();
        broadcast(BluetoothDevice.ACTION_FOUND, device(SPEAKER, "Headphones", false));
        click(rows(search).getChildAt(0));
        assertEquals("Connection failed, please try again", ShadowToast.getTextOfLatestToast());
        // Exactly one toast is expected, so the attempts before the final failure must not each
        // show one.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(BluzDeviceUtils.getInstance().getConnectionDevice());
    }

    @Test
    public void retryGivesUpAfterFiveMoreAttemptsThenStartsAgain() {
        SearchBluetoothDialog search = openSearch();
        BluetoothDevice headphones = device(SPEAKER, "Headphones", false);
        // Five retries are allowed and the sixth returns false. The seventh is true again because
        // the count starts over after giving up.
        for (int i = 0; i < 5; i++) {
            assertTrue(search.retry(headphones));
        }
        assertFalse(search.retry(headphones));
        assertTrue(search.retry(headphones));
    }

    @Test
    public void withNothingFoundTheSearchClosesAfter15Seconds() {
        openSearch();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("search"));
        // Moves the looper clock forward 15 s and runs every task due by then, so a close
        // scheduled at exactly 15 s has run.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("search"));
    }

    @Test
    public void withBluetoothOffTheSearchAsksToTurnItOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        openSearch();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        assertFalse(BluetoothAdapter.getDefaultAdapter().isDiscovering());
    }
}
