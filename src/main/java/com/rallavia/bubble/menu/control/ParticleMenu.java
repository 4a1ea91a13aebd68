/*
 * Creates two point particle systems from the "index_pp" region, each attached to a layer the
 * caller passes in, and turns their spawning on or off together. The second system has a higher
 * spawn rate, a larger particle cap and a larger scale range; otherwise the settings match. init
 * calls are independent, so either system may be set up alone.
 */
package com.rallavia.bubble.menu.control;

import com.kk.entity.layer.Layer;
import com.kk.entity.particle.SpriteParticleSystem;
import com.kk.entity.particle.emitter.PointParticleEmitter;
import com.kk.entity.particle.initializer.VelocityParticleInitializer;
import com.kk.entity.particle.modifier.ExpireParticleInitializer;
import com.kk.entity.particle.modifier.ScaleParticleModifier;
import com.kk.res.RegionRes;

public class ParticleMenu {
	private SpriteParticleSystem mSpriteParticleSystem1;
	private SpriteParticleSystem mSpriteParticleSystem2;
	
	
	public void initParticle1(float x,float y,final Layer pLayer) {
		PointParticleEmitter mPointParticleEmitter=new PointParticleEmitter(x, y);
		// Spawns 10 to 15 particles per second, capped at 10 alive at once; the second system uses
		// 20–25 and 25.
		mSpriteParticleSystem1=new SpriteParticleSystem(mPointParticleEmitter, 10, 15, 10, RegionRes.getRegion("index_pp"), pLayer.getVertexBufferObjectManager());
		// X velocity is random in -50..50, while Y is always between -150 and -80, so every
		// particle drifts sideways while moving toward smaller Y.
		mSpriteParticleSystem1.addParticleInitializer(new VelocityParticleInitializer<>(-50, 50, -150, -80));
		// Between 0.5 s and 2 s of a particle's life, its scale goes from 0.3 to 0.6. Each
		// particle expires after a random 1.5 to 10 seconds.
		mSpriteParticleSystem1.addParticleModifier(new ScaleParticleModifier<>(0.5f, 2.0f, 0.3f, 0.6f));	
		mSpriteParticleSystem1.addParticleInitializer(new ExpireParticleInitializer<>(1.5f, 10f));
		pLayer.attachChild(mSpriteParticleSystem1);
	}
	
	public void initParticle2(float x,float y,final Layer pLayer) {
		PointParticleEmitter mPointParticleEmitter=new PointParticleEmitter(x, y);
		mSpriteParticleSystem2=new SpriteParticleSystem(mPointParticleEmitter, 20, 25, 25, RegionRes.getRegion("index_pp"), pLayer.getVertexBufferObjectManager());
		mSpriteParticleSystem2.addParticleInitializer(new VelocityParticleInitializer<>(-50, 50, -150, -80));
		mSpriteParticleSystem2.addParticleModifier(new ScaleParticleModifier<>(0.5f, 2.0f, 0.5f, 0.8f));	
		mSpriteParticleSystem2.addParticleInitializer(new ExpireParticleInitializer<>(1.5f, 10f));
		pLayer.attachChild(mSpriteParticleSystem2);
	}
	
	
	/**
	 * Each system is null until its init method runs, so these checks let the toggle be called
	 * before or without either init.
	 */
	public void setParticleEnabled(boolean isEnabled){
		if (mSpriteParticleSystem1!=null) {
			mSpriteParticleSystem1.setParticlesSpawnEnabled(isEnabled);
		}
		if (mSpriteParticleSystem2!=null) {
			mSpriteParticleSystem2.setParticlesSpawnEnabled(isEnabled);
		}
	}
}
