/*
 * Shows a device's colour controls in a dialog: a warm and a cold temperature picker and an RGB
 * layout, each shown or hidden from the device's current colour state. newInstance packs the
 * device and picker component into the arguments. createViewModel reads them back to build the
 * ColorPickerPresenter, which onCreateDialog then uses for the title and data binding.
 * bindColorPickers parses the CurrentColor state into slots and hides every picker whose slot
 * stays -1. The presenter gets this fragment as its view, so it can reach back through
 * showDeviceInfo, which is forwarded to an activity implementing DeviceListener, and through
 * close.
 */
package com.prilenia.devices.colorpicker

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import com.prilenia.presenter.BaseScreenFragment
import com.prilenia.databinding.SetColorDialogBinding
import com.prilenia.devices.components.DeviceColorPickerComponent
import com.prilenia.devicemodes.ColorTemperature
import com.prilenia.scene.listener.DeviceListener
import com.prilenia.util.ColorCodec
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData

class ColorPickerDialogFragment : BaseScreenFragment<ColorPickerContract>(),
        ColorPickerView {
    private lateinit var binding: SetColorDialogBinding
    private var listener: DeviceListener? = null
    private fun getColorPickerComponent(): DeviceColorPickerComponent{
        // Read with getParcelable, as newInstance stores it with putParcelable, and the
        // cast throws if the argument is missing.
        return arguments?.getParcelable<DeviceColorPickerComponent>(
                "color_picker_component_extra") as DeviceColorPickerComponent
    }
    /**
     * Throws IllegalArgumentException with this message when the argument is missing, so both
     * createViewModel and bindColorPickers depend on the fragment having been built by
     * newInstance.
     */
    private fun getDeviceWithStaticData(): DeviceWithStaticData{
        return requireNotNull(arguments?.getParcelable<DeviceWithStaticData>(
                "device_component_extra")){
            "DeviceWithStaticData can't be null"
        }
    }

    companion object {
        /**
         * Stores both parcelables under the keys the two getters read. Because isCancelable is
         * false, a back press or a touch outside does not dismiss the dialog, so it closes through
         * close().
         */
        fun newInstance(
                deviceWithStaticData: DeviceWithStaticData,
                colorPickerComponent: DeviceColorPickerComponent
                       ): ColorPickerDialogFragment{
            val bundle = Bundle()
            return ColorPickerDialogFragment().apply {
                isCancelable = false
                bundle.putParcelable("device_component_extra",
                        deviceWithStaticData)
                bundle.putParcelable("color_picker_component_extra",
                        colorPickerComponent)
                arguments = bundle
            }
        }

        val pickerTypes = listOf(
                "color_picker",
                "color_temperature_picker")
    }

    override fun showDeviceInfo(deviceWithStaticData: DeviceWithStaticData) {
        listener?.onDeviceSelected(deviceWithStaticData)
    }
    /**
     * The listener is set only when the host context implements DeviceListener; otherwise
     * showDeviceInfo does nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DeviceListener) {
            listener = context
        }
    }
    /**
     * The first use of presenter here runs the lazy createViewModel. The binding must be inflated
     * before bindColorPickers and setView read it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        binding = SetColorDialogBinding.inflate(requireActivity().layoutInflater)
        binding.titleText.text = presenter.getDeviceName()
        binding.setViewModel(presenter)
        bindColorPickers()
        return AlertDialog.Builder(context)
                .setView(binding.root).create().apply {
            // Removes the window's own title bar; the device name is shown in binding.titleText
            // instead.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    private fun bindColorPickers(){


        val start  = binding.startSwatch.colorTemperaturePicker
        val end   = binding.endSwatch.colorTemperaturePicker
        val rgb  = binding.colorPicker.mRgbBulbLayout
        val device = getDeviceWithStaticData()

        // When the Color1 service or its CurrentColor variable is missing, nothing is bound or
        // hidden, and every picker keeps its layout visibility.
        if (device.device.states.containsKey("urn:micasaverde-com:serviceId:Color1")) {
            val states = device.device.states["urn:micasaverde-com:serviceId:Color1"]!!
            if (states.containsKey("CurrentColor")) {
                val cc = states["CurrentColor"]
                // Only the item count of this comma-separated value is used. For example, "a,b"
                // splits into 2 items and clears the RGB slots below.
                val constrain = states["SupportedColors"]?.value
                val ccS = cc?.value
                // Slots start at -1, meaning absent; ColorCodec parseColorInto fills the ones present
                // in CurrentColor. Index 0 feeds the warm picker, 1 the cold picker, and 2 to 4
                // the RGB layout.
                val values = Array(5) { -1 }
                ColorCodec.parseColorInto(ccS, values)
                // With exactly two supported colors the RGB channels are not available
                if (constrain != null && constrain.split(",").size == 2) {
                    values[2] = -1
                    values[3] = -1
                    values[4] = -1
                }
                // The end swatch takes the warm slot and the start swatch the cold one. For
                // example, parsed values [120,-1,-1,-1,-1] bind the end picker with 120 and hide
                // both the start picker and the RGB layout.
                if (values[0] == -1) {
                    end.visibility = View.GONE
                } else {
                    end.bindColorPicker(
                            presenter,
                            device,
                            ColorTemperature.COLOR_WARM,
                            values[0])
                }
                if (values[1] == -1) {
                    start.visibility = View.GONE
                } else {
                    start.bindColorPicker(
                            presenter,
                            device,
                            ColorTemperature.COLOR_COLD,
                            values[1])
                }

                // The RGB layout stays visible if any of the three channels is present; it
                // receives the device and presenter rather than the parsed values.
                if (values[2] == -1 && values[3] == -1 && values[4] == -1){
                    rgb.visibility = View.GONE
                }else{
                    rgb.setDevice(device, presenter)
                }
            }
        }
    }
    /**
     * Called once by BaseFragment's lazy viewModel; it passes this fragment as the view.
     */
    override fun createViewModel(): ColorPickerContract = ColorPickerPresenter(
            this , getDeviceWithStaticData(), getColorPickerComponent())

    /**
     * When the dialog is absent or not showing, close does nothing.
     */
    override fun close() {
        if (dialog?.isShowing == true){
            dismiss()
        }
    }
}
