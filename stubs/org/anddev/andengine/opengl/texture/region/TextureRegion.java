// Stand-in for AndEngine, which no registry serves: only the members that this project calls. It renders nothing.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

/** A region of a texture, the size of the image placed there; its source names that image. */
public class TextureRegion {
	private final Texture mTexture;
	private final int mWidth;
	private final int mHeight;
	private final String mSource;

	/**
	 * pSource has no counterpart in AndEngine's TextureRegion, and the texture position is dropped
	 * here.
	 */
	public TextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight, final String pSource) {
		this.mTexture = pTexture;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mSource = pSource;
	}

	public Texture getTexture() {
		return this.mTexture;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	public String getSource() {
		return this.mSource;
	}
}
