/* Stand-in for AndEngine (GLES2 API): runs its modifiers one after another, handing each the time that
 * the one before it left over; it finishes with the last. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
    private final IEntityModifier[] mEntityModifiers;
    private int mCurrentIndex;

    public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
        this.mEntityModifiers = pEntityModifiers;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        float secondsLeft = pSecondsElapsed;
        while (secondsLeft > 0 && !this.isFinished()) {
            secondsLeft = this.mEntityModifiers[this.mCurrentIndex].onUpdate(secondsLeft, pItem);
            if (this.mEntityModifiers[this.mCurrentIndex].isFinished()) {
                this.mCurrentIndex++;
            }
        }
        return secondsLeft;
    }

    @Override
    public boolean isFinished() {
        return this.mCurrentIndex == this.mEntityModifiers.length;
    }
}
