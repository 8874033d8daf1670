/*
 * Runs a music-note live wallpaper on AndEngine: a portrait camera sized to the screen, drifting
 * note particles, a touch-triggered burst of notes and a background chosen from shared
 * preferences. onLoadEngine reads the preferences and the display, onLoadResources allocates the
 * textures, onLoadScene builds a two-layer scene and fills it through setupMusicNote, and
 * onLoadComplete applies the background through updateBackground. The static CAMERA_WIDTH and
 * CAMERA_HEIGHT, set in onLoadEngine, drive emitter positions, the background texture size and
 * which asset set is used. A preference change runs updateBackground again, which refills the same
 * background textures. Touches move a shared emitter and switch its spawning on for five seconds,
 * and visibility changes start and stop the engine.
 */
package com.melrivik.android.livewallpaper.musicnote;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AccelerationInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.source.FileTextureSource;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

/**
 * updateBackground needs the textures made in onLoadResources and the scene made in onLoadScene,
 * so it is first run from onLoadComplete rather than during scene loading.
 */
public class MusicNoteLiveWallpaper extends IGMBaseLiveWallpaperService implements Scene.IOnSceneTouchListener, Scene.IOnAreaTouchListener, SharedPreferences.OnSharedPreferenceChangeListener {

  public TextureRegion mBackgroundTextureRegion;

  /**
   * One texture holds both parallax layers, the back layer at y 0 and the middle layer further
   * down. Its size is picked in onLoadResources from the screen height.
   */
  private Texture mAutoParallaxBackgroundTexture;
  private TextureRegion mParallaxLayerBack;
  private TextureRegion mParallaxLayerMid;
  private TextureRegion mParallaxLayerFront;

  /**
   * These defaults are overwritten in onLoadEngine with the real portrait screen size. Every later
   * method reads the overwritten values.
   */
  private static int CAMERA_WIDTH = 480;
  private static int CAMERA_HEIGHT = 720;

  // Variable utama
  private float mGravityX, mGravityY;

  public Texture mTextureParticle;
  public TextureRegion mParticleTextureRegion;
  /**
   * Used only for the user's own background image. It is filled and uploaded in updateBackground,
   * not in onLoadResources.
   */
  public Texture mTextureBG;

  /**
   * Set in onLoadEngine, so updateBackground must not run before the engine has been loaded.
   */
  private SharedPreferences mSharedPreferences;

  public Texture mTextureParticle1, mTextureParticle2, mTextureParticle3, mTextureParticle4;
  public TextureRegion mParticleTextureRegion1, mParticleTextureRegion2, mParticleTextureRegion3, mParticleTextureRegion4;
  private Object[] lock = new Object[0];

  // particle
  public PointParticleEmitter particleEmitter = null;
  /**
   * Created in setupMusicNote and driven by onSceneTouchEvent, which moves this emitter and
   * switches this system's spawning on and off.
   */
  public ParticleSystem particleSystemTouch = null;
  
  /**
   * Holds the last bundled background set read from the "background" preference. Values 0 to 4
   * each select an asset pair in updateBackground.
   */
  public int backgroundIndex = 0;

  @Override
  public Engine onLoadEngine() {
    // The listener registered here makes every later change in this preference file call
    // onSharedPreferenceChanged.
    mSharedPreferences = this.getSharedPreferences("MusicNoteLiveWallpaperSetting", Context.MODE_PRIVATE);
    mSharedPreferences.registerOnSharedPreferenceChangeListener(this);
    
    Display display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    int height = display.getHeight();
    int width = display.getWidth();

    // The raw display size depends on the current rotation. For example, a landscape display
    // reporting 1280 by 720 ends up below as a 720 wide by 1280 high camera.
    CAMERA_WIDTH = width;
    CAMERA_HEIGHT = height;

    // always use portrait dimensions
    if (CAMERA_WIDTH > CAMERA_HEIGHT) {
      CAMERA_WIDTH = height;
      CAMERA_HEIGHT = width;
    }

    final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
    // true requests fullscreen. FillResolutionPolicy stretches the camera over the whole surface
    // without keeping the aspect ratio, which is why the camera is set to the display's own size.
    return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), camera));
  }

  @Override
  public void onLoadResources() {
    System.out.println("------------------------------- onLoadResources");
    // Texture
    this.mTextureBG = new Texture(1024, 1024, TextureOptions.DEFAULT);

    // Particle
    this.mTextureParticle = new Texture(32, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    // Each note texture holds one 32 by 64 asset at 0,0. The regions are created and the textures
    // uploaded later in setupMusicNote.
    this.mTextureParticle1 = new Texture(32, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.mTextureParticle2 = new Texture(32, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.mTextureParticle3 = new Texture(32, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.mTextureParticle4 = new Texture(32, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

    // Later asset names such as "M_1.png" are resolved under gfx/.
    TextureRegionFactory.setAssetBasePath("gfx/");

    // The same 500-pixel threshold chooses the asset set in updateBackground. A 720 by 1280 screen
    // gets the 2048 by 1024 texture with the "x" assets, while a 320 by 480 screen gets 1024 by
    // 1024 with the smaller set.
    if (CAMERA_HEIGHT > 500)
      mAutoParallaxBackgroundTexture = new Texture(2048, 1024, TextureOptions.DEFAULT);
    else
      mAutoParallaxBackgroundTexture = new Texture(1024, 1024, TextureOptions.DEFAULT);
  }

  @Override
  public Scene onLoadScene() {
    System.out.println("------------------------------- onLoadScene");
    // Two layers: getFirstChild and getLastChild in setupMusicNote reach these two, so anything
    // attached to the last layer draws over the first.
    final Scene scene = new Scene(2);
    // This black background stays until onLoadComplete replaces it through updateBackground.
    scene.setBackground(new ColorBackground(0, 0, 0));
    scene.setOnSceneTouchListener(this);
    scene.setOnAreaTouchListener(this);

    this.setupMusicNote(scene);
    
    return scene;
  }

  @Override
  public void onLoadComplete() {
    this.updateBackground();
  }
  
  @Override
  public void onSharedPreferenceChanged(SharedPreferences pSharedPrefs, String pKey) {
		getSharedPreferences("MusicNoteLiveWallpaperSetting", Context.MODE_PRIVATE);
		System.out.println("=============== PREF CHANGES");
		// Every preference change rebuilds the background. New regions replace the old ones in the
		// same textures that were allocated once in onLoadResources.
		this.updateBackground();
	}

  /**
   * Builds the particle systems for the floating notes and the touch effect.
   */
  public void setupMusicNote(Scene scene) {
    // Accepts null so the particles can also be attached to the scene the engine already runs.
    if (scene == null) scene = this.mEngine.getScene();

    // ====== 01
    this.mEngine.getTextureManager().loadTexture(this.mTextureParticle);
    ParticleSystem particleSystem = new ParticleSystem(new PointParticleEmitter(CAMERA_WIDTH, 0), 1, 5, 10, this.mParticleTextureRegion);
    particleSystem.addParticleInitializer(new VelocityInitializer(-35, -45, 0, 10));
    particleSystem.addParticleInitializer(new AccelerationInitializer(-5, 11));
    particleSystem.addParticleInitializer(new RotationInitializer(0.0f, 30.0f));

    particleSystem.addParticleModifier(new ScaleModifier(0.5f, 2.0f, 0, 5));
    particleSystem.addParticleModifier(new ExpireModifier(16.5f));
    particleSystem.addParticleModifier(new AlphaModifier(1, 0, 2.5f, 16.5f));

    // ====== 02
    this.mParticleTextureRegion1 = TextureRegionFactory.createFromAsset(this.mTextureParticle1, this, "M_1.png", 0, 0);
    this.mEngine.getTextureManager().loadTexture(this.mTextureParticle1);
    // Emits from the bottom-left corner. The numbers after the emitter give a spawn rate of 1 to 5
    // particles a second with at most 10 alive.
    ParticleSystem particleSystem1 = new ParticleSystem(new PointParticleEmitter(0, CAMERA_HEIGHT), 1, 5, 10, this.mParticleTextureRegion1);
    // X speed 15 to 122 moves notes right. Y speed -60 to -190 moves them up, because screen y
    // grows downward.
    particleSystem1.addParticleInitializer(new VelocityInitializer(15, 122, -60, -190));
    particleSystem1.addParticleInitializer(new AccelerationInitializer(5, 15));
    particleSystem1.addParticleInitializer(new RotationInitializer(0.0f, 30.0f));

    particleSystem1.addParticleModifier(new ScaleModifier(0.5f, 2.0f, 0, 5));
    particleSystem1.addParticleModifier(new ExpireModifier(16.5f));
    // Alpha timeline per particle: fades out from 2.5 to 3.5 s, back in to 4.5 s, out again by
    // 11.5 s, then stays invisible until it expires at 16.5 s.
    particleSystem1.addParticleModifier(new AlphaModifier(1, 0, 2.5f, 3.5f));
    particleSystem1.addParticleModifier(new AlphaModifier(0, 1, 3.5f, 4.5f));
    particleSystem1.addParticleModifier(new AlphaModifier(1, 0, 4.5f, 11.5f));
    // This system goes on the lower layer. The other systems below go on the upper one.
    scene.getFirstChild().attachChild(particleSystem1);

    // ====== 03
    this.mParticleTextureRegion2 = TextureRegionFactory.createFromAsset(this.mTextureParticle2, this, "M_2.png", 0, 0);
    this.mEngine.getTextureManager().loadTexture(this.mTextureParticle2);
    // Mirrors the previous emitter at the bottom-right corner; the 32-pixel offset matches the
    // note texture width.
    ParticleSystem particleSystem2 = new ParticleSystem(new PointParticleEmitter(CAMERA_WIDTH - 32, CAMERA_HEIGHT), 1, 5, 10, this.mParticleTextureRegion2);
    particleSystem2.addParticleInitializer(new VelocityInitializer(-15, -122, -60, -190));
    particleSystem2.addParticleInitializer(new AccelerationInitializer(-5, 15));
    particleSystem2.addParticleInitializer(new RotationInitializer(0.0f, 30.0f));

    particleSystem2.addParticleModifier(new ScaleModifier(0.5f, 2.0f, 0, 5));
    particleSystem2.addParticleModifier(new ExpireModifier(16.5f));
    particleSystem2.addParticleModifier(new AlphaModifier(1, 0, 2.5f, 3.5f));
    particleSystem2.addParticleModifier(new AlphaModifier(0, 1, 3.5f, 4.5f));
    particleSystem2.addParticleModifier(new AlphaModifier(1, 0, 4.5f, 11.5f));
    scene.getLastChild().attachChild(particleSystem2);

    // ====== 04
    this.mParticleTextureRegion3 = TextureRegionFactory.createFromAsset(this.mTextureParticle3, this, "M_3.png", 0, 0);
    this.mEngine.getTextureManager().loadTexture(this.mTextureParticle3);
    ParticleSystem particleSystem3 = new ParticleSystem(new PointParticleEmitter(CAMERA_WIDTH - 32, CAMERA_HEIGHT), 1, 5, 10, this.mParticleTextureRegion3);
    particleSystem3.addParticleInitializer(new VelocityInitializer(-15, -122, -60, -190));
    particleSystem3.addParticleInitializer(new AccelerationInitializer(-5, 15));
    particleSystem3.addParticleInitializer(new RotationInitializer(0.0f, 30.0f));

    particleSystem3.addParticleModifier(new ScaleModifier(0.5f, 2.0f, 0, 5));
    // Expiring at 6.5 s cuts the last fade short, which runs from 4.5 to 11.5 s. These notes
    // vanish while still partly visible, unlike particleSystem2, which shares this emitter
    // position and velocity.
    particleSystem3.addParticleModifier(new ExpireModifier(6.5f));
    particleSystem3.addParticleModifier(new AlphaModifier(1, 0, 2.5f, 3.5f));
    particleSystem3.addParticleModifier(new AlphaModifier(0, 1, 3.5f, 4.5f));
    particleSystem3.addParticleModifier(new AlphaModifier(1, 0, 4.5f, 11.5f));
    scene.getLastChild().attachChild(particleSystem3);

    // ======= particles for onTouch fire
    this.mParticleTextureRegion4 = TextureRegionFactory.createFromAsset(this.mTextureParticle4, this, "M_4.png", 0, 0);
    this.mEngine.getTextureManager().loadTexture(this.mTextureParticle4);
    // Starts off screen at x -32 with spawning off. onSceneTouchEvent moves it to the touch point.
    particleEmitter = new PointParticleEmitter(-32, 0);
    // Spawns 1 to 15 particles a second with up to 30 alive, a denser burst than the drifting
    // notes.
    particleSystemTouch = new ParticleSystem(particleEmitter, 1, 15, 30, this.mParticleTextureRegion4);
    particleSystemTouch.addParticleInitializer(new VelocityInitializer(35, 145, 0, 100));
    particleSystemTouch.addParticleInitializer(new AccelerationInitializer(5, 15));
    particleSystemTouch.addParticleInitializer(new RotationInitializer(0.0f, 30.0f));

    particleSystemTouch.addParticleModifier(new ScaleModifier(0.5f, 2.0f, 0, 5));
    // Each touch particle lives exactly 3.5 s. The fade runs from 2.5 to 6.5 s, so at expiry the
    // alpha has only dropped from 1 to 0.75.
    particleSystemTouch.addParticleModifier(new ExpireModifier(3.5f, 3.5f));
    particleSystemTouch.addParticleModifier(new AlphaModifier(1, 0, 2.5f, 6.5f));
    // Kept off so nothing appears until the first touch.
    particleSystemTouch.setParticlesSpawnEnabled(false);
    scene.getLastChild().attachChild(particleSystemTouch);
  }

  /**
   * Applies the background chosen in the preferences: either the user's own
   * image from external storage or one of the bundled parallax sets.
   */
  public void updateBackground() {
    Scene scene = mEngine.getScene();
    
    // A value of 1 selects the file on external storage. Any other value, including the default 0,
    // selects a bundled set.
    if (mSharedPreferences.getInt("useOwnImage", 0) == 1) {
      System.out.println("-------------------------------- OWN IMAGE");
      // own image
      this.mTextureBG.clearTextureSources();
      // The image is read from a fixed file name in the root of external storage.
      ITextureSource textureSource = new FileTextureSource(new File(Environment.getExternalStorageDirectory().toString(), "/musicnotelwpownbg.io"));
      this.mBackgroundTextureRegion = TextureRegionFactory.createFromSource(this.mTextureBG, textureSource, 0, 0);
      // Uploading again makes the engine reload the texture with the newly added source.
      this.mEngine.getTextureManager().loadTexture(this.mTextureBG);

      Sprite background = new Sprite(0, 0, this.mBackgroundTextureRegion);
      SpriteBackground backgroundSP = new SpriteBackground(background);
      // Replaces whatever background the scene had, including an earlier parallax background.
      scene.setBackground(backgroundSP);
    } else {
      backgroundIndex = mSharedPreferences.getInt("background", 0);
      
      // background
      if (CAMERA_HEIGHT > 500) {
        System.out.println("------------------------- EXCEED 500");
        if (backgroundIndex == 0) {
          System.out.println("-------------------------------- SET 01");
          // Each set clears the shared texture before adding its two assets, so the back and
          // middle regions of the old set do not remain in it.
          mAutoParallaxBackgroundTexture.clearTextureSources();
          mParallaxLayerBack = TextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "xtest_bg.png", 0, 0);
          mParallaxLayerMid = TextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "xtest_string.png", 0, 800);
          this.mEngine.getTextureManager().loadTexture(mAutoParallaxBackgroundTexture);
        } else if (backgroundIndex == 1) {
          System.out.println("-------------------------------- SET 02");
          mAutoParallaxBackgroundTexture.clearTextureSources();
          mParallaxLayerBack = TextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "xtest_bg2.png", 0, 0);
          mParallaxLayerMid = TextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "xtest_string2.png", 0, 800);
          this.mEngine.getTextureManager().loadTexture(mAutoParallaxBackgroundTexture);
        } else if (backgroundIndex == 2) {
          System.out.println("-------------------------------- SET 02");
          mAutoParallaxBackgroundTexture.clearTextureSources();
          mParallaxLayerBack = TextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "xtest_bg3.png", 0, 0);
          mParallaxLayerMid = TextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "xtest_string3.png", 0, 800);
          this.mEngine.getTextureManager().loadTexture(mAutoParallaxBackgroundTexture);
        } else if (backgroundIndex == 3) {
          System.out.println("-------------------------------- SET 02");
          mAutoParallaxBackgroundTexture.clearTextureSources();
          mParallaxLayerBack = TextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "xtest_bg4.png", 0, 0);
          mParallaxLayerMid = TextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "xtest_string4.png", 0, 800);
          this.mEngine.getTextureManager().loadTexture(mAutoParallaxBackgroundTexture);
        } else if (backgroundIndex == 4) {
          System.out.println("-------------------------------- SET 02");
          mAutoParallaxBackgroundTexture.clearTextureSources();
          mParallaxLayerBack = TextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "xtest_bg5.png", 0, 0);
          // In this set the middle layer sits at y 480 instead of 800.
          mParallaxLayerMid = TextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "xtest_string5.png", 0, 480);
          this.mEngine.getTextureManager().loadTexture(mAutoParallaxBackgroundTexture);
        }
      } else {
        // Smaller screens use the 1024 by 1024 texture, with the middle layer at y 480 below the
        // back layer.
        if (backgroundIndex == 0) {
          System.out.println("-------------------------------- SET 01");
          mAutoParallaxBackgroundTexture.clearTextureSources();
          mParallaxLayerBack = TextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "test_bg.png", 0, 0);
          mParallaxLayerMid = TextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "test_string.png", 0, 480);
          this.mEngine.getTextureManager().loadTexture(mAutoParallaxBackgroundTexture);
        } else if (backgroundIndex == 1) {
          System.out.println("-------------------------------- SET 02");
          mAutoParallaxBackgroundTexture.clearTextureSources();
          mParallaxLayerBack = TextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "test_bg2.png", 0, 0);
          mParallaxLayerMid = TextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "test_string2.png", 0, 480);
          this.mEngine.getTextureManager().loadTexture(mAutoParallaxBackgroundTexture);
        } else if (backgroundIndex == 2) {
          System.out.println("-------------------------------- SET 02");
          mAutoParallaxBackgroundTexture.clearTextureSources();
          mParallaxLayerBack = TextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "test_bg3.png", 0, 0);
          mParallaxLayerMid = TextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "test_string3.png", 0, 480);
          this.mEngine.getTextureManager().loadTexture(mAutoParallaxBackgroundTexture);
        } else if (backgroundIndex == 3) {
          System.out.println("-------------------------------- SET 02");
          mAutoParallaxBackgroundTexture.clearTextureSources();
          mParallaxLayerBack = TextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "test_bg4.png", 0, 0);
          mParallaxLayerMid = TextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "test_string4.png", 0, 480);
          this.mEngine.getTextureManager().loadTexture(mAutoParallaxBackgroundTexture);
        } else if (backgroundIndex == 4) {
          System.out.println("-------------------------------- SET 02");
          mAutoParallaxBackgroundTexture.clearTextureSources();
          mParallaxLayerBack = TextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "test_bg5.png", 0, 0);
          mParallaxLayerMid = TextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "test_string5.png", 0, 480);
          this.mEngine.getTextureManager().loadTexture(mAutoParallaxBackgroundTexture);
        }
      }
      // Black behind the layers. The parallax value grows by 5 per second, and each layer moves by
      // that value times its own factor.
      final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
      // Factor 0 keeps the back layer still. Its y aligns its bottom edge with the screen bottom:
      // on a 1280-high camera a 1024-high layer goes to y 256.
      autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0, CAMERA_HEIGHT - mParallaxLayerBack.getHeight(), mParallaxLayerBack)));
      // Factor -5 scrolls the middle layer at 25 units per second, placed 80 pixels from the top.
      autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5.0f, new Sprite(0, 80, mParallaxLayerMid)));

      scene.setBackground(autoParallaxBackground);
    }
  }

  @Override
  public void onUnloadResources() {
  }

  @Override
  public void onGamePaused() {
  }

  @Override
  public void onGameResumed() {
  }

  @Override
  public void onVisibilityChanged(final boolean pVisible) {
    // Stopping the engine while the wallpaper is hidden halts updates and drawing until it is
    // shown again.
    if (pVisible) {
      this.mEngine.start();
    } else {
      this.mEngine.stop();
    }
  }

  @Override
  public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
    // Runs for every touch event the scene passes on, so dragging keeps re-centring the emitter
    // under the finger.
    particleEmitter.setCenter(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
    particleSystemTouch.setParticlesSpawnEnabled(true);

    // stop spawning touch particles again after five seconds
    // Each touch registers its own five-second timer, and whichever timer fires first turns
    // spawning off. A touch made during another touch's window can therefore get less than five
    // seconds.
    pScene.registerUpdateHandler(new TimerHandler(5f, new ITimerCallback() {
      @Override
      public void onTimePassed(final TimerHandler pTimerHandler) {
        particleSystemTouch.setParticlesSpawnEnabled(false);
        pScene.unregisterUpdateHandler(pTimerHandler);
      }
    }));

    // Returning true marks the touch as handled by the scene.
    return true;
  }

  @Override
  public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    return false; // Event not processed
  }
}
