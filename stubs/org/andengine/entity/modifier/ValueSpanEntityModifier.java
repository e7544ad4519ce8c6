/* Stand-in for AndEngine (GLES2 API): moves one or more values from their "from" to their "to" over a
 * duration along an ease curve, ending exactly at "to". */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class ValueSpanEntityModifier implements IEntityModifier {
    private final float mDuration;
    private final IEaseFunction mEaseFunction;
    private final float[] mFromTo;
    private float mSecondsElapsed;
    private boolean mStarted;

    protected ValueSpanEntityModifier(final float pDuration, final IEaseFunction pEaseFunction, final float... pFromTo) {
        this.mDuration = pDuration;
        this.mEaseFunction = pEaseFunction;
        this.mFromTo = pFromTo;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (!this.mStarted) {
            this.mStarted = true;
            this.onModifierStarted(pItem);
        }
        final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
        this.mSecondsElapsed = Math.min(this.mSecondsElapsed + pSecondsElapsed, this.mDuration);
        final float percentage = this.isFinished() ? 1 : this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration);
        final float[] values = new float[this.mFromTo.length / 2];
        for (int i = 0; i < values.length; i++) {
            values[i] = this.mFromTo[2 * i] * (1 - percentage) + this.mFromTo[2 * i + 1] * percentage;
        }
        this.onSetValues(pItem, values);
        if (this.isFinished()) {
            this.onModifierFinished(pItem);
        }
        // The stub returns the seconds left over, which the SequenceEntityModifier stub relies on;
        // AndEngine's modifiers return the seconds they used instead.
        return pSecondsElapsed - used;
    }

    @Override
    public boolean isFinished() {
        return this.mSecondsElapsed >= this.mDuration;
    }

    protected void onModifierStarted(final IEntity pItem) {
    }

    protected void onModifierFinished(final IEntity pItem) {
    }

    protected abstract void onSetValues(IEntity pItem, float[] pValues);
}
