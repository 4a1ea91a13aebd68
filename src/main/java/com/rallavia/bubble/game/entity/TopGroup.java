/*
 * Builds the translucent top bar of the game screen, holding a pause button, a score readout and a
 * level readout, and lets callers push new values into the two number groups. It takes the game
 * layer's width and a height of 61. Tapping the pause button opens the payment dialog on the
 * dialog layer held by GameUtil, so that layer must be registered before a tap; GameLayer
 * registers it before building this group.
 */
package com.rallavia.bubble.game.entity;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.primitive.Rectangle;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.util.color.Color;
import com.rallavia.bubble.entity.NumberGroup;
import com.rallavia.bubble.entity.PackageSprite;
import com.rallavia.bubble.entity.ScaleButtonSprite;
import com.rallavia.bubble.game.GameUtil;
import com.rallavia.bubble.game.layer.GameLayer;
import com.rallavia.bubble.pay.PayManager;

public class TopGroup extends EntityGroup implements ButtonSprite.OnClickListener {
	private VertexBufferObjectManager mVertexBufferObjectManager = getVertexBufferObjectManager();
	
	//当前分数
	private PackageSprite mCurrentScoreBg;
	private NumberGroup mCurrentScoreGroup;
	private PackageSprite mLevelBg;
	private NumberGroup mLevelGroup;
	private GameUtil mGameUtil=GameUtil.getInstance();
	private ScaleButtonSprite mPauseButtonSprite;

	public TopGroup(GameLayer pGameLayer) {
		super(pGameLayer.getWidth(), 61, pGameLayer.getScene());
		initView();
		setWrapSize();
		resetScaleCenter();
		resetRotationCenter();
	}

	private void initView() {
		// A full-size black rectangle at 30% opacity, attached first so it lies behind every other
		// child.
		Rectangle bg=new Rectangle(0, 0, getWidth(), getHeight(), mVertexBufferObjectManager);
		bg.setColor(Color.BLACK);
		bg.setAlpha(0.3f);
		attachChild(bg);
		mPauseButtonSprite=new ScaleButtonSprite(0,0, "game_pause",mVertexBufferObjectManager,this);
		attachChild(mPauseButtonSprite);
		// 当前分数
		mCurrentScoreBg = new PackageSprite(mPauseButtonSprite.getWidth()+110, 15, "game_score",
				mVertexBufferObjectManager);
		attachChild(mCurrentScoreBg);
		// Positions chain left to right: the score label sits 110 units past the pause button's
		// width, its digits start 10 units after the label, and the level label starts 160 units
		// after the score label.
		mCurrentScoreGroup = new NumberGroup(mCurrentScoreBg.getRightX() + 10, 17, "num_White_big", 0, getScene());
		attachChild(mCurrentScoreGroup);
		//当前关数
		mLevelBg = new PackageSprite(mCurrentScoreBg.getRightX() + 160, 15, "game_level",
				mVertexBufferObjectManager);
		attachChild(mLevelBg);
		// Level digits start right at the label's right edge, with no gap, unlike the score
		// digits.
		mLevelGroup = new NumberGroup(mLevelBg.getRightX(), 17, "num_White_big", 0, getScene());
		attachChild(mLevelGroup);
	}
	public void updateCurrentScore(int pCurrentScore){
		// Both readouts show 0 from construction until GameLayer passes in the saved values.
		mCurrentScoreGroup.setNum(pCurrentScore);
	}
	public void updateCurrentLevel(int pCurrentLevel){
		mLevelGroup.setNum(pCurrentLevel);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Identity comparison, so only the pause button reaches the dialog.
		if(pButtonSprite==mPauseButtonSprite){
			PayManager.showPayDialog(mGameUtil.getmDialogLayer(), "105");
		}
	}
}
