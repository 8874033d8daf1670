// Stand-in for AndEngine, which no registry serves: only the members that this project calls. It renders nothing.
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {
	/**
	 * The color is dropped; AndEngine's ColorBackground clears the screen with it.
	 */
	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
	}
}
