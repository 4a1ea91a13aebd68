/*
 * Holds the running game's values in memory behind plain getters and setters. Its defaults match
 * the ones DataUtil returns for missing keys, so a fresh object and a fresh install agree. No
 * setter checks its value.
 */
package com.rallavia.bubble.vo;

/**
 * The running game's data. A new game keeps the defaults: the step bar at its full 311 width, cut
 * in 15 steps, and the first show and cycle of the ball kinds.
 */
public class Vo_Data {
	private boolean newGame = true;
	private boolean newFish = true;
	private int bestScore = 0;
	private int currentScore = 0;
	private int level = 1;
	/**
	 * The default of 15 is the divisor in cutWidth's default, so changing one without the other
	 * leaves the step width out of line with the bar.
	 */
	private int totalStep = 15;
	private float cutTotal = 311;
	/**
	 * 311 / 15 ≈ 20.73, the width of one step.
	 */
	private float cutWidth = 311f / 15;
	/**
	 * Starts equal to cutTotal.
	 */
	private float cutOff = 311;
	private int showNum = 1;
	private int cycleNum = 0;

	public void setNewGame(boolean newGame) {
		this.newGame = newGame;
	}

	public boolean isNewFish() {
		return newFish;
	}

	public void setNewFish(boolean newFish) {
		this.newFish = newFish;
	}

	public int getBestScore() {
		return bestScore;
	}

	public void setBestScore(int bestScore) {
		this.bestScore = bestScore;
	}

	public int getCurrentScore() {
		return currentScore;
	}

	public void setCurrentScore(int currentScore) {
		this.currentScore = currentScore;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getTotalStep() {
		return totalStep;
	}

	public void setTotalStep(int totalStep) {
		this.totalStep = totalStep;
	}

	public float getCutTotal() {
		return cutTotal;
	}

	public void setCutTotal(float cutTotal) {
		this.cutTotal = cutTotal;
	}

	public float getCutWidth() {
		return cutWidth;
	}

	public void setCutWidth(float cutWidth) {
		this.cutWidth = cutWidth;
	}

	public float getCutOff() {
		return cutOff;
	}

	public void setCutOff(float cutOff) {
		this.cutOff = cutOff;
	}

	public int getShowNum() {
		return showNum;
	}

	public void setShowNum(int showNum) {
		this.showNum = showNum;
	}

	public int getCycleNum() {
		return cycleNum;
	}

	public void setCycleNum(int cycleNum) {
		this.cycleNum = cycleNum;
	}
}
