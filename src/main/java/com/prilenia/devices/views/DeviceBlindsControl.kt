/*
 * Renders a blinds control panel (a vertical slider plus top, bottom, stop, favorite, step-up,
 * step-down, save and cancel buttons) and turns user gestures into control commands for one device
 * through the injected DeviceRepository. bindDevice must run first: it stores the device with its
 * static data, finds the child views, wires the listeners and attaches a DeviceButtonComponent to
 * each button whose control exists in that static data. Preset buttons send through their
 * component, while the slider, step and save/cancel actions build a command in sendControlValue.
 * The slider shows the inverse of the device level, so a device value v sits at progress 100 - v,
 * and every value sent back is 100 - progress.
 */
package com.prilenia.devices.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.prilenia.devices.activities.blindsSettings.DeviceControlCommands
import com.prilenia.devices.components.DeviceButtonComponent
import com.prilenia.devices.components.PluginDetailsComponent
import com.prilenia.ui8.di.DependencyProvider
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.convertToInteger
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem
import com.lordemex.domain.repositories.base.DeviceRepository
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import com.lordemex.domain.util.applyIoMainCompletable
import javax.inject.Inject
import kotlin.math.abs

/**
 * Dependencies are injected from init, so deviceRepository is set as soon as the view is inflated,
 * before bindDevice is called.
 */
class DeviceBlindsControl(
    context: Context,
    attributeSet: AttributeSet,
) : ConstraintLayout(context, attributeSet) {

    @Inject lateinit var deviceRepository: DeviceRepository


    private lateinit var blindsSliderView: BlindsSliderView
    private lateinit var blindsBottomButton: DeviceButtonControl
    private lateinit var blindsTopButton: DeviceButtonControl
    private lateinit var blindsStopButton: DeviceButtonControl
    private lateinit var blindsFavoriteButton: DeviceButtonControl
    private lateinit var blindsDownButton: DeviceButtonControl
    private lateinit var blindsUpButton: DeviceButtonControl
    private lateinit var saveButton: DeviceButtonControl
    private lateinit var cancelButton: DeviceButtonControl

    private lateinit var buttonsLayout: LinearLayout
    private lateinit var topBottomButtonsLayout: LinearLayout
    private lateinit var saveCancelButtonsLayout: LinearLayout

    /**
     * Set only by bindDevice; every handler that sends a command reads it, so none may run before
     * a successful bind.
     */
    private lateinit var deviceWithStaticData: DeviceWithStaticData

    /**
     * True once a long press on the down button has sent wc_close; it lets the release send
     * wc_stop instead of a single step, and is cleared on every release of that button.
     */
    private var isDownActive = false
    /**
     * Same role as isDownActive, for the up button and wc_open.
     */
    private var isUpActive = false

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews(isSetFavoriteMode:Boolean) {
        topBottomButtonsLayout = findViewById(R.id.topBottomButtonsLayout)
        saveCancelButtonsLayout = findViewById(R.id.saveCancelButtonsLayout)
        blindsSliderView = findViewById(R.id.blindsSliderView)
        blindsBottomButton = findViewById(R.id.blinds_bottom_button)
        blindsTopButton = findViewById(R.id.blinds_top_button)
        blindsStopButton = findViewById(R.id.blinds_stop_button)
        blindsFavoriteButton = findViewById(R.id.blinds_favorite_button)
        blindsDownButton = findViewById(R.id.blinds_down_button)
        blindsUpButton = findViewById(R.id.blinds_up_button)
        saveButton = findViewById(R.id.save_button)
        cancelButton = findViewById(com.lordemex.android.R.id.cancel_button)
        buttonsLayout = findViewById(R.id.buttons)

        blindsTopButton.selectedBackgroudResId = R.drawable.ic_btn_top
        blindsTopButton.pressedBackgroundResId = R.drawable.ic_btn_top_selected
        blindsTopButton.defaultBackgroundResId = R.drawable.ic_btn_top
        blindsTopButton.selectedTextColordResId = R.color.transparent_color
        blindsTopButton.defaultTextColordResId = R.color.transparent_color

        blindsBottomButton.selectedBackgroudResId = R.drawable.ic_btn_bottom
        blindsBottomButton.pressedBackgroundResId = R.drawable.ic_btn_bottom_selected
        blindsBottomButton.defaultBackgroundResId = R.drawable.ic_btn_bottom
        blindsBottomButton.selectedTextColordResId = R.color.transparent_color
        blindsBottomButton.defaultTextColordResId = R.color.transparent_color

        blindsFavoriteButton.selectedBackgroudResId = R.drawable.ic_btn_favorite_selected
        blindsFavoriteButton.defaultBackgroundResId = R.drawable.ic_btn_favorite
        blindsFavoriteButton.selectedTextColordResId = R.color.transparent_color
        blindsFavoriteButton.defaultTextColordResId = R.color.transparent_color

        blindsStopButton.selectedBackgroudResId = R.drawable.ic_btn_stop_selected
        blindsStopButton.defaultBackgroundResId = R.drawable.ic_btn_stop
        blindsStopButton.selectedTextColordResId = R.color.transparent_color
        blindsStopButton.defaultTextColordResId = R.color.transparent_color

        blindsDownButton.selectedBackgroudResId = R.drawable.ic_btn_down_selected
        blindsDownButton.defaultBackgroundResId = R.drawable.ic_btn_down
        blindsDownButton.selectedTextColordResId = R.color.transparent_color
        blindsDownButton.defaultTextColordResId = R.color.transparent_color

        blindsUpButton.selectedBackgroudResId = R.drawable.ic_btn_up_selected
        blindsUpButton.defaultBackgroundResId = R.drawable.ic_btn_up
        blindsUpButton.selectedTextColordResId = R.color.transparent_color
        blindsUpButton.defaultTextColordResId = R.color.transparent_color

        // Preset buttons act on click, while the step buttons below need both touch and long-click
        // listeners to tell a tap from a hold.
        blindsBottomButton.setOnClickListener(this::onBottomButtonClick)
        blindsTopButton.setOnClickListener(this::onTopButtonClick)
        blindsStopButton.setOnClickListener(this::onStopButtonClick)
        blindsFavoriteButton.setOnClickListener(this::onFavoriteButtonClick)
        saveButton.setOnClickListener(this::onSaveButtonClick)
        cancelButton.setOnClickListener(this::onCancelButtonClick)

        blindsDownButton.setOnTouchListener(touchListener)
        blindsDownButton.setOnLongClickListener(longClickListener)

        blindsUpButton.setOnTouchListener(touchListener)
        blindsUpButton.setOnLongClickListener(longClickListener)

        // The listener is set on the seek bar inside the slider view, so releasing the thumb
        // reports the position the user dragged to.
        blindsSliderView.verticalSeekBar
            .setOnTouchListener(sliderTouchListener)

        // In favorite-setting mode only save/cancel stay visible for storing a position; otherwise
        // save/cancel are hidden and the preset buttons remain.
        if (isSetFavoriteMode){
            blindsFavoriteButton.visibility = View.GONE
            topBottomButtonsLayout.visibility = View.GONE
        } else{
            saveCancelButtonsLayout.visibility = View.GONE
        }
    }

    /**
     * The slider moves even when the button has no component (its control was absent from the
     * static data); only the command send is skipped then.
     */
    private fun onBottomButtonClick(view: View) {
        blindsSliderView.setProgress(getDownwardsProgress())
        val deviceControlComponent = (view as DeviceButtonControl).buttonComponent ?: return
        deviceControlComponent.sendCommand()
    }


    /**
     * Slider progress 100 is the bottom end, which corresponds to device value 0 after inversion.
     */
    private fun getDownwardsProgress(): Int {
        return 100
    }

    private fun getUpwardsProgress(): Int {
        return 0
    }

    private fun onTopButtonClick(view: View) {
        blindsSliderView.setProgress(getUpwardsProgress())
        val deviceControlComponent = (view as DeviceButtonControl).buttonComponent ?: return
        deviceControlComponent.sendCommand()
    }

    /**
     * Stops any slider animation running toward a preset so the slider does not keep moving after
     * the blinds are told to stop.
     */
    private fun onStopButtonClick(view: View) {
        blindsSliderView.cancelAnimation()
        val deviceControlComponent = (view as DeviceButtonControl).buttonComponent ?: return
        deviceControlComponent.sendCommand()
    }

    private fun onFavoriteButtonClick(view: View) {
        val deviceControlComponent = (view as DeviceButtonControl).buttonComponent ?: return
        deviceControlComponent.sendCommand()
    }

    /**
     * Both save and cancel send the wc_set_state control with a different value, store or off,
     * through sendControlValue rather than through the buttons' components.
     */
    private fun onSaveButtonClick(view: View) {
        sendControlValue("wc_set_state", "store")
    }

    private fun onCancelButtonClick(view: View) {
        sendControlValue("wc_set_state", "off")
    }

    /**
     * Fires once per hold; the flag check prevents a second open/close command if the listener
     * fires again before release. Returning true consumes the long click.
     */
    private val longClickListener = OnLongClickListener {
        if (it.id == blindsDownButton.id) {
            if (!isDownActive) {
                isDownActive = true
                sendControlKey("wc_close")
            }
        } else if (it.id == blindsUpButton.id) {
            if (!isUpActive) {
                isUpActive = true
                sendControlKey("wc_open")
            }
        }
        return@OnLongClickListener true
    }

    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = OnTouchListener { v, event ->
        v.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            when (v.id) {
                blindsDownButton.id -> {
                    // No long press happened, so this was a tap: the slider steps by one increment
                    // and its new position is sent inverted, e.g. progress 60 sends "40".
                    if (!isDownActive) {
                        blindsSliderView.stepUp()
                        sendControlValue(
                            "wc_up",
                            (abs(100 - blindsSliderView.verticalSeekBar.progress)).toString()
                        )
                    } else {
                        // A long press already started continuous movement, so releasing the
                        // button stops it.
                        sendControlKey("wc_stop")
                    }

                    isDownActive = false
                }

                blindsUpButton.id -> {
                    if (!isUpActive) {
                        blindsSliderView.stepDown()
                        sendControlValue(
                            "wc_down",
                            (abs(100 - blindsSliderView.verticalSeekBar.progress)).toString()
                        )
                    } else {
                        sendControlKey("wc_stop")
                    }

                    isUpActive = false
                }
            }

            // Runs on every release of either step button, so any slider animation started by the
            // step ends with the gesture.
            blindsSliderView.cancelAnimation()
        }

        return@OnTouchListener false
    }

    @SuppressLint("ClickableViewAccessibility")
    private val sliderTouchListener = OnTouchListener { v, event ->
        v.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            // The released position is sent as the device level; progress 25 becomes "25" → 100 -
            // 25 = "75". abs keeps the result non-negative if progress ever exceeded 100.
            sendControlValue(
                "dim",
                (abs(100 - blindsSliderView.verticalSeekBar.progress)).toString()
            )
        }

        return@OnTouchListener true
    }

    /**
     * Keys that take no meaningful value are still sent through the same path, with "0" as their
     * Value parameter.
     */
    private fun sendControlKey(controlKey: String) {
        sendControlValue(controlKey, "0")
    }

    /**
     * The command is looked up by key in the device's static data. When the control, its state
     * of that key or that state's command is missing, nothing is sent.
     */
    private fun sendControlValue(controlKey: String, value: String) {
        val control = deviceWithStaticData.staticDataItem?.tab?.control
        val deviceControl = DeviceControlCommands.INSTANCE.findDeviceControl(control, controlKey)
        // The state whose controlCode equals the key is chosen; if several match, the first one
        // wins.
        val controlStateCommand = deviceControl?.states?.firstOrNull { it.controlCode == controlKey }?.controlStateCommand

        val controlParamItem = controlStateCommand?.parameters?.firstOrNull { param ->
            param.name == "Value"
        }
        // Any existing Value parameter is dropped before the new one is added, so the command
        // carries exactly one Value. This edits the parameter list held in the static data, so the
        // last value sent stays there for the next call.
        controlStateCommand?.parameters?.remove(controlParamItem)

        controlStateCommand?.parameters?.add(
            ControlStateCommandParametersItem(
                name = "Value",
                value = value,
            )
        )

        // Sent on the IO scheduler with results on the main thread; success is ignored and
        // failures are only printed.
        if (controlStateCommand != null) {
            deviceRepository.sendControlCommand(deviceWithStaticData.device, controlStateCommand)
                .applyIoMainCompletable()
                .subscribe(
                    this::doNothing,
                    this::logError,
                )
        }
    }

    private fun doNothing() {}

    private fun logError(e: Throwable) {
        e.printStackTrace()
    }

    private fun injectDependencies() {
        DependencyProvider.instance.appComponent.injectBlindsControl(this)
    }

    fun bindDevice(detailsComponent: PluginDetailsComponent, isSetFavoriteMode: Boolean) {
        // If the component has no device data the method returns before initViews, leaving the
        // views unbound and without listeners.
        deviceWithStaticData = detailsComponent.getDeviceWithStaticData() ?: return
        initViews(isSetFavoriteMode)

        val control = deviceWithStaticData.staticDataItem?.tab?.control
        deviceWithStaticData.items?.firstOrNull { item ->
            item.name == ItemsNames.DIMMER_ITEM_NAME.itemName
        }?.value?.let { value ->
            val valueInPercent = 100 - value.convertToInteger()
            blindsSliderView.setProgress(valueInPercent)
        }

        // Each preset button gets a component only when its control key is found; a button without
        // one still moves the slider but sends nothing.
        val downControl = DeviceControlCommands.INSTANCE.findDeviceControl(control, "wc_close")
        downControl?.let {
            blindsBottomButton.setupValues(
                DeviceButtonComponent(
                    deviceWithStaticData, downControl
                )
            )
        }

        val upControl = DeviceControlCommands.INSTANCE.findDeviceControl(control, "wc_open")
        upControl?.let {
            blindsTopButton.setupValues(
                DeviceButtonComponent(
                    deviceWithStaticData, upControl
                )
            )
        }

        val stopControl = DeviceControlCommands.INSTANCE.findDeviceControl(control, "wc_stop")
        stopControl?.let {
            blindsStopButton.setupValues(
                DeviceButtonComponent(
                    deviceWithStaticData, it
                )
            )
        }

        val favoriteControl = DeviceControlCommands.INSTANCE.findDeviceControl(control, "wc_favorite")
        favoriteControl?.let {
            blindsFavoriteButton.setupValues(
                DeviceButtonComponent(
                    deviceWithStaticData, it
                )
            )
        }

        // The save and cancel buttons also get components here, but their click handlers send
        // wc_set_state directly instead of using them.
        val saveControl = DeviceControlCommands.INSTANCE.findDeviceControl(control, "store")
        saveControl?.let {
            saveButton.setupValues(
                DeviceButtonComponent(
                    deviceWithStaticData, it
                )
            )
        }

        val cancelControl = DeviceControlCommands.INSTANCE.findDeviceControl(control, "off")
        cancelControl?.let {
            cancelButton.setupValues(
                DeviceButtonComponent(
                    deviceWithStaticData, it
                )
            )
        }
    }

    /**
     * Runs during construction so deviceRepository is set before bindDevice can trigger any send.
     */
    init {
        injectDependencies()
    }
}
