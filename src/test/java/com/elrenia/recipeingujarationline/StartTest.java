/*
 * Robolectric test that the launcher intent resolves to MainActivity, that the home screen shows a
 * visible FavoriteAct view and a four-item grid with the expected first title, and that tapping
 * btnRecipes leads on to PerfectRecipeActivity.
 */
package com.elrenia.recipeingujarationline;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elrenia.recipeingujarationline.activities.MainActivity;
import com.elrenia.recipeingujarationline.activities.PerfectRecipeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeScreen() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ResolveInfo start = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // Robolectric resolves the intent from the app's manifest, so this checks which activity
        // declares MAIN and LAUNCHER.
        assertEquals(MainActivity.class.getName(), start.activityInfo.name);
        MainActivity home = BrowsingTest.open(MainActivity.class, launcher);
        assertEquals(View.VISIBLE, home.findViewById(R.id.FavoriteAct).getVisibility());
        RecyclerView grid = home.findViewById(R.id.recyclerHome);
        // getChildCount counts the rows laid out, not the adapter's items, so all four tiles must
        // fit on screen.
        assertEquals(4, grid.getChildCount());
        assertEquals("Jain Racipe Gujarati", ((TextView) grid.getChildAt(0).findViewById(R.id.txtItemTitle)).getText().toString());
        home.findViewById(R.id.btnRecipes).performClick();
        BrowsingTest.next(home, PerfectRecipeActivity.class);
    }
}
