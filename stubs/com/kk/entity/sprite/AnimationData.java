// Stand-in for the com.kk 2D engine: frame durations for an animation.
package com.kk.entity.sprite;

import java.util.Arrays;

public class AnimationData {
	public static long[] fillFrameDurations(long pFrameDuration, int pFrameCount) {
		long[] durations = new long[pFrameCount];
		Arrays.fill(durations, pFrameDuration);
		return durations;
	}
}
