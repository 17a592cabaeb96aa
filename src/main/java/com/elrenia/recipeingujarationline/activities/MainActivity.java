/*
 * The start: the toolbar's heart opens FavoriteActivity, the button opens the recipe list, and a
 * two-column grid shows the HomeItem tiles through RecyclerAdapter.
 */
package com.elrenia.recipeingujarationline.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrenia.recipeingujarationline.R;
import com.elrenia.recipeingujarationline.adapter.RecyclerAdapter;
import com.elrenia.recipeingujarationline.model.HomeItem;

import java.util.Arrays;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        TextView toolText = (TextView) findViewById(R.id.toolText);
        toolText.setText("ગુજરાતી રેસીપી");

        ImageView favorite = (ImageView) findViewById(R.id.FavoriteAct);
        // The favourite icon gets its image and is made visible in code, so it shows on this
        // screen whatever visibility the layout gives it.
        favorite.setImageResource(R.mipmap.ic_favorite);
        favorite.setVisibility(View.VISIBLE);
        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside the anonymous listener, a bare this would be the listener, so
                // MainActivity.this is needed to supply the Context that the Intent requires.
                startActivity(new Intent(MainActivity.this, FavoriteActivity.class));
            }
        });

        findViewById(R.id.btnRecipes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, PerfectRecipeActivity.class));
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerHome);
        // A span count of 2 lays the tiles out two per row, so the four items below fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        // Arrays.asList returns a fixed-size list, so the adapter can replace tiles but adding or
        // removing any through this list throws UnsupportedOperationException.
        recyclerView.setAdapter(new RecyclerAdapter(MainActivity.this, Arrays.asList(
                new HomeItem("2"), new HomeItem("3"), new HomeItem("4"), new HomeItem("5"))));
    }
}
