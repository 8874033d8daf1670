// Stand-in for AndEngine, which no registry serves: only the members that this project calls. It renders nothing.
package org.anddev.andengine.entity.scene.background;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.sprite.Sprite;

public class ParallaxBackground extends ColorBackground {
	private final List<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	public List<ParallaxEntity> getParallaxEntities() {
		return this.mParallaxEntities;
	}

	public static class ParallaxEntity {
		private final Sprite mShape;

		/**
		 * pParallaxFactor is dropped; AndEngine scales this layer's scroll by it.
		 */
		public ParallaxEntity(final float pParallaxFactor, final Sprite pShape) {
			this.mShape = pShape;
		}

		public Sprite getShape() {
			return this.mShape;
		}
	}
}
