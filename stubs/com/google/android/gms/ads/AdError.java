/* Stand-in for the Google Mobile Ads SDK: an error is only its message. */
package com.google.android.gms.ads;

public class AdError {
    private final String mMessage;

    public AdError(final String pMessage) {
        this.mMessage = pMessage;
    }

    @Override
    public String toString() {
        return this.mMessage;
    }
}
