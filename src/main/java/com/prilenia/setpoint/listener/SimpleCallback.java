package com.prilenia.setpoint.listener;

/**
 * Callback without arguments.
 */
public interface SimpleCallback
{
	/**
	 * Called once the awaited work has finished.
	 */
	void onCallback();
}
