/* Stand-in for the Google Mobile Ads SDK: no impression or show events. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(final AdError pAdError) {
    }
}
