/*
 * Follows the launch path from the package manager's launch intent through MainActivity to the
 * screen it opens, asserts that screen is LoginActivity, then draws its window into a bitmap and
 * writes it to target/start.png. Native graphics mode is set so the drawing produces real pixels.
 */
package com.almetec.mycrgb_bc;

import static com.almetec.mycrgb_bc.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The app's start: the launcher intent opens MainActivity, which opens the sign-in screen (saved as target/start.png). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void launcherStartsMainActivityWhichOpensSignIn() throws Exception {
        startBank();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Intent next = nextStarted(main);
        // The class comes from the started intent rather than being assumed, so the assertion
        // below reports the screen actually opened; visible() attaches the window so its views get
        // a size.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().visible().get();
        System.out.println("start: " + screen.getClass().getName());
        assertEquals(LoginActivity.class, screen.getClass());

        View root = screen.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on the window being
        // visible and laid out.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // A relative path, resolved against the test's working directory.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: screenshot " + png.getAbsolutePath());
        // A non-empty file shows the PNG was written.
        assertTrue(png.length() > 0);
    }
}
