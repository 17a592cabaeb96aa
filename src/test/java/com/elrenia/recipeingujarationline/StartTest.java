package com.elrenia.recipeingujarationline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elrenia.recipeingujarationline.activities.MainActivity;
import com.elrenia.recipeingujarationline.activities.PerfectRecipeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeScreen() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        RecyclerView grid = home.findViewById(R.id.recyclerHome);
        assertEquals(4, grid.getChildCount());
        assertEquals("Jain Racipe Gujarati", ((TextView) grid.getChildAt(0).findViewById(R.id.txtItemTitle)).getText().toString());
        home.findViewById(R.id.btnRecipes).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PerfectRecipeActivity.class.getName(), next.getComponent().getClassName());
    }
}
