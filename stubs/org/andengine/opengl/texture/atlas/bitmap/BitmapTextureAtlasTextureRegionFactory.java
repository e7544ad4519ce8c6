/* Stand-in for AndEngine (GLES2 API): reads only the image's size from the asset, and draws nothing. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    /**
     * The atlas argument is ignored, whereas AndEngine adds the image to that atlas as a source.
     */
    public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (final IOException e) {
            throw new IllegalArgumentException("Missing asset: " + sAssetBasePath + pAssetPath, e);
        }
        return new ITextureRegion() {
            @Override
            public float getWidth() {
                return options.outWidth;
            }

            @Override
            public float getHeight() {
                return options.outHeight;
            }
        };
    }
}
