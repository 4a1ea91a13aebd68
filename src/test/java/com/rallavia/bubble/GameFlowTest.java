package com.rallavia.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rallavia.bubble.game.GameScene;
import com.rallavia.bubble.game.GameUtil;
import com.rallavia.bubble.game.entity.BallGroup;
import com.rallavia.bubble.game.entity.BottomGroup;
import com.rallavia.bubble.game.entity.TopGroup;
import com.rallavia.bubble.guide.GuideBallGroup;
import com.rallavia.bubble.guide.GuideShape;
import com.rallavia.bubble.guide.GuideTipGroup;
import com.rallavia.bubble.menu.MenuScene;
import com.rallavia.bubble.pay.vo.Vo_Pay;
import com.rallavia.bubble.util.DataUtil;
import com.rallavia.bubble.vo.Vo_Data;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class GameFlowTest extends GameTest {
	private TopGroup top() {
		return GameUtil.getInstance().getmTopGroup();
	}

	/** Later plays ask first; Restart starts a new game. */
	@Test
	public void laterPlaysAskAndRestartStartsANewGame() throws Exception {
		DataUtil.setFirstPlayGame(RuntimeEnvironment.getApplication(), false);
		DataUtil.setLevel(RuntimeEnvironment.getApplication(), 7);
		guideDone();
		startToMenu();
		tapPayButton("mCancelButtonSprite");
		tap(menuButtons().getButtonStartSprite());
		assertTrue(scene() instanceof MenuScene);
		assertTrue(menuLayer().getmNewGameAlertDialog().ismShowing());
		play(0.7f);
		tap(field(menuLayer().getmNewGameAlertDialog(), "mRestartButtonSprite"));
		play(0.1f);
		assertTrue(scene() instanceof GameScene);
		assertEquals(1, ((GameScene) scene()).getmVo_Data().getLevel());
	}

	/** The guide ball grows with each tap, bursts at 3, and confirm ends the guide. */
	@Test
	public void guideRunsToItsConfirm() throws Exception {
		startGame();
		GuideShape guide = find(scene(), GuideShape.class);
		GuideBallGroup guideBall = guide.getmGuideBallGroups().get(0);
		GuideTipGroup tip = guide.getmGuideTipGroup();
		for (int size = 1; size <= 3; size++) {
			tap(guideBall);
			assertEquals(size, guideBall.getmBallSprite().getCurrentTileIndex());
			assertEquals(Integer.valueOf(size), field(tip, "mStep"));
		}
		assertFalse(guide.getEnterButtonSprite().isVisible());
		tap(guideBall);
		assertEquals(Integer.valueOf(4), field(tip, "mStep"));
		assertTrue(guide.getEnterButtonSprite().isVisible());
		play(1);
		tap(guide.getEnterButtonSprite());
		assertFalse(guide.hasParent());
		assertFalse(DataUtil.isFish(activity));
		assertTrue(balls().get(0).getmBallSprite().isVisible());
	}

	/** A tap uses a step and grows a ball; a burst scores and its bullets hit others. */
	@Test
	public void tapsGrowAndBurstBalls() throws Exception {
		guideDone();
		startGame();
		assertEquals(24, balls().size());
		BallGroup small = ball(0);
		tap(small);
		assertEquals(1, small.getmBallSprite().getCurrentTileIndex());
		assertEquals(14, control().stepNum);

		List<BallGroup> all = new ArrayList<BallGroup>(balls());
		int sizesBefore = 0;
		for (BallGroup ball : all) {
			sizesBefore += ball.getmBallSprite().getCurrentTileIndex();
		}
		BallGroup big = ball(3);
		tap(big);
		assertEquals(1, ((GameScene) scene()).getmVo_Data().getCurrentScore());
		play(1);
		assertFalse(big.getmBallSprite().hasParent());
		int sizesAfter = 0;
		for (BallGroup ball : all) {
			sizesAfter += ball.getmBallSprite().hasParent() ? ball.getmBallSprite().getCurrentTileIndex() : 4;
		}
		assertTrue("bullets grew or burst other balls", sizesAfter > sizesBefore + 1);
		assertEquals(String.valueOf(((GameScene) scene()).getmVo_Data().getCurrentScore()),
				digits(field(top(), "mCurrentScoreGroup")));
	}

	/** When every ball is gone and no bullet is left, the next level's balls rise. */
	@Test
	public void clearingEveryBallBringsTheNextLevel() throws Exception {
		DataUtil.setStepNum(RuntimeEnvironment.getApplication(), 200);
		DataUtil.setFirstPlayGame(RuntimeEnvironment.getApplication(), false);
		guideDone();
		startToMenu();
		tapPayButton("mCancelButtonSprite");
		startAndContinue();
		play(2.5f);
		Object firstBalls = GameUtil.getInstance().getmBallonGroup();
		for (BallGroup ball : new ArrayList<BallGroup>(balls())) {
			for (int taps = 0; taps < 4 && ball.getmBallSprite().hasParent()
					&& !ball.getmBallSprite().isAnimationRunning(); taps++) {
				tap(ball);
			}
			play(0.5f);
		}
		play(3);
		assertEquals(2, ((GameScene) scene()).getmVo_Data().getLevel());
		assertTrue(GameUtil.getInstance().getmHoldOnGroup().isVisible());
		play(5);
		assertEquals("2", digits(field(top(), "mLevelGroup")));
		assertTrue(GameUtil.getInstance().getmBallonGroup() != firstBalls);
		assertEquals(24, balls().size());
	}

	/** At 0 steps the continue offer opens; closing it and the fail gift saves and leaves. */
	@Test
	public void outOfStepsOffersContinueThenFailGiftThenMenu() throws Exception {
		guideDone();
		startGame();
		tap(ball(3));
		play(1);
		while (control().stepNum > 0) {
			List<BallGroup> growable = new ArrayList<BallGroup>();
			for (BallGroup ball : balls()) {
				if (ball.getmBallSprite().hasParent() && ball.getmBallSprite().getCurrentTileIndex() < 3) {
					growable.add(ball);
				}
			}
			// A burst may leave only biggest balls; tapping one of those uses a step too.
			tap(growable.isEmpty() ? ball(3) : growable.get(0));
		}
		// Bullets still flying may score until the fail gift saves; the saved best is the score then.
		Vo_Data data = ((GameScene) scene()).getmVo_Data();
		tap(balls().get(balls().size() - 1));
		assertEquals("108", openPayType());
		assertTrue(logged("SoundRes", "play mfx/level_lose.ogg"));
		assertEquals(0, DataUtil.getStepNum(activity));

		tapPayButton("mCancelButtonSprite");
		assertEquals("107", openPayType());
		tapPayButton("mCancelButtonSprite");
		play(0.1f);
		assertTrue(scene() instanceof MenuScene);
		assertEquals(data.getCurrentScore(), DataUtil.getBestScore(activity));
		assertTrue(data.getCurrentScore() > 0);
	}

	/** Pause by back or button; continue closes it; menu saves and leaves. */
	@Test
	public void pauseContinuesOrSavesToTheMenu() throws Exception {
		guideDone();
		startGame();
		back();
		assertEquals("105", openPayType());
		tapPayButton("mContinueButtonSprite");
		assertEquals(null, openPayType());
		tap(ball(0));
		tap(field(top(), "mPauseButtonSprite"));
		assertEquals("105", openPayType());
		// The pay type is compared by value, not by the string it is held in.
		GameTest.<Vo_Pay>field(payDialog(), "mVoPay").setmPayType(new String("105"));
		tapPayButton("mMenuButtonSprite");
		play(0.1f);
		assertTrue(scene() instanceof MenuScene);
		assertFalse(activity.isFinishing());
		assertEquals(14, DataUtil.getStepNum(activity));
		assertFalse(DataUtil.isFirstPlayGame(activity));
	}

	/** Back during the first entry's guide leaves the game. */
	@Test
	public void backOnFirstEntryLeavesTheGame() throws Exception {
		startGame();
		back();
		play(0.1f);
		assertTrue(scene() instanceof MenuScene);
	}

	/** Continue brings back the steps, level, score and step bar the menu button saved. */
	@Test
	public void continueRestoresTheSavedGame() throws Exception {
		guideDone();
		startGame();
		tap(ball(0));
		tap(ball(3));
		play(1);
		int steps = control().stepNum;
		float cutOff = control().cutOff;
		int score = ((GameScene) scene()).getmVo_Data().getCurrentScore();
		tap(field(top(), "mPauseButtonSprite"));
		tapPayButton("mMenuButtonSprite");
		play(0.1f);

		startAndContinue();
		assertEquals(steps, control().stepNum);
		assertEquals(cutOff, control().cutOff, 0.001f);
		assertEquals(score, ((GameScene) scene()).getmVo_Data().getCurrentScore());
		BottomGroup bottom = GameUtil.getInstance().getmBottomGroup();
		assertEquals(String.valueOf(steps), digits(field(bottom, "mBarTxtNumberGroup")));
	}
}
