/*
 * Drives the browsing path under Robolectric: the home tiles and their store links, the recipe
 * list, the dish grid of one recipe, and the favourite hearts on the grid and on the favourites
 * screen. Each screen is opened with open. The intent a click starts is caught with next and
 * handed to open for the following screen, so data moves between screens exactly as the app's
 * intents carry it. Favourites are checked through FavoriteHelper, which uses the same table the
 * screens write. AdsTest and DetailTest reuse the static helpers.
 */
package com.elrenia.recipeingujarationline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elrenia.recipeingujarationline.Utils.Constants;
import com.elrenia.recipeingujarationline.activities.DescriptiionActivity;
import com.elrenia.recipeingujarationline.activities.FavoriteActivity;
import com.elrenia.recipeingujarationline.activities.MainActivity;
import com.elrenia.recipeingujarationline.activities.PerfectRecipeActivity;
import com.elrenia.recipeingujarationline.activities.SubCategoreis;
import com.elrenia.recipeingujarationline.database.FavoriteHelper;
import com.elrenia.recipeingujarationline.model.MainRecipeModel;
import com.elrenia.recipeingujarationline.model.SubCategoriesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BrowsingTest {

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible. Idling the main
        // looper afterwards runs whatever the screen posted while starting, before the caller
        // inspects it.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent next(Activity from, Class<?> expected) {
        // getNextStartedActivity takes the intent off the shadow's queue, so successive calls see
        // successive launches. If nothing was started it returns null, and the next line then
        // fails with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static int iconOf(ImageView view) {
        // Gives the resource id the drawable was created from, for comparing icons against R ids.
        // It works only for drawables Robolectric recorded as loaded from a resource.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SubCategoreis openGrid(int row) {
        PerfectRecipeActivity list = open(PerfectRecipeActivity.class, null);
        ListView listView = list.findViewById(R.id.listView_PerfectRecipe);
        // row serves both as the adapter position and as the child index. This holds only while
        // the list is unscrolled and the row is laid out.
        listView.performItemClick(listView.getChildAt(row), row, 0);
        // The grid receives the intent the list really started, so it carries the tapped recipe.
        return open(SubCategoreis.class, next(list, SubCategoreis.class));
    }

    @Test
    public void homeTilesShowTitlesPicturesAndOpenTheirStoreLinks() {
        MainActivity home = open(MainActivity.class, null);
        RecyclerView grid = home.findViewById(R.id.recyclerHome);
        // The tiles are checked by index, so these arrays must follow the order of the four
        // HomeItems in MainActivity. The first link is written out here; the other three come from
        // string resources.
        String[] titles = {"Jain Racipe Gujarati", "Jain Recipes", "Gujarati Farsan recipes", "Gujarati juice "};
        int[] pictures = {R.drawable.jainrecipe, R.drawable.jainrecipe, R.drawable.farsanrecipe, R.drawable.juice};
        String[] links = {"https://play.google.com/store/apps/details?id=com.elrenia.gujaratijainrecipe",
                home.getString(R.string.jain_recipe), home.getString(R.string.gujarati_farasan_recipe),
                home.getString(R.string.gujarati_juis_recipe)};
        for (int i = 0; i < 4; i++) {
            View tile = grid.getChildAt(i);
            assertEquals(titles[i], ((TextView) tile.findViewById(R.id.txtItemTitle)).getText().toString());
            ImageView picture = tile.findViewById(R.id.itemImage);
            assertEquals(pictures[i], iconOf(picture));
            // The picture, not the title, is what starts the ACTION_VIEW intent checked next.
            picture.performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(links[i], intent.getDataString());
        }
    }

    @Test
    public void recipeListOpensTheTappedRecipeAndBackCloses() {
        PerfectRecipeActivity list = open(PerfectRecipeActivity.class, null);
        ListView listView = list.findViewById(R.id.listView_PerfectRecipe);
        // The list must hold three recipes. Tapping row 1 must pass that row's MainRecipeModel
        // under the extra number, with number 2 and the same name that the row shows.
        assertEquals(3, listView.getAdapter().getCount());
        assertEquals("મીઠાઈ", ((TextView) listView.getChildAt(1).findViewById(R.id.txtTitle)).getText().toString());
        listView.performItemClick(listView.getChildAt(1), 1, 0);
        MainRecipeModel recipe = (MainRecipeModel) next(list, SubCategoreis.class).getSerializableExtra("number");
        assertEquals("2", recipe.getNo());
        assertEquals("મીઠાઈ", recipe.getName());
        list.findViewById(R.id.btn_back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void gridShowsOnlyThatRecipesDishesAndOpensTheTappedOne() {
        // Row 2 opens a grid whose toolbar shows that recipe's name and only its two dishes.
        SubCategoreis grid = openGrid(2);
        assertEquals("શાક", ((TextView) grid.findViewById(R.id.toolText)).getText().toString());
        RecyclerView tiles = grid.findViewById(R.id.list_SubRecipe);
        assertEquals(2, tiles.getAdapter().getItemCount());
        TextView second = tiles.getChildAt(1).findViewById(R.id.itemTitleInSub);
        assertEquals("સેવ ટામેટા", second.getText().toString());
        second.performClick();
        Intent detail = next(grid, DescriptiionActivity.class);
        // The position goes as a string, "1" for the second tile, together with the whole dish
        // list, so the detail screen can index into the list. Tapping the picture of tile 0 must
        // give "0".
        assertEquals("1", detail.getStringExtra(Constants.RecipeIntentKey));
        assertEquals(2, ((ArrayList<?>) detail.getSerializableExtra(Constants.RecipeIntentItemKey)).size());
        tiles.getChildAt(0).findViewById(R.id.imageItemInSub).performClick();
        assertEquals("0", next(grid, DescriptiionActivity.class).getStringExtra(Constants.RecipeIntentKey));
        grid.findViewById(R.id.btn_back).performClick();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void heartStoresAFavouriteAndRemovesItOnlyWhenConfirmed() {
        FavoriteHelper favorites = new FavoriteHelper(RuntimeEnvironment.getApplication());
        // Tile 0 of the first recipe's grid is used. Its heart must start unmarked, because this
        // test has not stored a favourite yet.
        ImageView heart = openGrid(0).<RecyclerView>findViewById(R.id.list_SubRecipe).getChildAt(0).findViewById(R.id.btnFavorite);
        assertEquals(R.mipmap.ic_unfavorite, iconOf(heart));
        heart.performClick();
        assertEquals("ખમણ ઢોકળા is added to Favorite", ShadowToast.getTextOfLatestToast());
        assertTrue(favorites.isExistFavorite("ખમણ ઢોકળા"));
        assertEquals(R.mipmap.ic_favorite, iconOf(heart));

        // A second grid must show the heart as marked, so the stored state is read back from the
        // database when tiles are bound, not remembered by the first screen's views.
        heart = openGrid(0).<RecyclerView>findViewById(R.id.list_SubRecipe).getChildAt(0).findViewById(R.id.btnFavorite);
        assertEquals(R.mipmap.ic_favorite, iconOf(heart));
        heart.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Remove From Favorite ?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Removing a favourite needs confirmation. The negative button must leave the row stored.
        // Only the positive button deletes it and resets the icon.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(favorites.isExistFavorite("ખમણ ઢોકળા"));
        heart.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(favorites.isExistFavorite("ખમણ ઢોકળા"));
        assertEquals(R.mipmap.ic_unfavorite, iconOf(heart));
    }

    @Test
    public void favouritesScreenListsStoredOnesAndStartsAgainInItsPlaceAfterARemoval() throws Exception {
        MainActivity home = open(MainActivity.class, null);
        home.findViewById(R.id.FavoriteAct).performClick();
        Intent intent = next(home, FavoriteActivity.class);
        // The same intent is reused to open the screen several times. With nothing stored, the
        // empty-state view noItem is visible.
        FavoriteActivity empty = open(FavoriteActivity.class, intent);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noItem).getVisibility());

        SubCategoriesModel recipe = new SubCategoriesModel();
        recipe.setRecipeName("ખાંડવી");
        // The favourite is stored through the helper with only its name set, and the screen is
        // then opened again to list it.
        new FavoriteHelper(home).InsertIntoFavorite(recipe);
        FavoriteActivity screen = open(FavoriteActivity.class, intent);
        assertEquals(View.GONE, screen.findViewById(R.id.noItem).getVisibility());
        View tile = screen.<RecyclerView>findViewById(R.id.list_FavRecipe).getChildAt(0);
        assertEquals("ખાંડવી", ((TextView) tile.findViewById(R.id.itemTitleInSub)).getText().toString());
        tile.findViewById(R.id.btnFavorite).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // After the removal the screen must finish and start a new FavoriteActivity. Since that
        // may not happen at once, each round advances both real time and the main looper by 20 ms,
        // giving up after 100 rounds, about 2 s.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(screen.isFinishing());
        Intent again = next(screen, FavoriteActivity.class);
        // The restarted screen must show the empty state again, since its only favourite was
        // removed.
        assertEquals(View.VISIBLE, open(FavoriteActivity.class, again).findViewById(R.id.noItem).getVisibility());
    }
}
