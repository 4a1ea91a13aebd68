// Stand-in for the com.kk 2D engine: moves an entity's x from one value to another.
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public class MoveXModifier extends DurationEntityModifier {
	private final float mFromX, mToX;

	public MoveXModifier(float pDuration, float pFromX, float pToX) {
		super(pDuration, null, null);
		mFromX = pFromX;
		mToX = pToX;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentage) {
		pItem.setX(between(mFromX, mToX, pPercentage));
	}
}
