/*
 * A touchable drum sprite that, on finger-down, plays one preloaded sound and runs a short tint,
 * pulse or wobble animation. pSerial picks both the texture from ResourceManager's
 * mBlueDrumTextureRegion and the animation mix, while pSound picks the sound on its own, so the
 * two indexes can differ. onAreaTouched calls cal and then bas. The sprite gets touches only after
 * it is registered as a scene touch area.
 */
package tr.com.aldato.alper.toddlersdrum;

import java.util.Random;

import android.view.MotionEvent;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Drum extends Sprite {

    /**
     * Random tint for the current tap, rebuilt in bas on every call.
     */
    private float COLOR1;
    private float COLOR2;
    private float COLOR3;
    private Random rand = new Random();
    /**
     * Rotation swing in degrees and peak scale, used by the wobble and pulse effects.
     */
    private int ROTATION_DEGREE = 10;
    private float SCALE_FACTOR = 1.1f;
    private int mSound;
    private int mSerial;

    public Drum(float pX, float pY, int pSerial, int pSound, Engine pEngine) {
        super(pX, pY, ResourceManager.getInstance().mBlueDrumTextureRegion[pSerial], pEngine.getVertexBufferObjectManager());
        this.mSound = pSound;
        this.mSerial = pSerial;
    }

    public void bas() {
        // efect color
        COLOR1 = rand.nextFloat() * 0.5f + 0.5f;
        COLOR2 = rand.nextFloat() * 0.5f + 0.5f;
        COLOR3 = rand.nextFloat() * 0.5f + 0.5f;
        // Moves each channel from 1 to the tint over 0.1 s, and the out modifier brings it back to
        // 1 over another 0.1 s, 0.2 s in all.
        final ColorModifier mColorModifierIn = new ColorModifier(0.1f, 1, COLOR1, 1, COLOR2, 1,
                COLOR3);// normaldeki rengi yoyutarak bas;
        final ColorModifier mColorModifierOut = new ColorModifier(0.1f, COLOR1, 1, COLOR2, 1,
                COLOR3, 1);// en son normal haline getir;
        SequenceEntityModifier mColorModifier = new SequenceEntityModifier(
                mColorModifierIn, mColorModifierOut);

        // efect size
        final ScaleModifier xScaleModifier = new ScaleModifier(0.05f, 1,
                SCALE_FACTOR);// boyut basildiginda buyusun
        final ScaleModifier xScaleModifier2 = new ScaleModifier(0.05f,
                SCALE_FACTOR, 1);// boyut esski haline dönsün
        final ScaleModifier xScaleModifier3 = new ScaleModifier(0.05f, 1,
                SCALE_FACTOR);// boyut basildiginda buyusun
        final ScaleModifier xScaleModifier4 = new ScaleModifier(0.05f,
                SCALE_FACTOR, 1);// boyut esski haline dönsün
        // Four 0.05 s steps of 1 to 1.1 and back give two quick pulses in 0.2 s.
        SequenceEntityModifier mEntityModifier = new SequenceEntityModifier(
                xScaleModifier, xScaleModifier2, xScaleModifier3,
                xScaleModifier4);


        // efect rotate
        final RotationModifier xRotationModifier = new RotationModifier(0.05f,
                0, ROTATION_DEGREE);
        final RotationModifier xRotationModifier2 = new RotationModifier(0.1f,
                ROTATION_DEGREE,  -ROTATION_DEGREE);
        final RotationModifier xRotationModifier3 = new RotationModifier(0.04f,
                -ROTATION_DEGREE, 0);

        // Swings 0 to 10, 10 to -10, then -10 to 0 degrees over 0.05, 0.1 and 0.04 s, 0.19 s in
        // all.
        SequenceEntityModifier mRotationSequenceEntityModifier = new SequenceEntityModifier(
                xRotationModifier, xRotationModifier2, xRotationModifier3);

        // Serials 0 to 3 pulse and tint, serial 4 only tints, and any other serial pulses and
        // wobbles; every tap registers a fresh modifier.
        if (mSerial == 0 || mSerial == 1 || mSerial == 2 || mSerial == 3) {
            this.registerEntityModifier(new ParallelEntityModifier(
                    mEntityModifier, mColorModifier));
        } else if (mSerial == 4) {
            this.registerEntityModifier(new ParallelEntityModifier(
                    mColorModifier));
        } else {
            this.registerEntityModifier(new ParallelEntityModifier(
                    mEntityModifier, mRotationSequenceEntityModifier));
        }

    }

    private void cal() {
        // Plays mDrumSound at index mSound for values 0 to 7; any other value plays nothing.
        if (this.mSound == 0) {
            ResourceManager.getInstance().mDrumSound[0].play();
        }
        if (this.mSound == 1) {
            ResourceManager.getInstance().mDrumSound[1].play();
        }
        if (this.mSound == 2) {
            ResourceManager.getInstance().mDrumSound[2].play();
        }
        if (this.mSound == 3) {
            ResourceManager.getInstance().mDrumSound[3].play();
        }
        if (this.mSound == 4) {
            ResourceManager.getInstance().mDrumSound[4].play();
        }
        if (this.mSound == 5) {
            ResourceManager.getInstance().mDrumSound[5].play();
        }
        if (this.mSound == 6) {
            ResourceManager.getInstance().mDrumSound[6].play();
        }
        if (this.mSound == 7) {
            ResourceManager.getInstance().mDrumSound[7].play();
        }
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                 float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Finger-down plays, animates and consumes the event; finger-up is consumed with no
        // effect; other actions, such as move, return false.
        if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
            cal();
            bas();
            return true;
        } else if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
            return true;
        }
        return false;
    }


}
