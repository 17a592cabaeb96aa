/*
 * Lists the recipes stored by FavoriteHelper in a two-column grid, with a back button and a notice
 * when nothing is saved. onCreate binds the views, and initViews loads arrayList and attaches the
 * adapter before the size check runs, so that order is required.
 */
package com.elrenia.recipeingujarationline.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrenia.recipeingujarationline.R;
import com.elrenia.recipeingujarationline.adapter.RecyclerListAdapter;
import com.elrenia.recipeingujarationline.database.FavoriteHelper;
import com.elrenia.recipeingujarationline.model.SubCategoriesModel;

import java.util.ArrayList;

public class FavoriteActivity extends AppCompatActivity {

    TextView txtNoitem, toolText;
    ImageView Back;
    FavoriteHelper sqLiteHelper;
    RecyclerView recyclerView;
    ArrayList<SubCategoriesModel> arrayList;
    RecyclerView myAdpt;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_favorite);

        sqLiteHelper = new FavoriteHelper(getApplicationContext());

        getId();

        toolText.setText("મનપસંદ રેસીપી");

        Back.setImageResource(R.mipmap.ic_back);
        Back.setVisibility(View.VISIBLE);
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initViews();

        // The notice is only switched on here. When favorites exist, it keeps whatever visibility
        // the layout gives it.
        if (arrayList.size() == 0) {
            txtNoitem.setVisibility(View.VISIBLE);
        }
    }

    public void getId() {

        txtNoitem = (TextView) findViewById(R.id.noItem);
        toolText = (TextView) findViewById(R.id.toolText);
        Back = (ImageView) findViewById(R.id.btn_back);

    }

    private void initViews() {
        // This is a local variable, separate from the recyclerView field.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_FavRecipe);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(layoutManager);

        // Favorites are read once, in onCreate. Changes made on another screen appear only when
        // this activity is created again.
        arrayList = sqLiteHelper.displayFavorite();
        RecyclerListAdapter adapter = new RecyclerListAdapter(FavoriteActivity.this , this, arrayList);
        adapter.notifyDataSetChanged();

        recyclerView.setAdapter(adapter);
    }


    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
