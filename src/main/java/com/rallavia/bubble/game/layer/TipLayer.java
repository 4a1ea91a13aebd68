/*
 * Holds the two prop hint popups and shows or hides one of them on request. setPropTip picks the
 * big tip for type 1 and the penetrate tip for type 2. Any other type, including the step prop 0,
 * does nothing.
 */
package com.rallavia.bubble.game.layer;

import com.rallavia.bubble.entity.PackageLayer;
import com.rallavia.bubble.entity.tip.UsePropTip;
import com.rallavia.bubble.util.IConstant;

public class TipLayer extends PackageLayer implements IConstant {
	private UsePropTip mBigPropTip;
	private UsePropTip mPenetratePropTip;
	public TipLayer(GameLayer pGameLayer) {
		super(pGameLayer.getScene());
		initView();
	}
	private void initView(){
		// Both tips are created once with this layer and reused for every show and exit.
		mBigPropTip=new UsePropTip(this, "game_tishi_bianda");
		mPenetratePropTip=new UsePropTip(this, "game_tishi_chuantou");
	}
	// 1: big prop, 2: penetrate prop
	public void setPropTip(int pPropType,boolean pIsShow){
		if(pPropType==1){
			if(pIsShow){
				mBigPropTip.show();
			}else{
				mBigPropTip.exit();
			}
		}else if(pPropType==2){
			if(pIsShow){
				mPenetratePropTip.show();
			}else{
				mPenetratePropTip.exit();
			}
		}
	}

}
