/*
 * Robolectric tests drive MainActivity through its lifecycle and feed synthetic touch events to
 * its render surface. They check the results through log lines, toasts, started intents and entity
 * positions. The stubbed Engine moves the scene forward only when the main looper is idled, so
 * most tests pair touch() with idle() to let animations and slides run. Sound plays and ad loads
 * or shows appear only as log lines, which logs() reads back. Every test must call start() first,
 * because the @After teardown uses the controller that start() sets.
 */
package tr.com.aldato.alper.toddlersdrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String ADS_FREE_PAGE = "details?id=tr.com.aldato.alper.toddlersdrumremoveadds";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * ResourceManager.INSTANCE is static and would otherwise carry one test's resources into the
     * next. Clearing the log and detaching its stream means logs() sees only this test's lines.
     */
    @Before
    public void resetStatics() {
        ResourceManager.INSTANCE = null;
        ShadowLog.clear();
        ShadowLog.stream = null;
    }

    /**
     * If a test did not call start(), controller is null here and this throws. Idling for a second
     * afterwards runs main-looper tasks that came due during teardown before the next test begins.
     */
    @After
    public void stop() {
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void start() {
        // setup() takes the activity through create, start, post-create, resume and making it
        // visible, so the engine and its scene exist when this returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private Scene scene() {
        return activity.getEngine().getScene();
    }

    /**
     * Matches the sprite's exact float position, so x and y must be given exactly as the sprite
     * was placed. It throws AssertionError rather than returning null when nothing matches.
     */
    private Sprite spriteAt(float x, float y) {
        for (Sprite sprite : scene().getTouchAreas()) {
            if (sprite.getX() == x && sprite.getY() == y) {
                return sprite;
            }
        }
        throw new AssertionError("no touch area at " + x + "," + y);
    }

    /** Fingers down, then up, at scene points (x0, y0, x1, y1, ...); the first goes down with ACTION_DOWN. */
    private void touch(float... points) {
        // Points are given in 800 by 480 scene units and scaled to surface pixels; Engine.onTouch
        // scales them back when the camera spans 800 by 480 from the origin. For example, on a
        // 1600 by 960 surface, scene point (310, 189) is sent as pixel (620, 378).
        View surface = activity.findViewById(R.id.SurfaceViewId);
        int count = points.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[2 * i] * surface.getWidth() / 800;
            coords[i].y = points[2 * i + 1] * surface.getHeight() / 480;
        }
        for (int i = 0; i < count; i++) {
            // Pointer i is encoded in the action's index bits, so for i = 1 the action is
            // ACTION_POINTER_DOWN (5) | 1 << 8 = 261. The pointer count i + 1 keeps each event to
            // the fingers already down.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN | (i << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
            surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, i + 1, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // One ACTION_UP with a pointer count of 1 lifts only the first finger; no
        // ACTION_POINTER_UP is sent for the others.
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Advances the paused main looper's clock, which drives the Engine stub's SystemClock-timed
     * updates and the posted ad callbacks.
     */
    private void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Keeps the order in which the lines were logged, so tests can compare whole sequences of
     * sounds.
     */
    private List<String> logs(String tag, String prefix) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                messages.add(item.msg);
            }
        }
        return messages;
    }

    /**
     * With no active network, the InterstitialAd stub answers load() with onAdFailedToLoad instead
     * of an ad.
     */
    private void goOffline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
    }

    @Test
    public void startsIntoThePopulatedDrumScene() {
        ShadowLog.stream = System.out;
        start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertTrue(activity.findViewById(R.id.SurfaceViewId) instanceof RenderSurfaceView);
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        // The AdView stub logs its ad unit id, so null means loadAd ran before any unit id was set
        // on the layout's AdView.
        assertEquals(List.of("banner loaded null"), logs("Ads", "banner"));

        ResourceManager resources = ResourceManager.getInstance();
        assertEquals(800, resources.mDrum1BackTextureRegion.getWidth(), 0);
        assertEquals(480, resources.mDrum3BackTextureRegion.getHeight(), 0);
        assertNotNull(resources.mDrum2BackTextureRegion);
        assertNotNull(resources.mBackRegion);
        assertEquals(96, resources.mAdsFreeRegion.getWidth(), 0);
        assertEquals(48, resources.mNextRegion.getWidth(), 0);
        assertEquals(48, resources.mPreviousRegion.getHeight(), 0);
        for (int i = 0; i < 8; i++) {
            assertEquals(100, resources.mBlueDrumTextureRegion[i].getWidth(), 0);
            assertNotNull(resources.mDrumSound[i]);
        }
        for (int i = 0; i < 4; i++) {
            assertNotNull(resources.mIntroSound[i]);
        }

        int drums = 0;
        for (Sprite area : scene().getTouchAreas()) {
            drums += area instanceof Drum ? 1 : 0;
        }
        assertEquals(24, drums);
        // The 24 drums plus three other touch areas; the buttons touched at (774, 29), (26, 29)
        // and (748, 398) in later tests are among them.
        assertEquals(27, scene().getTouchAreas().size());
        for (Entity kit : activity.drumFrontViewEntities) {
            assertTrue(kit instanceof DrumFrontViewEntity);
        }
        assertNotNull(resources.mInterstitialAd);
    }

    @Test
    public void touchingDrumsPlaysTheirOwnSoundsAndAnimatesThem() {
        start();
        Sprite drum0 = spriteAt(260, 139);
        // Touching 50 units right and down from the sprite's position hits the middle of a
        // 100-wide drum.
        touch(310, 189);
        idle(30);
        assertEquals(List.of("play sfx/d1.mp3"), logs("AndEngine", "play"));
        assertTrue(drum0.getScale() > 1);
        assertTrue(drum0.getRed() < 1);
        idle(500);
        assertEquals(1, drum0.getScale(), 0);
        assertEquals(1, drum0.getRed(), 0);

        // Each drum is checked for its own animation: drum0 scales and tints, drum4 only tints,
        // and drum5 rotates and scales without tinting.
        Sprite drum4 = spriteAt(325, 255);
        touch(375, 305);
        idle(30);
        assertTrue(drum4.getRed() < 1);
        assertEquals(1, drum4.getScale(), 0);

        Sprite drum5 = spriteAt(163, 39);
        touch(213, 89);
        idle(30);
        assertNotEquals(0, drum5.getRotation(), 0);
        assertTrue(drum5.getScale() > 1);
        assertEquals(1, drum5.getRed(), 0);
        idle(500);
        assertEquals(0, drum5.getRotation(), 0);

        touch(132, 194);
        // Two fingers play two sounds in pointer-down order, so the full sequence holds six plays.
        touch(480, 189, 590, 97);
        assertEquals(List.of("play sfx/d1.mp3", "play sfx/d5.mp3", "play sfx/b2.mp3", "play sfx/b1.mp3", "play sfx/d2.mp3", "play sfx/b3.mp3"),
                logs("AndEngine", "play"));
    }

    @Test
    public void nextAndPreviousSlideBetweenTheKits() {
        start();
        Entity[] kits = activity.drumFrontViewEntities;
        InterstitialAd firstAd = ResourceManager.getInstance().mInterstitialAd;

        touch(774, 29);
        idle(500);
        // 500 ms into the first slide, kit 1 is strictly between 0 and -800, which shows the move
        // is animated and not a jump.
        assertTrue(kits[1].getX() < 0 && kits[1].getX() > -800);
        // Pressing next and then previous while the slide runs still leaves sceneOrder at 1.
        touch(774, 29);
        touch(26, 29);
        assertEquals(1, activity.sceneOrder);
        idle(600);
        assertEquals(-800, kits[0].getX(), 0);
        assertEquals(-800, kits[1].getX(), 0);
        assertTrue(logs("Ads", "interstitial").isEmpty());

        // The first move produced no interstitial; this second move logs one as soon as next is
        // touched.
        touch(774, 29);
        assertEquals(2, activity.sceneOrder);
        assertEquals(1, logs("Ads", "interstitial").size());
        idle(1100);
        assertEquals(-1600, kits[2].getX(), 0);
        // The stub's show() posts the dismissal, and after it a different InterstitialAd object is
        // held.
        assertNotSame(firstAd, ResourceManager.getInstance().mInterstitialAd);
        assertNotNull(ResourceManager.getInstance().mInterstitialAd);

        // At the last kit, next leaves sceneOrder at 2; at the first kit, previous leaves it at 0.
        touch(774, 29);
        assertEquals(2, activity.sceneOrder);
        touch(26, 29);
        idle(1100);
        assertEquals(-800, kits[2].getX(), 0);
        assertEquals(-800, kits[1].getX(), 0);
        touch(26, 29);
        idle(1100);
        assertEquals(0, kits[0].getX(), 0);
        assertEquals(0, kits[1].getX(), 0);
        touch(26, 29);
        assertEquals(0, activity.sceneOrder);

        // One intro sound per completed slide: the first differs from sfx/1.ogg and no two in a
        // row are the same.
        List<String> intros = logs("AndEngine", "play");
        assertEquals(4, intros.size());
        assertNotEquals("play sfx/1.ogg", intros.get(0));
        for (int i = 1; i < intros.size(); i++) {
            assertNotEquals(intros.get(i - 1), intros.get(i));
        }
        assertEquals(2, logs("Ads", "interstitial").size());
    }

    @Test
    public void adsFreeButtonOpensTheMarketOnTheSecondTouch() {
        start();
        touch(748, 398);
        // The first touch only warns with a toast and starts nothing; the second touch starts the
        // market intent.
        assertEquals("Press again for adsfree version", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        touch(748, 398);
        assertEquals(Uri.parse("market://" + ADS_FREE_PAGE), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void adsFreeButtonOpensTheWebPageWithoutAMarketApp() {
        start();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + ADS_FREE_PAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        touch(748, 398);
        touch(748, 398);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void adsFreeButtonOpensNothingWithoutANetwork() {
        start();
        goOffline();
        touch(748, 398);
        touch(748, 398);
        // Offline, even two touches start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backTwiceWithinThreeSecondsLeaves() throws InterruptedException {
        start();
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // This sleeps in real time, not just on the looper clock, so the next press falls outside
        // the three-second window and only shows the toast again.
        Thread.sleep(3100);
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void comingToTheForegroundShowsTheLoadedInterstitial() {
        // Acquiring this authority makes Robolectric create the provider registered under it, so
        // its process-lifecycle setup is in place before the activity starts.
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("tr.com.aldato.alper.toddlersdrum.lifecycle-process").close();
        start();
        controller.pause().stop();
        // Idling past the stop lets process-level background events run, and clearing the log
        // leaves only what the return to the foreground writes.
        idle(1000);
        ShadowLog.clear();
        assertNotNull(ResourceManager.getInstance().mInterstitialAd);
        controller.start().resume();
        assertFalse(logs("Ads", "interstitial shown").isEmpty());
    }

    @Test
    public void bannerIsAddedAtTheBottomAndHidesAndShows() {
        start();
        RelativeLayout root = activity.findViewById(R.id.rootViewGroup);
        // showAds adds a second AdView as the last child of the root, which is why the log shows
        // two banner lines.
        AdManager.showAds(AdManager.BANNER, activity);
        View banner = root.getChildAt(root.getChildCount() - 1);
        assertTrue(banner instanceof AdView);
        assertNotEquals(0, ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(Color.BLACK, ((ColorDrawable) banner.getBackground()).getColor());
        assertEquals(List.of("banner loaded null", "banner loaded ca-app-pub-0000000000000000/2222222222"), logs("Ads", "banner"));
        AdManager.hideBanner(activity);
        assertEquals(View.GONE, banner.getVisibility());
        AdManager.showBanner(activity);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void withoutANetworkNoInterstitialLoadsAndNoneShows() {
        start();
        goOffline();
        AdManager.loadInterstitial(activity);
        idle(10);
        assertNull(ResourceManager.getInstance().mInterstitialAd);
        AdManager.showInterstitialAd(activity);
        // The not-ready message is logged under tag "Reklam", and no show line appears under
        // "Ads".
        assertEquals(1, logs("Reklam", "Interstitial reklam henuz hazir degil.").size());
        assertTrue(logs("Ads", "interstitial").isEmpty());

        RelativeLayout root = activity.findViewById(R.id.rootViewGroup);
        AdManager.showAds(AdManager.BANNER, activity);
        // Offline, the added banner has no background, unlike the black one set when a network is
        // present.
        assertNull(root.getChildAt(root.getChildCount() - 1).getBackground());
    }

    @Test
    public void requestsLoadANewInterstitial() {
        start();
        InterstitialAd first = ResourceManager.getInstance().mInterstitialAd;
        // Each load is answered by a post on the main looper, so idling is needed before the new
        // ad replaces the old one.
        AdManager.requestNewInterstitial(activity);
        idle(10);
        InterstitialAd second = ResourceManager.getInstance().mInterstitialAd;
        assertNotSame(first, second);
        // Showing logs at once; the replacement ad only arrives after the looper is idled.
        AdManager.showInterstitialAndLoadNewOne(activity, AdManager.adRequest);
        assertEquals(1, logs("Ads", "interstitial shown").size());
        idle(10);
        assertNotSame(second, ResourceManager.getInstance().mInterstitialAd);
        assertNotNull(ResourceManager.getInstance().mInterstitialAd);
    }
}
