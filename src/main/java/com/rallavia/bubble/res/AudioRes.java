package com.rallavia.bubble.res;

import android.app.Activity;

import com.kk.res.MusicRes;
import com.kk.res.SoundRes;
import com.rallavia.bubble.util.OptionsAudioData;

/**
 * 游戏使用的音效资源
 * @Package com.rallavia.bubble.res
 * @ClassName: AudioRes
 */
public class AudioRes {
	/** 菜单界面背景音乐 */
	public static final String MENU_BG = "mfx/bgm_title.ogg";

	/** 游戏中背景音乐 */
	public static final String GAME_BG = "mfx/game_bg.ogg";
	
	/** 游戏结束背景音乐 */
	public static final String GAME_END = "mfx/game_end.ogg";

	/** 成长音效 */
	public static final String GROW1 = "mfx/grow.ogg";
	public static final String GROW2 = "mfx/grow2.ogg";
	public static final String GROW3 = "mfx/grow3.ogg";
	/** 爆炸音效 */
	public static final String BOMB1 = "mfx/bomb.ogg";
	public static final String BOMB3 = "mfx/bomb3.ogg";
	/**
	 * BOMB4 and MONEY_RECEIVE are .mp3 while the rest are .ogg. Each path must match its asset
	 * file exactly, since the same string is used to load and to play.
	 */
	public static final String BOMB4 = "mfx/bomb4.mp3";

	/** 显示对话框音效 */
	public static final String SHOW_DIALOG = "mfx/showdialog.ogg";

	/** 关卡失败音效 */
	public static final String LEVEL_LOSE = "mfx/level_lose.ogg";
	/** 关卡通过音效 */
	public static final String LEVEL_UP = "mfx/level_up.ogg";

	/** 发射音效 */
	public static final String SHOOT = "mfx/shoot.ogg";
	
	/** 得到金币音效 */
	public static final String MONEY_RECEIVE = "mfx/money_receive.mp3";
	
	/** 加一步 */
	public static final String ADD_STEP = "mfx/addstep.ogg";
	
	/** 变大 */
	public static final String BIG = "mfx/big.ogg";
	
	/** 穿透 */
	public static final String PENETRATE = "mfx/penetrate.ogg";
	
	/** 游戏开始 */
	public static final String GAME_START = "mfx/game_start.ogg";
	
	/**
	 * 
	 * @Title: loadAudios
	 * @Description: 加载音效资源
	 * @param pActivity
	 * @return: void
	 */
	public static void loadAudios(final Activity pActivity) {
		//背景音乐
		MusicRes.loadMusicFromAssets(MENU_BG);
		// Only MENU_BG, GAME_BG and GAME_END are loaded through MusicRes, so these are the paths
		// that belong with playMusic. The rest go with playSound.
		MusicRes.loadMusicFromAssets(GAME_BG);
		MusicRes.loadMusicFromAssets(GAME_END);
		//音效
		SoundRes.loadSoundFromAssets(GROW1);
		SoundRes.loadSoundFromAssets(GROW2);
		SoundRes.loadSoundFromAssets(GROW3);
		SoundRes.loadSoundFromAssets(BOMB1);
		SoundRes.loadSoundFromAssets(BOMB3);
		SoundRes.loadSoundFromAssets(BOMB4);
		SoundRes.loadSoundFromAssets(SHOW_DIALOG);
		SoundRes.loadSoundFromAssets(LEVEL_LOSE);
		SoundRes.loadSoundFromAssets(LEVEL_UP);
		SoundRes.loadSoundFromAssets(SHOOT);
		SoundRes.loadSoundFromAssets(MONEY_RECEIVE);
		SoundRes.loadSoundFromAssets(ADD_STEP);
		SoundRes.loadSoundFromAssets(BIG);
		SoundRes.loadSoundFromAssets(PENETRATE);
		// A new sound constant needs its own load call in this list. The switches read by
		// playMusic and playSound belong to OptionsAudioData, which is initialised right after the
		// last load.
		SoundRes.loadSoundFromAssets(GAME_START);
		//初始化声音开关设置
		OptionsAudioData.init(pActivity);
	}



	/**
	 * 
	 * @Title: playMusic
	 * @Description: 播放音乐
	 * @param pPath 音乐资源路径
	 * @return: void
	 */
	public static void playMusic(String pPath) {
		// isMusicOn is checked only when playback starts. Stopping music that is already playing
		// is left to pauseMusic or offMusic.
		if (OptionsAudioData.isMusicOn) {
			MusicRes.playMusic(pPath, true);
		}
	}

	/**
	 * 
	 * @Title: pauseMusic
	 * @Description: 暂停音乐
	 * @param pPath 音乐资源路径
	 * @return: void
	 */
	public static void pauseMusic(String pPath) {
		// Pausing does not check isMusicOn.
		MusicRes.pauseMusic(pPath);
	}
	
	/**
	 * 
	 * @Title: onMusic
	 * @Description: 打开所有音乐
	 * @param pMasterVolume  音量大小 (0-1)
	 * @return: void
	 */
	public static void onMusic(float pMasterVolume) {
		MusicRes.onMusic(pMasterVolume);
	}

	/**
	 * 
	 * @Title: offMusic
	 * @Description: 关闭所有音乐
	 * @return: void
	 */
	public static void offMusic() {
		MusicRes.offMusic();
	}

	/**
	 * 
	 * @Title: playSound
	 * @Description: 播放音效
	 * @param pPath 音效资源路径
	 * @return: void
	 */
	public static void playSound(String pPath) {
		// When isSoundOn is false the call returns without playing anything.
		if (OptionsAudioData.isSoundOn) {
			SoundRes.playSound(pPath);
		}
	}
	
	/**
	 * 
	 * @Title: onSound
	 * @Description: 打开所有音效
	 * @param pMasterVolume  音量大小 (0-1)
	 * @return: void
	 */
	public static void onSound(float pMasterVolume) {
		SoundRes.onSound(pMasterVolume);
	}

	/**
	 * 
	 * @Title: offSound
	 * @Description: 关闭所有音效
	 * @return: void
	 */
	public static void offSound() {
		SoundRes.offSound();
	}
}
