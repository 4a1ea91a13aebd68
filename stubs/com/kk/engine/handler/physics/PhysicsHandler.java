// Stand-in for the com.kk 2D engine: moves an entity by its velocity on game time.
package com.kk.engine.handler.physics;

import com.kk.engine.handler.IUpdateHandler;
import com.kk.entity.IEntity;

public class PhysicsHandler implements IUpdateHandler {
	private final IEntity mEntity;
	private float mVelocityX;
	private float mVelocityY;

	public PhysicsHandler(IEntity pEntity) {
		mEntity = pEntity;
	}

	public void setVelocityX(float pVelocityX) {
		mVelocityX = pVelocityX;
	}

	public void setVelocityY(float pVelocityY) {
		mVelocityY = pVelocityY;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mEntity.setX(mEntity.getX() + mVelocityX * pSecondsElapsed);
		mEntity.setY(mEntity.getY() + mVelocityY * pSecondsElapsed);
	}
}
