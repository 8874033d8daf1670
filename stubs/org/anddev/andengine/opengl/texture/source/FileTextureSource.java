// Stand-in for AndEngine, which no registry serves: only the members that this project calls. It renders nothing.
package org.anddev.andengine.opengl.texture.source;

import android.graphics.BitmapFactory;

import java.io.File;

/** An image file; its size is read when it is created. */
public class FileTextureSource implements ITextureSource {
	private final File mFile;
	private final int mWidth;
	private final int mHeight;

	public FileTextureSource(final File pFile) {
		this.mFile = pFile;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pFile.getPath(), options);
		this.mWidth = options.outWidth;
		this.mHeight = options.outHeight;
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	@Override
	public String toString() {
		return this.mFile.getPath();
	}
}
