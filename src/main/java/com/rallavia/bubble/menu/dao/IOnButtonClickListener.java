/*
 * Callback contract through which a button group reports which button was tapped and where.
 */
package com.rallavia.bubble.menu.dao;

import com.kk.entity.sprite.ButtonSprite;

public interface IOnButtonClickListener {
	
	public void onButtonClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);

}
