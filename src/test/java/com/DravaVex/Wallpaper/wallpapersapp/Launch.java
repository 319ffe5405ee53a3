package com.DravaVex.Wallpaper.wallpapersapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start under Robolectric: the launcher intent of the manifest opens MainActivity, as
 * Android does. Run by the README's start command; it prints what the screen shows and writes
 * target/screen.png. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /** Starts the screen from the launcher intent, as the app is started. */
    static MainActivity start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.DravaVex.Wallpaper.wallpapersapp");
        Class<? extends MainActivity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(MainActivity.class);
        MainActivity screen = Robolectric.buildActivity(activity, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void run() throws Exception {
        MainActivity screen = start();
        // Gives the tiles time to try their URLs; the ones that can't be fetched keep their background.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        RecyclerView grid = screen.findViewById(R.id.recyclerview);
        System.out.println("Title: " + toolbar.getTitle());
        System.out.println("Menu item: " + toolbar.getMenu().findItem(R.id.action_search).getTitle());
        System.out.println("Tiles: " + grid.getAdapter().getItemCount() + " (" + grid.getChildCount() + " on screen)");
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/screen.png");
    }
}
