/*
 * Checks how the home screen gets its ads. Online, it fetches JSON from AdsServer, parses it into
 * the static AdData and caches the raw body. Offline, it reads that cache instead. Results are
 * read from AdData, and banner text is read only after the activity returns to the front.
 */
package com.draronor.lovelyphotoframes.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.draronor.lovelyphotoframes.vq1.utils.ads.AdData;
import com.draronor.lovelyphotoframes.vq1.utils.ads.CacheFileUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import adsserver.AdsServer;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class HomeStartTest extends AppTestBase {

    @Test
    public void onlineStartFetchesParsesCachesAndShowsTheBanner() throws Exception {
        HttpServer server = AdsServer.start(AdsServer.PORT);
        // Stopped in finally so the port is freed even when an assertion fails; another start on
        // the same port would fail to bind.
        try {
            ActivityController<Home_Activity> controller = Robolectric.buildActivity(Home_Activity.class).setup();
            idleUntil(() -> AdData.adResponse != null);
            Home_Activity home = controller.get();
            assertEquals(3, AdData.banners.size());
            // The cache must hold the server's body byte for byte, not a re-serialised form of it.
            assertEquals(stubJson(), new String(Files.readAllBytes(CacheFileUtil.getCacheFile(home).toPath())));

            // Banner text is expected only after this pause-to-resume round trip, as when a user
            // returns to the screen.
            controller.pause().stop().restart().start().resume();
            idleUntil(() -> home.findViewById(R.id.qctbanner).getVisibility() == View.VISIBLE);
            assertEquals("Sitar Studio", text(home, R.id.txtAppNamebanner));
            assertEquals("4.6", text(home, R.id.txtRatingbanner));
            assertEquals("100K+", text(home, R.id.txtInstallsbanner));
            assertEquals("Play the sitar on your phone", text(home, R.id.txtDescriptionbanner));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void offlineStartReadsTheCache() throws Exception {
        // The cache is written before the network goes away, so setup has only this file to read.
        Files.write(CacheFileUtil.getCacheFile(context()).toPath(), stubJson().getBytes());
        goOffline();
        Robolectric.buildActivity(Home_Activity.class).setup();
        assertNotNull(AdData.adResponse);
        assertEquals("Flute Master", AdData.banners.get(1).getAppName());
    }

    @Test
    public void offlineStartWithACutCacheShowsNoAds() throws Exception {
        // Only the first 100 characters are kept, giving JSON that cannot parse; the expected
        // result is no ads rather than a crash.
        Files.write(CacheFileUtil.getCacheFile(context()).toPath(), stubJson().substring(0, 100).getBytes());
        goOffline();
        Robolectric.buildActivity(Home_Activity.class).setup();
        assertNull(AdData.adResponse);
    }

    @Test
    public void emptyBodyHidesTheAdAreaAndCachesNothing() {
        goOffline();
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        // Made visible first so that GONE afterwards can only come from the callback.
        home.adViewLayout.setVisibility(View.VISIBLE);
        // The callback is driven directly with a null call and a successful response whose body is
        // empty.
        new HomeConfigCallback(home).onResponse(null, Response.success(ResponseBody.create(null, "")));
        assertEquals(View.GONE, home.adViewLayout.getVisibility());
        File cache = CacheFileUtil.getCacheFile(home);
        assertFalse(cache.exists());
    }

    static String text(Home_Activity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
