/*
 * Stand-in for StartApp's StartAppSDK (the SDK is not served here): no network; setting it up
 * keeps the app id that it was set up with in the app's preferences.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        context.getSharedPreferences("StartAppSDK", Context.MODE_PRIVATE).edit()
                .putString("appId", appId).apply();
    }
}
