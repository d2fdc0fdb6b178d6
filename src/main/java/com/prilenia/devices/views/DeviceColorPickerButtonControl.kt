/*
 * A color swatch button on a device screen that opens a color picker dialog for that device.
 * onFinishInflate caches the button view, so setupValues must run after inflation. setupValues
 * either hides the whole control or keeps the component, paints the button with its current color,
 * builds the dialog fragment and wires the click. A click dismisses any visible instance of the
 * dialog and shows it again through the hosting activity's fragment manager.
 */
package com.prilenia.devices.views

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.prilenia.devices.activities.RgbBulbActivity
import com.prilenia.devices.components.DeviceColorPickerComponent
import com.prilenia.devices.colorpicker.ColorPickerDialogFragment
import com.lordemex.android.R

class DeviceColorPickerButtonControl(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    companion object {
        private const val SET_COLOR_DIALOG = "SET_COLOR_DIALOG"
    }

    private var component: DeviceColorPickerComponent? = null
    private var colorPickerDialog: ColorPickerDialogFragment? = null
    private lateinit var colorButton: DynamicColorButton

    private fun onColorButtonClick(control: DeviceColorPickerButtonControl, view: View) {
        control.showColorDialog()
    }

    private fun showColorDialog() {
        // A dialog that is already showing is dismissed first, so show is called on a dialog that
        // is not visible.
        if (colorPickerDialog?.isVisible == true) {
            colorPickerDialog?.dismiss()
        }

        // The fragment manager comes from the activity itself or from a ContextThemeWrapper's base
        // context; any other context type shows nothing.
        when (context) {
            is AppCompatActivity -> colorPickerDialog?.show((context as AppCompatActivity).supportFragmentManager,
                    SET_COLOR_DIALOG)
            is ContextThemeWrapper -> colorPickerDialog?.show(((context as ContextThemeWrapper).baseContext as AppCompatActivity).supportFragmentManager,
                    SET_COLOR_DIALOG)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        colorButton = this.findViewById(R.id.colorButton)
    }

    fun setupValues(component: DeviceColorPickerComponent) {
        val deviceWithStaticData = component.deviceWithStaticData
        val device = deviceWithStaticData?.device
        // Inovelli LZW41 gets the color picker only when the resource flag allows it
        if (context is RgbBulbActivity || (!resources.getBoolean(R.bool.showColorPickerForInovelli)
                && device?.manufacturer != null && device.model != null
                        && device.manufacturer== "Inovelli"
                        && device.model == "LZW41")) {
            visibility = View.GONE
        } else {
            this.component = component
            colorButton.color = component.getCurrentColor()
            colorPickerDialog = deviceWithStaticData?.let {
                ColorPickerDialogFragment.newInstance(it, component)
            }
            colorButton.setOnClickListener { view -> onColorButtonClick(this, view) }
        }
    }
}
