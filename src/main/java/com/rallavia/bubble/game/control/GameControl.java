/*
 * Drives one level of the bubble game: it counts the remaining steps and the step progress bar,
 * grows and pops balls when they are tapped or hit by bullets, and handles the step, big and
 * penetrate props. finish() starts a repeating 2 second timer that drops bullets once they leave
 * the layer. When no bullets are left, the timer advances the level, slides the bottom group out
 * and plays the hold-on animation, and the layer is rebuilt when that animation ends. getKind()
 * and setMap() fill a new 4 by 6 grid of balls. Step counts, score and progress-bar values are
 * saved through DataUtil.
 */
package com.rallavia.bubble.game.control;

import android.app.Activity;
import android.widget.Toast;

import com.kk.engine.handler.timer.ITimerCallback;
import com.kk.engine.handler.timer.TimerHandler;
import com.kk.entity.IEntity;
import com.kk.entity.modifier.DelayModifier;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.MoveYModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.AnimationData;
import com.kk.util.modifier.IModifier;
import com.kk.util.modifier.ease.EaseExponentialInOut;
import com.rallavia.bubble.game.GameUtil;
import com.rallavia.bubble.game.dao.IGameCycleDao;
import com.rallavia.bubble.game.dao.OnUsePropListener;
import com.rallavia.bubble.game.dao.UsePropListenerDao;
import com.rallavia.bubble.game.entity.BallGroup;
import com.rallavia.bubble.game.entity.BallSprite;
import com.rallavia.bubble.game.entity.BallonGroup;
import com.rallavia.bubble.game.entity.BottomGroup;
import com.rallavia.bubble.game.entity.BulletSprite;
import com.rallavia.bubble.game.entity.HoldOnGroup;
import com.rallavia.bubble.game.entity.PropGroup;
import com.rallavia.bubble.game.entity.TopGroup;
import com.rallavia.bubble.game.layer.BallonLayer;
import com.rallavia.bubble.game.layer.DialogLayer;
import com.rallavia.bubble.game.layer.GameLayer;
import com.rallavia.bubble.game.layer.TipLayer;
import com.rallavia.bubble.pay.PayManager;
import com.rallavia.bubble.res.AudioRes;
import com.rallavia.bubble.util.DataUtil;
import com.rallavia.bubble.util.IConstant;
import com.rallavia.bubble.vo.Vo_Data;

import java.util.Iterator;

/**
 * Fields are shared between the engine callbacks (timer, modifier listeners) and the touch and
 * prop handlers, and each handler reads the latest value.
 */
public class GameControl implements IGameCycleDao, IConstant,
		UsePropListenerDao, ITimerCallback, OnUsePropListener {

	private Activity mActivity;

	/**
	 * Remaining steps, loaded from the saved total in the constructor; shooting lowers it and
	 * props or combos raise it.
	 */
	public int stepNum = -1; // 步数

	/**
	 * Counts bullet hits on largest-size balls; every second such hit gives a bonus and then
	 * resets the counter to 0.
	 */
	public int onStepNum = 0;

	private int mBulletDirection;

	// 游戏状态
	public int gameStatus = 2;

	/**
	 * Set when the ball group's rise animation ends; until then, tapping a ball uses a step but
	 * does not grow it.
	 */
	public boolean isModifierFinish;

	private GameLayer mGameLayer;

	private GameUtil mGameUtil;

	private DialogLayer mDialogLayer;

	private BallonGroup mBallonGroup;

	private HoldOnGroup mHoldOnGroup;

	private BottomGroup mBottomGroup;

	// 步数 进度条
	public float cutTotal = 0;

	/**
	 * Amount the progress bar's cut moves for one step while fewer than 15 steps remain.
	 */
	public float cutWidth = 0;

	/**
	 * Current cut position of the step bar, as shown in changeStepStatus.
	 */
	public float cutOff = 0;

	private BallonLayer mBallonLayer;

	private TopGroup mTopGroup;

	private PropGroup mBigProp;

	private PropGroup mPenetrateProp;

	private TipLayer mTipLayer;

	private Vo_Data mVo_Data;

	/**
	 * Takes the dialog, top group and level data from the GameUtil singleton, so that singleton
	 * must already hold them when a GameControl is built.
	 */
	public GameControl(GameLayer pGameLayer) {
		mGameLayer = pGameLayer;
		mActivity = mGameLayer.getActivity();
		mGameUtil = GameUtil.getInstance();
		mDialogLayer = mGameUtil.getmDialogLayer();
		mTopGroup = mGameUtil.getmTopGroup();
		mVo_Data = mGameUtil.getmVo_Data();
		stepNum = mVo_Data.getTotalStep();
		initStepData();
	}

	private void initStepData() {
		cutTotal = mVo_Data.getCutTotal();
		cutWidth = mVo_Data.getCutWidth();
		cutOff = mVo_Data.getCutOff();
	}

	@Override
	public void startGame() {

	}

	@Override
	public void resetGame() {
	}

	@Override
	public void resumeGame() {

	}

	@Override
	public void pauseGame() {

	}

	@Override
	public void endGame() {
	}

	@Override
	public void exitGame() {
	}

	@Override
	public void addStep() {

	}

	/**
	 * Slides the ball group from the scene bottom up to y 0 over 2 seconds, and raises the bottom
	 * group at the same time.
	 */
	public void riseAction(BallonGroup pBallonGroup) {
		MoveYModifier ballInAnimat = new MoveYModifier(
				2,
				pBallonGroup.getScene().getBottomY(),
				0,
				ballInAnimatModifierListener,
				EaseExponentialInOut.getInstance());
		pBallonGroup.registerEntityModifier(ballInAnimat);
		riseOrUpPropGroup(0);
	}

	/**
	 * Flag 0 raises the bottom group over 2.5 s and any other flag lowers it over 0.5 s. For
	 * example, with bottomY 1280 and height 200, rising goes from 1300 to 1060.
	 */
	private void riseOrUpPropGroup(int pFlag) {
		mBottomGroup = mGameUtil.getmBottomGroup();
		float fromY;
		float toY;
		float time;
		if (pFlag == 0) {
			fromY = mBottomGroup.getScene().getBottomY() + 20;
			toY = mBottomGroup.getScene().getBottomY()
					- mBottomGroup.getHeight() - 20;
			time = 2.5f;
		} else {
			fromY = mBottomGroup.getScene().getBottomY()
					- mBottomGroup.getHeight() - 20;
			toY = mBottomGroup.getScene().getBottomY() + 20;
			time = 0.5f;
		}
		MoveYModifier ballInAnimat = new MoveYModifier(time, fromY, toY,
				ballInAnimatModifierListener,
				EaseExponentialInOut.getInstance());
		mBottomGroup.registerEntityModifier(ballInAnimat);
	}

	/**
	 * Shared by the ball group and bottom group animations, but it only reacts when the moved
	 * entity is the group stored by finish().
	 */
	private IEntityModifier.IEntityModifierListener ballInAnimatModifierListener = new IEntityModifier.IEntityModifierListener() {
		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier,
				IEntity pItem) {
			if (pItem == mBallonGroup) {
				AudioRes.playSound("mfx/game_start.ogg");
			}
		}

		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier,
				IEntity pItem) {
			if (pItem == mBallonGroup) {
				isModifierFinish = true;
			}
		}
	};

	/**
	 * The TimerHandler repeats every 2 seconds and calls onTimePassed on this object until the
	 * layer's update handlers are cleared.
	 */
	public void finish(BallonLayer pBallonLayer) {
		mBallonLayer = pBallonLayer;
		mBallonGroup = mGameUtil.getmBallonGroup();
		mBallonLayer.registerUpdateHandler(new TimerHandler(2, true, this));
	}

	/**
	 * Runs on the engine update thread. Bullets are removed through the iterator because shootBall
	 * also removes from the same list.
	 */
	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		// 检查是否到边缘
		Iterator<BulletSprite> bulletIt = mBallonGroup.getmBulletSpriteList()
				.iterator();
		while (bulletIt.hasNext()) {
			BulletSprite bulletSprite = bulletIt.next();
			if (bulletSprite.isVisible()) {
				mBulletDirection = bulletSprite.getmDirection();
				switch (mBulletDirection) {
				case BulletSprite.UP:

					// Each direction checks the bullet's far corner in scene coordinates against
					// the matching layer edge.
					float[] up = bulletSprite.convertLocalToSceneCoordinates(
							bulletSprite.getWidth(), bulletSprite.getHeight());
					if (up[1] < 0) {
						bulletSprite.detachSelf();
						// Removing through the iterator keeps the loop valid while the list
						// shrinks.
						bulletIt.remove();
					}
					break;

				case BulletSprite.DOWN:

					float[] down = bulletSprite
							.convertLocalToSceneCoordinates(
									bulletSprite.getWidth(),
									bulletSprite.getHeight());
					if (down[1] > mBallonLayer.getHeight()) {
						bulletSprite.detachSelf();
						bulletIt.remove();
					}
					break;

				case BulletSprite.LEFT:

					float[] left = bulletSprite
							.convertLocalToSceneCoordinates(
									bulletSprite.getWidth(),
									bulletSprite.getHeight());
					if (left[0] < 0) {
						bulletSprite.detachSelf();
						bulletIt.remove();
					}
					break;

				case BulletSprite.RIGHT:

					float[] right = bulletSprite.convertLocalToSceneCoordinates(
							bulletSprite.getWidth(), bulletSprite.getHeight());
					if (right[0] > mBallonLayer.getWidth()) {
						bulletSprite.detachSelf();
						bulletIt.remove();
					}
					break;

				default:
					break;
				}
			}
		}

		// 当子弹为0时
		if (mBallonGroup.getmBulletSpriteList().size() == 0) {
			// An empty bullet list means the level is cleared, so the level number goes up before
			// the hold-on animation reads it.
			mVo_Data.setLevel(mVo_Data.getLevel() + 1);
			mHoldOnGroup = mGameUtil.getmHoldOnGroup();
			riseOrUpPropGroup(1);
			// Clearing the update handlers also stops this timer, so the level-up branch runs only
			// once.
			mBallonLayer.clearUpdateHandlers();
			mBallonLayer.clearEntityModifiers();
			mHoldOnGroup.setVisible(true);
			mBallonGroup.detachSelf();
			holdOn();
		}
	}

	private void holdOn() {
		AudioRes.playSound("mfx/level_up.ogg");
		if (mHoldOnGroup.isVisible()) {
			passInAnimat(mHoldOnGroup, 1, mBallonLayer.getBottomY(), 0);
		}
	}

	/**
	 * Moves the entity up to pToY, waits 2 s, then moves it above the top edge by the hold-on
	 * group's height. The listener fires once, when the whole sequence ends.
	 */
	private void passInAnimat(IEntity pEntity, float pTime, float pFromY,
			float pToY) {
		MoveYModifier firstAnimat = new MoveYModifier(pTime, pFromY, pToY);
		MoveYModifier secondAnimat = new MoveYModifier(pTime, pToY, -mHoldOnGroup.getHeight());
		SequenceEntityModifier passEntityModifier = new SequenceEntityModifier(
				passInAnimatModifierListener, firstAnimat,
				new DelayModifier(2), secondAnimat);
		pEntity.registerEntityModifier(passEntityModifier);
	}

	private IEntityModifier.IEntityModifierListener passInAnimatModifierListener = new IEntityModifier.IEntityModifierListener() {

		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		}

		// Rebuilds the level only after the hold-on group has left the screen, so the new map is
		// never drawn under it.
		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
			mTopGroup.updateCurrentLevel(mVo_Data.getLevel());
			mBallonLayer.initView();
		}
	};

	@Override
	public void onUseStep(PropGroup pStepProp) {
		// Both props are cancelled first. They are non-null only after onUseBig or onUsePenetrate,
		// which also fetch mTipLayer, so the cancel calls always have a tip layer.
		cancelBigProp(mBigProp);
		cancelPenetrate(mPenetrateProp);
		if (DataUtil.getPropStepNum(mActivity) <= 0) {
			PayManager.showPayDialog(mDialogLayer, "101");
			return;
		}
		AudioRes.playSound("mfx/addstep.ogg");
		pStepProp.doUseProp(0);
		// cutTotal grows by about 82.77 and stepNum by 4. changeStepNum(false) then adds one more
		// step, so stepNum 2 becomes 7.
		cutTotal = cutTotal + 103.5F - 20.733334F;
		stepNum = stepNum + 4;
		changeStepNum(false);
	}

	@Override
	public void onUseBig(final PropGroup pBigProp) {
		mBigProp = pBigProp;
		mTipLayer = mGameUtil.getmTipLayer();
		// With no stock left, the pay dialog opens and the selection state stays as it is.
		if (DataUtil.getPropBigNum(mActivity) <= 0) {
			PayManager.showPayDialog(mDialogLayer, "102");
			return;
		}
		// Selecting cancels the penetrate prop first, so at most one prop is selected. Tapping an
		// already selected prop deselects it.
		if (!pBigProp.isSelect) {
			AudioRes.playSound("mfx/big.ogg");
			cancelPenetrate(mPenetrateProp);
			selectBigProp(pBigProp);
		} else {
			cancelBigProp(pBigProp);
		}
	}

	private void selectBigProp(PropGroup pBigProp) {
		gameStatus = 4;
		pBigProp.isSelect = true;
		pBigProp.selectAction();
		mTipLayer.setPropTip(1, true);
	}

	/**
	 * Deselecting always resets gameStatus to 0, even when this prop was not the active one.
	 */
	private void cancelBigProp(PropGroup pBigProp) {
		if (pBigProp != null) {
			gameStatus = 0;
			pBigProp.stopAction();
			mTipLayer.setPropTip(1, false);
			pBigProp.isSelect = false;
		}
	}

	@Override
	public void onUsePenetrate(final PropGroup pPenetrateProp) {
		mPenetrateProp = pPenetrateProp;
		mTipLayer = mGameUtil.getmTipLayer();
		if (DataUtil.getPropPenetrateNum(mActivity) <= 0) {
			PayManager.showPayDialog(mDialogLayer, "103");
			return;
		}
		if (!pPenetrateProp.isSelect) {
			AudioRes.playSound("mfx/penetrate.ogg");
			cancelBigProp(mBigProp);
			selectPenetrate(pPenetrateProp);
		} else {
			cancelPenetrate(pPenetrateProp);
		}
	}

	private void selectPenetrate(PropGroup pPenetrateProp) {
		gameStatus = 5;
		pPenetrateProp.isSelect = true;
		pPenetrateProp.selectAction();
		mTipLayer.setPropTip(2, true);
	}

	private void cancelPenetrate(PropGroup pPenetrateProp) {
		if (pPenetrateProp != null) {
			gameStatus = 0;
			pPenetrateProp.stopAction();
			mTipLayer.setPropTip(2, false);
			pPenetrateProp.isSelect = false;
		}
	}

	/**
	 * 更改步数
	 * 
	 * @param pHasShoot
	 *            true 减一步，false 加一步
	 */
	public boolean changeStepNum(boolean pHasShoot) {
		boolean flag = true;
		// At zero steps the level is lost: touches are blocked, the state is saved with the best
		// score checked, and the pay dialog opens only if it is not already showing.
		if (stepNum > 0) {
			changeStepStatus(pHasShoot);
		} else {
			AudioRes.playSound("mfx/level_lose.ogg");
			mBallonGroup.setIgnoreTouch(true);
			saveCurrentStep(true);
			if (!PayManager.isPayDialogShow()) {
				PayManager.showPayDialog(mDialogLayer, "108");
			}
			flag = false;
		}
		return flag;
	}

	/**
	 * 更新步数状态
	 * 
	 * @param pIsMinus
	 */
	public void changeStepStatus(boolean pIsMinus) {
		// The bar cut moves only inside the last 15 steps. For example, going from 10 to 9 steps
		// sets cutOff to cutTotal minus cutWidth.
		if (pIsMinus) {
			stepNum--;
			if (stepNum >= 0 && stepNum < 15) {
				cutOff = cutTotal - cutWidth;
				cutTotal = cutOff;
			}
		} else {
			stepNum++;
			if (stepNum > 0 && stepNum <= 15) {
				cutOff = cutTotal + cutWidth;
				cutTotal = cutOff;
			}
		}
		// Only cutTotal is capped at 311; cutOff keeps the value it was given.
		if (cutTotal > 311) {
			cutTotal = 311;
		}
		mGameUtil.getmBottomGroup().updateLesStepNum(stepNum);
		// With 15 or more steps the bar is drawn at full width.
		if (stepNum < 15) {
			mBottomGroup.getmBarSprite().setCutPosition(0f, cutOff);
		} else {
			mBottomGroup.getmBarSprite().setCutPosition(0f,
					mBottomGroup.getmBarSprite().getWidth());
		}
	}

	/**
	 * 水泡状态改变
	 */
	public boolean changeBallStatus(BallGroup pBallGroup) {
		// Big prop mode (4) uses one prop and turns any ball straight into the largest size, or
		// pops it if it is already that size.
		if (gameStatus == 4) {
			mBigProp.doUseProp(1);
			cancelBigProp(mBigProp);
			int status = pBallGroup.getmBallSprite().getCurrentTileIndex();
			if (BallSprite.XLSIZE == status) {
				addPoint(1);
				show(pBallGroup);

			} else {
				AudioRes.playSound("mfx/grow.ogg");
				changeBallStatus(BallSprite.XLSIZE, pBallGroup);

			}
		} else if (gameStatus == 5) {

			int status = pBallGroup.getmBallSprite().getCurrentTileIndex();
			if (status != BallSprite.XLSIZE) {
				// Toast needs the UI thread, and this method is reached from game touch handling.
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(mActivity, "请选择最大泡泡！", Toast.LENGTH_SHORT)
								.show();
					}
				});
			} else {
				// 处理穿透
				cancelPenetrate(mPenetrateProp);
				mPenetrateProp.doUseProp(2);
				// 当最大泡泡时
				if (BallSprite.XLSIZE == status) {
					setPenetrate(pBallGroup);
					addPoint(1);
					show(pBallGroup);
				}
			}
		} else {
			// Normal mode takes the step before checking the animation state, so an early tap
			// still costs a step.
			boolean hasStep = changeStepNum(true);
			if (hasStep) {
				int status = pBallGroup.getmBallSprite().getCurrentTileIndex();

				// Sizes grow one step at a time, S to M to L to XL, and a tap on XL pops the ball.
				if (isModifierFinish) {
					if (BallSprite.XLSIZE == status) {
						addPoint(1);
						show(pBallGroup);
					} else if (BallSprite.SSIZE == status) {
						AudioRes.playSound("mfx/grow.ogg");
						changeBallStatus(BallSprite.MSIZE, pBallGroup);
					} else if (BallSprite.MSIZE == status) {
						AudioRes.playSound("mfx/grow2.ogg");
						changeBallStatus(BallSprite.LSIZE, pBallGroup);
					} else if (BallSprite.LSIZE == status) {
						AudioRes.playSound("mfx/grow3.ogg");
						changeBallStatus(BallSprite.XLSIZE, pBallGroup);
					}
				}
			}

		}
		// Always returns true, whichever branch ran.
		return true;
	}

	private void setPenetrate(BallGroup pBallGroup) {
		// Marks every bullet of the group as penetrating before show() starts them moving.
		for (BulletSprite pBulletSprite : pBallGroup.getmBulletSpriteList()) {
			pBulletSprite.setPenetrate(true);
		}
	}

	/**
	 * 
	 * @param pKind
	 *            0 - 3
	 * @param pBallGroup
	 */
	public void changeBallStatus(int pKind, BallGroup pBallGroup) {
		pBallGroup.getmBallSprite().setCurrentTileIndex(pKind);
		pBallGroup.getmBallSprite().showTouchAnimat();
	}

	public void show(BallGroup pBallGroup) {
		AudioRes.playSound("mfx/bomb4.mp3");
		// Plays 14 frames of 30 ms each, from frame 3 to the last tile, without looping. The ball
		// sprite is its own animation listener.
		long[] duration = AnimationData.fillFrameDurations(30, 14);
		pBallGroup.getmBallSprite().animate(
				duration,
				3,
				pBallGroup.getmBallSprite().getTileCount() - 1,
				false,
				pBallGroup.getmBallSprite());
		// Starting these bullets is what lets one pop set off hits on other balls.
		for (BulletSprite pBulletSprite : pBallGroup.getmBulletSpriteList()) {
			pBulletSprite.setRun(true);
		}
	}

	private void addPoint(int pPoint) {
		int currentScore = mVo_Data.getCurrentScore();
		int score = currentScore + pPoint;
		mVo_Data.setCurrentScore(score);
		mTopGroup.updateCurrentScore(mVo_Data.getCurrentScore());
	}

	/**
	 * 水泡部分碰撞检测
	 * 
	 */
	public void shootBall(BulletSprite pBulletSprite) {
		// Scans from the last-added ball to the first and stops after the first ball it hits.
		int num = mBallonGroup.getmBallGroups().size();
		for (int i = num - 1; i >= 0; i--) {
			BallSprite ballSprite = mBallonGroup.getmBallGroups().get(i)
					.getmBallSprite();
			int kind = ballSprite.getCurrentTileIndex();
			// Balls that are still animating are skipped, so a ball that is popping cannot be hit
			// twice.
			if (ballSprite.hasParent()
					&& ballSprite.collidesWith(pBulletSprite)
					&& !ballSprite.isAnimationRunning()) {

				// A penetrating bullet pops a ball of any size and is then removed.
				if (pBulletSprite.isPenetrate()) {
					// 穿透状态 加分
					addPoint(1);
					show(mBallonGroup.getmBallGroups().get(i));
					mBallonGroup.getmBallGroups().remove(i);
					pBulletSprite.detachSelf();
					mBallonGroup.getmBulletSpriteList().remove(pBulletSprite);
					return;
				}
				pBulletSprite.detachSelf();
				mBallonGroup.getmBulletSpriteList().remove(pBulletSprite);

				// On every second largest-ball hit, the bonus adds 3 points and one step before
				// the usual 1 point.
				if (kind == BallSprite.XLSIZE) {
					onStepNum++;
					if (onStepNum >= 2) {
						addPoint(3);
						changeStepStatus(false);
						onStepNum = 0;
					}
					show(mBallonGroup.getmBallGroups().get(i));
					addPoint(1);
					mBallonGroup.getmBallGroups().remove(i);
					return;
				} else if (kind == BallSprite.SSIZE) {
					changeStatus(ballSprite, BallSprite.MSIZE);
					return;
				} else if (kind == BallSprite.MSIZE) {
					changeStatus(ballSprite, BallSprite.LSIZE);
					return;
				} else if (kind == BallSprite.LSIZE) {
					changeStatus(ballSprite, BallSprite.XLSIZE);
					return;
				}
			}
		}
	}

	private void changeStatus(BallSprite pBallSprite, int status){
		pBallSprite.showTouchAnimat();
		pBallSprite.setCurrentTileIndex(status);
	}

	/**
	 * 保存数据
	 */
	public void saveCurrentStep(boolean pIsSubmit) {
		// Writes the step count, level, score, bar values and map cycle counters so the game can
		// be restored.
		DataUtil.setStepNum(mActivity, stepNum);
		DataUtil.setFirstPlayGame(mActivity, false);
		DataUtil.setLevel(mActivity, mVo_Data.getLevel());
		DataUtil.setCurrentScore(mActivity, mVo_Data.getCurrentScore());
		DataUtil.setStepCutTotal(mActivity, cutTotal);
		DataUtil.setStepCutWidth(mActivity, cutWidth);
		DataUtil.setStepCutOff(mActivity, cutOff);
		DataUtil.setShowNum(mActivity, mVo_Data.getShowNum());
		DataUtil.setCycleNum(mActivity, mVo_Data.getCycleNum());
		// The best score is only raised when the save is a submit and the current score is higher.
		if (pIsSubmit && (mVo_Data.getCurrentScore() > mVo_Data.getBestScore())) {
			mVo_Data.setBestScore(mVo_Data.getCurrentScore());
			DataUtil.setBestScore(mActivity, mVo_Data.getCurrentScore());
		}
	}

	/**
	 * 设置场景
	 * 
	 * @param pBallGroup
	 */
	public void setMap(BallonGroup pBallGroup) {
		// Places 24 balls in 4 columns and 6 rows. Every ball gets the same size array from
		// getKind().
		pBallGroup.getmBallGroup();
		int[] result = getKind();
		for (int m = 0; m < 4; m++) {
			for (int n = 0; n < 6; n++) {
				// Column m and row n map to x = m·163 + 10 and y = n·110 + 140, so the last ball
				// sits at (499, 690).
				BallGroup ball = new BallGroup(pBallGroup, m * 163 + 10, n
						* 110 + 140, result, mVo_Data.isNewFish());
				pBallGroup.attachChild(ball);
				pBallGroup.getmBallGroups().add(ball);
			}
		}
	}

	private int[] getKind() {
		// showNum goes up once every five maps, because cycleNum counts 0 through 4 before it
		// resets.
		if (mVo_Data.getCycleNum() > 3) {
			mVo_Data.setCycleNum(0);
			mVo_Data.setShowNum(mVo_Data.getShowNum() + 1);
		} else {
			mVo_Data.setCycleNum(mVo_Data.getCycleNum() + 1);
		}
		int[] result = new int[24];
		int showNum = mVo_Data.getShowNum();
		int total = 24;
		// More shows mean fewer largest balls and more small ones. With showNum 2 there are 5 XL,
		// 6 L, 5 M and 8 S balls, 24 in all.
		int xlNum = 6 - (showNum - 1);

		if (xlNum < 2) {
			xlNum = 1;
		}

		int lNum = 6;
		int mNum = 5;

		for (int j = 0; j < xlNum; j++) {
			int randomNum = (int) (Math.random() * total);
			// 0 marks an empty slot, and an occupied pick repeats the same turn of the loop.
			if (result[randomNum] == 0) {
				result[randomNum] = BallSprite.XLSIZE;
			} else {
				j--;
			}
		}
		for (int k = 0; k < lNum; k++) {
			int randomNum = (int) (Math.random() * total);
			if (result[randomNum] == 0) {
				result[randomNum] = BallSprite.LSIZE;
			} else {
				k--;
			}
		}
		for (int l = 0; l < mNum; l++) {
			int randomNum = (int) (Math.random() * total);
			if (result[randomNum] == 0) {
				result[randomNum] = BallSprite.MSIZE;
			} else {
				l--;
			}
		}

		int sNum = 6 + showNum;
		if (sNum > 12) {
			sNum = 12;
		}

		for (int i = 0; i < sNum; i++) {
			int randomNum = (int) (Math.random() * total);
			if (result[randomNum] == 0) {
				result[randomNum] = BallSprite.SSIZE;
			} else {
				i--;
			}
		}
		// For showNum 0 up to any higher value, the four counts add up to 24, so every slot is
		// filled.
		return result;
	}
}
