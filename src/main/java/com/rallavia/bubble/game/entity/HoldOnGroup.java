/*
 * Builds a fixed scene: a fish image at the layer's bottom edge, 200 scattered bubble sprites, and
 * a title centred at half the fish's width and height; the group is then sized to wrap them all.
 */
package com.rallavia.bubble.game.entity;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.sprite.AnimatedSprite;
import com.rallavia.bubble.game.layer.GameLayer;

public class HoldOnGroup extends EntityGroup {
    public HoldOnGroup(GameLayer pGameLayer) {
        super(pGameLayer.getScene());
        AnimatedSprite zhangyu = new AnimatedSprite(0, pGameLayer.getBottomY(),
                "level_fish", getVertexBufferObjectManager());
        attachChild(zhangyu);

        for (int i = 0; i < 20; i++) {
            for (int j = 0; j < 10; j++) {
                // Spacing is random per bubble: column i sits at i times 200 to 330, row j at j
                // times 150 to 300 plus 100, so column 0 always sits at x 0.
                int x = (int) (i * (Math.random() * 130 + 200));
                int y = (int) (j * (Math.random() * 150 + 150));
                AnimatedSprite paopao = new AnimatedSprite(x, y + 100, "pp5",
                        getVertexBufferObjectManager());
                attachChild(paopao);
            }
        }

        AnimatedSprite passTitleAnimatedSprite = new AnimatedSprite(0, 0,
                "clear_title", getVertexBufferObjectManager());
        passTitleAnimatedSprite.setCentrePosition( zhangyu.getWidthHalf(),
                zhangyu.getHeightHalf());
        attachChild(passTitleAnimatedSprite);
        setWrapSize();

    }
}
