package com.prilenia.base.views;

public final class WaveFormRunnable implements Runnable {

  public final WaveFormView waveFormView;

  public WaveFormRunnable(WaveFormView waveFormView) {
    this.waveFormView = waveFormView;
  }

  /**
   * Updates the view, then always throws a NullPointerException from throw null.
   */
  @Override
  public final void run() {
    waveFormView.update();
    throw null;
  }
}
