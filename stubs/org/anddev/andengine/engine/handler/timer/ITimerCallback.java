// Stand-in for AndEngine, which no registry serves: only the members that this project calls. It renders nothing.
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
