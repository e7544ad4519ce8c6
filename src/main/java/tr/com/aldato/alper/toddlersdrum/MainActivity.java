/*
 * Runs a single landscape drum screen on AndEngine inside an Android layout that also holds a
 * banner ad. The engine calls onCreateEngineOptions, onCreateResources, onCreateScene and
 * onPopulateScene in turn, and the last one lays out three drum views side by side plus three
 * buttons. The next and previous buttons slide the drum views by one screen width, track the
 * visible page in sceneOrder, play a different random intro sound and feed a counter that decides
 * when an interstitial ad is shown. lastPress is shared by the ads-free button and the back key,
 * and both of them act only on a second press within three seconds.
 */
package tr.com.aldato.alper.toddlersdrum;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseCubicInOut;

/**
 * Extends LayoutGameActivity so the game surface is embedded in the XML layout returned by
 * getLayoutID and found by the id from getRenderSurfaceViewID.
 */
public class MainActivity extends LayoutGameActivity
{

    /**
     * Logical camera size in pixels. Each drum view starts at a multiple of WIDTH (x = 0, 800 and
     * 1600), and every slide moves views by exactly one WIDTH.
     */
    private static final int WIDTH = 800;
    private static final int HEIGHT = 480;

    private Camera mCamera;
    private Scene mScene;
    private AdView mAdView;

    Entity frontEntity = new Entity();
    /**
     * Index of the visible drum page: 0, 1 or 2. Next only changes it below 2 and previous only
     * above 0, so it stays in that range.
     */
    int sceneOrder = 0;


    /**
     * Three drum views, one per colour, whose index matches sceneOrder.
     */
    Entity[] drumFrontViewEntities = new Entity[3];

    private Sprite mNextSprite;
    private Sprite mPreviousSprite;
    private Sprite mAdsFreeSprite;
    /**
     * Time in milliseconds of the last first press. Both the ads-free button and the back key
     * write it, so a press on one less than 3 s earlier also counts for the other.
     */
    private long lastPress;

    /**
     * Index of the intro sound currently playing, out of four. Both indices start at 0, so the
     * first page change must draw a different index.
     */
    private int playingIntroIndex = 0;
    private int randomIntroIndex = 0;

    /**
     * Starts at 1 and rises on every page change; showInterstitialAd uses it to decide which
     * changes show an ad.
     */
    private int counterForAds = 1;

    @Override
    public EngineOptions onCreateEngineOptions()
    {

        mCamera = new Camera(0, 0, WIDTH, HEIGHT);
        // FillResolutionPolicy stretches the 800 by 480 view over the whole surface, and the
        // orientation is fixed to landscape.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), mCamera);
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        engineOptions.getAudioOptions().setNeedsMusic(true);
        engineOptions.getAudioOptions().setNeedsSound(true);
        // Multi-touch lets several fingers be tracked at once.
        engineOptions.getTouchOptions().setNeedsMultiTouch(true);

        return engineOptions;
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception
    {

        final ResourceManager resourceManager = ResourceManager.getInstance();
        // Every texture and sound is loaded before the callback fires, because onCreateScene and
        // onPopulateScene read regions and sounds from ResourceManager.
        resourceManager.loadDrum1BackTexture(mEngine, this);
        resourceManager.loadDrum2BackTexture(mEngine, this);
        resourceManager.loadDrum3BackTexture(mEngine, this);
        resourceManager.loadBackTextures(mEngine, this);
        resourceManager.loadDrumTextures(mEngine, this);
        resourceManager.loadSounds(mEngine, this);

        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception
    {
        MobileAds.initialize(this);
        mScene = new Scene();
        // Touch areas are checked front to back, so an area in front receives an overlapping touch
        // before the areas behind it.
        mScene.setOnAreaTouchTraversalFrontToBack();
        mScene.setBackground(new Background(Color.WHITE));
        mScene.setBackgroundEnabled(true);


        // Attached first so that it is drawn under the drum views and buttons added later.
        final Sprite backgroundSprite = new Sprite(0, 0, ResourceManager.getInstance().mBackRegion, mEngine.getVertexBufferObjectManager());
        mScene.attachChild(backgroundSprite);

        pOnCreateSceneCallback.onCreateSceneFinished(mScene);
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception
    {

        // Each drum view starts one screen width further right than the one before, matching the
        // one-WIDTH step of the slides.
        drumFrontViewEntities[0] = new DrumFrontViewEntity(mEngine, mScene, 0, DrumFrontViewEntity.BLUE_DRUM);
        drumFrontViewEntities[1] = new DrumFrontViewEntity(mEngine, mScene, WIDTH, DrumFrontViewEntity.RED_DRUM);
        drumFrontViewEntities[2] = new DrumFrontViewEntity(mEngine, mScene, 2 * WIDTH, DrumFrontViewEntity.GREEN_DRUM);

        mScene.attachChild(drumFrontViewEntities[0]);
        mScene.attachChild(drumFrontViewEntities[1]);
        mScene.attachChild(drumFrontViewEntities[2]);

        mAdsFreeSprite  = new Sprite(WIDTH-100, HEIGHT-130, ResourceManager.getInstance().mAdsFreeRegion,
                mEngine.getVertexBufferObjectManager()) {
            // Acts only on ACTION_DOWN. The first press shows a hint toast and stores the time; a
            // second press within 3000 ms opens the store page.
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                int action = pSceneTouchEvent.getAction();
                if(action == MotionEvent.ACTION_DOWN) {
                    // Pulses the button up to 1.3 times its size and back, 0.4 s in total.
                    mAdsFreeSprite.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.2f, 1.0f, 1.3f),
                            new ScaleModifier(0.2f, 1.3f, 1.0f)));

                    long thisPress = System.currentTimeMillis();
                    // Example: with lastPress 0, a press at t=10000 shows the toast; a press at
                    // t=11500 is 1500 ms later and opens the store, while a press at t=14000 would
                    // show the toast again.
                    if(thisPress - lastPress > 3000) {
                        // The touch callback runs on the engine thread, so the Toast is posted to
                        // the UI thread.
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(MainActivity.this, "Press again for adsfree version", Toast.LENGTH_LONG).show();
                            }
                        });

                        // Only the first press updates the time, so any later press within 3 s of
                        // it opens the store again.
                        lastPress = thisPress;
                    } else {
                        goToMarket();
                    }

                    return true;
                }

                return false;
            }
        };

        mNextSprite = new Sprite(WIDTH-50, 5, ResourceManager.getInstance().mNextRegion,
                mEngine.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                int action = pSceneTouchEvent.getAction();
                if(action == MotionEvent.ACTION_DOWN) {
                    mNextSprite.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.2f, 1.0f, 1.3f),
                            new ScaleModifier(0.2f, 1.3f, 1.0f)));

                    // From page 0, views 0 and 1 slide from x 0 to -800 over 1 s. Only view 1's
                    // modifier carries the button callbacks; both modifiers last 1 s, so the
                    // buttons come back when both moves end.
                    if(sceneOrder == 0) {
                        drumFrontViewEntities[1].registerEntityModifier(new MoveXModifier(1.0f, 0f, -WIDTH, EaseCubicInOut.getInstance()) {

                            @Override
                            protected void onModifierStarted(IEntity pItem) {
                                // Next and previous stop taking touches for the whole slide, so no
                                // further page change can start until it ends.
                                closeButtons();
                                super.onModifierStarted(pItem);
                            }

                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                openButtons();
                                super.onModifierFinished(pItem);
                            }
                        });
                        drumFrontViewEntities[0].registerEntityModifier(new MoveXModifier(1.0f, 0f, -WIDTH, EaseCubicInOut.getInstance()));
                    }

                    if(sceneOrder == 1) {
                        // From page 1, views 1 and 2 slide from -800 to -1600.
                        drumFrontViewEntities[1].registerEntityModifier(new MoveXModifier(1.0f, -WIDTH, -(2 * WIDTH),EaseCubicInOut.getInstance()) {
                            @Override
                            protected void onModifierStarted(IEntity pItem) {
                                closeButtons();
                                super.onModifierStarted(pItem);
                            }

                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                openButtons();
                                super.onModifierFinished(pItem);
                            }
                        });
                        drumFrontViewEntities[2].registerEntityModifier(new MoveXModifier(1.0f, -WIDTH, -(2 * WIDTH), EaseCubicInOut.getInstance()));
                    }

                    // On page 2 nothing moves and this block is skipped, so a next press on the
                    // last page changes no state and plays no sound.
                    if(sceneOrder < 2) {
                        sceneOrder++;
                        // After the previous change the two indices are equal, so the loop always
                        // draws at least once. Example: with 2 playing, draws of 2 then 0 end the
                        // loop and 0 is played.
                        while(randomIntroIndex == playingIntroIndex) {
                            randomIntroIndex = new Random().nextInt(4);
                        }
                        playingIntroIndex = randomIntroIndex;

                        // Stops all four intro sounds so that only the newly chosen one is heard.
                        for(int n = 0; n < 4; n++) {
                            ResourceManager.getInstance().mIntroSound[n].stop();
                        }

                        ResourceManager.getInstance().mIntroSound[playingIntroIndex].play();

                        // Passes 2, so every second page change tries to show an ad.
                        showInterstitialAd(2);
                    }

                    return true;
                }

                return false;
            }
        };

        mPreviousSprite = new Sprite(2, 5, ResourceManager.getInstance().mPreviousRegion,
                mEngine.getVertexBufferObjectManager()) {
            // Mirrors next, sliding the pair back to the right by WIDTH. The pulse runs on every
            // touch action, while the page change runs only on ACTION_DOWN.
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                mPreviousSprite.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.2f, 1.0f, 1.3f),
                        new ScaleModifier(0.2f, 1.3f, 1.0f)));

                int action = pSceneTouchEvent.getAction();
                if(action == MotionEvent.ACTION_DOWN) {
                    if(sceneOrder == 2) {
                        // From page 2, views 1 and 2 return from -1600 to -800; here the button
                        // callbacks ride on view 2.
                        drumFrontViewEntities[1].registerEntityModifier(new MoveXModifier(1.0f, -(2 * WIDTH), -WIDTH, EaseCubicInOut.getInstance()));
                        drumFrontViewEntities[2].registerEntityModifier(new MoveXModifier(1.0f, -(2 * WIDTH), -WIDTH, EaseCubicInOut.getInstance()) {
                            @Override
                            protected void onModifierStarted(IEntity pItem) {
                                closeButtons();
                                super.onModifierStarted(pItem);
                            }

                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                openButtons();
                                super.onModifierFinished(pItem);
                            }
                        });
                    }

                    if(sceneOrder == 1) {
                        // From page 1, views 0 and 1 return from -800 to 0.
                        drumFrontViewEntities[1].registerEntityModifier(new MoveXModifier(1.0f, -WIDTH, 0, EaseCubicInOut.getInstance()));
                        drumFrontViewEntities[0].registerEntityModifier(new MoveXModifier(1.0f, -WIDTH, 0, EaseCubicInOut.getInstance()) {
                            @Override
                            protected void onModifierStarted(IEntity pItem) {
                                closeButtons();
                                super.onModifierStarted(pItem);
                            }

                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                openButtons();
                                super.onModifierFinished(pItem);
                            }
                        });
                    }

                    // On page 0 this block is skipped, so previous changes nothing there.
                    if(sceneOrder > 0) {
                        sceneOrder--;
                        while(randomIntroIndex == playingIntroIndex) {
                            randomIntroIndex = new Random().nextInt(4);
                        }
                        playingIntroIndex = randomIntroIndex;

                        for(int n = 0; n < 4; n++) {
                            ResourceManager.getInstance().mIntroSound[n].stop();
                        }
                        ResourceManager.getInstance().mIntroSound[playingIntroIndex].play();

                        showInterstitialAd(2);
                    }
                    return true;
                }

                return false;
            }
        };


        // Registering routes touches to each onAreaTouched, and attaching makes the sprite drawn.
        // A button needs both.
        mScene.registerTouchArea(mNextSprite);
        mScene.registerTouchArea(mPreviousSprite);
        mScene.registerTouchArea(mAdsFreeSprite);

        // Attached after the drum views so the buttons are drawn on top of them.
        mScene.attachChild(mNextSprite);
        mScene.attachChild(mPreviousSprite);
        mScene.attachChild(mAdsFreeSprite);

        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    /**
     * Does nothing without an active network. It tries the store app's market scheme first and
     * falls back to the web store page for the same package id if no activity handles that scheme.
     */
    private void goToMarket() {
        if (isNetworkAvailable(this)) {
            Uri uri = Uri.parse("market://details?id=tr.com.aldato.alper.toddlersdrumremoveadds");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW,uri);
            // The flags open the store in a separate task and keep it out of the activity history.
            goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=tr.com.aldato.alper.toddlersdrumremoveadds")));
            }
        }
    }

    private boolean isNetworkAvailable(Context context) {
        // Counts the device as online whenever an active network exists, without checking that it
        // actually reaches the internet.
        return ((ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    /**
     * reklamBasina is the divisor: an ad is tried when counterForAds is a multiple of it. With 2,
     * the counter reads 1, 2, 3, 4 on successive calls, so the second and fourth calls try an ad.
     * The counter rises on every call, whether or not an ad is shown.
     */
    private void showInterstitialAd(int reklamBasina) {
        if(counterForAds % reklamBasina == 0) {
            // Showing the interstitial and setting its callback run on the UI thread, not the
            // engine thread that handles touches.
            MainActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    AdManager.showInterstitialAd(MainActivity.this);

                    String TAG = "Reklam";
                    // The callback is set only when ResourceManager holds an interstitial. Its
                    // three handlers each load a fresh one through AdManager, so one is ready for
                    // the next turn.
                    if (ResourceManager.getInstance().mInterstitialAd != null) {
                        ResourceManager.getInstance().mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                Log.d(TAG, "Reklam tıklandı");
                                AdManager.loadInterstitial(MainActivity.this);
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                Log.d(TAG, "Reklam tam ekran içeriğini reddetti");
                                AdManager.loadInterstitial(MainActivity.this);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                Log.d(TAG, "Reklam tam ekran içeriğini gösteremedi");
                                AdManager.loadInterstitial(MainActivity.this);
                            }

                        });
                    }
                }
            });
        }
        counterForAds++;
    }

    /**
     * Only next and previous are switched off during a slide; the ads-free button keeps taking
     * touches.
     */
    private void closeButtons() {
        mScene.unregisterTouchArea(mNextSprite);
        mScene.unregisterTouchArea(mPreviousSprite);
    }

    private void openButtons() {
        mScene.registerTouchArea(mNextSprite);
        mScene.registerTouchArea(mPreviousSprite);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    public synchronized void onResumeGame()
    {

        if(this.mEngine == null) {
            this.onCreateEngineOptions();
        }
        super.onResumeGame();
    }

    @Override
    public void onBackPressed(){

        // Same 3000 ms window as the ads-free button. A first press shows the hint and a second
        // press within 3 s exits.
        long thisPress = System.currentTimeMillis();
        if(thisPress - lastPress > 3000) {
            Toast.makeText(
                    getBaseContext(),
                    "Press back again to exit",
                    Toast.LENGTH_LONG).show();
            lastPress = thisPress;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Ads are set up after super.onCreate has installed the layout, because showBanner looks
        // its view up with findViewById.
        AdManager.mobileAdsInitialize(this);
        showBanner();
    }

    private void showBanner() {
        // R.id.adView has to exist in the activity_main layout for the banner to load.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    protected int getLayoutID() {
        // The layout that holds both the render surface and the banner view.
        return R.layout.activity_main;
    }

    @Override
    protected int getRenderSurfaceViewID()
    {

        // Id of the surface view in that layout that the engine renders into.
        return R.id.SurfaceViewId;
    }

}
