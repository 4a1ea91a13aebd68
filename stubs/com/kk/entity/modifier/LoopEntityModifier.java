// Stand-in for the com.kk 2D engine: runs a modifier again and again, without end.
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(IEntityModifier pModifier) {
		super(null);
		mModifier = pModifier;
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		// A round that takes no time would loop for ever within one frame, so rounds are capped.
		for (int round = 0; round < 100; round++) {
			pSecondsElapsed = mModifier.onUpdate(pSecondsElapsed, pItem);
			if (!mModifier.isFinished()) {
				break;
			}
			mModifier.reset();
			if (pSecondsElapsed <= 0) {
				break;
			}
		}
		return 0;
	}

	@Override
	protected boolean isDone() {
		return false;
	}
}
