/*
 * Reads and writes the game's saved state in one private SharedPreferences file, one key per
 * value: scores, level, step count, step-bar cut sizes, the show and cycle counters, prop counts
 * and three flags. Every getter supplies its own default, so a fresh install reads the same
 * starting values as a new Vo_Data: level 1, 15 steps and a bar 311 wide. Every setter goes
 * through apply(), which updates the in-memory values at once and returns without waiting for the
 * disk write.
 */
package com.rallavia.bubble.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored progress, prop counts and flags of the game.
 */
public class DataUtil {
	/**
	 * Shared by every key below, so renaming it leaves all earlier saves unread.
	 */
	private static final String PREFS_NAME = "bubble_data";

	private static SharedPreferences prefs(Context pContext) {
		// Opened on each call, and MODE_PRIVATE keeps the file to this app.
		return pContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	private static int getInt(Context pContext, String pKey, int pDefault) {
		return prefs(pContext).getInt(pKey, pDefault);
	}

	private static void setInt(Context pContext, String pKey, int pValue) {
		prefs(pContext).edit().putInt(pKey, pValue).apply();
	}

	private static float getFloat(Context pContext, String pKey, float pDefault) {
		return prefs(pContext).getFloat(pKey, pDefault);
	}

	private static void setFloat(Context pContext, String pKey, float pValue) {
		prefs(pContext).edit().putFloat(pKey, pValue).apply();
	}

	private static boolean getBoolean(Context pContext, String pKey, boolean pDefault) {
		return prefs(pContext).getBoolean(pKey, pDefault);
	}

	private static void setBoolean(Context pContext, String pKey, boolean pValue) {
		prefs(pContext).edit().putBoolean(pKey, pValue).apply();
	}

	/** True until a game has been saved once. */
	public static boolean isFirstPlayGame(Context pContext) {
		// A key that was never written reads as true, so a fresh install counts as a first play.
		return getBoolean(pContext, "firstPlayGame", true);
	}

	public static void setFirstPlayGame(Context pContext, boolean pValue) {
		setBoolean(pContext, "firstPlayGame", pValue);
	}

	/** True until the guide has been confirmed. */
	public static boolean isFish(Context pContext) {
		// Defaults to true like firstPlayGame, so the guide shows on a fresh install.
		return getBoolean(pContext, "isFish", true);
	}

	public static void setFish(Context pContext, boolean pValue) {
		setBoolean(pContext, "isFish", pValue);
	}

	/** Whether the new-player gift has been bought. */
	public static boolean isPayNameGameGift(Context pContext) {
		// The stored key is payNewGameGift. Keep it as is if the methods are renamed, or earlier
		// purchases read back as false.
		return getBoolean(pContext, "payNewGameGift", false);
	}

	public static void setPayNameGameGift(Context pContext, boolean pValue) {
		setBoolean(pContext, "payNewGameGift", pValue);
	}

	public static int getBestScore(Context pContext) {
		return getInt(pContext, "bestScore", 0);
	}

	public static void setBestScore(Context pContext, int pValue) {
		setInt(pContext, "bestScore", pValue);
	}

	public static int getCurrentScore(Context pContext) {
		return getInt(pContext, "currentScore", 0);
	}

	public static void setCurrentScore(Context pContext, int pValue) {
		setInt(pContext, "currentScore", pValue);
	}

	public static int getLevel(Context pContext) {
		// Levels count from 1, so a missing key reads as the first level.
		return getInt(pContext, "level", 1);
	}

	public static void setLevel(Context pContext, int pValue) {
		setInt(pContext, "level", pValue);
	}

	public static int getStepNum(Context pContext) {
		// The default of 15 is the divisor in getStepCutWidth's default, so the two defaults
		// agree.
		return getInt(pContext, "stepNum", 15);
	}

	public static void setStepNum(Context pContext, int pValue) {
		setInt(pContext, "stepNum", pValue);
	}

	public static float getStepCutTotal(Context pContext) {
		return getFloat(pContext, "stepCutTotal", 311);
	}

	public static void setStepCutTotal(Context pContext, float pValue) {
		setFloat(pContext, "stepCutTotal", pValue);
	}

	public static float getStepCutWidth(Context pContext) {
		// One step's share of the bar: 311 / 15 ≈ 20.73, so 15 steps span the full 311.
		return getFloat(pContext, "stepCutWidth", 311f / 15);
	}

	public static void setStepCutWidth(Context pContext, float pValue) {
		setFloat(pContext, "stepCutWidth", pValue);
	}

	public static float getStepCutOff(Context pContext) {
		// Starts equal to the total width.
		return getFloat(pContext, "stepCutOff", 311);
	}

	public static void setStepCutOff(Context pContext, float pValue) {
		setFloat(pContext, "stepCutOff", pValue);
	}

	public static int getShowNum(Context pContext) {
		// Starts at 1, while the cycle counter starts at 0, as in Vo_Data.
		return getInt(pContext, "showNum", 1);
	}

	public static void setShowNum(Context pContext, int pValue) {
		setInt(pContext, "showNum", pValue);
	}

	public static int getCycleNum(Context pContext) {
		return getInt(pContext, "cycleNum", 0);
	}

	public static void setCycleNum(Context pContext, int pValue) {
		setInt(pContext, "cycleNum", pValue);
	}

	public static int getPropStepNum(Context pContext) {
		// Each prop count starts at zero on a fresh install.
		return getInt(pContext, "propStepNum", 0);
	}

	public static void setPropStepNum(Context pContext, int pValue) {
		setInt(pContext, "propStepNum", pValue);
	}

	public static int getPropBigNum(Context pContext) {
		return getInt(pContext, "propBigNum", 0);
	}

	public static void setPropBigNum(Context pContext, int pValue) {
		setInt(pContext, "propBigNum", pValue);
	}

	public static int getPropPenetrateNum(Context pContext) {
		return getInt(pContext, "propPenetrateNum", 0);
	}

	public static void setPropPenetrateNum(Context pContext, int pValue) {
		setInt(pContext, "propPenetrateNum", pValue);
	}
}
