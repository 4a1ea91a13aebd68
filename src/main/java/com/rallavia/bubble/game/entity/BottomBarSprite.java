/*
 * Builds the remaining-steps bar from one image attached at the group's origin, then wraps the
 * group to that image's size so cropping and scaling act on exactly the bar; rotation and scale
 * centres are reset after sizing.
 */
package com.rallavia.bubble.game.entity;

import com.kk.entity.sprite.AnimatedSprite;
import com.rallavia.bubble.game.layer.GameLayer;
import com.rallavia.bubble.util.CutPackerGroup;

/**
 * Remaining-steps bar graphic, wrapped in a CutPackerGroup so callers can crop it with
 * setCutPosition.
 */
public class BottomBarSprite extends CutPackerGroup {
    private AnimatedSprite mBarSprite;

    public BottomBarSprite(float pX, float pY, float pWidth, float pHeight,
            GameLayer pGameLayer) {
        super(pX, pY, pWidth, pHeight, pGameLayer.getScene());

        mBarSprite = new AnimatedSprite(0f, 0f, "common_shengyu_len",
                getVertexBufferObjectManager());
        attachChild(mBarSprite);
        setWrapSize();
        resetRotationCenter();
        resetScaleCenter();
    }

}
