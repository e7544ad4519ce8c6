/* Stand-in for the Google Mobile Ads SDK: there is no ad server to set up, so initializing only reports that it is done. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(final Context pContext) {
    }

    public static void initialize(final Context pContext, final OnInitializationCompleteListener pListener) {
        pListener.onInitializationComplete(new InitializationStatus());
    }
}
