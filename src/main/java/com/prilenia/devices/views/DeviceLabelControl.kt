/*
 * A text view that shows a device label from a label component's string resource and appends the
 * temperature unit when the label equals the R.string.degree text.
 */
package com.prilenia.devices.views

import android.content.Context
import android.util.AttributeSet

import com.prilenia.base.views.RegularTextView
import com.prilenia.core.DataCoreManager
import com.prilenia.devices.components.DeviceControlComponent
import com.prilenia.devices.components.DeviceLabelComponent
import com.lordemex.android.R

class DeviceLabelControl(context: Context, attrs: AttributeSet) : RegularTextView(context, attrs), DeviceControlView {

    override fun setControlComponentAndSetup(component: DeviceControlComponent) {
        val labelComponent = component as? DeviceLabelComponent
        labelComponent?.let {
            val context = context
            val textResId = labelComponent.textResId
            if (textResId != null) {
                var text = context.getString(textResId)
                val degreeValue = context.getString(R.string.degree)
                // Only an exact match with the degree text gets a unit: with IS_FAHRENHEIT true
                // the label becomes the degree text followed by the Fahrenheit string. Components
                // of other types, or a null resource id, leave the text unchanged.
                if (text == degreeValue) {
                    text = degreeValue + context.getString(
                        if (DataCoreManager.IS_FAHRENHEIT) R.string.fahrenheit else R.string.celsius)
                }

                setText(text)
            }
        }
    }
}
