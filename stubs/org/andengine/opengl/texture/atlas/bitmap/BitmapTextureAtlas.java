/* Stand-in for AndEngine (GLES2 API): no OpenGL texture; the type only names the builder's atlas. */
package org.andengine.opengl.texture.atlas.bitmap;

public class BitmapTextureAtlas {
}
