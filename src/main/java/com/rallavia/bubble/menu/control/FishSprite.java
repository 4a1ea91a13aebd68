/*
 * Moves a sprite in a zigzag inside its parent. move() starts it heading left with positive Y
 * velocity at one of four random speeds. On each frame, onManagedUpdate turns it around
 * horizontally past randomly chosen left and right limits, and vertically within a band measured
 * from the parent's bottom edge. A faster speed is paired with a shorter frame duration, so the
 * animation quickens as the sprite speeds up.
 */
package com.rallavia.bubble.menu.control;

import com.kk.engine.handler.physics.PhysicsHandler;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.opengl.vbo.VertexBufferObjectManager;

import java.util.Random;

public class FishSprite extends AnimatedSprite {

	private float[] lefts={-100f, -55, -35, -10, 0, 10, 35,55,75,100,130,170,200};
	private float[] rights={250f, 275, 300, 325, 345, 365, 380,400,430,470,500,530};
	private float[] speeds = {10f,20,30,50};
	/**
	 * Indexed in step with speeds: speed 10 animates at 350 ms per frame, and speed 50 at 150 ms.
	 */
	private long[] animateDurations = {350,280,220,150};
	private PhysicsHandler mPhysicsHandler=new PhysicsHandler(this);
	
	
	/**
	 * isLeftToRight starts false, matching the negative X velocity set in move().
	 */
	private boolean isLeftToRight,isUpToDown;
	private float left=lefts[new Random().nextInt(lefts.length)];
	private float right=rights[new Random().nextInt(rights.length)];
	
	public FishSprite(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
	}
	public void move(){
		registerUpdateHandler(mPhysicsHandler);
		int i=new Random().nextInt(speeds.length);
		mPhysicsHandler.setVelocityX(-speeds[i]);
		mPhysicsHandler.setVelocityY(speeds[i]);
		animate(animateDurations[i]);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		//左右拖拽宽度  控制 y轴拖拽宽度 实现 多方向
		if (isLeftToRight) {
			// Past the right limit, the sprite turns left at a new random speed, restarts its
			// animation at the matching rate and picks a fresh left limit. For example, after
			// reaching 300 it may next turn at -35.
			if (getX() > right) {
				isLeftToRight = false;
				this.setFlippedHorizontal(false);
				int i=new Random().nextInt(speeds.length);//向左移动的速度
				mPhysicsHandler.setVelocityX(-speeds[i]); 
				this.stopAnimation();
				animate(animateDurations[i]);
				left=lefts[new Random().nextInt(lefts.length)];
			}
		} else {
			if (getX() < left) {
				isLeftToRight = true;
				this.setFlippedHorizontal(true);//反转角色，翻转图像
				int i=new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(speeds[i]);
				this.stopAnimation();
				animate(animateDurations[i]);
				right=rights[new Random().nextInt(rights.length)];
			}
		}
		//上下拖拽
		if (isUpToDown) {
			// The turn points get fresh randomness on every frame: one lies 200–250 above the
			// parent's bottom edge, the other 350–400 above it. Vertical speeds are fixed at
			// speeds[1]=20 and speeds[2]=30. getParent() must be non-null here.
			if (getY()>getParent().getBottomY() -(200+Math.random()*50)) {
				isUpToDown=false;
				mPhysicsHandler.setVelocityY(-speeds[1]);
			}
		}else {
			if (getY()<getParent().getBottomY() -(350+Math.random()*50)) {
				isUpToDown=true;
				mPhysicsHandler.setVelocityY(speeds[2]);
			}
		}
	}
}
