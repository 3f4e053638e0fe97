package com.seldera.bluetoothspeaker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.seldera.bluetoothspeaker.main.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): launches MainActivity as the launcher would, taps its three entries, and
 * writes each screen as a PNG to target/screens. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shoot(main.getWindow().getDecorView(), "1-home");
        main.findViewById(R.id.btn_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment search = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("search");
        shoot(search.getDialog().getWindow().getDecorView(), "2-search");
        search.dismiss();
        main.findViewById(R.id.btn_led).performClick();
        shoot(next(main), "3-lamp");
        main.findViewById(R.id.btn_alarm).performClick();
        shoot(next(main), "4-alarms");
    }

    private static View next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity next = Robolectric.buildActivity(screen, intent).setup().get();
        return next.getWindow().getDecorView();
    }

    private static void shoot(View view, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getAbsolutePath());
    }
}
