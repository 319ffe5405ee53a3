/*
 * Shows a three-column grid built from a hard-coded list of image URLs, with a Unity Ads banner
 * added to a container view. onCreate inflates the layout, starts Unity Ads and adds the banner,
 * sets up the toolbar, checks connectivity only to choose a toast, fills the list, then calls
 * getdata to wrap the list in a CustomAdapter and attach it to the RecyclerView. The fields list,
 * recyclerView, adapter and info are shared between onCreate, getdata and the menu handler. The
 * reload menu item restarts the activity, and Back closes the start-edge drawer before leaving the
 * screen.
 */
package com.DravaVex.Wallpaper.wallpapersapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;
import java.util.List;

/**
 * Single screen of the app: it owns the wallpaper list, the grid view and the banner for as long
 * as the activity instance lives.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Created with the no-argument constructor in onCreate, so it is bound to the looper of the
     * main thread that runs onCreate.
     */
    Handler handler;

    /**
     * Replaced by a new CustomAdapter each time getdata runs; it is null until onCreate reaches
     * getdata.
     */
    public CustomAdapter adapter;
    /**
     * Looked up in onCreate before getdata, which needs it to be non-null to attach the adapter.
     */
    private RecyclerView recyclerView;
    ProgressDialog dialog;
    /**
     * Set in onCreate from getActiveNetworkInfo and refreshed when reload is chosen. Null means
     * there was no active network at that time.
     */
    NetworkInfo info;

    /**
     * Filled once in onCreate; the order of the add calls is the order handed to CustomAdapter.
     */
    private List<Custom_Items> list;
    /**
     * Passed as the test-mode argument of UnityAds.initialize; with false the SDK runs in normal,
     * non-test mode.
     */
    boolean isTestMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before unityBannerAds and the findViewById calls below, or
        // they would find no views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        handler = new Handler();
        // Initialization comes before unityBannerAds so the SDK is set up before the banner loads.
        UnityAds.initialize(getApplicationContext(),"YOUR_UNITY_GAME_ID",isTestMode);
        unityBannerAds();


        Toolbar toolbar = findViewById(R.id.toolbar);
        // Clearing FLAG_FULLSCREEN keeps the status bar visible above the toolbar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The toolbar must become the support action bar first; getSupportActionBar on the next
        // lines depends on this call to return that toolbar.
        setSupportActionBar(toolbar);

        // Both flags off means the action bar shows no up arrow and no home icon, since this is
        // the top-level screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        dialog = new ProgressDialog(this);

        // The application context is used for the system service so the lookup is not tied to this
        // activity instance.
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which is the only
        // case the check below distinguishes.
        info = connectivityManager.getActiveNetworkInfo();

        // The result only chooses which toast to show; the list and adapter below are built either
        // way.
        if (info != null) {

            Toast.makeText(this, "Loading..", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_LONG).show();
        }

        recyclerView = findViewById(R.id.recyclerview);
        // Passing false tells RecyclerView that its size may change with adapter content, so it
        // re-measures on content changes.
        recyclerView.setHasFixedSize(false);
        // Three columns per row: with the 79 entries added below, the grid has 26 full rows and a
        // 27th row holding one item (79 = 26 × 3 + 1).
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));


        //adding some items to our list
        list = new ArrayList<>();

        // Each entry wraps one image URL string; entries are appended in display order, so moving
        // an add call moves that image in the grid.
        list.add(
                new Custom_Items(
                        //adding image url
                        "https://mfiles.alphacoders.com/878/878031.jpg"));

        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/861/861138.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/850/850598.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/849/849121.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/846/846447.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/826/826707.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/815/815392.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://wallpapercave.com/wp/wp3987408.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://wallpapercave.com/wp/wp3987419.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://wallpapercave.com/wp/wp3987424.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/845/845698.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://wallpapercave.com/wp/wp3987427.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://wallpapercave.com/wp/wp3987433.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://wallpapercave.com/wp/wp3987438.jpg"
                )


        );
        list.add(

                new Custom_Items(

                        "https://wallpapercave.com/wp/wp3987442.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/845/845699.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/845/845700.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/16/27/20/16272010796cd97eb5f3474f5dd1ccb1.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/50/16/6b/50166b45a5769731bd3745e0045e497a.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/0e/07/8d/0e078dbee1506a4e37bb1a380209c33b.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/d5/73/c2/d573c22f269bc0994b81fad3e6b3c136.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/845/845701.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/803/803044.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/810/810596.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/d5/8d/28/d58d28cf5f2f98878b4358d5413cab3f.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/43/67/47/4367474387288c7e9645fb1095f813a0.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/a2/b6/dd/a2b6dd3f646f502c6705565813ae3357.jpg"
                )


        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/28/5e/d0/285ed0fd28c7c7358d87e9360c572071.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/630/630478.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/15/ab/27/15ab2710ba666b98f05fba7404a1f8cb.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/df/5c/6a/df5c6a38aac4e41626b91a51546c4da1.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/815/815387.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/796/796342.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/773/773150.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/776/776990.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/630/630479.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/a6/0b/0a/a60b0afead2cb4584b5feb18d7465c76.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/19/dd/39/19dd392d0c2e3daee9be6f87ec1a9c2f.jpg"
                )

        );

        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/769/769861.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/753/753893.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/741/741443.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/740/740638.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/630/630477.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/615/615376.jpg"
                )


        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/593/593255.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/593/593252.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/04/79/e7/0479e7f41a6d279bcd82f1f4e61076d0.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/8d/66/68/8d6668d62812b96fed62ee0036d065c2.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/740/740632.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/740/740069.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/738/738531.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/726/726253.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/702/702335.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/0b/02/5f/0b025fa663f8a2db30b7b88e5f8e3fc3.jpg"
                )


        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/55/86/e8/5586e82706a5bcecffc4f08a725bce3c.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/16/34/58/16345876d02261026b5c836801ec6790.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/bd/cd/65/bdcd65ae158cb0eb492b76a1932ee2df.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/b9/c5/a7/b9c5a7c1e4fa9f8fc08aa9d301d0dcdc.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/b6/6f/63/b66f634ce88840c6af595d090d042ade.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/593/593248.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/593/593247.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/588/588625.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/8e/4c/9c/8e4c9cdb7a7be9bdac27c4c8c92426de.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/cb/bb/c3/cbbbc3a66a1349b751e6214f75e89802.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/e3/10/dc/e310dc0d6e6a7f08a55650cac2900910.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/fb/1b/2f/fb1b2f44a6a3d0c53848c3eee69a1083.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/29/50/c5/2950c5ad4e9e635faee91dc5ad4f7577.jpg"
                )
        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/582/582980.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/a6/98/aa/a698aa5d831337560b5bf0a64b1cca47.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/e5/0e/0d/e50e0d5bda8145be52add657e7e649ff.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/fc/34/56/fc3456a1dec1c5ff5f7d720d141c8011.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/9d/7b/f5/9d7bf5583b6ee415e6b633276a060640.jpg"
                )


        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/695/695862.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://mfiles.alphacoders.com/630/630481.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/96/cb/e2/96cbe203cb81d9bb4e229684694ef8fb.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/77/29/ff/7729ffb6bec7e5ac989da922666ad88b.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/e0/41/e1/e041e18650bd15293cc84e05e5c8abe5.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/29/fe/08/29fe0808aaacc93b7148c8fadb6f7f87.jpg"
                )

        );
        list.add(

                new Custom_Items(

                        "https://i.pinimg.com/564x/f7/55/22/f75522f4b218d2990e7647710b5c9036.jpg"
                )

        );
        // Runs last, after every list.add, so the adapter receives the complete list.
        getdata();
    }

    /**
     * Creates a fresh CustomAdapter over the activity's list and this context, then sets it on the
     * grid. Any earlier adapter is replaced, not updated. It relies on list and recyclerView
     * having already been set in onCreate.
     */
    private void getdata() {
        //creating an adapter
        adapter = new

                CustomAdapter(list, this);

        //adding the adapter to recyclerview
        recyclerView.setAdapter(adapter);

    }


    /**
     * Back is consumed when the drawer is open at the start edge, so one press closes the drawer
     * and a second press does the default action.
     */
    @Override
    public void onBackPressed() {

        // The drawer is looked up on every press rather than kept in a field.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            // With the drawer closed, the default handling runs, which finishes this activity.
            super.onBackPressed();
        }
    }

    /**
     * Fills the action bar menu from R.menu.main; returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the item with id action_search is handled here, and it acts as a reload; any other
        // item goes straight to the superclass.
        if (item.getItemId() == R.id.action_search)

        {
            // This closes the screen and starts a new instance with the same intent, so the grid
            // is rebuilt from scratch by the new onCreate. The code after it still runs on the
            // closing instance, with info taken afresh here rather than the snapshot from onCreate.
            finish();
            startActivity(getIntent());
            info = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

            // With a network, getdata builds a new adapter over this instance's list; without one,
            // only a short toast is shown and the grid is left as it is.
            if (info != null) {

                getdata();

            } else {
                Toast.makeText(this, "Internet Not Connected!", Toast.LENGTH_SHORT).show();

            }
        }
        // The superclass result is returned even when the reload item was handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates a banner, starts its load and adds it to the banner_container layout. onCreate calls
     * it after UnityAds.initialize and setContentView; without the inflated layout, findViewById
     * would return null.
     */
    void unityBannerAds(){

        LinearLayout layout = findViewById(R.id.banner_container);
        // The banner is sized 320 by 50 through UnityBannerSize and uses the placement id
        // "Banner_Android" as written.
        BannerView bannerView = new BannerView(MainActivity.this,"Banner_Android", new UnityBannerSize(320,50));
        // load is asynchronous, so the view is added to the container before any ad content
        // arrives.
        bannerView.load();

        layout.addView(bannerView);

    }
}
