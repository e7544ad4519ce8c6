/* Stand-in for AndEngine (GLES2 API): sets the red, green and blue channels linearly over the duration. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ColorModifier extends ValueSpanEntityModifier {
    public ColorModifier(final float pDuration, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue) {
        super(pDuration, IEaseFunction.LINEAR, pFromRed, pToRed, pFromGreen, pToGreen, pFromBlue, pToBlue);
    }

    @Override
    protected void onSetValues(final IEntity pItem, final float[] pValues) {
        pItem.setColor(pValues[0], pValues[1], pValues[2]);
    }
}
