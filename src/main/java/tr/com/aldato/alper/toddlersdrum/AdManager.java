/*
 * Runs the app's ads through the Mobile Ads SDK: one interstitial and one banner pinned to the
 * bottom of the screen. Every interstitial load writes its result into ResourceManager's shared
 * mInterstitialAd slot: the ad on success, null on failure. showInterstitialAd reads that slot.
 * The banner exists only after showAds(BANNER), and hideBanner and showBanner then switch its
 * visibility on the UI thread.
 */
package tr.com.aldato.alper.toddlersdrum;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdManager {
    private final static String INTERSTITIAL_ID = "ca-app-pub-0000000000000000/1111111111";
    private static final String BANNER_ID = "ca-app-pub-0000000000000000/2222222222";
    /**
     * Assigned only in startBannerAds, so it stays null until showAds(BANNER) has run; hideBanner
     * and showBanner use it without a null check.
     */
    private static AdView mAdView;

    public static final int BANNER_AND_INTERSTITIAL = 0;
    public static final int INTERSTITIAL = 1;
    public static final int BANNER = 2;
    /**
     * Holds the request built by the latest loadInterstitial or requestNewInterstitial call, and
     * is null before either runs.
     */
    public static AdRequest adRequest;

    public static void mobileAdsInitialize(Activity activity){

        // The completion listener is empty, and the interstitial load below starts at once rather
        // than waiting for initialization to finish.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        loadInterstitial(activity);

    }

    public static void loadInterstitial(final Activity activity){
        // The load is asynchronous, so when this method returns mInterstitialAd may still hold the
        // previous ad or null.
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, INTERSTITIAL_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                ResourceManager.getInstance().mInterstitialAd = interstitialAd;
                Log.i("Reklam", "Yeni Interstitial reklam yuklendi");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Reklam", loadAdError.toString());
                // Clearing the slot makes showInterstitialAd log and skip showing until a later
                // load succeeds.
                ResourceManager.getInstance().mInterstitialAd = null;
            }
        });

    }

    /**
     * Uses the same load-and-store flow as loadInterstitial, with different log tag and messages.
     */
    public static void requestNewInterstitial(final Activity activity){
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, INTERSTITIAL_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                ResourceManager.getInstance().mInterstitialAd = interstitialAd;
                Log.i("DURUM", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("DURUM", loadAdError.toString());
                ResourceManager.getInstance().mInterstitialAd = null;
            }
        });


    }
    private static void startBannerAds(Activity activity){
        // The activity's layout must contain a RelativeLayout with id rootViewGroup for addView
        // below to have a parent.
        RelativeLayout rootViewGroup = activity.findViewById(R.id.rootViewGroup);
        RelativeLayout.LayoutParams relativeLayoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,1);
        // Every call builds and adds a new AdView and points mAdView at it, so the visibility
        // methods act on the newest banner.
        mAdView = new AdView(activity);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(BANNER_ID);
        rootViewGroup.addView(mAdView,relativeLayoutParams);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The background turns black only when a network is reported, but the ad request is sent
        // either way.
        if(isNetworkAvailable(activity)){
            mAdView.setBackgroundColor(Color.BLACK);
        }
        mAdView.loadAd(adRequest);
    }

    public static void showInterstitialAd(Activity activity){
        if(ResourceManager.getInstance().mInterstitialAd != null){
            ResourceManager.getInstance().mInterstitialAd.show(activity);
        }else{
            Log.d("Reklam", "Interstitial reklam henuz hazir degil.");

        }

    }

    public static void showAds(int adsType, Activity activity ) {

        // Only BANNER (2) has an effect; INTERSTITIAL and BANNER_AND_INTERSTITIAL return without
        // doing anything.
        if (adsType == BANNER) {

            startBannerAds(activity);

        }
    }

    public static void showInterstitialAndLoadNewOne(final Activity pActivity, final AdRequest adRequest){

        // Both runnables are posted to the UI thread in order, the load first. The load finishes
        // later through its callback, so the show step uses the ad stored before this call, and
        // the new ad replaces it when it arrives.
        pActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InterstitialAd.load(pActivity, INTERSTITIAL_ID, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        ResourceManager.getInstance().mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        ResourceManager.getInstance().mInterstitialAd = null;
                    }
                });

            }

        });

        pActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showInterstitialAd(pActivity);
            }
        });

    }
    public static boolean isNetworkAvailable(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true whenever the system reports any active network.
        return cm.getActiveNetworkInfo() != null;
    }

    public static void hideBanner(final Activity activity){

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdView.setVisibility(View.GONE);
            }
        });

    }

    public static void showBanner(final Activity activity){

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });

    }
}
