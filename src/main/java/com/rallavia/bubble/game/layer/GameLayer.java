/*
 * Assembles the game screen and publishes its parts through the GameUtil singleton so other
 * classes can reach them. The constructor registers the scene, this layer and the level data, then
 * builds every child. It finally fills the top bar and shows the tutorial guide for a new player.
 * Pressing the guide button clears the new-player flag, makes every ball visible and closes the
 * guide. The lifecycle callbacks are empty.
 */
package com.rallavia.bubble.game.layer;

import com.kk.entity.sprite.AnimatedSprite;
import com.rallavia.bubble.entity.PackageLayer;
import com.rallavia.bubble.game.GameScene;
import com.rallavia.bubble.game.GameUtil;
import com.rallavia.bubble.game.control.GameControl;
import com.rallavia.bubble.game.dao.IGameCycleDao;
import com.rallavia.bubble.game.entity.BallGroup;
import com.rallavia.bubble.game.entity.BottomGroup;
import com.rallavia.bubble.game.entity.HoldOnGroup;
import com.rallavia.bubble.game.entity.TopGroup;
import com.rallavia.bubble.guide.GuideShape;
import com.rallavia.bubble.util.DataUtil;
import com.rallavia.bubble.vo.Vo_Data;

import java.util.List;

public class GameLayer extends PackageLayer implements IGameCycleDao,GuideShape.OnGuideButtonClickCallback{
	private GuideShape mGuideShape;
	private boolean isNewFish=true;
	private BottomGroup mBottomGroup;
	private BallonLayer mBallonLayer;
	private DialogLayer mDialogLayer;
	private HoldOnGroup mHoldOnGroup;
	private TipLayer mTipLayer;
	private GameControl mGameControl;
	private Vo_Data mVo_Data;
	private TopGroup mTopGroup;
	private GameUtil mGameUtil=GameUtil.getInstance();
	public GameLayer(GameScene pScene) {
		super(pScene);
		mGameUtil.setmGameScene(pScene);
		mGameUtil.setmGameLayer(this);
		// Registered before initView so the data is already in GameUtil when the children are
		// built.
		mVo_Data=pScene.getmVo_Data();
		mGameUtil.setmVo_Data(mVo_Data);
		initView();
		updateData();
	}

	private void initView() {
		AnimatedSprite bgAnimatedSprite=new AnimatedSprite(0, 0, "index_bg1", mVertexBufferObjectManager);
		bgAnimatedSprite.setTopPositionX(getTopX());
		bgAnimatedSprite.setCentrePositionY(getCentreY());
		// Scales the background up only when the camera is taller than the image, never down. For
		// example, a 960-high image on a 1280-high camera is scaled by 1280/960 ≈ 1.33.
		if(getScene().getCameraHeight()>bgAnimatedSprite.getHeight()){
			bgAnimatedSprite.setScale(getScene().getCameraHeight()/bgAnimatedSprite.getHeight());
		}
		AnimatedSprite bottomBg=new AnimatedSprite(0, 0, "ingame_bg_front", mVertexBufferObjectManager);
		bottomBg.setBottomPositionY(getBottomY());
		AnimatedSprite leftPlantSprite=new AnimatedSprite(0, 0, "grass_left", mVertexBufferObjectManager);
		// The grass sprites sit 3 units below the scene bottom and 5 or 3 units past the side
		// edges, so they overhang the screen slightly.
		leftPlantSprite.setBottomPositionY(getScene().getBottomY()+3);
		leftPlantSprite.setLeftPositionX(-5);
		leftPlantSprite.animate(40L);
		AnimatedSprite rightPlantSprite=new AnimatedSprite(0, 0, "grass_right", mVertexBufferObjectManager);
		rightPlantSprite.setBottomPositionY(getScene().getBottomY()+3);
		rightPlantSprite.setRightPositionX(getScene().getRightX()+3);
		rightPlantSprite.animate(40L);
		// Creation order matters: the dialog layer, top bar, hold-on group, bottom bar, tip layer
		// and game control are registered before BallonLayer, whose constructor starts a round
		// through the game control fetched from GameUtil.
		mDialogLayer=new DialogLayer(this);
		mGameUtil.setmDialogLayer(mDialogLayer);
		mTopGroup=new TopGroup(this);
		mGameUtil.setmTopGroup(mTopGroup);
		mHoldOnGroup=new HoldOnGroup(this);
		mHoldOnGroup.setVisible(false);
		mGameUtil.setmHoldOnGroup(mHoldOnGroup);
		mBottomGroup=new BottomGroup(this);
		mBottomGroup.setCentrePositionX(getWidthHalf());
		mBottomGroup.setBottomPositionY(getBottomY());
		mGameUtil.setmBottomGroup(mBottomGroup);
		mTipLayer=new TipLayer(this);
		mGameUtil.setmTipLayer(mTipLayer);
		mGameControl=new GameControl(this);
		mGameUtil.setmGameControl(mGameControl);
		mBallonLayer=new BallonLayer(this);
		mGameUtil.setmBallonLayer(mBallonLayer);
		
		// Children are attached in drawing order, from the background up to the dialog layer on
		// top, which differs from the order they were created in.
		attachChild(bgAnimatedSprite);
		attachChild(bottomBg);
		attachChild(leftPlantSprite);
		attachChild(rightPlantSprite);
		attachChild(mTopGroup);
		attachChild(mBallonLayer);
		attachChild(mHoldOnGroup);
		attachChild(mBottomGroup);
		attachChild(mTipLayer);
		attachChild(mDialogLayer);
	}
	private void updateData(){
		mTopGroup.updateCurrentLevel(mVo_Data.getLevel());
		mTopGroup.updateCurrentScore(mVo_Data.getCurrentScore());
		isNewFish=mVo_Data.isNewFish();
		// The guide is placed 100 and 55 units from this layer's origin, and only for a new
		// player.
		if(isNewFish){
			mGuideShape=new GuideShape(this);
			mGuideShape.show(0, getX()+100, getY()+55,this);
		}
	}
	@Override
	public void onGuideButtonClick() {
		// Clears the flag both in storage and in the in-memory data, so later reads of either
		// source see a returning player.
		DataUtil.setFish(getActivity(), false);
		mVo_Data.setNewFish(false);
		// Shows each ball sprite of the balloon group currently registered in GameUtil.
		List<BallGroup>balls=mGameUtil.getmBallonGroup().getmBallGroups();
		for(int i=0;i<balls.size();i++){
			balls.get(i).getmBallSprite().setVisible(true);
		}
		mGuideShape.exit();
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

}
