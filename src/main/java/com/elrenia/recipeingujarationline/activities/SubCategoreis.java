/*
 * Shows the sub-recipes of one top-level recipe in a two-column grid. The recipe arrives as a
 * serialized MainRecipeModel under the "number" extra. Its name becomes the toolbar title, and its
 * number selects which rows are loaded from SQLiteHelper. Ads follow the same Constants flags as
 * the list screen: a banner in layoutBottom when online, and an interstitial chosen by
 * interstitalAdStatus. The activity is itself the back button's click listener, and it is passed
 * to RecyclerListAdapter as both Activity and Context.
 */
package com.elrenia.recipeingujarationline.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.elrenia.recipeingujarationline.R;
import com.elrenia.recipeingujarationline.Utils.Constants;
import com.elrenia.recipeingujarationline.adapter.RecyclerListAdapter;
import com.elrenia.recipeingujarationline.database.SQLiteHelper;
import com.elrenia.recipeingujarationline.model.Ad_status;
import com.elrenia.recipeingujarationline.model.Ad_units;
import com.elrenia.recipeingujarationline.model.MainRecipeModel;
import com.elrenia.recipeingujarationline.model.SubCategoriesModel;

import java.util.ArrayList;

public class SubCategoreis extends AppCompatActivity implements View.OnClickListener {

    SQLiteHelper helper;
    ArrayList<SubCategoriesModel> arrayList;
    /**
     * Read from the launching Intent in getId and dereferenced in onCreate and initViews, so the
     * activity cannot start without the "number" extra.
     */
    MainRecipeModel recipeModel;
    ImageView back;
    private Context context;
    public String TAG=getClass().getSimpleName();
    public InterstitialAd mInterstitialAd;
    private RelativeLayout layoutBottom;
    private LinearLayout linearBottom;
    String bannerId,interstialId,adsId,ad_status;
    ArrayList<Ad_units> ad_unitsArrayList;
    ArrayList<Ad_status> ad_statusArrayList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_categoreis);
        context=SubCategoreis.this;
        // The helper must exist before initViews runs, because initViews queries it for the grid
        // rows.
        helper=new SQLiteHelper(SubCategoreis.this);
        // Loads recipeModel and the views, so it has to come before the title and initViews, which
        // both read recipeModel.
        getId();

        Constants.callTouch(this);
        TextView toolText=(TextView)findViewById(R.id.toolText);
        toolText.setText(recipeModel.getName());

        initViews();

        // The banner flag works as on the list screen: 1 loads StartApp, 2 loads AdMob, and
        // offline collapses the bar.
        if (Constants.isCheckInternetcon(SubCategoreis.this)){

            if (Constants.bannerAdStatus == 1){
                Constants.loadStartappBannerAd(SubCategoreis.this,layoutBottom);
            }
            else if(Constants.bannerAdStatus == 2){
                Constants.loadAdmobBannerAd(SubCategoreis.this,layoutBottom);
            }

        }else {
            layoutBottom.setVisibility(View.GONE);
        }

        // Status 1 shows a StartApp interstitial right away, while status 2 loads an AdMob one and
        // shows it from the load callback.
        if (Constants.interstitalAdStatus == 1)
        {
            StartAppAd.showAd(context);
        }
        else if(Constants.interstitalAdStatus == 2)
        {
            mInterstitialAd = new InterstitialAd(SubCategoreis.this);
            if (Constants.isCheckInternetcon(SubCategoreis.this)) {
                // Online uses the unit id held in Constants; offline falls back to the id in the
                // string resources.
                mInterstitialAd.setAdUnitId(Constants.InterstitalAdunitID);
            } else {
                mInterstitialAd.setAdUnitId(getString(R.string.interstialid));
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    displayInterstitial();
                }
            });

        }
        back.setImageResource(R.mipmap.ic_back);
        back.setVisibility(View.VISIBLE);
        // Taps land in onClick below, which only acts on btn_back.
        back.setOnClickListener(this);

    }
    /**
     * Guarded by isLoaded, so nothing shows before the ad has loaded; mInterstitialAd exists only
     * on the status 2 path.
     */
    public void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    private void getId()
    {
        back = (ImageView) findViewById(R.id.btn_back);
        recipeModel = (MainRecipeModel) getIntent().getSerializableExtra("number");
        layoutBottom=(RelativeLayout)findViewById(R.id.layout_bottom);
    }

    @Override
    public void onClick(View v) {
        // A back tap goes through onBackPressed, which adds nothing to the default behaviour and
        // closes the screen.
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();

                break;

            default:
                break;
        }
    }

    private void initViews(){
        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.list_SubRecipe);
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);


        // Span count 2 fills rows left to right: items 0 and 1 share the first row, and items 2
        // and 3 share the second.
        RecyclerView.LayoutManager layoutManager =
                new GridLayoutManager(getApplicationContext(),2);
        recyclerView.setLayoutManager(layoutManager);


        // Rows are selected by recipeModel.getNo(), and the list is handed to the adapter by
        // reference.
        arrayList=helper.displayDataOfcategoies(recipeModel.getNo());

        RecyclerListAdapter adapter=new RecyclerListAdapter(this,SubCategoreis.this,arrayList);
        recyclerView.setAdapter(adapter);

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
