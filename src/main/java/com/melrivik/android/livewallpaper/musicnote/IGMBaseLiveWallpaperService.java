/*
 * Builds one AndEngine engine for the wallpaper service in a fixed order. onLoadEngine must return
 * the engine before onLoadResources runs, and onLoadScene runs after the resources so its scene
 * can use them; onLoadComplete comes last. The host may ask for several wallpaper engines, and
 * each call gives a new inner Engine, but all of them feed the one shared mEngine: showing resumes
 * it, hiding pauses it, and touches go to its onTouch. onDestroy runs onUnloadResources before the
 * service is torn down.
 */
package com.melrivik.android.livewallpaper.musicnote;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Base of the wallpaper service. On create it loads the AndEngine engine, its resources and its
 * scene, then calls onLoadComplete; the host's wallpaper engine hands visibility changes and
 * touches on to it.
 */
public abstract class IGMBaseLiveWallpaperService extends WallpaperService {

  /**
   * Set once in onCreate and shared by every inner Engine, so two visible wallpaper instances
   * drive the same scene.
   */
  protected org.anddev.andengine.engine.Engine mEngine;

  public abstract org.anddev.andengine.engine.Engine onLoadEngine();

  public abstract void onLoadResources();

  public abstract Scene onLoadScene();

  public abstract void onLoadComplete();

  public abstract void onUnloadResources();

  public abstract void onGamePaused();

  public abstract void onGameResumed();

  public abstract void onVisibilityChanged(boolean pVisible);

  @Override
  public void onCreate() {
    super.onCreate();
    this.mEngine = this.onLoadEngine();
    this.onLoadResources();
    this.mEngine.setScene(this.onLoadScene());
    this.onLoadComplete();
  }

  @Override
  public void onDestroy() {
    this.onUnloadResources();
    super.onDestroy();
  }

  @Override
  public WallpaperService.Engine onCreateEngine() {
    return new Engine();
  }

  /**
   * Private, so that in subclasses the name Engine means AndEngine's engine, as imported, and not
   * the inherited WallpaperService.Engine.
   */
  private class Engine extends WallpaperService.Engine {
    @Override
    public void onCreate(final SurfaceHolder pSurfaceHolder) {
      super.onCreate(pSurfaceHolder);
      // Without this the host does not deliver onTouchEvent, and touches would never reach
      // mEngine.
      this.setTouchEventsEnabled(true);
    }

    @Override
    public void onVisibilityChanged(final boolean pVisible) {
      if (pVisible) {
        IGMBaseLiveWallpaperService.this.onGameResumed();
      } else {
        IGMBaseLiveWallpaperService.this.onGamePaused();
      }
      IGMBaseLiveWallpaperService.this.onVisibilityChanged(pVisible);
    }

    @Override
    public void onTouchEvent(final MotionEvent pEvent) {
      IGMBaseLiveWallpaperService.this.mEngine.onTouch(pEvent);
    }
  }
}
