/*
 * Keeps one observable flag saying whether smart start work is in progress, starting at false.
 */
package com.prilenia.uipro.smartstart;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;

public final class SmartStartViewModel extends BaseViewModel {
  private final MutableLiveData<Boolean> inProgress;

  public SmartStartViewModel(Application application) {
    super(application);
    inProgress = new MutableLiveData<>(false);
  }

  public final MutableLiveData<Boolean> getInProgress() {
    return inProgress;
  }

  public final void setInProgress(boolean inProgress) {
    // Uses setValue, which LiveData allows only on the main thread; observers get the new value at
    // once.
    this.inProgress.setValue(inProgress);
  }
}
