// Stand-in for the com.kk 2D engine: moves an entity's y from one value to another.
package com.kk.entity.modifier;

import com.kk.entity.IEntity;
import com.kk.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends DurationEntityModifier {
	private final float mFromY, mToY;

	public MoveYModifier(float pDuration, float pFromY, float pToY) {
		this(pDuration, pFromY, pToY, null, null);
	}

	public MoveYModifier(float pDuration, float pFromY, float pToY,
			IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		super(pDuration, pListener, pEaseFunction);
		mFromY = pFromY;
		mToY = pToY;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentage) {
		pItem.setY(between(mFromY, mToY, pPercentage));
	}
}
