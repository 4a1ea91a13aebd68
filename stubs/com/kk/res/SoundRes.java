// Stand-in for the com.kk 2D engine's sound device: keeps what was loaded and the on/off switch,
// logs each sound that plays (tag SoundRes) and plays nothing.
package com.kk.res;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SoundRes {
	private static final Set<String> LOADED = ConcurrentHashMap.newKeySet();
	private static volatile boolean sOn = true;

	public static void loadSoundFromAssets(String pPath) {
		LOADED.add(pPath);
	}

	public static void playSound(String pPath) {
		if (sOn && LOADED.contains(pPath)) {
			Log.i("SoundRes", "play " + pPath);
		}
	}

	public static void onSound(float pMasterVolume) {
		sOn = pMasterVolume > 0;
	}

	public static void offSound() {
		sOn = false;
	}
}
