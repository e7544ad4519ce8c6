/* Stand-in for AndEngine (GLES2 API): no drawing and no transformation matrices. An entity keeps its
 * position, scale, rotation and colour, its children and its modifiers; each update runs its own modifiers,
 * then its children's. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
    private final List<Entity> mChildren = new ArrayList<>();
    private final List<IEntityModifier> mEntityModifiers = new ArrayList<>();
    private Entity mParent;
    private float mX;
    private float mY;
    private float mScale = 1;
    private float mRotation;
    private float mRed = 1;
    private float mGreen = 1;
    private float mBlue = 1;

    public Entity() {
    }

    public Entity(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    public Entity getParent() {
        return this.mParent;
    }

    public float getX() {
        return this.mX;
    }

    public float getY() {
        return this.mY;
    }

    public float getScale() {
        return this.mScale;
    }

    public float getRotation() {
        return this.mRotation;
    }

    public float getRed() {
        return this.mRed;
    }

    @Override
    public void setX(final float pX) {
        this.mX = pX;
    }

    @Override
    public void setScale(final float pScale) {
        this.mScale = pScale;
    }

    @Override
    public void setRotation(final float pRotation) {
        this.mRotation = pRotation;
    }

    @Override
    public void setColor(final float pRed, final float pGreen, final float pBlue) {
        this.mRed = pRed;
        this.mGreen = pGreen;
        this.mBlue = pBlue;
    }

    /**
     * Unlike AndEngine, which throws IllegalStateException when the entity already has a parent,
     * this stub reattaches it and leaves it in its former parent's children.
     */
    public void attachChild(final Entity pEntity) {
        pEntity.mParent = this;
        this.mChildren.add(pEntity);
    }

    public void registerEntityModifier(final IEntityModifier pEntityModifier) {
        this.mEntityModifiers.add(pEntityModifier);
    }

    public void onUpdate(final float pSecondsElapsed) {
        for (int i = 0; i < this.mEntityModifiers.size(); i++) {
            this.mEntityModifiers.get(i).onUpdate(pSecondsElapsed, this);
        }
        this.mEntityModifiers.removeIf(IEntityModifier::isFinished);
        for (int i = 0; i < this.mChildren.size(); i++) {
            this.mChildren.get(i).onUpdate(pSecondsElapsed);
        }
    }
}
