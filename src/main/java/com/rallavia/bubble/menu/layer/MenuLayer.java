/*
 * Main menu layer that draws the backdrop, animated scenery and the start/help button group. It
 * routes taps to a new game, the resume dialog, the help panel or the pay dialog. Two repeating
 * timers drive idle effects: a 3 s timer on the gift sprite replays its animation, and a 5 s timer
 * on the layer flips the particle effects on and off. Starting a game always goes through
 * onStartGame, which hands GameScene a bundle holding the new-game and new-fish flags.
 */
package com.rallavia.bubble.menu.layer;

import com.kk.content.SceneBundle;
import com.kk.engine.handler.timer.ITimerCallback;
import com.kk.engine.handler.timer.TimerHandler;
import com.kk.entity.layer.MatchLayer;
import com.kk.entity.modifier.LoopEntityModifier;
import com.kk.entity.modifier.MoveXModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.bubble.game.GameScene;
import com.rallavia.bubble.menu.control.FishSprite;
import com.rallavia.bubble.menu.control.ParticleMenu;
import com.rallavia.bubble.menu.dao.IOnButtonClickListener;
import com.rallavia.bubble.menu.dialog.NewGameAlertDialog;
import com.rallavia.bubble.menu.entity.HelpDialog;
import com.rallavia.bubble.menu.entity.MenuButtonGroup;
import com.rallavia.bubble.pay.PayManager;
import com.rallavia.bubble.util.DataUtil;
import com.rallavia.bubble.util.IConstant;

/**
 * 游戏菜单层
 * 
 */
public class MenuLayer extends MatchLayer implements IOnButtonClickListener,
		ButtonSprite.OnClickListener, IConstant, ITimerCallback {

	private Scene mScene;
	private VertexBufferObjectManager mVertexBufferObjectManager;
	private MenuButtonGroup mMenuButtonGroup;

	private AnimatedSprite mGiftSprite;
	private ButtonSprite mGiftButtonSprite; // 礼包按钮，目前永远是透明状态
	private TimerHandler mTimerHandler;

	/**
	 * This is a separate timer that toggles the particles every 5 s.
	 */
	private TimerHandler mParticleTimerHandler;
	/**
	 * Current particle state. It starts false to match the particles disabled in initParticle, and
	 * the 5 s timer flips it.
	 */
	private boolean mParticleEnable;
	private ParticleMenu mParticleMenu;
	/**
	 * Built once at the end of initView and reused for every start tap after the first game.
	 */
	private NewGameAlertDialog mNewGameAlertDialog;

	public MenuLayer(Scene pScene) {
		super(pScene);
		mScene = pScene;
		mVertexBufferObjectManager = getVertexBufferObjectManager();
		// Repeats every 3 s. It is registered on the gift sprite, so it runs only while that
		// sprite is updated.
		mTimerHandler = new TimerHandler(3.0f, true, this);
		initView();
	}

	private void initView() {
		// 菜单背景
		AnimatedSprite bgSprite = new AnimatedSprite(0, 0, "index_bg1",
				mVertexBufferObjectManager);
		bgSprite.setCentrePositionY(getCentreY());
		if (mScene.getCameraHeight() > bgSprite.getHeight()) { // 背景按屏幕高度放大
			bgSprite.setScale(mScene.getCameraHeight() / bgSprite.getHeight());
		}
		attachChild(bgSprite);

		// 初始化特效
		initParticle();

		// 初始化游动的鱼
		initFish();
		AnimatedSprite logoSprite = new AnimatedSprite(0, 120, "index_logo",
				mVertexBufferObjectManager);
		logoSprite.setScale(1.3f);
		logoSprite.setCentrePositionX(getWidthHalf());
		attachChild(logoSprite);

		// This layer is the listener, so taps on start and help land in onButtonClick.
		mMenuButtonGroup = new MenuButtonGroup(mScene, this);
		mMenuButtonGroup.setCentrePosition(getWidthHalf(), getHeightHalf() + 50);
		mMenuButtonGroup.setScale(1.5f);
		attachChild(mMenuButtonGroup);


		AnimatedSprite bottomBgSprite = new AnimatedSprite(0, 0, "index_bg2",
				mVertexBufferObjectManager);
		bottomBgSprite.setBottomPosition(getBottomX() + 15, getBottomY());
		attachChild(bottomBgSprite);

		AnimatedSprite crabSprite = new AnimatedSprite(0, 0, "pangxie",
				mVertexBufferObjectManager);
		crabSprite.animate(40);
		crabSprite.setBottomPositionY(getBottomY() - 10);
		crabSprite.setLeftPositionX(getLeftX() + 60);

		// 以下是动画效果
		// 1. 横向左右移动
		moveCrab(crabSprite);
		attachChild(crabSprite);

		AnimatedSprite leftPlantSprite = new AnimatedSprite(0, 0,
				"grass_left", mVertexBufferObjectManager);
		leftPlantSprite.setBottomPositionY(getBottomY() + 5);
		leftPlantSprite.setLeftPositionX(-5);
		leftPlantSprite.animate(40);
		attachChild(leftPlantSprite);

		AnimatedSprite rightPlantSprite = new AnimatedSprite(0, 0,
				"grass_right", mVertexBufferObjectManager);
		rightPlantSprite.setBottomPositionY(getBottomY() + 5);
		rightPlantSprite.setRightPositionX(getRightX() + 3);
		rightPlantSprite.animate(40);
		attachChild(rightPlantSprite);

		// 礼包，固定显示在右下角
		mGiftSprite = new AnimatedSprite(490, 730, "common_libao",
				mVertexBufferObjectManager);
		// The constructor position is replaced by anchoring to the bottom-right corner, 10 units
		// in from the right and 40 up from the bottom.
		mGiftSprite.setRightPositionX(getRightX() - 10);
		mGiftSprite.setBottomPositionY(getBottomY() - 40);
		mGiftSprite.setScale(1.3f);
		mGiftSprite.registerUpdateHandler(mTimerHandler);
		attachChild(mGiftSprite);
		mGiftButtonSprite = new ButtonSprite(0, 0, "common_libao_btn",
				mVertexBufferObjectManager, this);
		mGiftButtonSprite.setAlpha(0);
		// The invisible button is placed at the gift sprite's position, so tapping the gift hits
		// it.
		mGiftButtonSprite.setPosition(mGiftSprite);
		attachChild(mGiftButtonSprite);
		mNewGameAlertDialog = new NewGameAlertDialog(this);
	}

	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		// Replays the gift animation, with 90 as the frame duration, each time the 3 s timer
		// fires.
		mGiftSprite.animate(90, 1);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Only the gift button is handled here; the menu buttons arrive through onButtonClick
		// instead.
		if (pButtonSprite == mGiftButtonSprite) {
			PayManager.showPayDialog(this, "110");
		}

	}

	/**
	 * 螃蟹在屏幕来回移动
	 * 
	 * @param pCrab
	 */
	private void moveCrab(AnimatedSprite pCrab) {
		// Loops forever: 7 s from left+60 to right+60, then 9 s from right+30 back to left+60. The
		// return covers a shorter distance in more time, so it is slower.
		MoveXModifier sm1 = new MoveXModifier(7.0f, getLeftX() + 60,
				getRightX() + 60);
		MoveXModifier sm2 = new MoveXModifier(9.0f, getRightX() + 30,
				getLeftX() + 60);
		SequenceEntityModifier sem1 = new SequenceEntityModifier(sm1, sm2);
		pCrab.registerEntityModifier(new LoopEntityModifier(sem1));
	}

	private void initParticle() {
		mParticleMenu = new ParticleMenu();
		// The emitters sit near the bottom corners, 55 units above the bottom edge: one at x 33,
		// the other 85 units in from the right edge.
		mParticleMenu.initParticle1(33, getHeight() - 55, this);
		mParticleMenu.initParticle2(getWidth() - 85, getHeight() - 55, this);
		// Particles start off, so the first 5 s tick turns them on.
		mParticleMenu.setParticleEnabled(false);
		mParticleTimerHandler = new TimerHandler(5.0f, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (mParticleEnable) {
					mParticleEnable = false;
					mParticleMenu.setParticleEnabled(mParticleEnable);
				} else {
					mParticleEnable = true;
					mParticleMenu.setParticleEnabled(mParticleEnable);
				}
			}
		});
		// Registered on the layer, so the toggling runs for as long as the layer is updated.
		registerUpdateHandler(mParticleTimerHandler);
	}

	private void initFish() {
		// Math.random() returns a value in [0,1), so the count is 2, 3 or 4. For example, 0.7
		// gives (int) 4.1 = 4.
		int fishNumTemp = (int) (Math.random() * 3 + 2); // 文件中有两种鱼，各选
		for (int i = 0; i < fishNumTemp; i++) { // n条游动
			// The first kind of fish starts at x 20 to 399 and y 600 to 819; the second kind
			// starts at x 50 to 399 and y 590 to 819.
			FishSprite fishSprite = new FishSprite((int) (Math.random() * 380 + 20), (int) (Math.random()
					* 220 + 600), "game_sea_fish1",
					mVertexBufferObjectManager);
			fishSprite.move();
			attachChild(fishSprite);
		}
		fishNumTemp = (int) (Math.random() * 3 + 2);
		for (int i = 0; i < fishNumTemp; i++) {
			FishSprite fishSprite = new FishSprite((int) (Math.random() * 350 + 50), (int) (Math.random()
					* 230 + 590), "game_sea_fish2",
					mVertexBufferObjectManager);
			fishSprite.move();
			attachChild(fishSprite);
		}
	}

	@Override
	public void onButtonClick(ButtonSprite pButtonSprite,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pButtonSprite == mMenuButtonGroup.getButtonStartSprite()) { // 开始游戏
			// On a first play the game starts new at once, using the fish flag from DataUtil.
			// Later plays ask whether to restart or continue through the shared dialog.
			if (DataUtil.isFirstPlayGame(getActivity())) { // 首次游戏直接开始新游戏
				onStartGame(true, DataUtil.isFish(getActivity()));
			}else{
				mNewGameAlertDialog.show();
			}
		}
		else if(pButtonSprite == mMenuButtonGroup.getButtonHelpSprite()){
			// A new help panel is built on every tap, so the device identifiers are read again
			// each time.
			new HelpDialog(this).show();//帮助界面
		}
	}
	
	
	/**
	 * The single path into the game: both flags travel to GameScene in a SceneBundle under
	 * "isNewGame" and "isNewFish".
	 */
	public void onStartGame(boolean isNewGame, boolean isNewFish){
		SceneBundle bundle = new SceneBundle();
		bundle.putBooleanExtra("isNewGame", isNewGame);
		bundle.putBooleanExtra("isNewFish", isNewFish);
		mScene.startScene(GameScene.class, bundle);
	}

	/**
	 * Exposes the shared resume dialog instance built in initView.
	 */
	public NewGameAlertDialog getmNewGameAlertDialog() {
		return mNewGameAlertDialog;
	}
	

}
