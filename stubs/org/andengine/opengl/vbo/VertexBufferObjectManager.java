/* Stand-in for AndEngine (GLES2 API): no OpenGL buffers; a plain object that Engine hands out. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
