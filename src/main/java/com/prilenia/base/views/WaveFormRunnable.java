/*
 * Wraps a WaveFormView so that each run of this Runnable calls its update method.
 */
package com.prilenia.base.views;

public final class WaveFormRunnable implements Runnable {

  public final WaveFormView waveFormView;

  public WaveFormRunnable(WaveFormView waveFormView) {
    this.waveFormView = waveFormView;
  }

  @Override
  public final void run() {
    waveFormView.update();
  }
}
