/*
 * Checks game rules on a running game: what a tap costs, how bullet hits grow and burst balls and
 * what bursts score, the sizes on a map, and how a NumberGroup lays out its digit tiles. shoot
 * places a bullet by hand, so each hit is exact rather than left to its flight.
 */
package com.rallavia.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.rallavia.bubble.entity.NumberGroup;
import com.rallavia.bubble.game.GameScene;
import com.rallavia.bubble.game.GameUtil;
import com.rallavia.bubble.game.control.GameControl;
import com.rallavia.bubble.game.entity.BallGroup;
import com.rallavia.bubble.game.entity.BulletSprite;
import com.rallavia.bubble.util.DataUtil;
import com.rallavia.bubble.vo.Vo_Data;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GameRulesTest extends GameTest {
	private Vo_Data data() {
		return ((GameScene) scene()).getmVo_Data();
	}

	/** Puts a bullet over a ball and lets the control handle the hit. */
	private void shoot(BulletSprite pBullet, BallGroup pTarget) {
		// setPosition works in the parent's local space, so the ball's point (55, 55) goes to
		// scene coordinates and then into the bullet parent's coordinates.
		float[] centre = pTarget.getmBallSprite().convertLocalToSceneCoordinates(55, 55);
		float[] local = pBullet.getParent().convertSceneToLocalCoordinates(centre[0], centre[1]);
		// Subtracting half the bullet's size puts its middle on that point, not its corner.
		pBullet.setPosition(local[0] - pBullet.getWidth() / 2, local[1] - pBullet.getHeight() / 2);
		control().shootBall(pBullet);
	}

	@Test
	public void aShotUsesAStepAndCutsTheStepBar() throws Exception {
		guideDone();
		startGame();
		// This is another ball, since the first has grown to size 1; each tap costs a step, so 15
		// becomes 13.
		tap(ball(0));
		tap(ball(0));
		assertEquals(13, control().stepNum);
		// Each used step cuts 311/15 from the bar: after 2 steps, 311 - 41.47 = 269.53.
		assertEquals(311 - 2 * 311f / 15, control().cutOff, 0.01f);
		Object bar = GameUtil.getInstance().getmBottomGroup().getmBarSprite();
		assertEquals(control().cutOff, (Float) field(bar, "mCutWidth"), 0.01f);
	}

	@Test
	public void bulletsGrowBallsAndEverySecondBiggestBurstScoresThreeAndAStep() throws Exception {
		guideDone();
		startGame();
		GameControl control = control();
		BallGroup shooter = ball(0);
		BallGroup small = null;
		for (BallGroup ball : balls()) {
			// The loop keeps overwriting, so small is the last size-0 ball that is not the
			// shooter.
			if (ball != shooter && ball.getmBallSprite().getCurrentTileIndex() == 0) {
				small = ball;
			}
		}
		shoot(shooter.getmBulletSpriteList().get(0), small);
		assertEquals(1, small.getmBallSprite().getCurrentTileIndex());

		int steps = control.stepNum;
		shoot(shooter.getmBulletSpriteList().get(1), ball(3));
		assertEquals(1, data().getCurrentScore());
		// The first burst of a biggest ball scores 1 and leaves the step count as it was.
		assertEquals(steps, control.stepNum);
		BallGroup second = null;
		for (BallGroup ball : balls()) {
			if (ball.getmBallSprite().getCurrentTileIndex() == 3 && !ball.getmBallSprite().isAnimationRunning()) {
				second = ball;
			}
		}
		shoot(shooter.getmBulletSpriteList().get(2), second);
		// The second burst adds 1 plus 3, taking the score from 1 to 5, and gives back one step.
		assertEquals(1 + 1 + 3, data().getCurrentScore());
		assertEquals(steps + 1, control.stepNum);
		assertFalse(balls().contains(second));
	}

	/** A new game's first map: 6 biggest, 6 large, 5 middle and 7 small balls. */
	@Test
	public void firstMapHasItsKindCounts() throws Exception {
		guideDone();
		startGame();
		// 6 + 6 + 5 + 7 = 24 balls.
		assertEquals(6, count(balls(), 3));
		assertEquals(6, count(balls(), 2));
		assertEquals(5, count(balls(), 1));
		assertEquals(7, count(balls(), 0));
		assertEquals(1, data().getCycleNum());
		assertEquals(1, data().getShowNum());
	}

	/** Every fifth map raises showNum, which leaves fewer biggest balls. */
	@Test
	public void fifthMapRaisesShowNum() throws Exception {
		DataUtil.setFirstPlayGame(RuntimeEnvironment.getApplication(), false);
		DataUtil.setCycleNum(RuntimeEnvironment.getApplication(), 4);
		DataUtil.setShowNum(RuntimeEnvironment.getApplication(), 3);
		guideDone();
		startToMenu();
		tapPayButton("mCancelButtonSprite");
		startAndContinue();
		// The stored cycleNum 4 wraps to 0 and showNum rises from 3 to 4, leaving 3 biggest balls
		// instead of 6.
		assertEquals(0, data().getCycleNum());
		assertEquals(4, data().getShowNum());
		assertEquals(3, count(balls(), 3));
	}

	@Test
	public void numberGroupAddsAndDropsDigits() throws Exception {
		startToMenu();
		NumberGroup number = new NumberGroup("num_w", 2, scene());
		number.setNum(5);
		assertEquals("5", digits(number));
		assertEquals(16, number.getWidth(), 0.01f);
		number.setNum(1203);
		assertEquals("1203", digits(number));
		// Four tiles of 16 plus 3 gaps of 2 make 70.
		assertEquals(4 * 16 + 3 * 2, number.getWidth(), 0.01f);
		assertEquals(number.getWidth(), number.getmTotalWidth(), 0.01f);
		assertEquals(22, number.getmHight(), 0.01f);
		number.setNum(-1);
		// A negative number keeps the digits shown before.
		assertEquals("1203", digits(number));
		number.setNum(70);
		assertEquals("70", digits(number));
		// Two digits drop the extra tiles: 2 * 16 + 2 = 34.
		assertEquals(2 * 16 + 2, number.getWidth(), 0.01f);
	}
}
