// Stand-in for the com.kk 2D engine: what a TimerHandler calls when its time has passed.
package com.kk.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
