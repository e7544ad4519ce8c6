/* Stand-in for AndEngine (GLES2 API): no audio; play() and stop() stand for the speaker and write a line to the log. */
package org.andengine.audio.sound;

import android.util.Log;

public class Sound {
    private final String mAssetPath;

    Sound(final String pAssetPath) {
        this.mAssetPath = pAssetPath;
    }

    public void play() {
        Log.i("AndEngine", "play " + this.mAssetPath);
    }

    public void stop() {
        Log.i("AndEngine", "stop " + this.mAssetPath);
    }
}
