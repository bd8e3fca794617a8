/*
 * Gives openUrl the bare package name, so it first opens a market link and falls back to the web
 * store page when no app takes that link.
 */
package com.draronor.lovelyphotoframes.recorder;

import android.view.View;

import com.draronor.lovelyphotoframes.vq1.utils.ads.AdLauncher;

/** Opens this app's store page to rate it. */
class RateClickListener implements View.OnClickListener {
    final Home_Activity activity;

    RateClickListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdLauncher.openUrl(activity, activity.getPackageName());
    }
}
