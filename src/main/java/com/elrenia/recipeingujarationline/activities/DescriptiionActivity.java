/*
 * Shows one recipe from a list passed in the launching intent and lets the user read its method or
 * content, save or remove it as a favorite through FavoriteHelper, change the text colour, size
 * and auto-scroll speed, and share it as an image with text. onCreate binds the views first, reads
 * the intent next, and only then touches arrayList at position, so that order must hold. Picking a
 * floating-menu item hides the menu and shows one control inside fabSelectedLayout, and tapping
 * the text brings the menu back. Constants.interstitalAdStatus picks which interstitial ad, if
 * any, is shown.
 */
package com.elrenia.recipeingujarationline.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.elrenia.recipeingujarationline.R;
import com.elrenia.recipeingujarationline.Utils.Constants;
import com.elrenia.recipeingujarationline.database.FavoriteHelper;
import com.elrenia.recipeingujarationline.model.SubCategoriesModel;
import com.elrenia.recipeingujarationline.widget.VerticalMarqueeTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import uz.shift.colorpicker.LineColorPicker;
import uz.shift.colorpicker.OnColorChangedListener;

public class DescriptiionActivity extends AppCompatActivity implements View.OnClickListener {
    String TAG = this.getClass().getSimpleName();
    VerticalMarqueeTextView txtContent;
    TextView ToolText, txtItemName;
    Toolbar toolbar;
    ImageView back, share, imageLayout, AutoScroll;

    //FAB
    FloatingActionButton FavoriteFab;
    FloatingActionMenu floatingActionMenu;
    com.github.clans.fab.FloatingActionButton btnFabFont, btnFabScroll, btnColorPick;

    //LIST DATA
    String positionText;
    ArrayList<SubCategoriesModel> arrayList;
    int position;
    public static int id;

    FavoriteHelper myHelper;
    LineColorPicker colorPickerView;
    SeekBar txtSize,txtScrollSpeed;
    FrameLayout frameLayout;
    LinearLayout SizeLayout,ScrollLayout ,fabSelectedLayout;
    /**
     * True while the marquee is meant to be running. It starts false, so the first tap on the play
     * button starts scrolling.
     */
    boolean AoutoScroolFlag;
    Button btnMethod;
    Button btnContent;
    /**
     * Assigned only when interstitalAdStatus is 2, and displayInterstitial is only reached from
     * that branch's listener.
     */
    public InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_descriptiion);

        myHelper = new FavoriteHelper(DescriptiionActivity.this);

        // Every later step dereferences the fields bound here, so this call must come first.
        getId();

        Visibilities();

        displayAd();

        // position and arrayList are set here, and checkExistFavorite and the lines below index
        // arrayList with them.
        getIntentValue();

        checkExistFavorite();

        txtItemName.setText(arrayList.get(position).getRecipeName());
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        ToolText.setText("");
        // The text starts on the method. btnMethod and btnContent switch it between getMethod and
        // getContent.
        txtContent.setText(arrayList.get(position).getMethod());
        back.setImageResource(R.mipmap.ic_back_red);

        share.setImageResource(R.mipmap.ic_share_red);
        share.setColorFilter(getApplicationContext().getResources().getColor(R.color.red));
        back.setColorFilter(getApplicationContext().getResources().getColor(R.color.red));

        FavoriteFab.setOnClickListener(this);
        btnFabFont.setOnClickListener(this);
        btnFabScroll.setOnClickListener(this);
        AutoScroll.setOnClickListener(this);
        btnColorPick.setOnClickListener(this);

        // The photo is requested only when the model has an image name and Constants reports a
        // connection. Otherwise imageLayout keeps whatever the layout gives it. The placeholder
        // shows while Picasso loads.
        if (arrayList.get(position).getImage() != null) {

            if (Constants.isCheckInternetcon(DescriptiionActivity.this)) {
                Picasso.with(DescriptiionActivity.this)
                        .load("http://recipeapp.example/recipe_gujarati/" + arrayList.get(
                                position).getImage() + ".jpg").placeholder(R.drawable.empty_photo).into(imageLayout);
            }

        }

        setSupportActionBar(toolbar);
        try {
            // Status 1 shows a StartApp ad at once, status 2 loads an AdMob interstitial, and any
            // other value shows no ad. Exceptions are caught and printed, so an ad failure does
            // not stop the screen from opening.
            if (Constants.interstitalAdStatus == 1) {
                StartAppAd.showAd(DescriptiionActivity.this);
            } else if (Constants.interstitalAdStatus == 2) {
                mInterstitialAd = new InterstitialAd(DescriptiionActivity.this);
                // set the ad unit ID
                if (Constants.isCheckInternetcon(DescriptiionActivity.this)) {
                    // With a connection the unit id comes from Constants. Offline it falls back to
                    // the string resource.
                    mInterstitialAd.setAdUnitId(Constants.InterstitalAdunitID);
                } else {
                    mInterstitialAd.setAdUnitId(getString(R.string.interstialid));

                }

                AdRequest adRequest = new AdRequest.Builder().build();

                // Load ads into Interstitial Ads
                mInterstitialAd.loadAd(adRequest);

                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdLoaded() {
                        // The ad is shown as soon as it finishes loading, without waiting for any
                        // user action.
                        displayInterstitial();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareImage();

            }
        });

        btnMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnMethod.setTextColor(getResources().getColor(R.color.yallow));
                btnContent.setTextColor(getResources().getColor(R.color.white));
                txtContent.setText(arrayList.get(position).getMethod());
            }
        });

        btnContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btnMethod.setTextColor(getResources().getColor(R.color.white));
                btnContent.setTextColor(getResources().getColor(R.color.yallow));
                txtContent.setText(arrayList.get(position).getContent());
            }
        });

        // Tapping the text closes whichever control panel is open and restores the floating menu.
        txtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatingActionMenu.close(true);
                fabSelectedLayout.setVisibility(View.GONE);
                floatingActionMenu.setVisibility(View.VISIBLE);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void displayInterstitial() {
        // This guard keeps show from being called before the ad is ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    void getId() {

        toolbar = (Toolbar) findViewById(R.id.toolBar);
        back = (ImageView) findViewById(R.id.btn_back);
        txtSize =  (SeekBar) findViewById(R.id.seekSize);
        txtScrollSpeed = (SeekBar) findViewById(R.id.seekScroll);
        ToolText = (TextView) findViewById(R.id.toolText);
        share = (ImageView) findViewById(R.id.FavoriteAct);
        colorPickerView = (LineColorPicker) findViewById(R.id.btnColorPicker);
        txtItemName = (TextView) findViewById(R.id.txtItemName);
        FavoriteFab = (FloatingActionButton) findViewById(R.id.FabFavorite);
        floatingActionMenu = (FloatingActionMenu) findViewById(R.id.fab_menu);
        btnFabFont = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.fabFont);
        btnFabScroll = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.fabScroll);
        btnColorPick = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.fabColor);
        SizeLayout = (LinearLayout) findViewById(R.id.SizeLayout);
        ScrollLayout = (LinearLayout) findViewById(R.id.ScrollLayout);
        AutoScroll = (ImageView)findViewById(R.id.btnPlay);
        fabSelectedLayout = (LinearLayout) findViewById(R.id.fabSelectedLayout);
        frameLayout = (FrameLayout) findViewById(R.id.myFrame);
        btnMethod = (Button) findViewById(R.id.btnMethod);
        btnContent = (Button) findViewById(R.id.btnContent);
        txtContent = (VerticalMarqueeTextView) findViewById(R.id.MainTextView);
        imageLayout = (ImageView) findViewById(R.id.itemImage);
    }

    public void Visibilities() {

        share.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);
    }

    public void displayAd() {
        try {
            // Only a NullPointerException from Constants.callTouch is caught and printed. Any
            // other exception reaches onCreate.
            Constants.callTouch(DescriptiionActivity.this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * The position arrives as a string extra. If it is missing or not numeric, Integer.parseInt
     * throws NumberFormatException and onCreate fails. arrayList is the serialized list, and the
     * parsed value indexes it.
     */
    public void getIntentValue() {
        positionText = getIntent().getStringExtra(Constants.RecipeIntentKey);
        position = Integer.parseInt(positionText);
        arrayList = (ArrayList<SubCategoriesModel>) getIntent().getSerializableExtra(Constants.RecipeIntentItemKey);
    }


    /**
     * Favorites are keyed by recipe name. If the recipe is already saved, a confirmation dialog
     * comes before the delete. If not, it is inserted at once. Either way the FAB icon is switched
     * to match the new state.
     */
    void favorite(SubCategoriesModel categoriesModel) {
        if (myHelper.isExistFavorite(categoriesModel.getRecipeName())) {

            AlertDialog.Builder builder = new AlertDialog.Builder(DescriptiionActivity.this);
            builder.setMessage("Remove From Favorite ?");
            builder.setCancelable(true);
            builder.setPositiveButton(
                    "Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            myHelper.DeletFromFavorite(arrayList.get(position).getRecipeName());
                            Toast.makeText(getApplicationContext(), "Successfully Removed", Toast.LENGTH_SHORT).show();
                            Log.e("Find", "onClick: " + getApplicationContext().getClass().getSimpleName());
                            FavoriteFab.setImageResource(R.mipmap.ic_unfavorite);
                        }
                    });

            builder.setNegativeButton(
                    "No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            builder.show();

        } else if (!myHelper.isExistFavorite(categoriesModel.getRecipeName())) {
            myHelper.InsertIntoFavorite(arrayList.get(position));
            Toast.makeText(getApplicationContext(), arrayList.get(position).getRecipeName() + " is added to Favorite", Toast.LENGTH_SHORT).show();
            FavoriteFab.setImageResource(R.mipmap.ic_favorite);
        }
    }

    /**
     * Sets the FAB icon from what is stored, so it is correct when the screen opens.
     */
    void checkExistFavorite() {

        if (myHelper.isExistFavorite(arrayList.get(position).getRecipeName())) {
            FavoriteFab.setImageResource(R.mipmap.ic_favorite);


        } else if (!myHelper.isExistFavorite(arrayList.get(position).getRecipeName())) {
            FavoriteFab.setImageResource(R.mipmap.ic_unfavorite);
        }
    }

    /**
     * Handles the favorite FAB, the play button and the three menu items registered in onCreate.
     * Any other view id falls through the switch and does nothing.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.FabFavorite:

                favorite(arrayList.get(position));
                break;
            case R.id.btnPlay:
                // Scroll below toggles the flag and sets the icon again, so the icon it sets is
                // the one that stays. For example, with the flag false this line sets play, then
                // Scroll sets the flag to true and sets pause.
                if(AoutoScroolFlag){
                    AutoScroll.setImageResource(R.mipmap.ic_pause);
                }else {
                    AutoScroll.setImageResource(R.mipmap.ic_play);
                }
                Scroll();

                break;
            case R.id.fabColor:
                visibilityForFabColorPiker();
                colorPick();
                break;
            case R.id.fabFont:
                Toast.makeText(this, "Font", Toast.LENGTH_SHORT).show();
                visibilityForFabSize();
                fontChanges();

                break;
            case R.id.fabScroll:
                Toast.makeText(this, "aoutoscroll", Toast.LENGTH_SHORT).show();
                floatingActionMenu.close(true);
                visibilityForFabScroll();
                break;

        }

    }

    /**
     * Installs a fixed palette of 19 colours each time the colour item is tapped. The listener
     * applies colorPickerView.getColor() to the text colour.
     */
    public void colorPick() {
        colorPickerView.setColors(new int[]{
                Color.parseColor("#F6402C"), Color.parseColor("#EB1460"), Color.parseColor("#9C1AB1"), Color.parseColor("#6633B9"),
                Color.parseColor("#3D4DB7"), Color.parseColor("#1093F5"), Color.parseColor("#00A6F6"), Color.parseColor("#00BBD5"),
                Color.parseColor("#009687"), Color.parseColor("#46AF4A"), Color.parseColor("#88C440"), Color.parseColor("#CCDD1E"),
                Color.parseColor("#FFEC16"), Color.parseColor("#FFC100"), Color.parseColor("#FF9800"), Color.parseColor("#FF5505"),
                Color.parseColor("#7A5547"), Color.parseColor("#9D9D9D"), Color.parseColor("#5E7C8B")
        });

        colorPickerView.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
                public void onColorChanged (int selectedColor){
                int color = colorPickerView.getColor();
                txtContent.setTextColor(color);
                Log.d("Test", "Selected color " + Integer.toHexString(selectedColor));
            }
        });
}

    /**
     * The size bar is reset to 20 whenever the font item is opened. On the first call no listener
     * is attached yet, so the reset leaves the text alone. On later calls the earlier listener is
     * still attached, so the reset applies size 20.
     */
    public  void fontChanges(){

    txtSize.setProgress(20);
    txtSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // Progress maps straight to TextView.setTextSize, which is in scaled pixels by
            // default. For example, progress 20 gives 20sp.
            txtContent.setTextSize(progress);

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    });
}

    /**
     * Each call toggles AoutoScroolFlag. It resumes the marquee when turning on and pauses it when
     * turning off, and updates the play/pause icon to match. The speed bar is reset to 50 and its
     * listener is reattached on every toggle.
     */
    public void Scroll() {

        txtContent.setMovementMethod(new ScrollingMovementMethod());

        txtContent.startMarquee();

        if (!AoutoScroolFlag) {
            AoutoScroolFlag = true;
            AutoScroll.setImageResource(R.mipmap.ic_pause);

            if (txtContent.isPaused()) {
                txtContent.resumeMarquee();
            }
        } else if (AoutoScroolFlag) {
            AoutoScroolFlag = false;
            AutoScroll.setImageResource(R.mipmap.ic_play);
            txtContent.pauseMarquee();
        }


        txtScrollSpeed.setProgress(50);
        txtScrollSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A higher progress gives a shorter duration. For example, progress 50 gives 40,
                // and progress 80 gives 10.
                int t = 90 - progress;
                txtContent.setDuration(t);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * The three visibility methods share one pattern. Each hides the floating menu, shows
     * fabSelectedLayout, and leaves exactly one of the size bar, colour picker or scroll bar
     * visible.
     */
    public  void visibilityForFabScroll(){
        floatingActionMenu.setVisibility(View.GONE);
        fabSelectedLayout.setVisibility(View.VISIBLE);
        SizeLayout.setVisibility(View.GONE);
        colorPickerView.setVisibility(View.GONE);
        ScrollLayout.setVisibility(View.VISIBLE);
    }

    public  void visibilityForFabSize(){
        floatingActionMenu.setVisibility(View.GONE);
        fabSelectedLayout.setVisibility(View.VISIBLE);
        SizeLayout.setVisibility(View.VISIBLE);
        colorPickerView.setVisibility(View.GONE);
        ScrollLayout.setVisibility(View.GONE);
    }

    public  void visibilityForFabColorPiker(){
        floatingActionMenu.setVisibility(View.GONE);
        fabSelectedLayout.setVisibility(View.VISIBLE);
        SizeLayout.setVisibility(View.GONE);
        colorPickerView.setVisibility(View.VISIBLE);
        ScrollLayout.setVisibility(View.GONE);
    }

    /**
     * Draws imageLayout into a bitmap of its current size and writes it as a PNG named after the
     * recipe into a folder on external storage. If the view has zero width or height,
     * Bitmap.createBitmap throws IllegalArgumentException. Write errors are only printed, and the
     * File is returned either way.
     */
    private File captureImage() {
        Bitmap map = Bitmap.createBitmap(imageLayout.getWidth(), imageLayout.getHeight(), Bitmap.Config.ARGB_8888);

        Log.i(TAG, "captureImage: "+ map);
        Canvas canvas = new Canvas(map);
        imageLayout.draw(canvas);

        File filepath = Environment.getExternalStorageDirectory();
        File dir = new File(filepath.getAbsolutePath()
                + "/recipe in gujarati /");
        // The result of mkdirs is ignored. A folder that already exists is simply reused.
        dir.mkdirs();

        // The name is also kept in the mImagename field as a side effect.
        mImagename = arrayList.get(position).getRecipeName() + ".png";
        File file = new File(dir, mImagename);
        try {
            OutputStream output = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            map.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.flush();
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    String mImagename;
    /**
     * Builds the share text from the recipe name, a heading, the method, a second heading, the
     * content and two string resources. It attaches the captured image as EXTRA_STREAM and lets
     * the user pick a target app from a chooser.
     */
    public void shareImage() {
        String shareMessage = arrayList.get(position).getRecipeName() + "\n" + "સામગ્રી"+" \n \n" + arrayList.get(position).getMethod() + "\n \n "+ "પદ્ધતિ"+"  \n \n" + arrayList.get(position).getContent() +"\n"+
                getResources().getString(R.string.message) + getResources().getString(R.string.rate_us);
        File filename = captureImage();
        Uri screenshotUri = Uri.fromFile(filename);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, arrayList.get(position).getRecipeName());
        intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(intent, "share via "));

    }
}
