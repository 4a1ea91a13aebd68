// Stand-in for the com.kk 2D engine: a modifier that runs a set time, with an optional ease.
package com.kk.entity.modifier;

import com.kk.entity.IEntity;
import com.kk.util.modifier.ease.IEaseFunction;

public abstract class DurationEntityModifier extends EntityModifier {
	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	protected DurationEntityModifier(float pDuration, IEntityModifierListener pListener,
			IEaseFunction pEaseFunction) {
		super(pListener);
		mDuration = pDuration;
		mEaseFunction = pEaseFunction;
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		float remaining = mDuration - mSecondsElapsed;
		float left = 0;
		if (pSecondsElapsed >= remaining) {
			mSecondsElapsed = mDuration;
			left = pSecondsElapsed - remaining;
		} else {
			mSecondsElapsed += pSecondsElapsed;
		}
		float percentage = mDuration <= 0 ? 1 : mSecondsElapsed / mDuration;
		if (mEaseFunction != null && mDuration > 0) {
			percentage = mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		}
		onSetValue(pItem, percentage);
		return left;
	}

	protected abstract void onSetValue(IEntity pItem, float pPercentage);

	@Override
	protected boolean isDone() {
		return mSecondsElapsed >= mDuration;
	}

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
	}

	protected static float between(float pFrom, float pTo, float pPercentage) {
		return pFrom + (pTo - pFrom) * pPercentage;
	}
}
