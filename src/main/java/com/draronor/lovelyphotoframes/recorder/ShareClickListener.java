/*
 * Shares the web store link, not a market one, formatted into share_text; a null chooser title
 * leaves the system's default heading.
 */
package com.draronor.lovelyphotoframes.recorder;

import android.content.Intent;
import android.view.View;

import com.draronor.lovelyphotoframes.vq1.utils.ads.AdLauncher;

/** Shares this app's store link through a chooser. */
class ShareClickListener implements View.OnClickListener {
    final Home_Activity activity;

    ShareClickListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // storeLink gives the https page for the package name, so the shared text opens in any
        // browser.
        String link = AdLauncher.storeLink(activity.getPackageName());
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text, link));
        activity.startActivity(Intent.createChooser(share, null));
    }
}
