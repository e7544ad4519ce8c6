/* Stand-in for the Google Mobile Ads SDK: no adapter statuses. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
