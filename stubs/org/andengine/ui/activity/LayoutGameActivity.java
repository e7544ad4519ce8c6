/* Stand-in for AndEngine (GLES2 API): there is no GL surface to wait for, so the game is created on the
 * first onResume: resources, then the scene, which the Engine gets, then its population. onResumeGame()
 * starts the Engine on every onResume, and onPause stops it. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public abstract class LayoutGameActivity extends Activity {
    protected Engine mEngine;
    private boolean mGameCreated;

    public interface OnCreateResourcesCallback {
        void onCreateResourcesFinished() throws Exception;
    }

    public interface OnCreateSceneCallback {
        void onCreateSceneFinished(Scene pScene) throws Exception;
    }

    public interface OnPopulateSceneCallback {
        void onPopulateSceneFinished();
    }

    public abstract EngineOptions onCreateEngineOptions();

    public abstract void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception;

    public abstract void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception;

    public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception;

    protected abstract int getLayoutID();

    protected abstract int getRenderSurfaceViewID();

    public Engine getEngine() {
        return this.mEngine;
    }

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        this.mEngine = new Engine(this.onCreateEngineOptions());
        this.setContentView(this.getLayoutID());
        this.findViewById(this.getRenderSurfaceViewID()).setOnTouchListener(this.mEngine);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!this.mGameCreated) {
            this.mGameCreated = true;
            try {
                this.onCreateResources(() -> this.onCreateScene(pScene -> {
                    this.mEngine.setScene(pScene);
                    // This populate callback does nothing, whereas AndEngine's goes on to call
                    // onGameCreated(), so that step never runs under this stub.
                    this.onPopulateScene(pScene, () -> { });
                }));
            } catch (final Exception e) {
                throw new RuntimeException(e);
            }
        }
        this.onResumeGame();
    }

    public void onResumeGame() {
        this.mEngine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mEngine.stop();
    }
}
