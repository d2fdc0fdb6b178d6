/*
 * Holds the observable state for the display-format screen: a title read from resources, a visible
 * flag with a paired hidden flag, and enabled flags. setVisible writes both visibility flags
 * together, so hidden stays the opposite of visible as long as callers go through it. The getters
 * hand out the same LiveData objects each time, so bound views observe one shared state.
 */
package com.prilenia.ui8.zwavesettings.parameterdisplayformat;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.ui8.base.viewmodel.TitledScreen;
import com.prilenia.uipro.base.BaseViewModel;
import com.lordemex.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class ParameterDisplayFormatViewModel extends BaseViewModel implements TitledScreen {
  private final MutableLiveData<CharSequence> title;

  private final MutableLiveData<Boolean> visibleFlag = new MutableLiveData();

  private final MutableLiveData<Boolean> hiddenFlag = new MutableLiveData();

  private final MutableLiveData<Boolean> enabledState;

  private final MutableLiveData<Boolean> enabledBackup;

  public ParameterDisplayFormatViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    // The title is resolved once here, so it keeps the text the resource had when the view model
    // was created.
    this.title = new MutableLiveData(this.getString(R.string.ui8_display_format));
    // Both enabled flags start true. The backup is filled with setValue, so it holds true as soon
    // as the constructor returns.
    this.enabledState = new MutableLiveData(true);
    MutableLiveData<Boolean> backupData = new MutableLiveData<>();
    backupData.setValue(true);
    this.enabledBackup = backupData;
  }

  @Override
  public void bind(View v) {
    Intrinsics.checkNotNullParameter(v, "v");
    // Any bound view sets the back-press flag to true; the view itself is only checked for null.
    this.setIsBackPressed(true);
  }

  public MutableLiveData<Boolean> getEnabledState() {
    return this.enabledState;
  }

  public final LiveData<Boolean> getVisibleLiveData() {
    return this.visibleFlag;
  }

  public final void setVisible(boolean visible) {
    this.getVisibleState().postValue(visible);
    // visible ^ true is the negation of visible, e.g. setVisible(true) posts true to visible and
    // false to hidden. postValue delivers both later on the main thread, so a read straight after
    // this call may still return the old values.
    this.getHiddenState().postValue(visible ^ true);
  }

  public final MutableLiveData<Boolean> getVisibleState() {
    return this.visibleFlag;
  }

  public final MutableLiveData<Boolean> getHiddenState() {
    return this.hiddenFlag;
  }

  @Override
  public MutableLiveData<CharSequence> getTitle() {
    return this.title;
  }

  // Nothing on this screen loads in the background, so the flag stays false.
  private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

  @Override
  public MutableLiveData<Boolean> getLoading() {
    return loading;
  }
}
