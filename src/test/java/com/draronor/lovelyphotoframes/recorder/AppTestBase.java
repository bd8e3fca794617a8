package com.draronor.lovelyphotoframes.recorder;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.draronor.lovelyphotoframes.recorder.Ads.adsconfig.AdsManager;
import com.draronor.lovelyphotoframes.recorder.Ads.rest.model.AdResponse;
import com.draronor.lovelyphotoframes.recorder.Ads.rest.model.UpdateState;
import com.draronor.lovelyphotoframes.vq1.utils.ads.AdData;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Puts the app's shared state back as a fresh process has it, and waits on what runs off the main thread. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static state lives on from one test to the next in the same process, so each value is set
     * back to its declared start before every test.
     */
    @Before
    public void resetProcessState() {
        // Frames wait for the clock, so that the home screen's endless zoom animations let idle() end.
        ShadowChoreographer.setPaused(true);
        AdData.adResponse = null;
        AdData.banners = null;
        AdsManager.recordsAdSlot = 0;
        AdsManager.mainAdSlot = 0;
        AdsManager.adMode = 1;
        AdsManager.promoImageIndex = 0;
        AdsManager.bannerIndex = 0;
        AdsManager.updateAvailable = false;
        UpdateState.dialogShown = false;
        WavWriter.splashPending = true;
        WavWriter.openedRecords = false;
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static String stubJson() throws IOException {
        // The path is read relative to the directory the tests run in.
        return new String(Files.readAllBytes(Paths.get("stubs/server/com.draronor.lovelyphotoframes.recorder.json")));
    }

    /** Holds the stand-in server's ads config, as a response fetched earlier would. */
    static void holdStubAds() throws IOException {
        AdData.adResponse = new Gson().fromJson(stubJson(), AdResponse.class);
        // The banners come from the same response, as AdData holds them after a fetch.
        AdData.banners = AdData.adResponse.getBanners();
    }

    static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes NetworkUtil.isNetworkAvailable return false.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    static Intent nextStarted() {
        // Takes the next started intent off the queue, so each call returns a later one, or null
        // when there are none.
        return shadowOf((android.app.Application) context()).getNextStartedActivity();
    }

    /** Runs the main looper for a few frames, as a device does between two taps. */
    static void settle() {
        // 100 ms of looper time is about six frames at 16 ms each.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper a frame at a time until the condition holds, for at most fifteen seconds. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The 16 ms is looper time. The 10 ms sleep is real time that lets other threads, such as
        // network calls, finish. 1500 rounds make about fifteen seconds of wall time.
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        // Fails the test when the condition never held.
        fail("condition not met in time");
    }
}
