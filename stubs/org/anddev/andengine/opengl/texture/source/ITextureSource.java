// Stand-in for AndEngine, which no registry serves: only the members that this project calls. It renders nothing.
package org.anddev.andengine.opengl.texture.source;

/**
 * Unlike AndEngine's, this interface has no onLoadBitmap, so no source yields pixels.
 */
public interface ITextureSource {
	int getWidth();

	int getHeight();
}
