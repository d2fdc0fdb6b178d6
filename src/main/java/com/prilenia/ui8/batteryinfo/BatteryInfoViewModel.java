/*
 * Turns a warning code into the title, description, icon and background that a battery-status
 * popup observes, and signals when that popup should close. A caller passes a code to showWarning,
 * which fills all four LiveData values at once with setValue, so it must run on the main thread.
 * The codes "low_battery" and "battery_power" each pick their own strings and drawables, and any
 * other code falls through to the disconnected variant. dismiss posts true through dismissEvent,
 * which the view watches to close itself.
 */
package com.prilenia.ui8.batteryinfo;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.lordemex.android.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class BatteryInfoViewModel extends BaseViewModel {
    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<String> description = new MutableLiveData<>();
    private final MutableLiveData<Integer> icon = new MutableLiveData<>();
    private final MutableLiveData<Drawable> background = new MutableLiveData<>();
    private final SingleLiveEvent<Boolean> dismissEvent = new SingleLiveEvent<>();
    /**
     * Name put into each title's format string. The constructor starts it empty, and every
     * showWarning call sets it to the fixed label "Home Hub" before formatting, so titles never
     * carry a per-hub name.
     */
    private String hubName;

    public BatteryInfoViewModel(Application application) {
        super(application);
        hubName = new String();
    }

    public final MutableLiveData<Integer> getIcon() {
        return icon;
    }

    public final MutableLiveData<String> getDescription() {
        return description;
    }

    public final MutableLiveData<String> getTitle() {
        return title;
    }

    public final MutableLiveData<Drawable> getBackground() {
        return background;
    }

    /**
     * Matching uses exact string equality. For example, "LOW_BATTERY" matches neither code and
     * shows the disconnected state. A null warning fails the not-null check before any LiveData
     * value changes.
     */
    public final void showWarning(String warning) {
        Intrinsics.checkNotNullParameter(warning, "warning");
        hubName = "Home Hub";
        if (Intrinsics.areEqual(warning, "low_battery")) {
            icon.setValue(R.drawable.controller_battery_low_icon);
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = getString(R.string.ui8_battery_is_low);
            Object[] formatArgs = new Object[]{hubName};
            // String.format fills the resource's placeholder with hubName. Arrays.copyOf only
            // makes a same-length copy of the one-element argument array.
            String titleText = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(titleText, "java.lang.String.format(format, *args)");
            title.setValue(titleText);
            description.setValue(getString(R.string.ui8_battery_is_low_description));
            // The orange background is shared by the low-battery and disconnected states. Green is
            // used only for battery power.
            background.setValue(ContextCompat.getDrawable(getAppContext(), R.drawable.button_battery_orange_background));
        } else if (Intrinsics.areEqual(warning, "battery_power")) {
            icon.setValue(R.drawable.controller_battery_power_icon);
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = getString(R.string.ui8_using_battery_power);
            Object[] formatArgs = new Object[]{hubName};
            String titleText = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(titleText, "java.lang.String.format(format, *args)");
            title.setValue(titleText);
            description.setValue(getString(R.string.ui8_using_battery_power_description));
            background.setValue(ContextCompat.getDrawable(getAppContext(), R.drawable.button_battery_green_background));
        } else {
            icon.setValue(R.drawable.controller_disconected_icon);
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = getString(R.string.ui8_hub_is_disconnected);
            Object[] formatArgs = new Object[]{hubName};
            String titleText = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(titleText, "java.lang.String.format(format, *args)");
            title.setValue(titleText);
            description.setValue(getString(R.string.ui8_hub_is_disconnected_description));
            background.setValue(ContextCompat.getDrawable(getAppContext(), R.drawable.button_battery_orange_background));
        }

    }

    public final SingleLiveEvent<Boolean> getDismissEvent() {
        return dismissEvent;
    }

    /**
     * postValue may be called from any thread. The true value reaches observers later, on the main
     * thread.
     */
    public final void dismiss() {
        dismissEvent.postValue(true);
    }

}
