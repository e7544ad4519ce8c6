/* Stand-in for AndEngine (GLES2 API): no OpenGL filtering; the options are only named. */
package org.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
