// Stand-in for AndEngine, which no registry serves: only the members that this project calls. It renders nothing.
package org.anddev.andengine.engine;

import android.view.MotionEvent;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private Scene mScene;
	private boolean mRunning;

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void start() {
		this.mRunning = true;
	}

	public void stop() {
		this.mRunning = false;
	}

	public boolean isRunning() {
		return this.mRunning;
	}

	/** The camera fills the surface, so surface coordinates are scene coordinates. */
	public boolean onTouch(final MotionEvent pSurfaceMotionEvent) {
		return this.mScene != null && this.mScene.onSceneTouchEvent(new TouchEvent(pSurfaceMotionEvent.getX(), pSurfaceMotionEvent.getY()));
	}

	/** One frame: the scene's update handlers run while the engine is started. */
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mRunning && this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
	}
}
