/*
 * Checks ACMobilecore against the MobileCore stub, judging each outcome by lines logged under the
 * tag "Test List: " and by isAvailable. Every test starts with Init, and the stub's init clears
 * its cached ad, so no test inherits an ad from an earlier one.
 */
package com.solvibex.admediator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ACMobilecoreTest {
    /**
     * JUnit makes a new instance for each test, so mc and closes start fresh each time.
     */
    private final ACMobilecore mc = new ACMobilecore();
    private int closes;

    private ACMobilecore init(String devHash) {
        mc.Init(devHash, Robolectric.buildActivity(Activity.class).setup().get());
        return mc;
    }

    private boolean availableFromWorker() throws Exception {
        FutureTask<Boolean> task = new FutureTask<>(mc::isAvailable);
        new Thread(task).start();
        // Robolectric runs main-looper tasks only when the looper is idled, so idling it until the
        // worker finishes keeps a call that waits on the main thread from hanging.
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return task.get();
    }

    private static long logged(String message) {
        return ShadowLog.getLogsForTag("Test List: ").stream().filter(l -> l.msg.startsWith(message)).count();
    }

    @Test
    public void initCachesAnAdThatIsAvailable() throws Exception {
        init("hash");
        assertEquals(1, logged("Mobilecore Ad Cached"));
        assertTrue(availableFromWorker());
    }

    /**
     * The timeout turns a hang on the main thread into a failure.
     */
    @Test(timeout = 5000)
    public void isAvailableOnTheUiThreadReturns() {
        assertTrue(init("hash").isAvailable());
        assertEquals(0, logged("Exception MobileCore isAvailable"));
    }

    @Test
    public void initWithEmptyHashLogsAndHasNoAd() throws Exception {
        init("");
        // The stub's init throws for an empty hash; this test expects one log line instead of a
        // thrown exception.
        assertEquals(1, logged("Exception MobileCore Init: "));
        assertFalse(availableFromWorker());
    }

    @Test
    public void cacheInterstitialFetchesAgain() {
        init("hash").cacheInterstitial();
        // One from Init plus one from this call.
        assertEquals(2, logged("Mobilecore Ad Cached"));
    }

    @Test
    public void showInterstitialClosesOnceAndCachesTheNext() throws Exception {
        init("hash").setListener(() -> closes++);
        mc.showInterstitial();
        assertEquals(1, closes);
        assertEquals(1, logged("MC showOfferWall"));
        // The stub uses up its ad when it is shown, so true here means the next ad was cached.
        assertTrue(availableFromWorker());
    }

    @Test
    public void showInterstitialWithoutListenerDoesNotFail() {
        init("hash").showInterstitial();
        assertEquals(1, logged("MC showOfferWall"));
    }
}
