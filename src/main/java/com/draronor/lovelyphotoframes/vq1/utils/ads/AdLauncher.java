package com.draronor.lovelyphotoframes.vq1.utils.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens what an ad links to. */
public class AdLauncher {

    /** The web store page of an app. */
    public static String storeLink(String packageName) {
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }

    /**
     * Opens a web link as it is; a bare package name opens that app's store page, in the store app
     * when one is there, else on the web.
     */
    public static void openUrl(Context context, String linkOrPackage) {
        // Any scheme marks a full link; everything else is taken as a package name.
        if (linkOrPackage.contains("://")) {
            open(context, linkOrPackage);
            return;
        }
        try {
            // With no app that handles market:, startActivity throws ActivityNotFoundException and
            // the web page opens instead.
            open(context, "market://details?id=" + linkOrPackage);
        } catch (ActivityNotFoundException e) {
            open(context, storeLink(linkOrPackage));
        }
    }

    /** Opens this app's own store page. */
    public static void openFallback(Context context) {
        openUrl(context, context.getPackageName());
    }

    private static void open(Context context, String uri) {
        // NEW_TASK lets this start from a context that is not an activity.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
