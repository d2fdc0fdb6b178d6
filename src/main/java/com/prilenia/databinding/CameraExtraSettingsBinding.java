/*
 * Declares the views of a camera extra-settings layout and two bound variables. The views are
 * three labels, three radio options, two switches, a seek bar and a container. The variables are
 * an actions object and a view model. The constructor only stores the views it is handed, and both
 * setters are abstract. No inflate method is offered here, so instances are created elsewhere.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.devices.activities.camerasExtraSettings.CameraExtraSettingsActions;
import com.prilenia.devices.activities.camerasExtraSettings.CameraExtraSettingsViewModel;

public abstract class CameraExtraSettingsBinding extends ViewDataBinding {

    /**
     * Never assigned in this class; its setter, setCameraSettingsModel, is abstract.
     */
    protected CameraExtraSettingsViewModel cameraSettingsModel;

    public final TextView labelOne;
    public final TextView labelTwo;
    public final RadioButton optionOne;
    public final RadioButton optionTwo;
    public final TextView labelThree;
    public final RadioButton optionThree;
    public final Switch switchOne;
    public final SeekBar seekBar;
    public final Switch switchTwo;
    public final LinearLayout container;

    /**
     * Holds the actions object for setExtraSettingsModel, which is also abstract; nothing in this
     * class assigns it.
     */
    protected CameraExtraSettingsActions extraSettingsModel;

    protected CameraExtraSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelOne, TextView labelTwo, RadioButton optionOne, RadioButton optionTwo, TextView labelThree, RadioButton optionThree, Switch switchOne, SeekBar seekBar, Switch switchTwo, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.labelThree = labelThree;
        this.optionThree = optionThree;
        this.switchOne = switchOne;
        this.seekBar = seekBar;
        this.switchTwo = switchTwo;
        this.container = container;
    }

    public abstract void setExtraSettingsModel(CameraExtraSettingsActions extraSettingsModel);

    public abstract void setCameraSettingsModel(CameraExtraSettingsViewModel cameraSettingsModel);
}
