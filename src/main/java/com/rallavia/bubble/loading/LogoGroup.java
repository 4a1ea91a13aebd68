/*
 * Builds a loading logo from a title sprite and a shadow sprite placed 60 units below the title's
 * bottom edge, then gives each an endless loop of two 1.5-second halves. The title rises 30 units
 * and falls back while the shadow shrinks to 0.8 scale and grows back. Both loops last 3 seconds
 * per cycle, so they stay in step.
 */
package com.rallavia.bubble.loading;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.LoopEntityModifier;
import com.kk.entity.modifier.MoveYModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.AnimatedSprite;

public class LogoGroup extends EntityGroup{
	private  AnimatedSprite upTextSprite=new AnimatedSprite(0, 0, "loading_logo", getVertexBufferObjectManager());
	private AnimatedSprite downTextSprite;
	public LogoGroup(Scene pScene) {
		super(pScene);
		this.attachChild(upTextSprite);
		
		downTextSprite=new AnimatedSprite(0,upTextSprite.getBottomY()+60, "loading_logo_shadow", getVertexBufferObjectManager());
		this.attachChild(downTextSprite);
		// Size and centres are reset only after both children are attached, so later scaling,
		// rotation and the scene's centring use the combined bounds of title and shadow.
		this.setWrapSize();
		this.resetRotationCenter();
		this.resetScaleCenter();
	
		float fromY=upTextSprite.getY();	
		float toY = fromY - 30;
		MoveYModifier downToUp = new MoveYModifier(1.5F, fromY, toY);
		MoveYModifier upToDown = new MoveYModifier(1.5F, toY, fromY);
		SequenceEntityModifier sem=new SequenceEntityModifier(downToUp, upToDown);
		upTextSprite.registerEntityModifier(new LoopEntityModifier(sem));
		
		float fromS=1f;	
		float toS = 0.8f;
		ScaleModifier lToS = new ScaleModifier(1.5F, fromS, toS);
		ScaleModifier sToL = new ScaleModifier(1.5F, toS, fromS);
		SequenceEntityModifier sem1 = new SequenceEntityModifier(lToS, sToL);
		downTextSprite.registerEntityModifier(new LoopEntityModifier(sem1));
	}
	
}
