// Stand-in for AndEngine, which no registry serves: only the members that this project calls. It renders nothing.
package org.anddev.andengine.entity;

import java.util.ArrayList;
import java.util.List;

public class Entity {
	private final float mY;
	private final List<Entity> mChildren = new ArrayList<Entity>();

	public Entity() {
		this(0, 0);
	}

	/**
	 * pX is dropped here; AndEngine's Entity keeps it beside Y.
	 */
	public Entity(final float pX, final float pY) {
		this.mY = pY;
	}

	public float getY() {
		return this.mY;
	}

	public void attachChild(final Entity pEntity) {
		this.mChildren.add(pEntity);
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public Entity getChild(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public Entity getFirstChild() {
		return this.mChildren.get(0);
	}

	public Entity getLastChild() {
		return this.mChildren.get(this.mChildren.size() - 1);
	}
}
