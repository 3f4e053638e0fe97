/*
 * Starts the app as the launcher would and saves a PNG of each of its four screens: home, search,
 * lamp and alarms. The screens are opened through the same helpers as the tests. GraphicsMode
 * NATIVE makes the drawing real pixels.
 */
package com.seldera.bluetoothspeaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.seldera.bluetoothspeaker.main.ui.activity.AlarmActivity;
import com.seldera.bluetoothspeaker.main.ui.activity.LedActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): launches MainActivity as the launcher would, taps its three entries, and
 * writes each screen as a PNG to target/screens. Not a test: surefire runs it only by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        shoot(main.getWindow().getDecorView(), "1-home");
        click(main.findViewById(R.id.btn_search));
        DialogFragment search = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("search");
        shoot(search.getDialog().getWindow().getDecorView(), "2-search");
        // The search dialog is dismissed before the main screen is tapped again.
        search.dismiss();
        click(main.findViewById(R.id.btn_led));
        shoot(next(main, LedActivity.class).getWindow().getDecorView(), "3-lamp");
        click(main.findViewById(R.id.btn_alarm));
        shoot(next(main, AlarmActivity.class).getWindow().getDecorView(), "4-alarms");
    }

    private static void shoot(View view, String name) throws Exception {
        idle();
        // Needs the view already laid out; idle above runs pending layout first.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens when it is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getAbsolutePath());
    }
}
