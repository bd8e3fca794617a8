package com.draronor.lovelyphotoframes.recorder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.draronor.lovelyphotoframes.vq1.utils.ads.AdData;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import adsserver.AdsServer;

/**
 * The app's start, not a test (surefire's default run leaves it out): starts the stand-in ads
 * server, launches the manifest's LAUNCHER activity, lets it fetch its ads, brings it back to the
 * front as a user returning to it would, and writes what the screen shows to target/home.png.
 * Run: mvn test -Dtest=LaunchHome
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchHome extends AppTestBase {

    @Test
    public void launch() throws Exception {
        HttpServer server = AdsServer.start(AdsServer.PORT);
        try {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context().getPackageName());
            // The manifest must declare a LAUNCHER activity in this package, else resolveActivity
            // gives null.
            ActivityInfo launcher = context().getPackageManager().resolveActivity(main, 0).activityInfo;
            Class<? extends Activity> type = Class.forName(launcher.name).asSubclass(Activity.class);
            // The activity gets the launcher intent, as it would from a real launch.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, main).setup();
            idleUntil(() -> AdData.adResponse != null);
            controller.pause().stop().restart().start().resume();
            View screen = controller.get().getWindow().getDecorView();
            idleUntil(() -> screen.findViewById(R.id.qctbanner).getVisibility() == View.VISIBLE);
            // One more second lets delayed main-looper work run before the frame is drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // 360 by 640 dp at xhdpi (2x) is about 720 by 1280 pixels; NATIVE graphics mode is
            // what makes the drawing real.
            Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            // Relative to the working directory, the project folder under Maven.
            File png = new File("target/home.png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 is ignored.
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("The home screen as shown: " + png);
        } finally {
            server.stop(0);
        }
    }
}
