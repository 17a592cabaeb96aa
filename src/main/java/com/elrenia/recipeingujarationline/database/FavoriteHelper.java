/*
 * Keeps recipes the user marks as favorites in a separate local SQLite database named "favorite",
 * in one table created on first open. Recipes go in as SubCategoriesModel objects and come back as
 * new ones. The title column is the key used to test, add and remove a favorite, while the
 * auto-assigned id is only read back. Every method opens its own database handle and closes it
 * before returning, so no calls share an open connection.
 */
package com.elrenia.recipeingujarationline.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elrenia.recipeingujarationline.model.SubCategoriesModel;

import java.util.ArrayList;

public class FavoriteHelper extends SQLiteOpenHelper {

    public static String FavDataBaseName = "favorite";
    public static final String TABLE_FAV_RECIPE = "FavoriteRecipe";
    public static String Id = "id", title = "title", content = "content", method = "method", image = "image";

    public FavoriteHelper(Context context) {
        // With the version fixed at 1, the empty onUpgrade leaves the table exactly as onCreate
        // first built it.
        super(context, FavDataBaseName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here fixes the positions displayFavorite reads: 0 id, 1 title, 2
        // content, 3 method, 4 image.
        String SQL = " CREATE TABLE IF NOT EXISTS " +
                TABLE_FAV_RECIPE + " (" +
                Id + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                title + " TEXT, " +
                content + " TEXT, " +
                method + " TEXT, " +
                image + " TEXT " + ")";
        db.execSQL(SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    public void InsertIntoFavorite(SubCategoriesModel subCategoriesModel) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put(title,subCategoriesModel.getRecipeName());
        cv.put(content,subCategoriesModel.getContent());
        cv.put(method,subCategoriesModel.getMethod());
        cv.put(image,subCategoriesModel.getImage());

        // No id is put, so SQLite assigns the next AUTOINCREMENT value; no existing title is
        // checked, so saving the same recipe twice stores two rows.
        sqLiteDatabase.insert(TABLE_FAV_RECIPE,null,cv);
        sqLiteDatabase.close();
    }

    public ArrayList<SubCategoriesModel> displayFavorite() {

        ArrayList<SubCategoriesModel> arrayList = new ArrayList<SubCategoriesModel>();

        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + "FavoriteRecipe";
        Cursor cursor = db.rawQuery(sql, null);


        while (cursor.moveToNext()) {
            SubCategoriesModel subCategoriesModel = new SubCategoriesModel();
            // The No set here is this table's own id, not the number the recipe had in its source
            // table.
            subCategoriesModel.setNo(cursor.getString(0));
            subCategoriesModel.setRecipeName(cursor.getString(1));
            subCategoriesModel.setContent(cursor.getString(2));
            subCategoriesModel.setMethod(cursor.getString(3));
            subCategoriesModel.setImage(cursor.getString(4));

            arrayList.add(subCategoriesModel);
        }
        cursor.close();
        db.close();
        return arrayList;
    }

    public boolean isExistFavorite(String Title)
    {
        Boolean IsFavorite = false;
        SQLiteDatabase database = this.getWritableDatabase();
        String sql = "SELECT * FROM FavoriteRecipe WHERE "+title+" = ? ";
        Cursor cursor = database.rawQuery(sql,new String[]{String.valueOf(Title)});
        // Each returned row overwrites the flag with its own comparison, so the last row decides;
        // when no row matches, the flag stays false.
        while (cursor.moveToNext())
        {
            String databaseVariable = cursor.getString(1);

            if (databaseVariable.equals(Title))
            {
                IsFavorite = true;
            } else
            {
                IsFavorite = false;
            }
        }
        cursor.close();
        database.close();
        return IsFavorite;
    }

    public void DeletFromFavorite(String title) {
        SQLiteDatabase database = this.getWritableDatabase();
        // This removes every row with that title, including duplicates left by repeated inserts.
        String sql = "DELETE FROM FavoriteRecipe WHERE title = ?";
        database.execSQL(sql, new Object[]{String.valueOf(title)});
        database.close();
    }

}
