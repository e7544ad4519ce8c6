/*
 * Builds one drum kit as an entity. A back sprite is chosen by kit color, then eight Drum sprites
 * are laid out at fixed offsets from xPos and registered as touch areas on the given scene.
 */
package tr.com.aldato.alper.toddlersdrum;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public class DrumFrontViewEntity extends Entity {
	private Scene mScene;
	private Engine mEngine;
	private int mDrumColor;
	private int xPos;

	public static final int BLUE_DRUM = 1;
	public static final int RED_DRUM = 2;
	public static final int GREEN_DRUM = 3;

	public DrumFrontViewEntity(Engine pEngine, Scene pScene, int pXPos, int pType) {
		this.mScene = pScene;
		this.mEngine = pEngine;
		this.xPos = pXPos;
		this.mDrumColor = pType;
		initEntity();
	}
	private void initEntity(){
		// BLUE_DRUM and RED_DRUM each get their own back; GREEN_DRUM and any other value get the
		// third back.
		if(this.mDrumColor == BLUE_DRUM){
			Sprite mDrumBack1 = new Sprite(xPos, 0, ResourceManager.getInstance().mDrum1BackTextureRegion, this.mEngine.getVertexBufferObjectManager());
			this.attachChild(mDrumBack1);
		}else if(this.mDrumColor == RED_DRUM){
			Sprite mDrum2Back = new Sprite(xPos, 0, ResourceManager.getInstance().mDrum2BackTextureRegion, this.mEngine.getVertexBufferObjectManager());
			this.attachChild(mDrum2Back);
		}else{
			Sprite mDrum3Back = new Sprite(xPos, 0, ResourceManager.getInstance().mDrum3BackTextureRegion, this.mEngine.getVertexBufferObjectManager());
			this.attachChild(mDrum3Back);
		}


		// Each drum's texture serial and sound index match, except serials 5 and 6, which play
		// sounds 6 and 5.
		Drum[] mBlueDrum = {
				new Drum(xPos+325, 255, 4, 4, mEngine),
				new Drum(xPos+202, 258, 2, 2, mEngine),
				new Drum(xPos+494, 260, 3, 3, mEngine),
				new Drum(xPos+260, 139, 0, 0, mEngine),
				new Drum(xPos+430, 139, 1, 1, mEngine),
				new Drum(xPos+163, 39, 5, 6, mEngine),
				new Drum(xPos+82, 144, 6, 5, mEngine),
				new Drum(xPos+540, 47, 7, 7, mEngine) };

		for (int i = 0; i < mBlueDrum.length; i++) {
			// The back is attached first, so the drums draw over it; registering each drum lets
			// the scene deliver onAreaTouched to it.
			this.attachChild(mBlueDrum[i]);
			this.mScene.registerTouchArea(mBlueDrum[i]);
		}



	}

}
