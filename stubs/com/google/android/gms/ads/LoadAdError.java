/* Stand-in for the Google Mobile Ads SDK: no response info; toString() says why the load failed. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(final String pMessage) {
        super(pMessage);
    }
}
