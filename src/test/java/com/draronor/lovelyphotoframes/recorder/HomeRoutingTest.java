/*
 * Robolectric tests that tap Home_Activity's buttons and read back the activity starts it records,
 * popping them in order with nextStarted. Online cases hold the ads config from stubJson and wait
 * for the in-house banner first; offline cases clear the active network. One shared check walks
 * the start and rec buttons through their three ad slots, handing the full screen ad's cancel back
 * to home by hand.
 */
package com.draronor.lovelyphotoframes.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.draronor.lovelyphotoframes.recorder.Ads.activity.FullScreenAdBasic;
import com.draronor.lovelyphotoframes.vq1.utils.ads.CacheFileUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;

/**
 * Each test starts from the state AppTestBase resets, so both rotation slots and bannerIndex begin
 * at 0.
 */
public class HomeRoutingTest extends AppTestBase {

    /** Taps a home button three times online: interstitial, in-house full screen ad, StartApp. */
    private void assertRotation(int button, Class<? extends Activity> target, int requestCode) throws Exception {
        holdStubAds();
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        idleUntil(() -> home.findViewById(R.id.qctbanner).isShown());
        // Drops the oldest recorded start, so the next pop belongs to the first tap.
        nextStarted();

        home.findViewById(button).performClick();
        // On the first tap, the target is the very next start, with no ad screen before it.
        assertEquals(target.getName(), nextStarted().getComponent().getClassName());

        home.findViewById(button).performClick();
        // The second tap starts the in-house full screen ad for a result instead of the target.
        Intent adIntent = nextStarted();
        assertEquals(FullScreenAdBasic.class.getName(), adIntent.getComponent().getClassName());
        // The extra named resultCode carries the request code home waits on: 100 for start, 200
        // for rec.
        assertEquals(requestCode, adIntent.getIntExtra("resultCode", 0));
        // Robolectric only records the start, so the ad is built here from the same intent.
        Activity ad = Robolectric.buildActivity(FullScreenAdBasic.class, adIntent).setup().get();
        assertEquals("Flute Master", ((TextView) ad.findViewById(R.id.adName)).getText().toString());
        ad.findViewById(R.id.adInstall).performClick();
        // The banner's link holds ://, so openUrl opens it unchanged.
        assertEquals("https://apps.example.com/flute-master", nextStarted().getDataString());
        ad.findViewById(R.id.adClose).performClick();
        assertTrue(ad.isFinishing());
        // finish without setResult gives the caller RESULT_CANCELED, and handing that result to
        // home is what makes it open the target.
        shadowOf(home).receiveResult(adIntent, Activity.RESULT_CANCELED, null);
        assertEquals(target.getName(), nextStarted().getComponent().getClassName());

        home.findViewById(button).performClick();
        // On the third tap, nothing starts during the click itself; the target comes only once the
        // looper runs.
        assertNull(nextStarted());
        settle();
        assertEquals(target.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void startButtonRotatesThroughTheAdsToTheInstrumentPad() throws Exception {
        assertRotation(R.id.start, MainActivity.class, 100);
    }

    @Test
    public void recButtonRotatesThroughTheAdsToTheRecords() throws Exception {
        assertRotation(R.id.rec, RecordsWindow.class, 200);
    }

    @Test
    public void offlineButtonsOpenTheirScreensAtOnce() {
        goOffline();
        // Offline and with no ads config held, each button opens its screen on the first tap.
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        home.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.findViewById(R.id.rec).performClick();
        assertEquals(RecordsWindow.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void shareAndRateOpenTheStore() {
        goOffline();
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        home.findViewById(R.id.share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.draronor.lovelyphotoframes.recorder"));
        home.findViewById(R.id.rate).performClick();
        // openUrl's first start, the market one, did not throw here, so its web fallback was never
        // reached.
        assertEquals("market://details?id=com.draronor.lovelyphotoframes.recorder", nextStarted().getDataString());
    }

    @Test
    public void bannerPromoAndSlideshowOpenTheirLinks() throws Exception {
        holdStubAds();
        ActivityController<Home_Activity> controller = Robolectric.buildActivity(Home_Activity.class).setup();
        Home_Activity home = controller.get();
        assertEquals("Harmonium", HomeStartTest.text(home, R.id.promo_button_text));
        idleUntil(() -> home.findViewById(R.id.qctbanner).isShown());
        nextStarted();

        // Three links from the held config: a full URL stays as it is, while bare package names
        // become market links.
        home.findViewById(R.id.imgAd).performClick();
        assertEquals("https://apps.example.com/veena", nextStarted().getDataString());
        home.findViewById(R.id.qctbanner).performClick();
        assertEquals("market://details?id=com.example.sitarstudio", nextStarted().getDataString());
        home.findViewById(R.id.llPromo).performClick();
        assertEquals("market://details?id=com.example.harmonium", nextStarted().getDataString());

        // Four seconds of looper time move the slideshow on to its next title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("Veena Lessons", HomeStartTest.text(home, R.id.promo_button_text));

        // The banner tap above took the promo counter past the last promo; back on screen it starts over.
        controller.pause().resume();
        home.findViewById(R.id.imgAd).performClick();
        // After the resume, the same banner tap opens the harmonium page, not the veena one.
        assertEquals("market://details?id=com.example.harmonium", nextStarted().getDataString());
    }

    @Test
    public void offlinePromoButtonSaysThereIsNoInternet() throws Exception {
        holdStubAds();
        // Ads are held, so the promo can be tapped, but with no network the tap raises a toast.
        goOffline();
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        home.findViewById(R.id.llPromo).performClick();
        assertEquals(home.getString(R.string.no_internet_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateNamedInTheConfigIsPromptedOnce() throws Exception {
        // The replace needs the JSON's exact spacing; with no match the cache would keep update
        // false and no prompt would appear.
        String json = stubJson().replace("\"update\": false", "\"update\": true");
        Files.write(CacheFileUtil.getCacheFile(context()).toPath(), json.getBytes());
        // Offline, home reads the config from the cache file written just above, which carries the
        // update flag.
        goOffline();
        ActivityController<Home_Activity> controller = Robolectric.buildActivity(Home_Activity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("New Version 1.1 Available", title.getText().toString());
        // Going through onResume again must not add a second prompt; UpdateState.dialogShown,
        // cleared in AppTestBase, limits it to one.
        controller.pause().resume();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void backOnlineWithBannersAsksBeforeLeaving() throws Exception {
        holdStubAds();
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        home.onBackPressed();
        // settle runs whatever the back press posted before the latest dialog is read.
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The message starts with the banner's name, as ExitDialog builds it from nextBanner.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("Flute Master"));
    }
}
