/* Stand-in for AndEngine (GLES2 API): only keeps the channels it is given. */
package org.andengine.util.color;

public class Color {
    public static final Color WHITE = new Color(1, 1, 1);

    private final float mRed;
    private final float mGreen;
    private final float mBlue;

    /**
     * No alpha here; AndEngine's defaults to 1.
     */
    public Color(final float pRed, final float pGreen, final float pBlue) {
        this.mRed = pRed;
        this.mGreen = pGreen;
        this.mBlue = pBlue;
    }
}
