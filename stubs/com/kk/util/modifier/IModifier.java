// Stand-in for the com.kk 2D engine: a change that runs over game time on an item.
package com.kk.util.modifier;

public interface IModifier<T> {
	boolean isFinished();

	void reset();
}
