/*
 * Shows the top-level recipes from SQLiteHelper in a ListView and opens SubCategoreis for the
 * tapped row, passing that row's MainRecipeModel under the "number" extra. onCreate first binds
 * the views through getId and fills the list. It then chooses banner and interstitial ads from the
 * shared flags in Constants, and finally wires the back button. The banner bar is collapsed when
 * Constants reports no connection. When AdMob is chosen, the interstitial is shown from its load
 * callback through displayInterstitial.
 */
package com.elrenia.recipeingujarationline.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.elrenia.recipeingujarationline.R;
import com.elrenia.recipeingujarationline.Utils.Constants;
import com.elrenia.recipeingujarationline.adapter.ListAdapter;
import com.elrenia.recipeingujarationline.database.SQLiteHelper;
import com.elrenia.recipeingujarationline.model.Ad_status;
import com.elrenia.recipeingujarationline.model.Ad_units;
import com.elrenia.recipeingujarationline.model.MainRecipeModel;

import java.util.ArrayList;

public class PerfectRecipeActivity extends AppCompatActivity {

    ImageView back;
    ListView listView;
    ArrayList<MainRecipeModel> arrayList;
    SQLiteHelper helper;
    ListAdapter adapter;
    private String TAG = getClass().getSimpleName();
    /**
     * Created only when Constants.interstitalAdStatus is 2, and displayInterstitial dereferences
     * it, so displayInterstitial must only be reached from that path.
     */
    public InterstitialAd mInterstitialAd;
    private RelativeLayout layoutBottom;
    AdView adView;
    String bannerId, interstialId, adsId, ad_status;
    ArrayList<Ad_units> ad_unitsArrayList;
    ArrayList<Ad_status> ad_statusArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_recipe);
        // Must run before anything below touches back, listView or layoutBottom, because they stay
        // null until getId assigns them.
        getId();
        Constants.callTouch(this);
        TextView toolText=(TextView)findViewById(R.id.toolText);
        toolText.setText("સંપૂર્ણ રેસીપી");
        helper = new SQLiteHelper(this);
        // The same list object goes to the adapter and is read by the item click listener, so a
        // position reported by the ListView indexes straight into it.
        arrayList = helper.displayDataOfRecipes();
        adapter = new ListAdapter(PerfectRecipeActivity.this,arrayList);
        listView.setAdapter(adapter);
        // Status 1 loads a StartApp banner and status 2 an AdMob banner into layoutBottom; any
        // other value leaves the bar visible but empty, and offline the bar is hidden instead.
        if (Constants.isCheckInternetcon(PerfectRecipeActivity.this)){

            if (Constants.bannerAdStatus == 1){
                Constants.loadStartappBannerAd(PerfectRecipeActivity.this,layoutBottom);
            }
            else if(Constants.bannerAdStatus == 2){
                Constants.loadAdmobBannerAd(PerfectRecipeActivity.this,layoutBottom);
            }

        }else {
            layoutBottom.setVisibility(View.GONE);
        }

        // Unlike the banner, this choice does not check connectivity first: status 1 shows a
        // StartApp interstitial at once, while status 2 builds an AdMob one.
        if (Constants.interstitalAdStatus == 1)
        {
            StartAppAd.showAd(PerfectRecipeActivity.this);
        }
        else if(Constants.interstitalAdStatus == 2)
        {
            mInterstitialAd = new InterstitialAd(PerfectRecipeActivity.this);
            // When online, the unit id comes from Constants; when offline, the id bundled in the
            // string resources is used.
            if (Constants.isCheckInternetcon(PerfectRecipeActivity.this)) {
                mInterstitialAd.setAdUnitId(Constants.InterstitalAdunitID);
            } else {
                mInterstitialAd.setAdUnitId(getString(R.string.interstialid));
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            // The ad is shown as soon as loading completes, so it can appear over this screen at
            // any moment after onCreate.
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    displayInterstitial();
                }
            });

        }

        back.setImageResource(R.mipmap.ic_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent i = new Intent(PerfectRecipeActivity.this,SubCategoreis.class);
                // The model goes through the Serializable putExtra overload, and SubCategoreis
                // reads it back with getSerializableExtra, so both sides must keep the "number"
                // key in step.
                i.putExtra("number", arrayList.get(position));
                startActivity(i);
            }
        });
    }
    /**
     * Does nothing until isLoaded reports true, so a call made before loading finishes shows
     * nothing.
     */
    public void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    private void getId()
    {
        back = (ImageView) findViewById(R.id.btn_back);
        listView = (ListView)findViewById(R.id.listView_PerfectRecipe);
        layoutBottom=(RelativeLayout)findViewById(R.id.layout_bottom);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home (up) item is routed to onBackPressed, which closes the screen; the result of
        // super is still returned for every item.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(menuItem);
    }
}
