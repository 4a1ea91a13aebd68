// Stand-in for the com.kk 2D engine: maps elapsed time to a share of a modifier's change.
package com.kk.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
