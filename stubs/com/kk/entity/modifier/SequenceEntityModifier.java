// Stand-in for the com.kk 2D engine: runs modifiers one after another.
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mIndex;

	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		this(null, pModifiers);
	}

	public SequenceEntityModifier(IEntityModifierListener pListener, IEntityModifier... pModifiers) {
		super(pListener);
		mModifiers = pModifiers;
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		for (; mIndex < mModifiers.length; mIndex++) {
			pSecondsElapsed = mModifiers[mIndex].onUpdate(pSecondsElapsed, pItem);
			if (!mModifiers[mIndex].isFinished()) {
				return 0;
			}
		}
		return pSecondsElapsed;
	}

	@Override
	protected boolean isDone() {
		return mIndex >= mModifiers.length;
	}

	@Override
	public void reset() {
		super.reset();
		mIndex = 0;
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
