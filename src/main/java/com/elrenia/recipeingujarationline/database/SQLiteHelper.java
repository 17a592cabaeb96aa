/*
 * Serves recipe data from a prebuilt SQLite file shipped in the app's assets. Each construction
 * copies the asset over the file under the app's databases directory before any query, so any
 * changes written to that file are replaced by the shipped copy. Queries then open the database
 * through the open helper, map rows by column position into model objects, and close the handle.
 * onCreate and onUpgrade are empty because the tables come with the copied file.
 */
package com.elrenia.recipeingujarationline.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.elrenia.recipeingujarationline.model.MainRecipeModel;
import com.elrenia.recipeingujarationline.model.SubCategoriesModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class SQLiteHelper extends SQLiteOpenHelper {

    private static final String TABLE_Perfect_Recipe = "tbl_recipes";
    public static final String TABLE_SUBCAT = "tbl_sub_categories";
    public static String DataBaseName = "recipes.db";
    Context mContext;
    private static String DB_PATH = "/databases/";

    public SQLiteHelper(Context context) {
        super(context, DataBaseName, null, 1);

        // An IOException from the copy is only printed, so the helper is still built and later
        // queries run against whatever file is at that path.
        try {
            mContext = context;
            CopyDataBaseFromAsset();
            Log.e("Test", "SQLiteHelper: " + getDatabasePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void CopyDataBaseFromAsset() throws IOException {

        InputStream myInput;


        myInput = mContext.getAssets().open(DataBaseName);

        String outFileName = getDatabasePath();
        // mkdir creates only the last directory, which is enough because dataDir itself already
        // exists.
        File dbDirFile = new File(mContext.getApplicationInfo().dataDir + DB_PATH);


        if (!dbDirFile.exists()) {
            dbDirFile.mkdir();
        }

        OutputStream myOutput = new FileOutputStream(outFileName);

        // The copy moves data in 1024-byte chunks; read returns -1 at end of stream, which ends
        // the loop.
        byte[] buffer = new byte[1024];

        int length;
        try {
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        } finally {
            // Both streams are closed even when a read or write inside the try fails.
            myOutput.close();
            myInput.close();
        }

    }


    /**
     * The result is dataDir followed by "/databases/recipes.db", the file the copy writes.
     */
    public String getDatabasePath() {
        return mContext.getApplicationInfo().dataDir + DB_PATH + DataBaseName;
    }


    public ArrayList<MainRecipeModel> displayDataOfRecipes() {

        ArrayList<MainRecipeModel> arrayList = new ArrayList<MainRecipeModel>();

        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + TABLE_Perfect_Recipe;
        Cursor cursor = db.rawQuery(sql, null);


        MainRecipeModel recipeModel;
        while (cursor.moveToNext()) {
            recipeModel = new MainRecipeModel();
            // Columns are read by position: 0 number, 1 name, 2 image.
            recipeModel.setNo(cursor.getString(0));
            recipeModel.setName(cursor.getString(1));
            recipeModel.setImage(cursor.getString(2));

            arrayList.add(recipeModel);
        }
        cursor.close();
        db.close();
        return arrayList;
    }

    public ArrayList<SubCategoriesModel> displayDataOfcategoies(String number) {

        ArrayList<SubCategoriesModel> arrayList = new ArrayList<SubCategoriesModel>();

        SQLiteDatabase db = this.getReadableDatabase();
        // number is placed into the SQL text unquoted, so it must be a numeric literal such as
        // "3", which selects rows whose No is 3; when no row matches, the list comes back empty.
        String sql = "select * from " + TABLE_SUBCAT + " WHERE No = " + number;
        Cursor cursor = db.rawQuery(sql, null);


        SubCategoriesModel recipeModel;
        while (cursor.moveToNext()) {
            recipeModel = new SubCategoriesModel();
            recipeModel.setNo(cursor.getString(0));
            recipeModel.setRecipeName(cursor.getString(1));
            // In this table method is column 2 and content is column 3, the reverse of the
            // favorites table.
            recipeModel.setMethod(cursor.getString(2));
            recipeModel.setContent(cursor.getString(3));
            recipeModel.setImage(cursor.getString(4));

            arrayList.add(recipeModel);
        }
        cursor.close();
        db.close();
        return arrayList;
    }
}
