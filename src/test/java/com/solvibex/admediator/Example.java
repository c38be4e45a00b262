/*
 * Makes the calls in an app's order: set the listener, Init, ask isAvailable off the main thread,
 * and show only on true. It asserts nothing; its output is the printed lines, interleaved with
 * Android log lines.
 */
package com.solvibex.admediator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays an app that shows one interstitial, with Robolectric as its Android host. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sends Robolectric's captured log lines to standard output so they print among the app's
        // lines.
        ShadowLog.stream = System.out;
        ACMobilecore ads = new ACMobilecore();
        ads.setListener(() -> System.out.println("app: the ad closed"));
        System.out.println("app: Init");
        ads.Init("example-dev-hash", activity);
        FutureTask<Boolean> available = new FutureTask<>(ads::isAvailable);
        new Thread(available).start();
        while (!available.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("app: isAvailable = " + available.get());
        if (available.get()) {
            ads.showInterstitial();
        }
    }
}
