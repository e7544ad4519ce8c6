/* Stand-in for AndEngine (GLES2 API): no pooling, listeners or resets. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
    /** Runs for up to pSecondsElapsed and returns the seconds that it did not use. */
    float onUpdate(float pSecondsElapsed, IEntity pItem);

    boolean isFinished();
}
