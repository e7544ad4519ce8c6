/* Stand-in for AndEngine (GLES2 API): runs all its modifiers at once; it finishes when they all have. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier implements IEntityModifier {
    private final IEntityModifier[] mEntityModifiers;

    /**
     * Accepts an empty array, which counts as finished at once; AndEngine's ParallelModifier
     * throws IllegalArgumentException for it.
     */
    public ParallelEntityModifier(final IEntityModifier... pEntityModifiers) {
        this.mEntityModifiers = pEntityModifiers;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        float secondsLeft = pSecondsElapsed;
        for (final IEntityModifier entityModifier : this.mEntityModifiers) {
            if (!entityModifier.isFinished()) {
                secondsLeft = Math.min(secondsLeft, entityModifier.onUpdate(pSecondsElapsed, pItem));
            }
        }
        return secondsLeft;
    }

    @Override
    public boolean isFinished() {
        for (final IEntityModifier entityModifier : this.mEntityModifiers) {
            if (!entityModifier.isFinished()) {
                return false;
            }
        }
        return true;
    }
}
