/* Stand-in for AndEngine (GLES2 API): no pooling; a touch in scene coordinates with MotionEvent's action codes. */
package org.andengine.input.touch;

public class TouchEvent {
    private final float mX;
    private final float mY;
    private final int mAction;

    public TouchEvent(final float pX, final float pY, final int pAction) {
        this.mX = pX;
        this.mY = pY;
        this.mAction = pAction;
    }

    public float getX() {
        return this.mX;
    }

    public float getY() {
        return this.mY;
    }

    public int getAction() {
        return this.mAction;
    }
}
