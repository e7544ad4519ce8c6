/* Stand-in for AndEngine (GLES2 API): opens the asset to check that it is there, but decodes nothing. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
        final String assetPath = sAssetBasePath + pAssetPath;
        pContext.getAssets().open(assetPath).close();
        return new Sound(assetPath);
    }
}
