/*
 * View model behind TextParameterView. loadSetting stores the DeviceSetting and derives the
 * displayed text from its value. saveSetting later reads the stored setting's id, sends a save
 * request through the DeviceRepository on the IO scheduler, and reports failures as on-screen
 * errors. Because saveSetting depends on the stored setting, loadSetting must run first.
 */
package com.prilenia.ui8.zwavesettings.textparameter;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.model.scenes.Text;
import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;
import com.prilenia.uipro.base.BaseViewModel;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting;
import com.lordemex.domain.util.RxTransformersKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TextParameterViewModel extends BaseViewModel {
  private final DeviceRepository deviceRepository;

  /**
   * Keeps the last loaded setting so saveSetting can find its id.
   */
  private final MutableLiveData<DeviceSetting> deviceSettingData = new MutableLiveData();

  private final MutableLiveData<String> displayedText;

  public TextParameterViewModel(Application application, DeviceRepository deviceRepository) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
    this.deviceRepository = deviceRepository;
    this.displayedText = new MutableLiveData();
  }

  public final MutableLiveData<String> getDisplayedText() {
    return this.displayedText;
  }

  public final void loadSetting(DeviceSetting deviceSetting) {
    Intrinsics.checkNotNullParameter(deviceSetting, "deviceSetting");
    // setValue stores the setting synchronously, so saveSetting sees it at once; it must be called
    // on the main thread.
    this.deviceSettingData.setValue(deviceSetting);
    Object object = deviceSetting.getValue();
    MutableLiveData<String> mutableLiveData = this.displayedText;
    // A Text value shows its text, a Map shows its "text" entry, and null shows the reset label.
    // Any other value type leaves the displayed text unchanged.
    if (object instanceof Text) {
      mutableLiveData.postValue(((Text)object).getText());
    } else if (object instanceof Map) {
      // A map without a "text" key posts null; a non-String entry throws a ClassCastException
      // here.
      mutableLiveData.postValue((String)((Map)object).get("text"));
    } else if (object == null) {
      mutableLiveData.postValue(getString(R.string.ui7_general_ucase_reset));
    } 
  }

  public final void saveSetting() {
    DeviceSetting setting = this.deviceSettingData.getValue();
    String settingId;
    // No loaded setting and a setting with a null id both end in the same branch below.
    if (setting == null) {
      settingId = null;
    } else {
      settingId = setting.get_id();
    }
    if (settingId == null) {
      // Without an id nothing is sent; the user sees the bad-data error instead.
      showError(R.string.bad_data_packet);
      return;
    }
    // The request runs on the IO scheduler and its result is observed on the main thread, so the
    // error callbacks can update the UI.
    safeSubscribe(RxTransformersKt.applyIoMainSingle(this.deviceRepository.saveDeviceSettingValue(settingId, null)),
        success -> {
          // A false result shows the edit error, while true shows nothing.
          if (!success) {
            showError(R.string.ui8_edit_parameter_error);
          }
          return Unit.INSTANCE;
        },
        throwable -> {
          // Failures show the same edit error as a false result and also print the stack trace.
          Intrinsics.checkNotNullParameter(throwable, "it");
          showError(R.string.ui8_edit_parameter_error);
          throwable.printStackTrace();
          return Unit.INSTANCE;
        });
  }
}
