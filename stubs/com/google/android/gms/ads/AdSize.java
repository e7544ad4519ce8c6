/* Stand-in for the Google Mobile Ads SDK: the size is only named. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
