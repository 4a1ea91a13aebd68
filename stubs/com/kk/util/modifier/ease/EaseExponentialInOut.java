// Stand-in for the com.kk 2D engine: exponential ease in and out.
package com.kk.util.modifier.ease;

public class EaseExponentialInOut implements IEaseFunction {
	private static final EaseExponentialInOut INSTANCE = new EaseExponentialInOut();

	public static EaseExponentialInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float percentage = pSecondsElapsed / pDuration;
		if (percentage <= 0 || percentage >= 1) {
			return Math.max(0, Math.min(1, percentage));
		}
		if (percentage < 0.5f) {
			return 0.5f * (float) Math.pow(2, 10 * (2 * percentage - 1));
		}
		return 0.5f * (2 - (float) Math.pow(2, -10 * (2 * percentage - 1)));
	}
}
