/*
 * Hosts the example under Robolectric so it runs without a device. The config file is read as
 * UTF-8 and put into the intent extra that ExampleActivity reads. The main looper is then advanced
 * in 20 slices of 500 ms, which covers the activity's 6 s of posted steps. After each slice the
 * next activity start that the application recorded is built as an FView, because Robolectric only
 * records starts. The shared counters are printed at the end.
 */
package com.android.source.example;

import android.content.Intent;

import com.android.source.AdManager;
import com.android.source.view.FView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric as the example's host: starts ExampleActivity with the file that -Dexample.config
 * names, runs the main looper for ten seconds, starts the ad activity that the library asks for,
 * and prints the log.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        String config = new String(Files.readAllBytes(Paths.get(System.getProperty("example.config", "example/ads.json"))), "UTF-8");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExampleActivity.class);
        Robolectric.buildActivity(ExampleActivity.class, intent.putExtra("config", config)).setup();
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            // getNextStartedActivity yields one recorded start per call, so at most one FView is
            // built per slice.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                Robolectric.buildActivity(FView.class, started).setup();
                System.out.println("started " + started.getComponent().getShortClassName());
            }
        }
        System.out.println(AdManager.getInstance().getStats());
    }
}
