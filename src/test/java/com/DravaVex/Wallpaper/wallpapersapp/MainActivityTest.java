/*
 * Robolectric tests that start MainActivity through Launch.start() and check what the started
 * screen holds: the toolbar, the image grid, the toast, the banner, the reload item and the back
 * key. Network presence is faked by swapping the active NetworkInfo on the ConnectivityManager
 * shadow, and the change lasts for later starts within the same test. One test serves a PNG from a
 * local HttpServer so that a tile can load a real image.
 */
package com.DravaVex.Wallpaper.wallpapersapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Makes info the active network, null for none, and returns the one it replaces. */
    private static NetworkInfo network(NetworkInfo info) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The previous network is read before replacing it, so a caller can later put it back, as
        // the reload test does with online.
        NetworkInfo active = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(info);
        return active;
    }

    @Test
    public void startsWithToolbarAsActionBar() throws Exception {
        MainActivity screen = Launch.start();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // A non-null support action bar shows the toolbar was installed as the action bar.
        assertTrue(screen.getSupportActionBar() != null);
        assertEquals("Wallpapers", toolbar.getTitle());
        assertTrue(screen.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
    }

    @Test
    public void gridHoldsTheImagesInThreeColumnsInListOrder() throws Exception {
        RecyclerView grid = Launch.start().findViewById(R.id.recyclerview);
        CustomAdapter adapter = (CustomAdapter) grid.getAdapter();
        // Checking the first entry and the last entry, index 78 of 79, pins both the list's length
        // and its order.
        assertEquals(79, adapter.getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("https://mfiles.alphacoders.com/878/878031.jpg", adapter.list.get(0).getImageUrl());
        assertEquals("https://i.pinimg.com/564x/f7/55/22/f75522f4b218d2990e7647710b5c9036.jpg",
                adapter.list.get(78).getImageUrl());
    }

    @Test
    public void tileShowsTheImageServedAtItsUrl() throws Exception {
        // The odd 7 by 5 size makes the loaded drawable's intrinsic size proof that this served
        // image was decoded.
        Bitmap png = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        png.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        // Port 0 lets the system pick a free port; it is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/tile.png", exchange -> {
            exchange.sendResponseHeaders(200, bytes.size());
            exchange.getResponseBody().write(bytes.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            MainActivity screen = Launch.start();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/tile.png";
            // A one-item adapter aimed at the local server is built and bound by hand, apart from
            // the screen's own grid.
            CustomAdapter adapter = new CustomAdapter(Collections.singletonList(new Custom_Items(url)), screen);
            RecyclerView grid = screen.findViewById(R.id.recyclerview);
            CustomAdapter.ViewHolder tile = adapter.onCreateViewHolder(grid, 0);
            adapter.onBindViewHolder(tile, 0);
            Drawable image = null;
            // This loop waits up to 100 rounds of 50 ms. The real sleep lets Picasso fetch off the
            // main thread, and idling the main looper delivers the result. If nothing arrives,
            // image stays null and the size check throws.
            for (int i = 0; i < 100 && image == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                image = tile.imageView.getDrawable();
            }
            assertEquals(7, image.getIntrinsicWidth());
            assertEquals(5, image.getIntrinsicHeight());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void toastTellsWhetherThereIsANetwork() throws Exception {
        Launch.start();
        assertEquals("Loading..", ShadowToast.getTextOfLatestToast());
        // Robolectric starts with an active network, so only after clearing it does a fresh start
        // show the offline toast.
        network(null);
        Launch.start();
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerIsAddedToItsContainer() throws Exception {
        MainActivity screen = Launch.start();
        LinearLayout container = screen.findViewById(R.id.banner_container);
        assertEquals(1, container.getChildCount());
        BannerView banner = (BannerView) container.getChildAt(0);
        float density = screen.getResources().getDisplayMetrics().density;
        // 320 by 50 dp is converted with the screen density and rounded the same way
        // BannerView.load does.
        assertEquals(Math.round(320 * density), banner.getLayoutParams().width);
        assertEquals(Math.round(50 * density), banner.getLayoutParams().height);
    }

    /** Chooses the toolbar's reload item; the screen must close and start again with its intent. */
    private static void reload(MainActivity screen) {
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        // Reload must finish this screen and start an activity whose intent matches the current
        // one by filterEquals.
        assertTrue(screen.isFinishing());
        assertTrue(screen.getIntent().filterEquals(shadowOf(screen).getNextStartedActivity()));
    }

    @Test
    public void reloadRestartsTheScreenAndRebuildsTheGridOrSaysThereIsNoNetwork() throws Exception {
        MainActivity screen = Launch.start();
        CustomAdapter before = screen.adapter;
        reload(screen);
        // A new adapter on the same screen object shows that an online reload rebuilt the grid.
        assertNotSame(before, screen.adapter);

        NetworkInfo online = network(null);
        screen = Launch.start();
        before = screen.adapter;
        reload(screen);
        // An offline reload shows its own toast and leaves the adapter untouched.
        assertEquals("Internet Not Connected!", ShadowToast.getTextOfLatestToast());
        assertSame(before, screen.adapter);

        // Offline at start, online by the time reload is chosen: the check is made afresh.
        screen = Launch.start();
        before = screen.adapter;
        // The network is restored after an offline start. The latest toast is then not the offline
        // reload message, and the adapter changes, so reload checks the network afresh instead of
        // using the state from start.
        network(online);
        reload(screen);
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        assertNotSame(before, screen.adapter);
    }

    @Test
    public void backClosesTheOpenDrawerFirst() throws Exception {
        MainActivity screen = Launch.start();
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        // With false the drawer opens at once, without animation.
        drawer.openDrawer(Gravity.START, false);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        screen.onBackPressed();
        // The drawer slides shut on draw passes; computeScroll is the step each pass takes.
        for (int i = 0; i < 100 && drawer.isDrawerOpen(Gravity.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // The first back press only closed the drawer; the second one finishes the screen.
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
