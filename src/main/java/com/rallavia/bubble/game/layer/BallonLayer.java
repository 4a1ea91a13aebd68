/*
 * Hosts the balloon group, registers it in GameUtil and starts a round as soon as it is built.
 * Starting a round fills the group, asks the game control to run its rise action on it, and then
 * calls finish with this layer. startGame repeats that sequence, while the other lifecycle
 * callbacks do nothing.
 */
package com.rallavia.bubble.game.layer;

import com.rallavia.bubble.entity.PackageLayer;
import com.rallavia.bubble.game.GameUtil;
import com.rallavia.bubble.game.dao.IGameCycleDao;
import com.rallavia.bubble.game.entity.BallonGroup;

public class BallonLayer extends PackageLayer implements IGameCycleDao{
	private BallonGroup mBallonGroup;
	private GameUtil mGameUtil=GameUtil.getInstance();
	
	public BallonLayer(GameLayer pGameLayer) {
		super(pGameLayer.getScene());
		initView();
	}
	public void initView(){
		mBallonGroup=new BallonGroup(this);
		attachChild(mBallonGroup);
		// Registered before startNewGame so that anything reaching the group through GameUtil
		// during the first round finds this one.
		mGameUtil.setmBallonGroup(mBallonGroup);
		startNewGame();
	}
	private void startNewGame(){
		mBallonGroup.initBallon();
		mGameUtil.getmGameControl().riseAction(mBallonGroup);
		mGameUtil.getmGameControl().finish(this);
	}
	@Override
	public void startGame() {
		startNewGame();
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
