/*
 * Game scene that builds its Vo_Data from the bundle flags and saved data, then attaches the
 * GameLayer. Resume switches from the title track to the game track when music is enabled, and
 * pause pauses the game track.
 */
package com.rallavia.bubble.game;

import android.view.KeyEvent;

import com.kk.content.SceneBundle;
import com.rallavia.bubble.entity.PackageScene;
import com.rallavia.bubble.game.layer.GameLayer;
import com.rallavia.bubble.pay.PayManager;
import com.rallavia.bubble.res.AudioRes;
import com.rallavia.bubble.util.DataUtil;
import com.rallavia.bubble.util.OptionsAudioData;
import com.rallavia.bubble.vo.Vo_Data;

public class GameScene extends PackageScene{
	
	private GameLayer mGameLayer;
	private Vo_Data mVo_Data;
	private boolean isNewGame = true;
	private boolean isNewFish = true;//是否是初次进入游戏
	
	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);
		// With no bundle, or a missing key, both flags stay true, which gives a fresh first game.
		if(bundle!=null){
			isNewGame = bundle.getBooleanExtra("isNewGame", true);
			isNewFish = bundle.getBooleanExtra("isNewFish", true);
		}
		// Data is filled first so getmVo_Data is already set when the GameLayer is built from this
		// scene.
		initData();
		initView();
	}
	
	@Override
	public void onSceneResume() {
		super.onSceneResume();
		// 播放背景音乐
		playOnMusic();
	}
	
	/**
	 * 播放背景音乐
	 */
	private void playOnMusic() {
		if (OptionsAudioData.isMusicOn(getActivity())) {
			AudioRes.pauseMusic("mfx/bgm_title.ogg");
			AudioRes.playMusic("mfx/game_bg.ogg");
		}
	}
	
	private void initView(){
		mGameLayer = new GameLayer(this);
		attachChild(mGameLayer);
	}
	
	private void initData(){
		mVo_Data = new Vo_Data();
		mVo_Data.setNewGame(isNewGame);
		mVo_Data.setNewFish(isNewFish);
		mVo_Data.setBestScore(DataUtil.getBestScore(getActivity()));
		// A new game starts at score 0, level 1 with 15 steps, and the cut, show and cycle values
		// are left as Vo_Data holds them. Otherwise every value is read back from saved data.
		if(isNewGame){
			mVo_Data.setCurrentScore(0);
			mVo_Data.setLevel(1);
			mVo_Data.setTotalStep(15);
		}else{
			mVo_Data.setCurrentScore(DataUtil.getCurrentScore(getActivity()));
			mVo_Data.setLevel(DataUtil.getLevel(getActivity()));
			mVo_Data.setTotalStep(DataUtil.getStepNum(getActivity()));
			mVo_Data.setCutTotal(DataUtil.getStepCutTotal(getActivity()));
			mVo_Data.setCutWidth(DataUtil.getStepCutWidth(getActivity()));
			mVo_Data.setCutOff(DataUtil.getStepCutOff(getActivity()));
			mVo_Data.setShowNum(DataUtil.getShowNum(getActivity()));
			mVo_Data.setCycleNum(DataUtil.getCycleNum(getActivity()));
		}
	}
	
	public Vo_Data getmVo_Data() {
		return mVo_Data;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isKey = false;
		// Back is always consumed: on a first play it finishes the scene, otherwise it opens pay
		// dialog "105" unless one is already shown, using the dialog layer registered in GameUtil.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(mVo_Data.isNewFish()){
				finish();
			}else{
				if(!PayManager.isPayDialogShow()){
					PayManager.showPayDialog(GameUtil.getInstance().getmDialogLayer(), "105");
				}
			}
			isKey = true;
		} else {
			isKey = super.onKeyDown(keyCode, event);
		}
		return isKey;
	}

	@Override
	public void onScenePause() {
		super.onScenePause();
		AudioRes.pauseMusic("mfx/game_bg.ogg");
	}
}
