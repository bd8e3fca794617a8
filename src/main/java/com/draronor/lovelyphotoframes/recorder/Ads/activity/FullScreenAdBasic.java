package com.draronor.lovelyphotoframes.recorder.Ads.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.draronor.lovelyphotoframes.recorder.Ads.rest.model.AdResponse;
import com.draronor.lovelyphotoframes.recorder.R;
import com.draronor.lovelyphotoframes.vq1.utils.ads.AdData;
import com.draronor.lovelyphotoframes.vq1.utils.ads.AdLauncher;

/**
 * A full screen in-house ad for the next app of AdData.banners, in the plain look. Closing it
 * finishes it, and the screen that started it goes on by its request code.
 */
public class FullScreenAdBasic extends AppCompatActivity {

    /**
     * Needs AdData.banners set and holding at least one app before this screen starts, since
     * nextBanner reads from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_ad);
        // The ad fills the whole screen, so the action bar is hidden.
        getSupportActionBar().hide();
        AdResponse.AdBanner app = AdData.nextBanner();
        // The icon URL in the config is a path, joined here to the fixed host.
        Glide.with(getApplicationContext()).load("http://cdn.example/" + app.getIconUrl()).into((ImageView) findViewById(R.id.adIcon));
        ((TextView) findViewById(R.id.adName)).setText(app.getAppName());
        ((TextView) findViewById(R.id.adDescription)).setText(app.getDescription());
        ((TextView) findViewById(R.id.adRating)).setText(app.getRating());
        // The link is a web link or a bare package name; AdLauncher.openUrl handles both.
        findViewById(R.id.adInstall).setOnClickListener(v -> AdLauncher.openUrl(this, app.getLink()));
        findViewById(R.id.adClose).setOnClickListener(v -> finish());
        // Runs last, after every view is bound, so a subclass only changes the look.
        decorate(findViewById(R.id.adCard));
    }

    /** Gives the ad its look; the plain one keeps the layout as it is. */
    void decorate(View card) {
    }
}
