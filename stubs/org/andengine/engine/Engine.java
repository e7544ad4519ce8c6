/* Stand-in for AndEngine (GLES2 API): no OpenGL, no drawing and no update thread. Once started it updates
 * the scene about 60 times a second on the main thread's Handler, timed by SystemClock, and it hands the
 * RenderSurfaceView's touches to the scene in camera coordinates. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
    private static final long UPDATE_INTERVAL_MILLIS = 1000 / 60;

    private final EngineOptions mEngineOptions;
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Scene mScene;
    private long mLastTickMillis;

    private final Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            if (Engine.this.mScene != null) {
                Engine.this.mScene.onUpdate((now - Engine.this.mLastTickMillis) / 1000f);
            }
            Engine.this.mLastTickMillis = now;
            Engine.this.mHandler.postDelayed(this, UPDATE_INTERVAL_MILLIS);
        }
    };

    public Engine(final EngineOptions pEngineOptions) {
        this.mEngineOptions = pEngineOptions;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mVertexBufferObjectManager;
    }

    public TextureManager getTextureManager() {
        return this.mTextureManager;
    }

    /**
     * This stub always returns the manager. AndEngine's Engine throws IllegalStateException when
     * the EngineOptions did not ask for sound.
     */
    public SoundManager getSoundManager() {
        return this.mSoundManager;
    }

    public Scene getScene() {
        return this.mScene;
    }

    public void setScene(final Scene pScene) {
        this.mScene = pScene;
    }

    public void start() {
        this.stop();
        this.mLastTickMillis = SystemClock.uptimeMillis();
        this.mHandler.postDelayed(this.mUpdateRunnable, UPDATE_INTERVAL_MILLIS);
    }

    public void stop() {
        this.mHandler.removeCallbacks(this.mUpdateRunnable);
    }

    /**
     * Touches reach the scene even before start() or after stop(), and this always returns true.
     * AndEngine's Engine passes touches on only while it is running and returns false otherwise.
     */
    @Override
    public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
        int action = pMotionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            if (!this.mEngineOptions.getTouchOptions().needsMultiTouch()) {
                return true;
            }
            action = action == MotionEvent.ACTION_POINTER_DOWN ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
        }
        final int index = pMotionEvent.getActionIndex();
        final Camera camera = this.mEngineOptions.getCamera();
        final float x = camera.getXMin() + pMotionEvent.getX(index) * camera.getWidth() / pView.getWidth();
        final float y = camera.getYMin() + pMotionEvent.getY(index) * camera.getHeight() / pView.getHeight();
        if (this.mScene != null) {
            this.mScene.onSceneTouchEvent(new TouchEvent(x, y, action));
        }
        return true;
    }
}
