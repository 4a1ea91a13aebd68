// Stand-in for the com.kk 2D engine: a modifier of an entity, and the listener of its start and end.
package com.kk.entity.modifier;

import com.kk.entity.IEntity;
import com.kk.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {
	/** Runs the modifier on for the given time and returns the time it did not use. */
	float onUpdate(float pSecondsElapsed, IEntity pItem);

	interface IEntityModifierListener {
		void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem);

		void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem);
	}
}
