/*
 * Shows a color gradient, a temperature gradient and a luminosity bar for a lamp, and sends user
 * changes as plugin commands through the PluginsFragment of the hosting PhilipsHueLampActivity.
 * onFinishInflate binds the views and then attaches the fragment, which registers this view as its
 * DeviceListener. Each refresh reads the dimming level and the lamp values string from the device
 * states to set the bar, the pointer position and colorMode. colorMode is shared state: refreshes
 * set an UPDATE value, user gestures set a SEND value, and updatePointerVisibility draws the
 * pointer circle only on the matching gradient.
 */
package com.prilenia.devices.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.prilenia.devices.activities.PhilipsHueLampActivity
import com.prilenia.devices.components.PluginDetailsComponent
import com.prilenia.devices.plugins.PluginsFragment
import com.prilenia.devicegroups.ColorConverter
import com.prilenia.devicegroups.SyncAction
import com.prilenia.callbacks.DeviceListener
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import java.util.HashMap
import timber.log.Timber

class TemperatureOrColorPickerView @JvmOverloads constructor(context: Context,
                                                             attrs: AttributeSet? = null,
                                                             defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), DeviceListener, GradientView.OnColorChangedListener {

    companion object

    private var temperatureGradient: GradientView? = null
    private var colorGradient: GradientView? = null
    private var luminositySeekBar: SeekBar? = null
    private var luminosityText: TextView? = null
    private var pluginsFragment: PluginsFragment? = null
    private var deviceNameLayout: DeviceNameItemLayout? = null

    /**
     * Markers searched for in the lamp values string; the text after each one is parsed as hue,
     * saturation or temperature.
     */
    private val huePrefix: String = "hue:"
    private val saturationPrefix: String = "sat:"
    private val temperaturePrefix: String = "ct:"
    private var deviceData: DeviceWithStaticData? = null
    private var colorMode: SyncAction = SyncAction.NONE
    /**
     * setTemperature stores a value here while temperatureGradient is still null, and
     * applyDeviceState writes the parsed temperature here; -1 means no value.
     */
    private var pendingTemperature: Float = -1f

    internal var onLuminosityBarListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
            luminosityText!!.text = String.format("%d %s", i, context.getString(R.string.percent_symbol))
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        // The command goes out only when the drag ends, so moving the thumb just updates the label
        // instead of sending one command per step.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val args = HashMap<String, String>()
            args["newLoadlevelTarget"] = seekBar.progress.toString()
            sendAction("urn:upnp-org:serviceId:Dimming1", "SetLoadLevelTarget", args)
        }
    }

    private fun applyDeviceState(deviceWithStaticData: DeviceWithStaticData) {
        var savedState: String? = null
        // states maps a service id to its variables; the lamp values string is read only when both
        // the service and its LampValues entry exist.
        val services: Map<String, Map<String, HttpDeviceState>> = deviceWithStaticData.device.states
        if (services.containsKey("urn:micasaverde-com:serviceId:PhilipsHue1")) {
            val variables: Map<String, HttpDeviceState>? = services["urn:micasaverde-com:serviceId:PhilipsHue1"]
            if (variables?.containsKey("LampValues") == true) {
                savedState = variables["LampValues"]?.value
            }
        }

        Timber.d("Current lamp values = $savedState")
        if (savedState != null) {
            // Color takes priority when both markers are present. For "hue:100;sat:200" the hue is
            // the text between "hue:" and the first ";" ("100"), and the saturation runs from
            // after "sat:" to the end ("200").
            if (savedState.contains(huePrefix) && savedState.contains(saturationPrefix)) {
                colorMode = SyncAction.UPDATE_COLOR
                // We have color variables
                val color = savedState.substring(savedState.indexOf(huePrefix) + huePrefix.length,
                        savedState.indexOf(";"))
                val saturation = savedState.substring(savedState.indexOf(saturationPrefix) + saturationPrefix.length, savedState.length)
                colorGradient!!.setColor(ColorConverter.toColor(color, saturation))
            } else if (savedState.contains(temperaturePrefix)) {
                // The temperature is everything after "ct:" parsed as a float; a non-numeric
                // remainder makes toFloat throw NumberFormatException.
                colorMode = SyncAction.UPDATE_TEMPERATURE
                // We have temperature
                pendingTemperature = savedState
                        .substring(savedState.indexOf(temperaturePrefix) + temperaturePrefix.length, savedState.length)
                        .toFloat()

                // Only a parsed value of exactly -1 falls back to 153, which
                // setTemperatureInternal maps to pointer x (500 - 153) / 347 = 1.0.
                if (pendingTemperature != -1f) {
                    setTemperatureInternal(pendingTemperature)
                } else {
                    setTemperature(153.0f)
                }
            }
        }

        updatePointerVisibility()
    }

    private fun attachFragment() {
        // The cast works only when the view's context is a PhilipsHueLampActivity; any other
        // context throws ClassCastException.
        pluginsFragment = (context as PhilipsHueLampActivity).getPluginsFragment()
        if (pluginsFragment != null) {
            pluginsFragment!!.setListener(this)
            refreshFromDevice()
        }

    }

    private fun bindViews() {
        colorGradient = findViewById(R.id.gradientView)
        temperatureGradient = findViewById(R.id.temperatureGV)
        luminositySeekBar = findViewById(R.id.luminositySeekBar)
        luminosityText = findViewById(R.id.seekTextView)
        deviceNameLayout = findViewById(R.id.deviceNameItemView)

        temperatureGradient!!.setGradColors(intArrayOf(
                ColorUtils.HSLToColor(floatArrayOf(50.0f, 1.0f, 0.8f)),
                Color.WHITE,
                ColorUtils.HSLToColor(floatArrayOf(190.0f, 1.0f, 0.7f))))
        temperatureGradient!!.setGradAlpha(intArrayOf(0x00, 0x00))

        luminositySeekBar!!.setOnSeekBarChangeListener(onLuminosityBarListener)

        temperatureGradient!!.setOnColorChangedListener(this)
        colorGradient!!.setOnColorChangedListener(this)

        // Must run after the lookups above, because refreshFromDevice writes into the seek bar,
        // label, name layout and gradients.
        attachFragment()

    }

    private fun sendAction(service: String, action: String, arguments: HashMap<String, String>) {
        if (pluginsFragment != null) {
            // Without a fragment the command is dropped; without a device, a null id is passed.
            pluginsFragment!!.sendPluginCommand(
                    if (deviceData?.device != null) deviceData?.device?.idPK else null, service,
                    action, arguments)
        }
    }

    private fun sendHueSaturation(color: Int) {
        val hueSaturation = ColorConverter.toHueSaturation(color)
        val args = HashMap<String, String>()
        // The first two entries of the converted array are sent as whole numbers, and toInt
        // truncates, so 120.7 becomes "120".
        args["Hue"] = hueSaturation[0].toInt().toString()
        args["Saturation"] = hueSaturation[1].toInt().toString()

        sendAction("urn:micasaverde-com:serviceId:PhilipsHue1", "SetHueAndSaturation", args)
    }

    private fun sendColorTemperature(pointerPositionX: Float) {
        val args = HashMap<String, String>()
        // Maps pointer x linearly to the command value: x = 0 sends 500, x = 1 sends 153, and x =
        // 0.5 sends round(326.5) = 327.
        args["ColorTemperature"] = Math.round(
                500.0f - pointerPositionX *
                        347.0f).toString()

        sendAction("urn:micasaverde-com:serviceId:PhilipsHue1", "SetColorTemperature", args)
    }

    private fun updatePointerVisibility() {
        when (colorMode) {
            SyncAction.SEND_COLOR, SyncAction.UPDATE_COLOR -> {
                temperatureGradient!!.setDrawPointerCircle(false)
                colorGradient!!.setDrawPointerCircle(true)
            }
            SyncAction.SEND_TEMPERATURE, SyncAction.UPDATE_TEMPERATURE -> {
                temperatureGradient!!.setDrawPointerCircle(true)
                colorGradient!!.setDrawPointerCircle(false)
            }
            else -> {
            }
        }
    }

    private fun refreshFromDevice() {
        if (pluginsFragment != null) {
            // When a fragment exists, its staticDevice replaces whatever onDevice stored, so the
            // object passed to onDevice is kept only when there is no fragment.
            deviceData = pluginsFragment!!.staticDevice

            // LoadLevelStatus sets the luminosity; a missing value gives 0, and a non-integer
            // string makes toInt throw.
            val savedState: String? = deviceData?.device?.states
                    ?.get("urn:upnp-org:serviceId:Dimming1")
                    ?.get("LoadLevelStatus") ?.value

            deviceNameLayout?.setDeviceName( deviceData?.device?.name)

            setUpProgress(savedState?.toInt() ?: 0)

        }
        // Also runs without a fragment, so device data set by onDevice still updates the
        // gradients.
        deviceData?.let { applyDeviceState(it) }
    }

    private fun setTemperatureInternal(temperature: Float) {
        // Inverse of sendColorTemperature: 500 gives x = 0 and 153 gives x = 1, and values outside
        // 153 to 500 give x outside 0 to 1.
        temperatureGradient!!.setPointerPositionX(
                (500.0f - temperature)
                        / 347.0f)
    }

    fun setTemperature(temperature: Float) {
        if (temperatureGradient == null) {
            pendingTemperature = temperature
        } else {
            setTemperatureInternal(temperature)
        }
    }

    private fun setUpProgress(progress: Int) {
        luminositySeekBar!!.progress = progress
        luminosityText!!.text =
                String.format("%d %s", progress,
                        context.getString(R.string.percent_symbol))
    }

    override fun onDevice(deviceWithStaticData: DeviceWithStaticData) {
        deviceData = deviceWithStaticData
        refreshFromDevice()
    }

    /**
     * The view id tells which gradient fired. colorMode switches to the matching SEND value so the
     * pointer circle moves to that gradient. Other ids send nothing but still refresh pointer
     * visibility.
     */
    override fun onColorChanged(view: GradientView, color: Int) {
        when (view.id) {
            R.id.gradientView -> {
                sendHueSaturation(color)
                colorMode = SyncAction.SEND_COLOR
            }
            R.id.temperatureGV -> {
                sendColorTemperature(view.pointerPositionX)
                colorMode = SyncAction.SEND_TEMPERATURE
            }

        }

        updatePointerVisibility()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
    }

    /**
     * A null component hides the view; otherwise the view is shown and re-read from the device.
     */
    fun setupValues(detailsComponent: PluginDetailsComponent?) {
        if (detailsComponent != null) {
            setVisibility(VISIBLE)
            refreshFromDevice()
        } else {
            setVisibility(GONE)
        }
    }
}
