/*
 * Draws one bubble whose tile index is its kind, given directly or drawn from a shared table. From
 * construction it runs an endless squash-and-stretch loop. showTouchAnimat swaps that loop for a
 * short pop, and onModifierFinished restores the loop when the pop ends. The sprite detaches
 * itself when a frame animation finishes and stores a status value for callers.
 */
package com.rallavia.bubble.game.entity;

import com.kk.entity.IEntity;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.LoopEntityModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.util.modifier.IModifier;
import com.kk.util.modifier.ease.EaseExponentialInOut;

/**
 * 泡泡
 */
public class BallSprite extends AnimatedSprite implements
        AnimatedSprite.IAnimationListener, IEntityModifier.IEntityModifierListener {
    private int status;
    private int kind;

    private LoopEntityModifier mSelfLoopEntityModifier;
    private SequenceEntityModifier mTouchSequenceEntityModifier;
    private boolean guideFlag;

    public static final int SSIZE = 0;
    public static final int MSIZE = 1;
    public static final int LSIZE = 2;
    public static final int XLSIZE = 3;

    public BallSprite(float pX, float pY, String pTextureRegionName,
            VertexBufferObjectManager pVertexBufferObjectManager, Scene pScene,
            int[] kinds, boolean pIsNewFish) {
        super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
        guideFlag = pIsNewFish;
        // A one-element array fixes the kind; any other length takes the random draw, which reads
        // indexes 0 to 23 and so needs at least 24 entries.
        if (kinds.length == 1) {
            kind = kinds[0];
        } else {
            kind = getKind(kinds);
        }

        setCurrentTileIndex(kind);
        selfAnimat();
    }

    private int getKind(int[] kinds) {
        // Picks an index in 0 to 23; a slot holding -1 is taken, so the method calls itself again
        // until it lands on a free one.
        int step = (int) (Math.random() * 24);
        int kind = kinds[step];
        if (kind == -1) {
            kind = getKind(kinds);
        } else {
            // Marks the slot in the caller's array, so bubbles built from one array each get a
            // different entry.
            kinds[step] = -1;
        }
        // Guide mode hides the bubble, but only on this random path, not when a single kind was
        // given.
        if (guideFlag) {
            setVisible(false);
        }
        return kind;
    }

    private void selfAnimat() {
        setScaleCenterY(getHeightHalf() + 10);
        // Two 0.6-second steps swap the axes: one scale pair goes 1 to 0.9 while the other goes
        // 0.9 to 1, then they reverse, a 1.2-second cycle.
        ScaleModifier vScaleModifier1 = new ScaleModifier(0.6f, 1f, 0.9f, 0.9f,
                1f);
        ScaleModifier hScaleModifier1 = new ScaleModifier(0.6f, 0.9f, 1f, 1f,
                0.9f);
        SequenceEntityModifier selfSequenceEntityModifier = new SequenceEntityModifier(
                this, vScaleModifier1, hScaleModifier1);
        mSelfLoopEntityModifier = new LoopEntityModifier(
                selfSequenceEntityModifier);
        registerEntityModifier(mSelfLoopEntityModifier);
    }

    /** 点中动画 */
    private void touchAnimat() {
        // The idle loop is removed first so it and the pop do not both drive the scale.
        unregisterEntityModifier(mSelfLoopEntityModifier);
        setScaleCenter(getWidth() - 35, getHeight() - 35);
        // Pops from 0.1 to 1.2 in 0.1 s, then settles from 1.2 to 1.0 in 0.1 s, both with
        // exponential easing; this object is the sequence's listener.
        ScaleModifier vsm = new ScaleModifier(0.1f, 0.1f, 1.2f, 0.1f, 1.2f,
                EaseExponentialInOut.getInstance());
        ScaleModifier hsm = new ScaleModifier(0.1f, 1.2f, 1.0f, 1.2f, 1.0f,
                EaseExponentialInOut.getInstance());
        mTouchSequenceEntityModifier = new SequenceEntityModifier(this, vsm,
                hsm);
        registerEntityModifier(mTouchSequenceEntityModifier);
    }

    public void showTouchAnimat() {
        touchAnimat();
    }

    @Override
    public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
            int pInitialLoopCount) {
    }

    @Override
    public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
            int pOldFrameIndex, int pNewFrameIndex) {
    }

    @Override
    public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
            int pRemainingLoopCount, int pInitialLoopCount) {
    }

    @Override
    public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
        detachSelf();
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier,
            IEntity pItem) {
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier,
            IEntity pItem) {
        // Only the pop's end matters: all modifiers are cleared and the same idle loop object is
        // registered again.
        if (pModifier.equals(mTouchSequenceEntityModifier)) {
            clearEntityModifiers();
            registerEntityModifier(mSelfLoopEntityModifier);
        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
