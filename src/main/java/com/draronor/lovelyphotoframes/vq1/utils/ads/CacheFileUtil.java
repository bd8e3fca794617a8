package com.draronor.lovelyphotoframes.vq1.utils.ads;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** The ads config's copy on disk, read when there is no network. */
public class CacheFileUtil {

    public static File getCacheFile(Context context) {
        // Lives in the cache dir, so the system may delete it; a missing file means there is no
        // cached config.
        return new File(context.getCacheDir(), "home_ads.json");
    }

    public static void writeCache(File file, String body) throws IOException {
        // Overwrites the whole file, and try-with-resources closes it even when write throws.
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(body);
        }
    }
}
