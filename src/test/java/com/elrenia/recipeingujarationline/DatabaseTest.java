/*
 * Tests the two database helpers directly, without any screen. SQLiteHelper must have a database
 * file in place and must read recipes and dishes from it. FavoriteHelper must store, list, find
 * and delete favourites by title. Each test builds its own helper on the Robolectric application.
 */
package com.elrenia.recipeingujarationline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elrenia.recipeingujarationline.database.FavoriteHelper;
import com.elrenia.recipeingujarationline.database.SQLiteHelper;
import com.elrenia.recipeingujarationline.model.SubCategoriesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void recipeHelperCopiesTheBundledFileAndSelectsDishesByNumber() {
        SQLiteHelper helper = new SQLiteHelper(app);
        // The file must exist right after construction, before any query runs.
        assertTrue(new File(helper.getDatabasePath()).isFile());
        assertEquals("ફરસાણ", helper.displayDataOfRecipes().get(0).getName());
        // Dishes are selected by their recipe's number as a string. "2" gives two rows that both
        // carry number 2.
        List<SubCategoriesModel> dishes = helper.displayDataOfcategoies("2");
        assertEquals(2, dishes.size());
        SubCategoriesModel first = dishes.get(0);
        assertEquals("2", first.getNo());
        assertEquals("મોહનથાળ", first.getRecipeName());
        assertTrue(first.getMethod().startsWith("૨ કપ ચણાનો કરકરો લોટ"));
        assertTrue(first.getContent().startsWith("લોટમાં ઘી"));
        assertEquals("mohanthal", first.getImage());
        assertEquals("2", dishes.get(1).getNo());
    }

    @Test
    public void favoriteHelperKeepsEachFieldAndDeletesEveryRowOfATitle() {
        FavoriteHelper helper = new FavoriteHelper(app);
        SubCategoriesModel recipe = new SubCategoriesModel();
        recipe.setRecipeName("શ્રીખંડ");
        recipe.setMethod("method");
        recipe.setContent("content");
        recipe.setImage("shrikhand");
        helper.InsertIntoFavorite(recipe);
        // Inserting the same recipe twice must give two rows, so duplicate titles are allowed. A
        // single DeletFromFavorite call by title then removes both.
        helper.InsertIntoFavorite(recipe);

        List<SubCategoriesModel> stored = helper.displayFavorite();
        assertEquals(2, stored.size());
        assertEquals("શ્રીખંડ", stored.get(0).getRecipeName());
        assertEquals("method", stored.get(0).getMethod());
        assertEquals("content", stored.get(0).getContent());
        assertEquals("shrikhand", stored.get(0).getImage());
        // The lookup is by title only. A title that was never stored gives false.
        assertTrue(helper.isExistFavorite("શ્રીખંડ"));
        assertFalse(helper.isExistFavorite("મોહનથાળ"));

        helper.DeletFromFavorite("શ્રીખંડ");
        assertFalse(helper.isExistFavorite("શ્રીખંડ"));
        assertEquals(0, helper.displayFavorite().size());
    }
}
