/* Stand-in for AndEngine (GLES2 API): only the setters that the modifiers use. */
package org.andengine.entity;

public interface IEntity {
    void setX(float pX);

    void setScale(float pScale);

    void setRotation(float pRotation);

    void setColor(float pRed, float pGreen, float pBlue);
}
