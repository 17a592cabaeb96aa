/*
 * Finds the app's entry screen by resolving a MAIN/LAUNCHER intent for the app's own package, so
 * it follows the manifest instead of naming a class. It lets that screen run for a while, then
 * draws its window into a PNG under target/screenshots named after the activity class. Pictures
 * come through a PictureServer that serves files from stubs/pictures.
 */
package com.elrenia.recipeingujarationline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import pictures.PictureServer;

/**
 * Starts the app under Robolectric as a phone's launcher would, with the picture server stand-in,
 * and saves a screenshot of what shows: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void start() throws Exception {
        PictureServer server = new PictureServer(new File("stubs/pictures"));
        // This is called before the activity is built, because loading can already begin during
        // setup().
        server.useAsProxy();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo;
        // Putting the resolved class back on the intent means the activity receives the same
        // component it would get from a real launch.
        launcher.setClassName(info.packageName, info.name);
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.name).asSubclass(Activity.class), launcher).setup().get();
        // Twenty rounds advance the looper 100 ms each, 2 s of looper time, and sleep 50 ms each,
        // 1 s of real time. This gives loading on other threads a chance to post its results
        // before the screen is drawn.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because a width or height of zero makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + activity.getClass().getSimpleName() + ".png").getAbsoluteFile();
        // mkdirs creates target/screenshots when it is missing, so opening the output stream does
        // not fail on the first run.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        server.stop();
        System.out.println("Screenshot: " + file);
    }
}
