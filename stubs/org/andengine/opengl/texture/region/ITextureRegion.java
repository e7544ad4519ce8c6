/* Stand-in for AndEngine (GLES2 API): a region is only the size of its image; no texture coordinates. */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
    float getWidth();

    float getHeight();
}
