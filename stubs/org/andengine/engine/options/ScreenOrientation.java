/* Stand-in for AndEngine (GLES2 API): the orientation is only named; the manifest sets it. */
package org.andengine.engine.options;

public enum ScreenOrientation {
    LANDSCAPE_FIXED
}
