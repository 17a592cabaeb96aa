package com.elrenia.recipeingujarationline.Utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppSDK;

/**
 * Settings shared by the screens: which ad network shows banners and interstitials (1 StartApp,
 * 2 AdMob, any other value none), the ad ids, and the keys of the recipe extras.
 */
public class Constants {

    public static int bannerAdStatus = 2;
    public static int interstitalAdStatus = 2;
    public static String InterstitalAdunitID = "ca-app-pub-3940256099942544/1033173712";
    public static String BannerAdunitID = "ca-app-pub-3940256099942544/6300978111";
    public static String StartAppID = "200000000";
    public static final String RecipeIntentKey = "RecipePosition";
    public static final String RecipeIntentItemKey = "RecipeList";

    public static boolean isCheckInternetcon(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Sets up the StartApp SDK for the screen that is opening.
     */
    public static void callTouch(Activity activity) {
        StartAppSDK.init(activity, StartAppID, false);
    }

    public static void loadStartappBannerAd(Activity activity, RelativeLayout layout) {
        layout.addView(new Banner(activity));
    }

    public static void loadAdmobBannerAd(Activity activity, RelativeLayout layout) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BannerAdunitID);
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
