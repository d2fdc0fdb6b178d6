/*
 * Two observable flags bound into the layout; endTestMode changes them from running to ended.
 */
package com.prilenia.ui8.services.liveTestMode;

import androidx.databinding.ObservableBoolean;

public class LiveTestModeState
{
	public ObservableBoolean testModeRunning = new ObservableBoolean(true);
	public ObservableBoolean testModeEnded = new ObservableBoolean(false);
}
