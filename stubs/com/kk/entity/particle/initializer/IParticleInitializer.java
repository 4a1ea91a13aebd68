// Stand-in for the com.kk 2D engine: a setting given to each particle a system makes.
package com.kk.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
