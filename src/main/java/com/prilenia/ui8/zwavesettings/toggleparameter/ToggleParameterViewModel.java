/*
 * View model behind ToggleParameterView. It holds the switch state and derives an on/off label and
 * a colour from it. loadSetting and setSwitchState both write the switch state and then call
 * updateState, so the label and colour follow every change made through them.
 */
package com.prilenia.ui8.zwavesettings.toggleparameter;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleParameterViewModel extends BaseViewModel {
  private final MutableLiveData<String> textState = new MutableLiveData();

  private final MutableLiveData<Boolean> switchState = new MutableLiveData();

  /**
   * ObservableField instead of LiveData, so set updates it synchronously.
   */
  private final ObservableField<Integer> colorState = new ObservableField<>();

  public ToggleParameterViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
  }

  private final void showOffState() {
    this.textState.postValue(getString(R.string.ui7_general_ucase_off));
    // The label is posted and applied later on the main thread, while the colour is set at once.
    this.colorState.set(getColor(R.color.grey_text_color_ui8));
  }

  private final void showOnState() {
    this.textState.postValue(getString(R.string.ui7_general_ucase_on));
    this.colorState.set(getColor(R.color.client_color));
  }

  private final void updateState() {
    // Only an exact true shows the on state; both false and a null (never set) state show off.
    if (Intrinsics.areEqual(this.switchState.getValue(), Boolean.valueOf(true))) {
      showOnState();
    } else {
      showOffState();
    } 
  }

  public final MutableLiveData<String> getTextState() {
    return this.textState;
  }

  public final ObservableField<Integer> getColorState() {
    return this.colorState;
  }

  public final void loadSetting(DeviceSetting deviceSetting) {
    Intrinsics.checkNotNullParameter(deviceSetting, "deviceSetting");
    Object object = deviceSetting.getValue();
    // Non-Boolean values are ignored, so the previous switch state is kept and merely redrawn.
    if (object != null && object instanceof Boolean)
      getSwitchState().setValue((Boolean)object); 
    updateState();
  }

  public final MutableLiveData<Boolean> getSwitchState() {
    return this.switchState;
  }

  public final void setSwitchState(boolean checked) {
    // setValue requires the main thread, which holds when this is called from the switch listener.
    this.switchState.setValue(checked);
    updateState();
  }
}
