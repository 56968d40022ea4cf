/*
 * Draws the launcher screen's window, launched as a later start with the first-launch connect
 * skipped, into a bitmap and writes it as a PNG; native graphics mode makes Robolectric render
 * real pixels.
 */
package com.selrorex.eaglevpn.application;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start: opens the launcher screen and writes a screenshot of its window to target/home.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScreenshot {
    @Test
    public void start() throws Exception {
        View window = HomeLauncher.relaunch().getWindow().getDecorView();
        // Sized from the decor view that setup has already laid out; a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @After
    public void tearDown() {
        HomeLauncher.settle();
    }
}
