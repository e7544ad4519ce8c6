/* Stand-in for AndEngine (GLES2 API): keeps its colour; nothing draws it. */
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
    private final Color mColor;

    public Background(final Color pColor) {
        this.mColor = pColor;
    }
}
