/* Stand-in for AndEngine (GLES2 API): sets x over the duration along its ease curve. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveXModifier extends ValueSpanEntityModifier {
    public MoveXModifier(final float pDuration, final float pFromX, final float pToX, final IEaseFunction pEaseFunction) {
        super(pDuration, pEaseFunction, pFromX, pToX);
    }

    @Override
    protected void onSetValues(final IEntity pItem, final float[] pValues) {
        pItem.setX(pValues[0]);
    }
}
