/*
 * Shows an interstitial ad each time the app comes to the foreground: app-wide activity callbacks
 * record the last activity to start, and a process-lifecycle observer passes that activity to
 * AdManager on each ON_START.
 */
package tr.com.aldato.alper.toddlersdrum;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

public class MyApplication extends Application implements LifecycleObserver {

    /**
     * Set only in onActivityStarted and never cleared, so it holds the last activity to start, or
     * null before any has started.
     */
    private Activity mCurrentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity pActivity, Bundle pSavedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity pActivity) {
                mCurrentActivity = pActivity;
            }

            @Override
            public void onActivityResumed(Activity pActivity) {
            }

            @Override
            public void onActivityPaused(Activity pActivity) {
            }

            @Override
            public void onActivityStopped(Activity pActivity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity pActivity, Bundle pOutState) {
            }

            @Override
            public void onActivityDestroyed(Activity pActivity) {
            }
        });
        // ProcessLifecycleOwner sends ON_START once, when the process's first activity starts, not
        // on each switch between the app's own activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        AdManager.showInterstitialAd(mCurrentActivity);
    }
}
