// Stand-in for the com.kk 2D engine: something an entity runs on every frame.
package com.kk.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
