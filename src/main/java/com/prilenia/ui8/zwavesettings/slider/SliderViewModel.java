/*
 * Keeps the slider's min, max and current value as strings in LiveData for data binding. Every
 * setter uses postValue, so setters can run off the main thread, and observers and getValue see
 * the new values only after the main thread handles the post.
 */
package com.prilenia.ui8.zwavesettings.slider;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public final class SliderViewModel extends BaseViewModel {
    private final MutableLiveData<String> minValue = new MutableLiveData<>();
    private final MutableLiveData<String> maxValue = new MutableLiveData<>();
    private final MutableLiveData<String> currentValue = new MutableLiveData<>();

    public SliderViewModel(@NotNull Application application) {
        super(application);
    }

    @NotNull
    public final MutableLiveData<String> getMinValue() {
        return minValue;
    }

    @NotNull
    public final MutableLiveData<String> getMaxValue() {
        return maxValue;
    }

    @NotNull
    public final MutableLiveData<String> getCurrentValue() {
        return currentValue;
    }

    public final void setRange(int min, int max) {
        // Min and max are posted separately, e.g. setRange(10, 50) posts "10" and "50".
        this.minValue.postValue(String.valueOf(min));
        this.maxValue.postValue(String.valueOf(max));
    }

    /**
     * SliderParameterView parses this string with Integer.parseInt, so it must hold a decimal
     * integer.
     */
    public final void setCurrentValue(@NotNull String value) {
        this.currentValue.postValue(value);
    }
}
