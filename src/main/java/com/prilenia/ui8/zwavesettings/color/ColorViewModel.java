/*
 * Holds the picked color as a hex string in LiveData, where the bound layout can observe it.
 */
package com.prilenia.ui8.zwavesettings.color;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public final class ColorViewModel extends BaseViewModel {

    private final MutableLiveData<String> colorValue = new MutableLiveData<>();

    public ColorViewModel(@NotNull Application application) {
        super(application);
    }

    @NotNull
    public final MutableLiveData<String> getColorValue() {
        return colorValue;
    }

    public final void setColorValue(@NotNull String colorValue) {
        // postValue can be called from any thread. The new value lands on the main thread later,
        // so reading it right afterwards may still return the old one.
        this.colorValue.postValue(colorValue);
    }

}
