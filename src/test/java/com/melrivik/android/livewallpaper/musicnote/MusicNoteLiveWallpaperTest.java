/*
 * Starts the wallpaper service under Robolectric against the AndEngine stubs and inspects the
 * scene it builds. The tests cover the particle layers, the parallax background chosen by the
 * stored index and the camera on a landscape tablet. They also cover visibility starting and
 * stopping the engine, touches turning the touch particle system on for a timed spell, and
 * preference commits switching the background of a running service. Frames never run by
 * themselves, so tests advance time with mEngine.onUpdate, which reaches the scene only while the
 * engine is started. The static helpers are shared with the settings test.
 */
package com.melrivik.android.livewallpaper.musicnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MusicNoteLiveWallpaperTest {

  static SharedPreferences prefs() {
    // The preferences file that the settings activity writes and the service reads.
    return RuntimeEnvironment.getApplication().getSharedPreferences("MusicNoteLiveWallpaperSetting", Context.MODE_PRIVATE);
  }

  /** Writes the own background image where the wallpaper and the settings read it. */
  static File writeOwnImage(int width, int height) throws Exception {
    File file = new File(Environment.getExternalStorageDirectory(), "musicnotelwpownbg.io");
    try (FileOutputStream out = new FileOutputStream(file)) {
      Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  /** The sources of the back and mid layer of the installed parallax background. */
  static Sprite[] parallaxSprites(MusicNoteLiveWallpaper service) {
    // The cast fails when an own image is installed, since that gives a SpriteBackground; index 0
    // is the back layer, index 1 the mid layer.
    AutoParallaxBackground background = (AutoParallaxBackground) service.mEngine.getScene().getBackground();
    assertEquals(2, background.getParallaxEntities().size());
    return new Sprite[] {background.getParallaxEntities().get(0).getShape(), background.getParallaxEntities().get(1).getShape()};
  }

  static String source(Entity system) {
    // Works only because the stub TextureRegion keeps the name of its image; the cast fails for a
    // child that is not a ParticleSystem.
    return ((ParticleSystem) system).getTextureRegion().getSource();
  }

  @Test
  public void startBuildsTheSceneAndInstallsTheStoredBackground() {
    MusicNoteLiveWallpaper service = Robolectric.setupService(MusicNoteLiveWallpaper.class);
    Scene scene = service.mEngine.getScene();

    // Two layers: the first holds one note system, the last holds two more and then the touch
    // system. The touch system starts with spawning off, although a new stub ParticleSystem spawns
    // by default.
    assertEquals(2, scene.getChildCount());
    assertEquals(1, scene.getFirstChild().getChildCount());
    assertEquals("gfx/M_1.png", source(scene.getFirstChild().getChild(0)));
    Entity last = scene.getLastChild();
    assertEquals(3, last.getChildCount());
    assertEquals("gfx/M_2.png", source(last.getChild(0)));
    assertEquals("gfx/M_3.png", source(last.getChild(1)));
    assertEquals(service.particleSystemTouch, last.getChild(2));
    assertEquals("gfx/M_4.png", source(last.getChild(2)));
    assertFalse(service.particleSystemTouch.isParticlesSpawnEnabled());

    Sprite[] layers = parallaxSprites(service);
    assertEquals("gfx/test_bg.png", layers[0].getTextureRegion().getSource());
    // The back layer sits bottom aligned on the 470-high default screen: y is 470 minus the image
    // height, so a 320-high image would sit at y 150.
    assertEquals(470 - layers[0].getTextureRegion().getHeight(), layers[0].getY(), 0);
    assertEquals("gfx/test_string.png", layers[1].getTextureRegion().getSource());
    assertTrue(service.mEngine.getTextureManager().isTextureLoaded(layers[0].getTextureRegion().getTexture()));
  }

  @Test
  @Config(qualifiers = "w1280dp-h800dp")
  public void startOnALandscapeTabletUsesPortraitCameraAndTallArt() {
    prefs().edit().putInt("background", 4).commit();
    MusicNoteLiveWallpaper service = Robolectric.setupService(MusicNoteLiveWallpaper.class);

    Camera camera = service.mEngine.getEngineOptions().getCamera();
    // A 1280 by 800 screen gives an 800 by 1280 camera, with width and height swapped to portrait,
    // and index 4 on a tablet picks the art with the x prefix.
    assertEquals(800, camera.getWidth(), 0);
    assertEquals(1280, camera.getHeight(), 0);
    Sprite[] layers = parallaxSprites(service);
    assertEquals("gfx/xtest_bg5.png", layers[0].getTextureRegion().getSource());
    // y is 1280 minus 480, so the tall back image is 480 high and bottom aligned.
    assertEquals(1280 - 480, layers[0].getY(), 0);
    assertEquals("gfx/xtest_string5.png", layers[1].getTextureRegion().getSource());
  }

  @Test
  public void visibilityStartsAndStopsTheEngine() {
    MusicNoteLiveWallpaper service = Robolectric.setupService(MusicNoteLiveWallpaper.class);
    WallpaperService.Engine engine = service.onCreateEngine();

    // Showing and hiding pass through the base class's inner Engine to onGameResumed and
    // onGamePaused, which start and stop mEngine.
    engine.onVisibilityChanged(true);
    assertTrue(service.mEngine.isRunning());
    engine.onVisibilityChanged(false);
    assertFalse(service.mEngine.isRunning());
  }

  @Test
  public void touchSpawnsNotesAtThePointForFiveSeconds() {
    MusicNoteLiveWallpaper service = Robolectric.setupService(MusicNoteLiveWallpaper.class);
    WallpaperService.Engine engine = service.onCreateEngine();
    // The engine must be running, or the updates below would not reach the scene.
    engine.onVisibilityChanged(true);

    // A down at (100, 200) moves the emitter there unchanged, because the stub camera fills the
    // surface. It also turns spawning on and registers one update handler.
    engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
    assertEquals(100, service.particleEmitter.getCenterX(), 0);
    assertEquals(200, service.particleEmitter.getCenterY(), 0);
    assertTrue(service.particleSystemTouch.isParticlesSpawnEnabled());
    Scene scene = service.mEngine.getScene();
    assertEquals(1, scene.getUpdateHandlerCount());

    // 2.5 plus 2.5 reaches the five-second timer: spawning stays on after the first frame and goes
    // off at the second, when the handler count also drops to 0.
    service.mEngine.onUpdate(2.5f);
    assertTrue(service.particleSystemTouch.isParticlesSpawnEnabled());
    service.mEngine.onUpdate(2.5f);
    assertFalse(service.particleSystemTouch.isParticlesSpawnEnabled());
    assertEquals(0, scene.getUpdateHandlerCount());
  }

  @Test
  public void settingsChangesSwitchTheBackground() throws Exception {
    MusicNoteLiveWallpaper service = Robolectric.setupService(MusicNoteLiveWallpaper.class);

    // A commit alone, with no call into the service, switches index 2 to its third image pair, so
    // the service listens for preference changes.
    prefs().edit().putInt("background", 2).commit();
    assertEquals("gfx/test_bg3.png", parallaxSprites(service)[0].getTextureRegion().getSource());
    assertEquals("gfx/test_string3.png", parallaxSprites(service)[1].getTextureRegion().getSource());

    File file = writeOwnImage(100, 150);
    prefs().edit().putInt("useOwnImage", 1).commit();
    // The sprite background's region takes the image file's path and its 100 by 150 size.
    Sprite own = ((SpriteBackground) service.mEngine.getScene().getBackground()).getSprite();
    assertEquals(file.getPath(), own.getTextureRegion().getSource());
    assertEquals(100, own.getTextureRegion().getWidth());
    assertEquals(150, own.getTextureRegion().getHeight());
  }
}
