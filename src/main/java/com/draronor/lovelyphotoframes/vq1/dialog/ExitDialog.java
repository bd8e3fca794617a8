/*
 * Each call to show builds a new dialog around AdData.nextBanner. Yes finishes the task's
 * activities and then ends the process, no only dismisses the dialog, and install opens the
 * banner's link through AdLauncher.
 */
package com.draronor.lovelyphotoframes.vq1.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.draronor.lovelyphotoframes.recorder.Ads.rest.model.AdResponse;
import com.draronor.lovelyphotoframes.recorder.R;
import com.draronor.lovelyphotoframes.vq1.utils.ads.AdData;
import com.draronor.lovelyphotoframes.vq1.utils.ads.AdLauncher;

/** Asks whether to leave the app, showing the next app of AdData.banners. */
public class ExitDialog {

    private final Activity activity;

    public ExitDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // Needs AdData.banners to be set and non-empty before show runs.
        AdResponse.AdBanner app = AdData.nextBanner();
        new AlertDialog.Builder(activity)
                .setTitle(R.string.exit_title)
                .setMessage(app.getAppName() + "\n" + app.getDescription())
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    activity.finishAffinity();
                    System.exit(0);
                })
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .setNeutralButton(R.string.install, (dialog, which) -> AdLauncher.openUrl(activity, app.getLink()))
                .show();
    }
}
