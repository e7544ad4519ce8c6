/* Stand-in for AndEngine (GLES2 API): nothing is drawn. A touch goes to the registered areas whose bounds
 * (their size at their position, their parents' positions added) hold it, until one takes it. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final List<Sprite> mTouchAreas = new ArrayList<>();
    private boolean mOnAreaTouchTraversalFrontToBack;
    private Background mBackground;
    private boolean mBackgroundEnabled;

    public void setBackground(final Background pBackground) {
        this.mBackground = pBackground;
    }

    public void setBackgroundEnabled(final boolean pEnabled) {
        this.mBackgroundEnabled = pEnabled;
    }

    public void setOnAreaTouchTraversalFrontToBack() {
        this.mOnAreaTouchTraversalFrontToBack = true;
    }

    public List<Sprite> getTouchAreas() {
        return this.mTouchAreas;
    }

    public void registerTouchArea(final Sprite pTouchArea) {
        this.mTouchAreas.add(pTouchArea);
    }

    public void unregisterTouchArea(final Sprite pTouchArea) {
        this.mTouchAreas.remove(pTouchArea);
    }

    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        final int count = this.mTouchAreas.size();
        for (int i = 0; i < count; i++) {
            final Sprite touchArea = this.mTouchAreas.get(this.mOnAreaTouchTraversalFrontToBack ? count - 1 - i : i);
            float localX = pSceneTouchEvent.getX();
            float localY = pSceneTouchEvent.getY();
            // Only positions are subtracted, so the scale and rotation of the area or its parents
            // never move its bounds, unlike AndEngine, which maps the touch through each entity's
            // full transformation.
            for (Entity entity = touchArea; entity != null; entity = entity.getParent()) {
                localX -= entity.getX();
                localY -= entity.getY();
            }
            if (localX >= 0 && localX < touchArea.getWidth() && localY >= 0 && localY < touchArea.getHeight()
                    && touchArea.onAreaTouched(pSceneTouchEvent, localX, localY)) {
                return true;
            }
        }
        return false;
    }
}
