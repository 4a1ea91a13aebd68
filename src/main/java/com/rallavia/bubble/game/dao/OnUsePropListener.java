/*
 * Callbacks, each handed the PropGroup involved, for using the step, big and penetrate props.
 */
package com.rallavia.bubble.game.dao;

import com.rallavia.bubble.game.entity.PropGroup;

/**
 * 
 * 名称:OnUsePropListener.java <br>
 * 说明:使用道具监听器
 * 
 */
public interface OnUsePropListener {
    void onUseStep(PropGroup pGroup);

    void onUseBig(PropGroup pBigGroup);

    void onUsePenetrate(PropGroup pPenetrateGroup);

}
