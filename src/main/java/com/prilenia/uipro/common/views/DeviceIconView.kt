/*
 * Shows one device's icon inside a small inflated layout, or a temperature label for thermostats,
 * with optional overrides for tint and text color. setDevice resets all three child views to
 * invisible. It then hands the drawing to KeyboardUtils, using values computed by a
 * DeviceItemComponent built from the device.
 */
package com.prilenia.uipro.common.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.prilenia.databinding.DeviceIconLayoutBinding
import com.prilenia.devicegroups.KeyboardUtils
import com.prilenia.devices.components.DeviceItemComponent
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData

class DeviceIconView : FrameLayout {
    private val binding: DeviceIconLayoutBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = DeviceIconLayoutBinding.inflate(LayoutInflater.from(context),this,true)
    }

    fun setDevice(device: DeviceWithStaticData?){
        // A null device leaves whatever the view showed before.
        if(device==null) return
        val deviceItemComponent = DeviceItemComponent(device)
        binding.mBadge.visibility = View.INVISIBLE
        binding.mIcon.visibility = View.INVISIBLE
        binding.mLabel.visibility = View.INVISIBLE
        // Only the label is made visible here. Thermostats draw through mLabel and mIcon, and
        // other devices through mBadge.
        if(KeyboardUtils.isThermostat(device)){
            binding.mLabel.visibility = View.VISIBLE
            KeyboardUtils.setThermostatText(device,binding.mLabel,deviceItemComponent.thermostatCurrentTemperature,deviceItemComponent.iconRes,binding.mIcon)
        } else {
            val tuple = deviceItemComponent.tuples
            KeyboardUtils.loadDeviceIcon(device,tuple,binding.mBadge,deviceItemComponent.iconRes)
        }
    }

    fun setFontColor(fontColor: Int){
        // Zero counts as no color, so fully transparent 0x00000000 cannot be set through this
        // method or setIconColor, and the current color stays.
        if(fontColor==0) return
        binding.mLabel.setTextColor(fontColor)
    }
    fun setIconColor(iconColor: Int){
        if(iconColor==0) return
        // One tint list colors both mBadge and mIcon.
        val tintList = ColorStateList.valueOf(iconColor)
        binding.mBadge.setImageTintList(tintList)
        binding.mIcon.setImageTintList(tintList)
    }
}
