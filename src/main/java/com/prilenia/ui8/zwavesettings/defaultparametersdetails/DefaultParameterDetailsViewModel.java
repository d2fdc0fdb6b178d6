/*
 * Backs a screen that shows one device setting, picked by its parameter number, and lets the user
 * reset it or save a new value for it. loadParameter reads the device's settings from
 * DeviceRepository, picks the match and fills selectedSetting along with the label, number, status
 * and description texts. resetParameter and editParameter take the setting id from
 * selectedSetting, so they can only act after a load has delivered a setting. The value to save
 * comes from setPendingValue, and the choice to skip saving comes from settingChanged; the caller
 * sets both before calling editParameter. Results reach the screen through LiveData fields and
 * showError.
 */
package com.prilenia.ui8.zwavesettings.defaultparametersdetails;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;
import com.prilenia.ui8.base.viewmodel.TitledScreen;
import com.prilenia.ui8.zwavesettings.extensions.DeviceSettingsKt;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSettingValueType;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.Observable;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultParameterDetailsViewModel extends BaseViewModel implements TitledScreen {
  /**
   * Source for both the settings read in loadParameter and the reset and save calls.
   */
  private final DeviceRepository deviceRepository;
  /**
   * These four one-shot signals are written only with postValue, so callers may set them from any
   * thread.
   */
  private final SingleLiveEvent<Boolean> editing = new SingleLiveEvent();
  private final SingleLiveEvent<Boolean> resetRequested = new SingleLiveEvent();
  private final SingleLiveEvent<Boolean> editSucceeded = new SingleLiveEvent();
  private final SingleLiveEvent<Boolean> loading = new SingleLiveEvent();
  private final MutableLiveData<java.lang.String> labelText = new MutableLiveData();
  private final MutableLiveData<java.lang.String> numberText = new MutableLiveData();
  private final MutableLiveData<java.lang.String> valueText = new MutableLiveData();
  private final MutableLiveData<java.lang.String> descriptionText = new MutableLiveData();
  /**
   * Holds the setting found by the last successful loadParameter. resetParameter and editParameter
   * read its id, and treat an empty value as bad data.
   */
  private final MutableLiveData<DeviceSetting> selectedSetting = new MutableLiveData();
  /**
   * Value passed to saveDeviceSettingValue by editParameter. It stays null until setPendingValue
   * is called.
   */
  private java.lang.Object pendingValue;
  /**
   * When true, editParameter reports success without any repository call. applySetting sets it
   * true for settings whose value type matches ACTION or SINGLE and false otherwise, and
   * setSettingChanged can overwrite it.
   */
  private boolean settingChanged;
  /**
   * Starts filled with the parameter-details string resource, because getString is available once
   * the Application is known.
   */
  private final MutableLiveData<java.lang.CharSequence> title = new MutableLiveData(getString(com.lordemex.android.R.string.ui8_parameter_details));
  private final MutableLiveData<java.lang.Boolean> backEnabled = new MutableLiveData(true);
  private final MutableLiveData<java.lang.Boolean> saveEnabled;

  public DefaultParameterDetailsViewModel(Application application, DeviceRepository deviceRepository) {
    super(application);
    this.deviceRepository = deviceRepository;
    MutableLiveData<java.lang.Boolean> saveEnabled = new MutableLiveData<>();
    saveEnabled.setValue(true);
    this.saveEnabled = saveEnabled;
  }

  @Override
  public void bind(View v) {
    setIsBackPressed(true);
  }

  public MutableLiveData<java.lang.Boolean> getBackEnabled() {
    return backEnabled;
  }

  public final MutableLiveData<DeviceSetting> getSelectedSetting() {
    return selectedSetting;
  }

  public final MutableLiveData<java.lang.String> getDescriptionText() {
    return descriptionText;
  }

  public final MutableLiveData<java.lang.String> getNumberText() {
    return numberText;
  }

  public final MutableLiveData<java.lang.String> getLabelText() {
    return labelText;
  }

  public final MutableLiveData<java.lang.String> getValueText() {
    return valueText;
  }

  public final MutableLiveData<java.lang.Boolean> getLoading() {
    return loading;
  }

  public final LiveData<java.lang.Boolean> getEditing() {
    return editing;
  }

  /**
   * Rejects a null or empty device id up front with the bad-data error, so the repository is never
   * queried with it.
   */
  public final void loadParameter(java.lang.String deviceId, java.lang.Integer parameterNumber) {
    if (deviceId == null || deviceId.length() == 0) {
      showError(com.lordemex.android.R.string.bad_data_packet);
      return;
    }
    // Each settings list the observable emits is reduced to the one entry whose parameter number
    // matches. If nothing matches, the map step throws, and Rx turns that into an error for the
    // second callback below.
    Observable observable = RxTransformersKt.applyIoMainObservable(deviceRepository.deviceSettingsObservable(deviceId))
        .map(settings -> {
          return findSettingByNumber(parameterNumber, (List) settings);
    });
    // First callback: copy the found setting into the screen fields. Second callback: print the
    // failure and show the bad-data error.
    this.safeSubscribe(observable, (Function1)(new Function1() {
      public Object invoke(Object value) {
        this.applySetting((DeviceSetting)value);
        return Unit.INSTANCE;
      }

      public final void applySetting(DeviceSetting setting) {
        // selectedSetting is posted, while the text fields below use setValue. Under LiveData
        // rules, setValue updates at once and must run on the main thread, whereas postValue
        // delivers later from any thread.
        selectedSetting.postValue(setting);
        // Example: a setting whose value type equals DeviceSettingValueType.ACTION.getValueType()
        // sets the flag to true, so a later editParameter skips the save call.
        settingChanged = (Intrinsics.areEqual(setting.getValueType(), DeviceSettingValueType.ACTION.getValueType()) || Intrinsics.areEqual(setting.getValueType(), DeviceSettingValueType.SINGLE.getValueType()));
        labelText.setValue(setting.getLabel().text);
        numberText.setValue(setting.getParameterNumber().toString());
        MutableLiveData valueText = DefaultParameterDetailsViewModel.this.getValueText();
        // The value line shows a string resource that getSyncStatusRes picks for this setting,
        // rather than the setting's raw value.
        valueText.setValue(getString(DeviceSettingsKt.getSyncStatusRes(setting)));
        // A setting with no description clears the field to null instead of failing.
        DefaultParameterDetailsViewModel.this.getDescriptionText().setValue(setting.getDescription() == null ? null : setting.getDescription().text);
      }
   }), (Function1)(new Function1() {
      public Object invoke(Object value) {
         this.invoke((Throwable)value);
         return Unit.INSTANCE;
      }

      public final void invoke(Throwable it) {
         it.printStackTrace();
         DefaultParameterDetailsViewModel.this.showError(com.lordemex.android.R.string.bad_data_packet);
      }
   }));
  }

  public final SingleLiveEvent<java.lang.Boolean> getResetRequested() {
    return resetRequested;
  }

  public final SingleLiveEvent<java.lang.Boolean> getEditSucceeded() {
    return editSucceeded;
  }

  @Override
  public MutableLiveData<java.lang.CharSequence> getTitle() {
    return title;
  }

  public final void requestReset() {
    resetRequested.postValue(true);
  }

  public final void startLoading() {
    setLoading(true);
  }

  public final void startEditing() {
    setEditing(true);
  }

  /**
   * Sends a reset for the loaded setting. A failure result or an error shows the reset error. A
   * true result changes nothing here.
   */
  public final void resetParameter() {
    DeviceSetting setting = selectedSetting.getValue();
    java.lang.String id;
    if (setting == null) {
      id = null;
    } else {
      id = setting.get_id();
    }
    // Covers both "nothing loaded yet" and "loaded setting has no id".
    if (id == null) {
      showError(com.lordemex.android.R.string.bad_data_packet);
    } else {
      this.safeSubscribe(RxTransformersKt.applyIoMainSingle(deviceRepository.resetDeviceSetting(id)), (Function1)(new Function1() {
         public Object invoke(Object value) {
            this.onResetResult((Boolean)value);
            return Unit.INSTANCE;
         }

         public final void onResetResult(Boolean success) {
            if (!success) {
               DefaultParameterDetailsViewModel.this.showError(com.lordemex.android.R.string.ui8_reset_parameter_error);
            }

         }
      }), (Function1)(new Function1() {
         public Object invoke(Object value) {
            this.invoke((Throwable)value);
            return Unit.INSTANCE;
         }

         public final void invoke(Throwable it) {
            it.printStackTrace();
            DefaultParameterDetailsViewModel.this.showError(com.lordemex.android.R.string.ui8_reset_parameter_error);
         }
      }));
    }
  }

  /**
   * Saves pendingValue to the loaded setting, or, when settingChanged is set, reports success at
   * once without saving.
   */
  public final void editParameter() {
    DeviceSetting setting = this.selectedSetting.getValue();
    java.lang.String id;
    if (setting == null) {
      id = null;
    } else {
      id = setting.get_id();
    }

    // Same null check as in resetParameter: with no loaded setting, or no id, the screen gets the
    // bad-data error.
    if (id == null) {
      this.showError(com.lordemex.android.R.string.bad_data_packet);
    } else if (this.settingChanged) {
      this.editSucceeded.postValue(true);
    } else {
      // Passes pendingValue exactly as stored, so it is null if setPendingValue was never called.
      this.safeSubscribe(RxTransformersKt.applyIoMainSingle(deviceRepository.saveDeviceSettingValue(id, pendingValue)), (Function1)(new Function1() {
          public Object invoke(Object value) {
             this.onEditResult((Boolean)value);
             return Unit.INSTANCE;
          }

          // Only a true result fires editSucceeded. A false result shows the edit error and leaves
          // editSucceeded untouched.
          public final void onEditResult(Boolean success) {
             if (!success) {
                DefaultParameterDetailsViewModel.this.showError(com.lordemex.android.R.string.ui8_edit_parameter_error);
             } else {
                getEditSucceeded().postValue(true);
             }

          }
       }), (Function1)(new Function1() {
             public Object invoke(Object value) {
                this.invoke((Throwable)value);
                return Unit.INSTANCE;
             }

             public final void invoke(Throwable it) {
                DefaultParameterDetailsViewModel.this.showError(com.lordemex.android.R.string.ui8_edit_parameter_error);
                it.printStackTrace();
             }
       }));
    }

  }

  /**
   * Overrides the flag worked out in applySetting until the next load sets it again.
   */
  public final void setSettingChanged(boolean changed) {
    settingChanged = changed;
  }

  public final void setLoading(boolean isLoading) {
    loading.postValue(isLoading);
  }

  public final void setEditing(boolean isEditing) {
    editing.postValue(isEditing);
  }

  public final void setPendingValue(java.lang.Object value) {
    pendingValue = value;
  }

  /**
   * Returns the first setting whose parameter number parses to parameterNumber. Example: with
   * numbers "3" and "7", asking for 7 returns the second one.
   */
  private static final DeviceSetting findSettingByNumber(Integer parameterNumber, List settings) {
    for (DeviceSetting setting : (List<DeviceSetting>) settings) {
      // A parameter number that is not a plain integer string makes parseInt throw
      // NumberFormatException. That happens before later entries are checked.
      int number = Integer.parseInt(setting.getParameterNumber());
      // A null parameterNumber never matches, so the loop runs through and ends in the throw
      // below.
      if (parameterNumber != null && number == parameterNumber) {
        return setting;
      }
    }
    throw new NoSuchElementException("Collection contains no element matching the predicate.");
  }
}
