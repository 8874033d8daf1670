// Stand-in for AndEngine, which no registry serves: only the members that this project calls. It renders nothing.
package org.anddev.andengine.opengl.texture;

public class Texture {
	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}

	/** The stand-in keeps no images on a texture, so there are none to clear. */
	public void clearTextureSources() {
	}
}
