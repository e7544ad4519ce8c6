/* Stand-in for the Google Mobile Ads SDK: no ad server and no ad drawn; loadAd() only writes a line to the log. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private AdSize mAdSize;
    private String mAdUnitId;

    public AdView(final Context pContext) {
        super(pContext);
    }

    public AdView(final Context pContext, final AttributeSet pAttributeSet) {
        super(pContext, pAttributeSet);
    }

    public void setAdSize(final AdSize pAdSize) {
        this.mAdSize = pAdSize;
    }

    public void setAdUnitId(final String pAdUnitId) {
        this.mAdUnitId = pAdUnitId;
    }

    /**
     * This only logs. The SDK's AdView requests and shows an ad.
     */
    public void loadAd(final AdRequest pAdRequest) {
        Log.i("Ads", "banner loaded " + this.mAdUnitId);
    }
}
