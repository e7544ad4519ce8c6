/* Stand-in for AndEngine (GLES2 API): sets the rotation linearly over the duration. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class RotationModifier extends ValueSpanEntityModifier {
    public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
        super(pDuration, IEaseFunction.LINEAR, pFromRotation, pToRotation);
    }

    @Override
    protected void onSetValues(final IEntity pItem, final float[] pValues) {
        pItem.setRotation(pValues[0]);
    }
}
