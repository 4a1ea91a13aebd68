/*
 * Exercises the three bottom-bar props (step, big, penetrate) and the two gifts through the game's
 * own taps. The helpers find a prop group in the bottom group by its field name, then tap its
 * button or read its count badge. Counts are set and read through DataUtil. Each test readies the
 * game with guideDone and then startGame or startToMenu before tapping anything.
 */
package com.rallavia.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kk.entity.Entity;
import com.kk.entity.text.Text;
import com.rallavia.bubble.entity.tip.UsePropTip;
import com.rallavia.bubble.game.GameScene;
import com.rallavia.bubble.game.GameUtil;
import com.rallavia.bubble.game.entity.BallGroup;
import com.rallavia.bubble.game.entity.BulletSprite;
import com.rallavia.bubble.game.entity.PropGroup;
import com.rallavia.bubble.util.DataUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PropTest extends GameTest {
	private PropGroup prop(String pField) {
		return field(GameUtil.getInstance().getmBottomGroup(), pField);
	}

	private void tapProp(String pField) {
		tap((Entity) field(prop(pField), "mPropButtonSprite"));
	}

	private String badge(String pField) {
		return GameTest.<Text>field(prop(pField), "tPropNum").getText().toString();
	}

	/** A prop with count 0 opens its offer, whatever prop was tapped before. */
	@Test
	public void propsAtCountZeroOpenTheirOffers() throws Exception {
		guideDone();
		startGame();
		tapProp("mBigPropGroup");
		assertEquals("102", openPayType());
		tapPayButton("mButtonCancel");
		tapProp("mStepPropGroup");
		assertEquals("101", openPayType());
		tapPayButton("mButtonCancel");
		tapProp("mPenetratePropGroup");
		assertEquals("103", openPayType());
		tapPayButton("mButtonCancel");
		// Big is tapped a second time, after its first offer was cancelled, to check that the same
		// offer opens again.
		tapProp("mBigPropGroup");
		assertEquals("102", openPayType());
	}

	/** Step adds 5 steps; big makes the next ball biggest without a step; penetrate needs a biggest ball. */
	@Test
	public void propsWorkWhileTheyLast() throws Exception {
		// The counts are stored before the game starts, so each prop begins at 1. A tap then uses
		// the prop instead of opening its offer, which is what a count of 0 does.
		DataUtil.setPropStepNum(RuntimeEnvironment.getApplication(), 1);
		DataUtil.setPropBigNum(RuntimeEnvironment.getApplication(), 1);
		DataUtil.setPropPenetrateNum(RuntimeEnvironment.getApplication(), 1);
		guideDone();
		startGame();
		tapProp("mStepPropGroup");
		// Step is used at once: the step count reads 20 here and the badge falls from 1 to 0.
		assertEquals(20, control().stepNum);
		assertEquals("0", badge("mStepPropGroup"));

		tapProp("mBigPropGroup");
		// Tapping big only shows its tip; the ball tapped next is the one it acts on, and only
		// then does the stored count drop to 0.
		assertTrue(GameTest.<UsePropTip>field(GameUtil.getInstance().getmTipLayer(), "mBigPropTip").isShow());
		BallGroup small = ball(0);
		tap(small);
		// The test reads tile index 3 as the biggest ball's frame.
		assertEquals(3, small.getmBallSprite().getCurrentTileIndex());
		assertEquals(20, control().stepNum);
		assertEquals(0, DataUtil.getPropBigNum(activity));

		tapProp("mPenetratePropGroup");
		tap(ball(1));
		// A ball that is not the biggest is refused with a toast asking for the biggest bubble,
		// and the penetrate count stays 1, so a refused tap costs nothing.
		assertEquals("请选择最大泡泡！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, DataUtil.getPropPenetrateNum(activity));
		BallGroup biggest = ball(3);
		tap(biggest);
		// Every bullet the biggest ball holds after the tap must be marked as penetrating.
		for (BulletSprite bullet : biggest.getmBulletSpriteList()) {
			assertTrue(bullet.isPenetrate());
		}
		assertEquals(0, DataUtil.getPropPenetrateNum(activity));
		// The shot scores 1, and the step count is still 20 after it.
		assertEquals(1, ((GameScene) scene()).getmVo_Data().getCurrentScore());
		assertEquals(20, control().stepNum);
	}

	/** The menu gift (110) and the bottom-bar gift (104), when paid, give 5 of each prop. */
	@Test
	public void paidGiftsGiveFiveOfEachProp() throws Exception {
		guideDone();
		startToMenu();
		// A dialog with a cancel button is closed through tapPayButton before the menu's gift
		// button can be tapped.
		tapPayButton("mCancelButtonSprite");
		tap((Entity) field(menuLayer(), "mGiftButtonSprite"));
		assertEquals("110", openPayType());
		tapPayButton("mConfirmButtonSprite");
		payPaid();
		assertEquals(5, DataUtil.getPropStepNum(activity));
		assertEquals(5, DataUtil.getPropBigNum(activity));
		assertEquals(5, DataUtil.getPropPenetrateNum(activity));

		// After a paid pay the SDK waits two pay intervals (20 s each) before the next one.
		play(41);
		// 41 s is just over the 40 s of two 20 s intervals, so the bottom-bar gift's pay is not
		// held back.
		tap(menuButtons().getButtonStartSprite());
		play(2.5f);
		tap((Entity) field(GameUtil.getInstance().getmBottomGroup(), "mGiftButtonSprite"));
		assertEquals("104", openPayType());
		tapPayButton("mConfirmButtonSprite");
		payPaid();
		// Each count goes from 5 to 10, because the second gift adds 5 on top of the first. This
		// is checked in storage for penetrate and on the badges for step and big.
		assertEquals(10, DataUtil.getPropPenetrateNum(activity));
		assertEquals("10", badge("mStepPropGroup"));
		assertEquals("10", badge("mBigPropGroup"));
	}
}
