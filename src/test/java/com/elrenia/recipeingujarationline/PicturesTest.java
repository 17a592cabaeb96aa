/*
 * Robolectric tests that recipe pictures reach the list, grid and detail screens through Picasso,
 * with every picture request answered by a local PictureServer set as the JVM's HTTP proxy, and
 * that with no active network only the grid asks for one. Before each test Picasso's kept instance
 * is cleared and a new server started, and after it the server stops; served() drives the main
 * looper until a downloaded bitmap shows.
 */
package com.elrenia.recipeingujarationline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;

import com.elrenia.recipeingujarationline.activities.DescriptiionActivity;
import com.elrenia.recipeingujarationline.activities.PerfectRecipeActivity;
import com.elrenia.recipeingujarationline.activities.SubCategoreis;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import pictures.PictureServer;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    private PictureServer server;

    @Before
    public void startServer() throws Exception {
        // Picasso.with keeps its first instance, bound to an earlier test's application.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        // Reflection bypasses the field's declared access; nulling it makes the next Picasso call
        // build a fresh instance for this test's application.
        singleton.setAccessible(true);
        singleton.set(null, null);
        server = new PictureServer(new File("stubs/pictures"));
        // Only http.proxyHost and http.proxyPort change, so the app's URLs reach this server as
        // written and are logged as full URLs.
        server.useAsProxy();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the app sees no connection, so this must run before the
        // screen under test opens.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Waits for Picasso to put a served picture (320 x 240) into the view. */
    static boolean served(ImageView view) throws InterruptedException {
        // Each round advances the main looper 50 ms of simulated time for Picasso's main-thread
        // delivery, then sleeps 20 ms of real time for the background download; after 100 rounds
        // it gives up with false.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Drawable drawable = view.getDrawable();
            // The width 320 marks the served picture, so a placeholder, a null drawable or a
            // non-bitmap drawable keeps the loop going.
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() == 320) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void listGridAndDetailShowTheServedPictures() throws Exception {
        PerfectRecipeActivity list = BrowsingTest.open(PerfectRecipeActivity.class, null);
        ImageView row = ((ListView) list.findViewById(R.id.listView_PerfectRecipe)).getChildAt(0).findViewById(R.id.imageLayout);
        // Before the looper runs, the first row holds the empty_photo placeholder.
        assertEquals(R.drawable.empty_photo, shadowOf(row.getDrawable()).getCreatedFromResId());
        assertTrue(served(row));

        SubCategoreis grid = BrowsingTest.openGrid(0);
        assertTrue(served(grid.<RecyclerView>findViewById(R.id.list_SubRecipe).getChildAt(0).<ImageView>findViewById(R.id.imageItemInSub)));

        DescriptiionActivity detail = DetailTest.openDetail();
        assertTrue(served(detail.<ImageView>findViewById(R.id.itemImage)));
        // containsAll ignores order and extra requests.
        assertTrue(server.requests.containsAll(Arrays.asList(
                "http://images.example/recipe_gujarati/farsan.jpg",
                "http://images.example/recipe_gujarati/khaman.jpg",
                "http://recipeapp.example/recipe_gujarati/khandvi.jpg")));
    }

    @Test
    public void offlineOnlyTheGridAsksForPictures() throws Exception {
        goOffline();
        PerfectRecipeActivity list = BrowsingTest.open(PerfectRecipeActivity.class, null);
        // Offline the list row gets no drawable at all, not even the placeholder.
        assertNull(((ListView) list.findViewById(R.id.listView_PerfectRecipe)).getChildAt(0).<ImageView>findViewById(R.id.imageLayout).getDrawable());
        DescriptiionActivity detail = DetailTest.openDetail();
        assertEquals(R.drawable.empty_photo, shadowOf(detail.<ImageView>findViewById(R.id.itemImage).getDrawable()).getCreatedFromResId());

        ImageView tile = BrowsingTest.openGrid(1).<RecyclerView>findViewById(R.id.list_SubRecipe).getChildAt(0).findViewById(R.id.imageItemInSub);
        // The tile is still served because the local server needs no real network.
        assertTrue(served(tile));
        assertTrue(server.requests.contains("http://images.example/recipe_gujarati/mohanthal.jpg"));
        assertFalse(server.requests.contains("http://images.example/recipe_gujarati/farsan.jpg"));
        assertFalse(server.requests.contains("http://recipeapp.example/recipe_gujarati/khandvi.jpg"));
    }
}
