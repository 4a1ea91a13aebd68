// Stand-in for the com.kk 2D engine: a particle system that keeps its settings and its spawn
// switch; no particles are simulated or drawn.
package com.kk.entity.particle;

import com.kk.entity.Entity;
import com.kk.entity.particle.emitter.PointParticleEmitter;
import com.kk.entity.particle.initializer.IParticleInitializer;
import com.kk.opengl.texture.region.ITextureRegion;
import com.kk.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

public class SpriteParticleSystem extends Entity {
	private final PointParticleEmitter mEmitter;
	private final float mRateMinimum, mRateMaximum;
	private final int mParticlesMaximum;
	private final ITextureRegion mTextureRegion;
	private final List<IParticleInitializer<Entity>> mInitializers = new ArrayList<IParticleInitializer<Entity>>();
	private boolean mParticlesSpawnEnabled = true;

	public SpriteParticleSystem(PointParticleEmitter pEmitter, float pRateMinimum, float pRateMaximum,
			int pParticlesMaximum, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, 0, 0);
		mEmitter = pEmitter;
		mRateMinimum = pRateMinimum;
		mRateMaximum = pRateMaximum;
		mParticlesMaximum = pParticlesMaximum;
		mTextureRegion = pTextureRegion;
	}

	public void addParticleInitializer(IParticleInitializer<Entity> pInitializer) {
		mInitializers.add(pInitializer);
	}

	public void addParticleModifier(IParticleInitializer<Entity> pModifier) {
		mInitializers.add(pModifier);
	}

	public void setParticlesSpawnEnabled(boolean pParticlesSpawnEnabled) {
		mParticlesSpawnEnabled = pParticlesSpawnEnabled;
	}
}
