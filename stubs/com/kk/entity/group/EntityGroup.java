// Stand-in for the com.kk 2D engine: an entity with ordered children, that knows its scene.
package com.kk.entity.group;

import android.app.Activity;
import android.graphics.Canvas;

import com.kk.entity.Entity;
import com.kk.entity.scene.Scene;
import com.kk.input.touch.TouchEvent;
import com.kk.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

public class EntityGroup extends Entity {
	private final Scene mScene;
	private final List<Entity> mChildren = new ArrayList<Entity>();

	public EntityGroup(Scene pScene) {
		this(0, 0, 0, 0, pScene);
	}

	public EntityGroup(float pWidth, float pHeight, Scene pScene) {
		this(0, 0, pWidth, pHeight, pScene);
	}

	public EntityGroup(float pX, float pY, float pWidth, float pHeight, Scene pScene) {
		super(pX, pY, pWidth, pHeight);
		mScene = pScene;
	}

	@Override
	public Scene getScene() {
		return mScene;
	}

	public Activity getActivity() {
		return getScene().getActivity();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return getScene().getVertexBufferObjectManager();
	}

	public float getCameraHeight() {
		return getScene().getCameraHeight();
	}

	public void attachChild(Entity pEntity) {
		pEntity.detachSelf();
		mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	public boolean detachChild(Entity pEntity) {
		boolean removed = mChildren.remove(pEntity);
		if (removed) {
			pEntity.setParent(null);
		}
		return removed;
	}

	/** Sizes the group to cover its children, from its own origin. */
	public void setWrapSize() {
		float width = 0, height = 0;
		for (Entity child : mChildren) {
			width = Math.max(width, child.getRightX());
			height = Math.max(height, child.getBottomY());
		}
		mWidth = width;
		mHeight = height;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			if (child.getParent() == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	/** The topmost child first, children before their parent. */
	@Override
	public boolean dispatchTouchEvent(TouchEvent pSceneTouchEvent) {
		if (!isVisible()) {
			return false;
		}
		List<Entity> children = new ArrayList<Entity>(mChildren);
		for (int i = children.size() - 1; i >= 0; i--) {
			if (children.get(i).dispatchTouchEvent(pSceneTouchEvent)) {
				return true;
			}
		}
		return super.dispatchTouchEvent(pSceneTouchEvent);
	}

	@Override
	protected void onManagedDraw(Canvas pCanvas, float pAlpha) {
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			child.draw(pCanvas, pAlpha);
		}
	}
}
