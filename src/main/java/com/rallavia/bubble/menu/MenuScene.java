/*
 * Hosts the menu layer, plays the title track while resumed, and pauses music, updates and touch
 * while paused. A 0.6-second timer registered at creation shows the pay dialog with code "109"
 * unless DataUtil.isPayNameGameGift returns true. Back closes the new-game dialog if it is open;
 * otherwise it opens the pay dialog with "106".
 */
package com.rallavia.bubble.menu;

import android.view.KeyEvent;

import com.kk.content.SceneBundle;
import com.kk.engine.handler.timer.ITimerCallback;
import com.kk.engine.handler.timer.TimerHandler;
import com.kk.entity.scene.MatchScene;
import com.rallavia.bubble.menu.layer.MenuLayer;
import com.rallavia.bubble.pay.PayManager;
import com.rallavia.bubble.res.AudioRes;
import com.rallavia.bubble.util.DataUtil;
import com.rallavia.bubble.util.OptionsAudioData;

public class MenuScene extends MatchScene{
	
	private MenuLayer mMenuLayer;

	public MenuScene() {
		super();
	}
	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);
		
		mMenuLayer=new MenuLayer(this);
		attachChild(mMenuLayer);
		
		// Registered after mMenuLayer is assigned, so the callback always has a layer to show the
		// dialog on.
		registerUpdateHandler(new TimerHandler(0.6f, mTimerCallback));
	}
	private ITimerCallback mTimerCallback=new ITimerCallback() {
		
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			if (!DataUtil.isPayNameGameGift(getActivity())) {//显示付费对话框
				PayManager.showPayDialog(mMenuLayer, "109");
			}
		}
	};
	
	@Override
	public void onSceneResume() {
		super.onSceneResume();
		playOnMusic();
		
		setIgnoreTouch(false);
		setIgnoreUpdate(false);
	}

	@Override
	public void onScenePause() {
		super.onScenePause();
		AudioRes.pauseMusic("mfx/bgm_title.ogg");
		
		setIgnoreUpdate(true);
		setIgnoreTouch(true);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed in both branches, so it never reaches super.onKeyDown. The pay
			// dialog is only opened when none is already showing.
			if (mMenuLayer.getmNewGameAlertDialog().ismShowing()) { 
				mMenuLayer.getmNewGameAlertDialog().cancel();
			}else {
				if (!PayManager.isPayDialogShow()) {//显示付费对话框 
					PayManager.showPayDialog(mMenuLayer,"106");
				}
			}
			handled = true;
		}
		if (!handled) {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
	/**
	 * Pauses the in-game track first so only the title track plays. When music is off, neither
	 * track is touched.
	 */
	private void playOnMusic() {
		if (OptionsAudioData.isMusicOn(getActivity())) {
			AudioRes.pauseMusic("mfx/game_bg.ogg");
			AudioRes.playMusic("mfx/bgm_title.ogg");
		}
	}
}
