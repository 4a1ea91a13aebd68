// Stand-in for the com.kk 2D engine, which no registry serves: an entity's place, size, scale,
// rotation, colour and visibility, its update handlers and modifiers, touch and drawing on a Canvas.
package com.kk.entity;

import android.graphics.Canvas;

import com.kk.engine.handler.IUpdateHandler;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.scene.Scene;
import com.kk.input.touch.TouchEvent;
import com.kk.util.color.Color;

import java.util.ArrayList;
import java.util.List;

public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight;
	protected float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
	protected float mRotation, mRotationCenterX, mRotationCenterY;
	protected float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private boolean mIgnoreTouch = true;
	private EntityGroup mParent;
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
		resetScaleCenter();
		resetRotationCenter();
	}

	// ---- place and size; the side helpers use the midpoint of each side

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(float pX) {
		mX = pX;
	}

	public void setY(float pY) {
		mY = pY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public void setPosition(IEntity pOtherEntity) {
		setPosition(pOtherEntity.getX(), pOtherEntity.getY());
	}

	public void setPositionY(float pY) {
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setWidth(float pWidth) {
		mWidth = pWidth;
	}

	public float getWidthHalf() {
		return mWidth / 2;
	}

	public float getHeightHalf() {
		return mHeight / 2;
	}

	public float getCentreX() {
		return mX + mWidth / 2;
	}

	public float getCentreY() {
		return mY + mHeight / 2;
	}

	public void setCentrePosition(float pX, float pY) {
		setCentrePositionX(pX);
		setCentrePositionY(pY);
	}

	public void setCentrePositionX(float pX) {
		mX = pX - mWidth / 2;
	}

	public void setCentrePositionY(float pY) {
		mY = pY - mHeight / 2;
	}

	public float getLeftX() {
		return mX;
	}

	public float getRightX() {
		return mX + mWidth;
	}

	public float getRightY() {
		return getCentreY();
	}

	public float getTopX() {
		return getCentreX();
	}

	public float getBottomX() {
		return getCentreX();
	}

	public float getBottomY() {
		return mY + mHeight;
	}

	public void setLeftPositionX(float pX) {
		mX = pX;
	}

	public void setRightPositionX(float pX) {
		mX = pX - mWidth;
	}

	public void setRightPositionY(float pY) {
		setCentrePositionY(pY);
	}

	public void setRightPosition(float pX, float pY) {
		setRightPositionX(pX);
		setRightPositionY(pY);
	}

	public void setTopPositionX(float pX) {
		setCentrePositionX(pX);
	}

	public void setBottomPositionY(float pY) {
		mY = pY - mHeight;
	}

	public void setBottomPosition(float pX, float pY) {
		setCentrePositionX(pX);
		setBottomPositionY(pY);
	}

	// ---- scale, rotation, colour, visibility

	public void setScale(float pScale) {
		setScale(pScale, pScale);
	}

	public void setScale(float pScaleX, float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	public void setScaleX(float pScaleX) {
		mScaleX = pScaleX;
	}

	public void setScaleCenter(float pX, float pY) {
		mScaleCenterX = pX;
		mScaleCenterY = pY;
	}

	public void setScaleCenterX(float pX) {
		mScaleCenterX = pX;
	}

	public void setScaleCenterY(float pY) {
		mScaleCenterY = pY;
	}

	public void resetScaleCenter() {
		setScaleCenter(mWidth / 2, mHeight / 2);
	}

	public void resetRotationCenter() {
		mRotationCenterX = mWidth / 2;
		mRotationCenterY = mHeight / 2;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		setColor(pRed, pGreen, pBlue);
		mAlpha = pAlpha;
	}

	public void setColor(Color pColor) {
		setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha());
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	// ---- the tree

	public EntityGroup getParent() {
		return mParent;
	}

	public void setParent(EntityGroup pParent) {
		mParent = pParent;
	}

	public boolean hasParent() {
		return mParent != null;
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public Scene getScene() {
		return mParent == null ? null : mParent.getScene();
	}

	// ---- update

	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	@Override
	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) {
		return mEntityModifiers.remove(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public final void onUpdate(float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	/** Handlers, then modifiers; each list is copied, so a callback may change it. */
	protected void onManagedUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					mEntityModifiers.remove(modifier);
				}
			}
		}
	}

	// ---- coordinates: scale about the scale centre, rotate about the rotation centre, move

	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		// In double: a group's centres can be huge (a NumberGroup starts at Integer.MAX_VALUE wide).
		double x = mScaleCenterX + (pX - (double) mScaleCenterX) * mScaleX;
		double y = mScaleCenterY + (pY - (double) mScaleCenterY) * mScaleY;
		double angle = Math.toRadians(mRotation);
		double dx = x - mRotationCenterX, dy = y - mRotationCenterY;
		float sceneX = (float) (mRotationCenterX + dx * Math.cos(angle) - dy * Math.sin(angle) + mX);
		float sceneY = (float) (mRotationCenterY + dx * Math.sin(angle) + dy * Math.cos(angle) + mY);
		return mParent == null ? new float[] { sceneX, sceneY } : mParent.convertLocalToSceneCoordinates(sceneX, sceneY);
	}

	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		float[] parent = mParent == null ? new float[] { pX, pY }
				: mParent.convertSceneToLocalCoordinates(pX, pY);
		double angle = Math.toRadians(-mRotation);
		double dx = parent[0] - (double) mX - mRotationCenterX, dy = parent[1] - (double) mY - mRotationCenterY;
		double x = mRotationCenterX + dx * Math.cos(angle) - dy * Math.sin(angle);
		double y = mRotationCenterY + dx * Math.sin(angle) + dy * Math.cos(angle);
		x = mScaleX == 0 ? mScaleCenterX : mScaleCenterX + (x - mScaleCenterX) / mScaleX;
		y = mScaleY == 0 ? mScaleCenterY : mScaleCenterY + (y - mScaleCenterY) / mScaleY;
		return new float[] { (float) x, (float) y };
	}

	/** The entity's box in scene space: min x, min y, max x, max y. */
	private float[] getSceneBounds() {
		float[] bounds = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (float[] corner : new float[][] { { 0, 0 }, { mWidth, 0 }, { 0, mHeight }, { mWidth, mHeight } }) {
			float[] point = convertLocalToSceneCoordinates(corner[0], corner[1]);
			bounds[0] = Math.min(bounds[0], point[0]);
			bounds[1] = Math.min(bounds[1], point[1]);
			bounds[2] = Math.max(bounds[2], point[0]);
			bounds[3] = Math.max(bounds[3], point[1]);
		}
		return bounds;
	}

	public boolean collidesWith(Entity pOtherEntity) {
		float[] a = getSceneBounds(), b = pOtherEntity.getSceneBounds();
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	// ---- touch

	public void setIgnoreTouch(boolean pIgnoreTouch) {
		mIgnoreTouch = pIgnoreTouch;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	/** Hands the touch to this entity when it takes touches, is visible and lies under it. */
	public boolean dispatchTouchEvent(TouchEvent pSceneTouchEvent) {
		if (!mVisible || mIgnoreTouch) {
			return false;
		}
		float[] local = convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight
				&& onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}

	// ---- drawing

	public void draw(Canvas pCanvas, float pParentAlpha) {
		if (!mVisible) {
			return;
		}
		int saveCount = pCanvas.save();
		pCanvas.translate(mX, mY);
		pCanvas.rotate(mRotation, mRotationCenterX, mRotationCenterY);
		pCanvas.scale(mScaleX, mScaleY, mScaleCenterX, mScaleCenterY);
		onManagedDraw(pCanvas, pParentAlpha * mAlpha);
		pCanvas.restoreToCount(saveCount);
	}

	/** Draws the entity itself in its own coordinates. */
	protected void onManagedDraw(Canvas pCanvas, float pAlpha) {
	}

	protected int argb(float pAlpha, float pRed, float pGreen, float pBlue) {
		return android.graphics.Color.argb(Math.round(255 * Math.max(0, Math.min(1, pAlpha))),
				Math.round(255 * pRed), Math.round(255 * pGreen), Math.round(255 * pBlue));
	}
}
