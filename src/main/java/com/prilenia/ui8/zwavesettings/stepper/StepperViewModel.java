/*
 * Holds the state of a stepper for one integer device setting: its bounds, step, title,
 * description, and current value as a string in an ObservableField. loadSetting must run first. It
 * checks that min and max are present, fills the labels, and seeds the value from the setting's
 * integer value, else its integer default, else 0. increment and decrement then move the value by
 * step while it is strictly inside the bounds. They do nothing until a value is set.
 */
package com.prilenia.ui8.zwavesettings.stepper;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.ui8.zwavesettings.extensions.DeviceSettingsKt;
import com.prilenia.uipro.base.BaseViewModel;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting;

import org.jetbrains.annotations.NotNull;

public final class StepperViewModel extends BaseViewModel {
    /**
     * Bounds from the last successful loadSetting; both are 0 before that.
     */
    private int maxValue;
    private int minValue;
    /**
     * Amount each increment or decrement moves; it stays 1 here.
     */
    private int step = 1;

    /**
     * Title and description are posted as LiveData, unlike value, which is set synchronously.
     */
    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<String> description = new MutableLiveData<>();
    private final MutableLiveData<String> hint = new MutableLiveData<>();
    private final ObservableField<String> value = new ObservableField<>();

    public StepperViewModel(@NotNull Application application) {
        super(application);
    }

    @NotNull
    public final MutableLiveData<String> getTitle() {
        return title;
    }

    @NotNull
    public final MutableLiveData<String> getDescription() {
        return description;
    }

    @NotNull
    public final ObservableField<String> getValueLiveData() {
        return value;
    }

    public final void loadSetting(@NotNull DeviceSetting deviceSetting) {
        Integer it;
        if (deviceSetting.getValueMin() == null || deviceSetting.getValueMax() == null) {
            // Only the error is shown; bounds, labels and value keep what they held before.
            showError(R.string.bad_data_packet);
        } else {
            title.postValue(deviceSetting.getLabel().text);
            // The description shows the setting's scale symbol string, resolved from a resource
            // id.
            description.postValue(getString(DeviceSettingsKt.getScaleSymbolRes(deviceSetting)));
            Integer valueMin = deviceSetting.getValueMin();
            int initialValue = 0;
            this.minValue = valueMin == null ? 0 : valueMin.intValue();
            Integer valueMax = deviceSetting.getValueMax();
            this.maxValue = valueMax == null ? 0 : valueMax.intValue();
            Object value = deviceSetting.getValue();
            Integer defaultValue = null;
            // Only an Integer counts; any other type, or null, falls through to the default.
            if (value instanceof Integer) {
                it = (Integer) value;
            } else {
                it = null;
            }

            // Falls back to the setting's default when no integer value is set.
            if (it == null) {
                Object valueDefault = deviceSetting.getValueDefault();
                if (valueDefault instanceof Integer) {
                    defaultValue = (Integer) valueDefault;
                }
                // A default that is not an Integer leaves 0. E.g. value null with default 5 gives
                // "5", and value null with no default gives "0".
                if (defaultValue != null) {
                    initialValue = defaultValue.intValue();
                }
            } else {
                initialValue = it.intValue();
            }

            // Stored as loaded, with no clamping to min..max.
            this.value.set(String.valueOf(initialValue));
        }
    }

    public final void decrement() {
        // Does nothing while value is unset, since String.valueOf(null) gives "null".
        if (value.get() == null) {
            return;
        }
        Integer currentValueInteger = Integer.valueOf(String.valueOf(value.get()));
        // The bound is checked on the current value, not on the result. With step 1, a value one
        // above min drops to min, and at min nothing changes.
        if (currentValueInteger > minValue) {
            int newValue = currentValueInteger.intValue() - step;
            value.set(String.valueOf(newValue));
        }
    }

    public final void increment() {
        // Returns early while the value is unset, as decrement does.
        if (value.get() == null) {
            return;
        }
        Integer currentValueInteger = Integer.valueOf(String.valueOf(value.get()));
        // With step 1 and max 10, a value of 9 rises to 10, and 10 stays put.
        if (currentValueInteger < maxValue) {
            int newValue = currentValueInteger.intValue() + step;
            value.set(String.valueOf(newValue));
        }
    }
}
