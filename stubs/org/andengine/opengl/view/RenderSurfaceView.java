/* Stand-in for AndEngine (GLES2 API): no GL surface and no drawing; a plain View whose touches go to the Engine. */
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RenderSurfaceView extends View {
    public RenderSurfaceView(final Context pContext, final AttributeSet pAttributeSet) {
        super(pContext, pAttributeSet);
    }
}
