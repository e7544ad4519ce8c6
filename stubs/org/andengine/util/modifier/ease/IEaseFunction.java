/* Stand-in for AndEngine (GLES2 API): only the linear curve and the curves that the game names. */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
    IEaseFunction LINEAR = (pSecondsElapsed, pDuration) -> pSecondsElapsed / pDuration;

    float getPercentage(float pSecondsElapsed, float pDuration);
}
