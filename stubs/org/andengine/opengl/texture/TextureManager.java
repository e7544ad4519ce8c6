/* Stand-in for AndEngine (GLES2 API): no OpenGL textures; a plain object that Engine hands out. */
package org.andengine.opengl.texture;

public class TextureManager {
}
