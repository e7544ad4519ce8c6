/* Stand-in for AndEngine (GLES2 API): no bitmap sources; the type only names the builder's sources. */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
