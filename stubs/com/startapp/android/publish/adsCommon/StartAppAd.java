/* Stand-in for StartApp's StartAppAd (the SDK is not served here): no network; an ad is a toast. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.widget.Toast;

public class StartAppAd {

    public static void showAd(Context context) {
        Toast.makeText(context, "StartApp interstitial", Toast.LENGTH_SHORT).show();
    }
}
