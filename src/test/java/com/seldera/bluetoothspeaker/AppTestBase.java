/*
 * Base for the app's tests. Before each test it resets shared state, grants the permissions and
 * reports Bluetooth as on, then builds MainActivity. Every screen is built through build, so its
 * controller is kept and torn down newest-first after the test. The helpers mimic the user and the
 * system: clicks, broadcasts, finding and connecting the speaker, and reading or seeding its alarm
 * slots. Each helper idles the main looper so callbacks have run before the test asserts.
 */
package com.seldera.bluetoothspeaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.ParcelUuid;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.actions.ibluz.manager.BluzManagerData;
import com.actions.ibluz.manager.IAlarmManager;
import com.blankj.utilcode.util.SPUtils;
import com.seldera.bluetoothspeaker.main.ui.activity.MainActivity;
import com.seldera.bluetoothspeaker.main.ui.dialog.SearchBluetoothDialog;
import com.seldera.bluetoothspeaker.utils.BluzManagerUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app at MainActivity with Bluetooth on, as a user would, on Robolectric's Bluetooth
 * adapter and the speaker stand-in; screens opened from there are built from their intents.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The address given to the speaker; connectSpeaker finds and connects this device.
     */
    protected static final String SPEAKER = "00:11:22:33:44:55";
    /**
     * Controllers in build order. close removes one, and closeApp walks the list from the end.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    protected MainActivity main;

    /** The user has granted every permission that the app asks for. */
    @Before
    public void startApp() throws Exception {
        // Sticky events and stored preferences would otherwise carry one test's state into the
        // next.
        EventBus.getDefault().removeAllStickyEvents();
        SPUtils.getInstance().clear();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        // With the adapter reported as on, the app starts as if the user had Bluetooth enabled.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        main = build(MainActivity.class, null);
    }

    @After
    public void closeApp() {
        // Newest screen first, as back navigation would go. Screens already destroyed are skipped.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            if (!controllers.get(i).get().isDestroyed()) {
                controllers.get(i).destroy();
            }
        }
    }

    private ActivityController<?> controller(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        // Fails the test when the screen was not built through build.
        throw new AssertionError(activity);
    }

    /** Leaves a screen for good, as the back key does: the screen below comes back. */
    protected void close(Activity screen) {
        // destroy() returns the controller itself, which is then dropped from the list.
        controllers.remove(controller(screen).pause().stop().destroy());
        // Assumes the closed screen was the newest. The one now last is taken as the screen below,
        // and at least one must remain.
        controllers.get(controllers.size() - 1).restart().resume();
        idle();
    }

    protected static void idle() {
        // Runs everything queued on the main looper, so posted events, broadcasts and callbacks
        // land before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T build(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume, so its views are laid out and
        // usable.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** The screen that from started last. */
    protected <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the intent off the shadow, so a second call sees the next start or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A screen that finished itself is left as is, and only a screen still open is paused and
        // stopped behind the new one.
        if (!from.isFinishing()) {
            controller(from).pause().stop();
        }
        return build(screen, intent);
    }

    /** A device in range; a speaker offers the Serial Port service. */
    protected static BluetoothDevice device(String address, String name, boolean speaker) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        if (speaker) {
            // The speaker flag decides whether the device advertises this service.
            shadowOf(device).setUuids(new ParcelUuid[]{ParcelUuid.fromString("00001101-0000-1000-8000-00805F9B34FB")});
        }
        return device;
    }

    /** What the system broadcasts about a device. */
    protected static void broadcast(String action, BluetoothDevice device) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Opens the search; the system says when its discovery starts. */
    protected SearchBluetoothDialog openSearch() {
        click(main.findViewById(R.id.btn_search));
        // The started broadcast is sent only if the app actually began discovery, as the system
        // would.
        if (BluetoothAdapter.getDefaultAdapter().isDiscovering()) {
            broadcast(BluetoothAdapter.ACTION_DISCOVERY_STARTED, null);
        }
        return (SearchBluetoothDialog) main.getSupportFragmentManager().findFragmentByTag("search");
    }

    protected static RecyclerView rows(SearchBluetoothDialog search) {
        return search.getDialog().findViewById(R.id.rv_bluetooth_devices);
    }

    /** Finds the speaker in the search, taps its row, and closes the search. */
    protected BluetoothDevice connectSpeaker() {
        BluetoothDevice speaker = device(SPEAKER, "Speaker", true);
        SearchBluetoothDialog search = openSearch();
        broadcast(BluetoothDevice.ACTION_FOUND, speaker);
        // The speaker is the only device found, so the first row is its row.
        click(rows(search).getChildAt(0));
        search.dismiss();
        idle();
        return speaker;
    }

    /** The speaker's alarm slots. */
    protected static IAlarmManager speakerAlarms() {
        // Passes a callback that does nothing. It needs a connected speaker, otherwise there is no
        // manager.
        return BluzManagerUtils.getInstance().getIBluzManager().getAlarmManager(() -> { });
    }

    /** An alarm that the speaker holds before the app shows it. */
    protected static void speakerHolds(int slot, int hour, int minute, boolean[] repeat, String title) {
        BluzManagerData.AlarmEntry entry = new BluzManagerData.AlarmEntry();
        entry.index = slot;
        entry.hour = hour;
        entry.minute = minute;
        entry.repeat = repeat;
        entry.title = title;
        // Seeded alarms start switched on.
        entry.state = true;
        speakerAlarms().set(entry);
    }

    protected static BluzManagerData.AlarmEntry slot(int index) {
        for (BluzManagerData.AlarmEntry entry : speakerAlarms().getList()) {
            if (entry.index == index) {
                return entry;
            }
        }
        // Null means the slot is free.
        return null;
    }
}
