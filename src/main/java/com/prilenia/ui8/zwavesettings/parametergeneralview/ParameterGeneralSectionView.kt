/*
 * Builds the single input control that fits a device setting's value type and exposes that
 * control's current value. setupViews compares the setting's valueType with the
 * DeviceSettingValueType entries and creates the matching view. It configures that view from the
 * setting, stores it in controlView and adds it as the only child. getValue forwards to
 * controlView, so it must follow a setupViews call that actually created a control. If the type
 * matches no branch, no control is stored and reading the lateinit field throws.
 */
package com.prilenia.ui8.zwavesettings.parametergeneralview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.prilenia.ui8.zwavesettings.parametercheckbox.ParameterCheckBoxListView
import com.prilenia.ui8.zwavesettings.color.ColorParameterView
import com.prilenia.ui8.zwavesettings.valueinput.ValueInputView
import com.prilenia.ui8.zwavesettings.parameterlist.ParameterListView
import com.prilenia.ui8.zwavesettings.slider.SliderParameterView
import com.prilenia.ui8.zwavesettings.stepper.StepperParameterView
import com.prilenia.ui8.zwavesettings.textparameter.TextParameterView
import com.prilenia.ui8.zwavesettings.toggleparameter.ToggleParameterView
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSettingValueType

class ParameterGeneralSectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds whichever child view setupViews created; every control branch assigns it before adding
     * the view.
     */
    private lateinit var controlView: ParameterValueHolder

    fun getValue(): Any? {
        return controlView.getValue()
    }

    fun setupViews(deviceSetting: DeviceSetting) {
        // Once any child exists, later calls do nothing, so a second setting passed in does not
        // replace or add a control.
        if (childCount == 0) {
            val valueType = deviceSetting.valueType
            if (valueType == DeviceSettingValueType.INT.valueType) {
                val valueMin = deviceSetting.valueMin
                val valueMax = deviceSetting.valueMax
                // An INT setting gets a slider only when both bounds are present; for example,
                // valueMin 0 and valueMax 255 give a slider over 0 to 255, while a missing bound
                // falls back to free value input.
                if (valueMin != null && valueMax != null) {
                    SliderParameterView(context, null, 0).apply {
                        setRange(valueMin, valueMax)
                        (deviceSetting.value as? Int)?.let { setValue(it, valueMin) }
                        controlView = this
                        this@ParameterGeneralSectionView.addView(this)
                    }
                } else {
                    ValueInputView(context, null, 0).apply {
                        setupViews(deviceSetting.value)
                        controlView = this
                        this@ParameterGeneralSectionView.addView(this)
                    }
                }
            } else if (valueType == DeviceSettingValueType.TOKEN.valueType) {
                ParameterListView(context, null, 0).apply {
                    setupViews(deviceSetting)
                    controlView = this
                    this@ParameterGeneralSectionView.addView(this)
                }
            } else if (valueType == DeviceSettingValueType.ARRAY.valueType) {
                ParameterCheckBoxListView(context, null, 0).apply {
                    setupViews(deviceSetting)
                    controlView = this
                    this@ParameterGeneralSectionView.addView(this)
                }
            } else if (valueType == DeviceSettingValueType.RGB.valueType) {
                ColorParameterView(context, null, 0).apply {
                    setupViews(deviceSetting)
                    controlView = this
                    this@ParameterGeneralSectionView.addView(this)
                }
            } else if (valueType == DeviceSettingValueType.TEMPERATURE.valueType) {
                StepperParameterView(context, null, 0).apply {
                    setupViews(deviceSetting)
                    controlView = this
                    this@ParameterGeneralSectionView.addView(this)
                }
            } else if (valueType == DeviceSettingValueType.BOOL.valueType) {
                ToggleParameterView(context, null, 0).apply {
                    setupViews(deviceSetting)
                    controlView = this
                    this@ParameterGeneralSectionView.addView(this)
                }
            } else if (valueType == DeviceSettingValueType.ACTION.valueType) {
                // ACTION and SINGLE settings share the same text control through
                // addSettingControl.
                addSettingControl(deviceSetting)
            } else if (valueType == DeviceSettingValueType.SINGLE.valueType) {
                addSettingControl(deviceSetting)
            }
        }
    }

    /**
     * Creates the text control for the setting and registers it exactly as the other branches do,
     * so getValue reads from it.
     */
    private fun addSettingControl(deviceSetting: DeviceSetting) {
        TextParameterView(context, null, 0).apply {
            setupViews(deviceSetting)
            controlView = this
            this@ParameterGeneralSectionView.addView(this)
        }
    }
}
