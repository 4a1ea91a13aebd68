/*
 * Static registry for the running game's scene, layers, groups, controller and data, so parts can
 * reach each other through GameUtil.getInstance() instead of passing references. Each field is
 * written only by its setter, and every getter returns null until that setter has run. Nothing
 * here clears the fields, so values from an earlier game stay until they are replaced.
 */
package com.rallavia.bubble.game;

import com.rallavia.bubble.game.control.GameControl;
import com.rallavia.bubble.game.entity.BallonGroup;
import com.rallavia.bubble.game.entity.BottomGroup;
import com.rallavia.bubble.game.entity.HoldOnGroup;
import com.rallavia.bubble.game.entity.PropGroup;
import com.rallavia.bubble.game.entity.TopGroup;
import com.rallavia.bubble.game.layer.BallonLayer;
import com.rallavia.bubble.game.layer.DialogLayer;
import com.rallavia.bubble.game.layer.GameLayer;
import com.rallavia.bubble.game.layer.TipLayer;
import com.rallavia.bubble.vo.Vo_Data;

public class GameUtil {
	private static GameUtil instance;
	private GameScene mGameScene;
	private GameLayer mGameLayer;
	private TopGroup mTopGroup;
	private BottomGroup mBottomGroup;
	private BallonLayer mBallonLayer;
	private TipLayer mTipLayer;
	private HoldOnGroup mHoldOnGroup;
	private DialogLayer mDialogLayer;
	private GameControl mGameControl;
	private Vo_Data mVo_Data;
	private BallonGroup mBallonGroup;
	private PropGroup mPropGroup;
	/**
	 * Private so that getInstance is the only way to obtain the object.
	 */
	private GameUtil(){}
	
	/**
	 * Creates the single instance on the first call and returns that same one afterwards.
	 */
	public static GameUtil getInstance(){
		if(instance==null){
			instance = new GameUtil();
		}
		return instance;
	}

	public GameScene getmGameScene() {
		return mGameScene;
	}

	public void setmGameScene(GameScene mGameScene) {
		this.mGameScene = mGameScene;
	}

	public GameLayer getmGameLayer() {
		return mGameLayer;
	}

	public void setmGameLayer(GameLayer mGameLayer) {
		this.mGameLayer = mGameLayer;
	}

	public TopGroup getmTopGroup() {
		return mTopGroup;
	}

	public void setmTopGroup(TopGroup mTopGroup) {
		this.mTopGroup = mTopGroup;
	}

	public BottomGroup getmBottomGroup() {
		return mBottomGroup;
	}

	public void setmBottomGroup(BottomGroup mBottomGroup) {
		this.mBottomGroup = mBottomGroup;
	}

	public BallonLayer getmBallonLayer() {
		return mBallonLayer;
	}

	public void setmBallonLayer(BallonLayer mBallonLayer) {
		this.mBallonLayer = mBallonLayer;
	}

	public HoldOnGroup getmHoldOnGroup() {
		return mHoldOnGroup;
	}

	public void setmHoldOnGroup(HoldOnGroup mHoldOnGroup) {
		this.mHoldOnGroup = mHoldOnGroup;
	}

	/**
	 * Read by GameScene when the back key opens the pay dialog, so it must be set before then.
	 */
	public DialogLayer getmDialogLayer() {
		return mDialogLayer;
	}

	public void setmDialogLayer(DialogLayer mDialogLayer) {
		this.mDialogLayer = mDialogLayer;
	}

	public GameControl getmGameControl() {
		return mGameControl;
	}

	public void setmGameControl(GameControl mGameControl) {
		this.mGameControl = mGameControl;
	}

	/**
	 * This is its own reference and holds the scene's data only if a caller passes that object to
	 * setmVo_Data, since GameScene keeps a separate field.
	 */
	public Vo_Data getmVo_Data() {
		return mVo_Data;
	}

	public void setmVo_Data(Vo_Data mVo_Data) {
		this.mVo_Data = mVo_Data;
	}

	public BallonGroup getmBallonGroup() {
		return mBallonGroup;
	}

	public void setmBallonGroup(BallonGroup mBallonGroup) {
		this.mBallonGroup = mBallonGroup;
	}

	public TipLayer getmTipLayer() {
		return mTipLayer;
	}

	public void setmTipLayer(TipLayer mTipLayer) {
		this.mTipLayer = mTipLayer;
	}

	public PropGroup getmPropGroup() {
		return mPropGroup;
	}

	public void setmPropGroup(PropGroup mPropGroup) {
		this.mPropGroup = mPropGroup;
	}
}
