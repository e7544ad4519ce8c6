/* Stand-in for AndEngine (GLES2 API): sets the scale linearly over the duration. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends ValueSpanEntityModifier {
    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
        super(pDuration, IEaseFunction.LINEAR, pFromScale, pToScale);
    }

    @Override
    protected void onSetValues(final IEntity pItem, final float[] pValues) {
        pItem.setScale(pValues[0]);
    }
}
