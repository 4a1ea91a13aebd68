// Stand-in for the com.kk 2D engine: waits a set time and changes nothing.
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public class DelayModifier extends DurationEntityModifier {
	public DelayModifier(float pDuration) {
		super(pDuration, null, null);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentage) {
	}
}
