/* Stand-in for the Google Mobile Ads SDK: there is no ad server. load() answers later on the main thread: an
 * ad when the device has an active network, else an error. show() stands for an ad shown and closed at
 * once: it writes a line to the log, then reports the dismissal. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private final String mAdUnitId;
    private FullScreenContentCallback mFullScreenContentCallback;

    private InterstitialAd(final String pAdUnitId) {
        this.mAdUnitId = pAdUnitId;
    }

    public static void load(final Context pContext, final String pAdUnitId, final AdRequest pAdRequest, final InterstitialAdLoadCallback pLoadCallback) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        final boolean online = connectivityManager.getActiveNetworkInfo() != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                pLoadCallback.onAdLoaded(new InterstitialAd(pAdUnitId));
            } else {
                pLoadCallback.onAdFailedToLoad(new LoadAdError("No network: interstitial " + pAdUnitId + " not loaded"));
            }
        });
    }

    public void setFullScreenContentCallback(final FullScreenContentCallback pFullScreenContentCallback) {
        this.mFullScreenContentCallback = pFullScreenContentCallback;
    }

    public void show(final Activity pActivity) {
        Log.i("Ads", "interstitial shown " + this.mAdUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (this.mFullScreenContentCallback != null) {
                this.mFullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
