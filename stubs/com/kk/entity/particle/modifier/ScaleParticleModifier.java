// Stand-in for the com.kk 2D engine: scales a particle over part of its life.
package com.kk.entity.particle.modifier;

import com.kk.entity.particle.initializer.IParticleInitializer;

public class ScaleParticleModifier<T> implements IParticleInitializer<T> {
	private final float mFromTime, mToTime, mFromScale, mToScale;

	public ScaleParticleModifier(float pFromTime, float pToTime, float pFromScale, float pToScale) {
		mFromTime = pFromTime;
		mToTime = pToTime;
		mFromScale = pFromScale;
		mToScale = pToScale;
	}
}
