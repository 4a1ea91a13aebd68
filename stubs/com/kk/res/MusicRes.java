// Stand-in for the com.kk 2D engine's music device: keeps what was loaded, what plays, what was
// paused and the on/off switch, logs each change (tag MusicRes) and plays nothing.
package com.kk.res;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MusicRes {
	private static final Set<String> LOADED = ConcurrentHashMap.newKeySet();
	private static volatile boolean sOn = true;
	private static volatile String sPlaying;

	public static void loadMusicFromAssets(String pPath) {
		LOADED.add(pPath);
	}

	public static void playMusic(String pPath, boolean pLooping) {
		if (sOn && LOADED.contains(pPath)) {
			sPlaying = pPath;
			Log.i("MusicRes", "play " + pPath);
		}
	}

	public static void pauseMusic(String pPath) {
		if (pPath.equals(sPlaying)) {
			sPlaying = null;
			Log.i("MusicRes", "pause " + pPath);
		}
	}

	public static void onMusic(float pMasterVolume) {
		sOn = pMasterVolume > 0;
	}

	public static void offMusic() {
		sOn = false;
		sPlaying = null;
		Log.i("MusicRes", "off");
	}
}
