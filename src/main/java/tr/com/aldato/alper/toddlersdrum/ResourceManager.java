/*
 * A singleton that loads and holds the app's graphics and sounds for AndEngine. Each texture
 * method packs one or more images from "gfx/" into its own 1024x1024 buildable atlas, builds the
 * layout, then loads the atlas through the engine's texture manager and publishes the regions in
 * public fields. loadSounds fills two sound arrays from "sfx/". Callers first get the shared
 * object from getInstance, call the load methods with a live Engine and Context, and then read the
 * fields.
 */
package tr.com.aldato.alper.toddlersdrum;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;

public class ResourceManager {
	public static ResourceManager INSTANCE;
	/**
	 * Indices 0 to 4 hold d1 to d5 and indices 5 to 7 hold bell1 to bell3, which is the same order
	 * as the matching entries in mDrumSound.
	 */
	public ITextureRegion[] mBlueDrumTextureRegion = new ITextureRegion[8];
	public ITextureRegion mDrum1BackTextureRegion;
	public ITextureRegion mDrum2BackTextureRegion;
	public ITextureRegion mDrum3BackTextureRegion;
	public ITextureRegion mBackRegion;
	public ITextureRegion mNextRegion;
	public ITextureRegion mPreviousRegion;
	public ITextureRegion mAdsFreeRegion;
	
	public Sound[] mDrumSound = new Sound[8];
	/**
	 * Holds four clips loaded from 1.ogg to 4.ogg in index order.
	 */
	public Sound[] mIntroSound = new Sound[4];

	/**
	 * No method in this class assigns this field; it is just shared storage on the singleton.
	 */
	public InterstitialAd mInterstitialAd;
	
	/**
	 * Private, so getInstance is the only way to obtain an instance.
	 */
	private ResourceManager() {

	}

	/*
	 * To prevent object is created to much times and too much memory usage
	 */
	public static ResourceManager getInstance() {
		// The instance is created on the first call, and every later call returns that same
		// object.
		if (INSTANCE == null) {
			INSTANCE = new ResourceManager();
		}
		return INSTANCE;
	}

	/**
	 * It is synchronized on the singleton, so it cannot run at the same time as another load
	 * method on that instance. Each call builds a new atlas and overwrites
	 * mDrum1BackTextureRegion.
	 */
	public synchronized void loadDrum1BackTexture(Engine pEngine,
			Context pContext) {
		// The asset base path is static, global state in the factory, so each load method sets it
		// again before resolving file names.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Bilinear filtering with premultiplied alpha suits scaled, semi-transparent images. Every
		// image given to this atlas must fit inside 1024x1024.
		BuildableBitmapTextureAtlas mBlueDrumBitmap = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mDrum1BackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBlueDrumBitmap, pContext, "drum1.png");
		
		try {
			// The builder leaves one pixel of border spacing, source spacing and padding, which
			// keeps bilinear sampling from picking up neighbouring pixels in the atlas.
			mBlueDrumBitmap.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
		} catch (TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		// The region is usable for drawing only once the atlas has been loaded; createFromAsset
		// alone does not upload it.
		mBlueDrumBitmap.load();
	}
	
	/**
	 * Uses the same steps as loadDrum1BackTexture, but for drum2.png into mDrum2BackTextureRegion.
	 */
	public synchronized void loadDrum2BackTexture(Engine pEngine,
			Context pContext) {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		BuildableBitmapTextureAtlas mBlueDrumBitmap = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mDrum2BackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBlueDrumBitmap, pContext, "drum2.png");
		
		try {
			mBlueDrumBitmap.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
		} catch (TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		mBlueDrumBitmap.load();
	}
	
	/**
	 * Uses the same steps as loadDrum1BackTexture, but for drum3.png into mDrum3BackTextureRegion.
	 */
	public synchronized void loadDrum3BackTexture(Engine pEngine,
			Context pContext) {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		BuildableBitmapTextureAtlas mBlueDrumBitmap = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mDrum3BackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBlueDrumBitmap, pContext, "drum3.png");
		
		try {
			mBlueDrumBitmap.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
		} catch (TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		mBlueDrumBitmap.load();
	}
	
	
	public synchronized void loadBackTextures(Engine pEngine, Context pContext) {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// All four interface images share this one atlas. Their combined packed size, including
		// the one-pixel spacing, must fit in 1024x1024 or build() throws.
		BuildableBitmapTextureAtlas mBlueDrumBitmap = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBackRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBlueDrumBitmap, pContext, "background.png");
		mAdsFreeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBlueDrumBitmap, pContext, "adfree.png");
		mNextRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBlueDrumBitmap, pContext, "next.png");
		mPreviousRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBlueDrumBitmap, pContext, "previous.png");
		
		try {
			mBlueDrumBitmap.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
		} catch (TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		mBlueDrumBitmap.load();
	}
	
	/**
	 * Packs all eight instrument images into a single shared atlas, so the same 1024x1024 limit
	 * applies to their combined size.
	 */
	public synchronized void loadDrumTextures(Engine pEngine, Context pContext) {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		BuildableBitmapTextureAtlas mBlueDrumBitmap = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBlueDrumTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBlueDrumBitmap, pContext, "d1.png");
		mBlueDrumTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBlueDrumBitmap, pContext, "d2.png");
		mBlueDrumTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBlueDrumBitmap, pContext, "d3.png");
		mBlueDrumTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBlueDrumBitmap, pContext, "d4.png");
		mBlueDrumTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBlueDrumBitmap, pContext, "d5.png");
		mBlueDrumTextureRegion[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBlueDrumBitmap, pContext, "bell1.png");
		mBlueDrumTextureRegion[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBlueDrumBitmap, pContext, "bell2.png");
		mBlueDrumTextureRegion[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBlueDrumBitmap, pContext, "bell3.png");
		
		try {
			mBlueDrumBitmap.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
		} catch (TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		mBlueDrumBitmap.load();
	}
	
	public synchronized void loadSounds(Engine pEngine, Context pContext) {
		// As with textures, the sound factory's base path is static and is set again here before
		// loading.
		SoundFactory.setAssetBasePath("sfx/");
		
		// All twelve loads share one try block. If file number n fails, slots n onward keep their
		// previous value, which is null on a first load, and the method returns normally after
		// printing the error.
		try {
			// Each mDrumSound index pairs with the image at the same index in
			// mBlueDrumTextureRegion, for example index 5 is b1.mp3 alongside bell1.png.
			mDrumSound[0] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "d1.mp3");
			mDrumSound[1] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "d2.mp3");
			mDrumSound[2] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "d3.mp3");
			mDrumSound[3] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "d4.mp3");
			mDrumSound[4] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "d5.mp3");
			mDrumSound[5] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "b1.mp3");
			mDrumSound[6] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "b2.mp3");
			mDrumSound[7] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "b3.mp3");
			
			mIntroSound[0] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "1.ogg");
			mIntroSound[1] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "2.ogg");
			mIntroSound[2] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "3.ogg");
			mIntroSound[3] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "4.ogg");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
}
