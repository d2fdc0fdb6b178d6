/*
 * Drives blinds through up and down buttons, treating a tap and a hold differently on top of
 * DeviceButtonControl. A touch shorter than one second sends the item command with the current
 * Value moved by five. Holding past one second sends item with the full-open or full-closed
 * target, then itemStop on release or cancel. setupValues must run first because it reads the item
 * and itemStop ids from the component's command parameters, and the timestamp and isSendCommand
 * flag carry state between the touch events of one gesture.
 */
package com.prilenia.devices.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.prilenia.devices.components.DeviceButtonComponent
import com.prilenia.util.NumberUtils
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState

class DeviceBlindsUpDownControl(context: Context, attrs: AttributeSet) : DeviceButtonControl(context, attrs) {
    var idItemStop: String? = ""
    var idItem: String? = ""
    var isSendCommand: Boolean = false
    var timeStartHoldButton: Long = 0

    /**
     * Reads the command's current Value and steps it, pinning to 99 when going up from 94 or more
     * and to 0 when going down from below 5; for example 96 up gives 99, 50 up gives 55, 3 down
     * gives 0 and 7 down gives 2.
     */
    private fun getNewValue(deviceControlState: DeviceControlState?, factor: Int): Int {
        val value = deviceControlState?.controlStateCommand?.parameters?.find { it.name == "Value" }?.value
        val valueInt = NumberUtils.parseInt(value, 0)

        return when {
            factor > 0 && valueInt >= 94 -> 99
            factor < 0 && valueInt < 5 -> 0
            else -> valueInt + factor
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        setOnTouchListener { view, motionEvent ->
            val maxValue: Int
            val factor: Int

            // The down button targets 0 with a step of -5; any other id targets 100 with a step of
            // +5.
            if (view.id == R.id.downButton) {
                maxValue = 0
                factor = -5
            } else {
                maxValue = 100
                factor = 5
            }

            var deviceControlStateCopy: DeviceControlState?

            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> {
                    timeStartHoldButton = System.currentTimeMillis()
                }

                MotionEvent.ACTION_MOVE -> {
                    // isSendCommand makes the hold command go out only once per gesture, on the
                    // first move after one second.
                    if (!isSendCommand) {
                        //hold commands
                        if (System.currentTimeMillis() - 1000 > timeStartHoldButton) {
                            deviceControlStateCopy = buttonComponent?.deviceControlState

                            deviceControlStateCopy?.controlStateCommand?.updateParameter(
                                "item", idItem ?: ""
                            )

                            deviceControlStateCopy?.controlStateCommand?.updateParameter(
                                "Value", maxValue.toString()
                            )

                            buttonComponent?.sendCommand(deviceControlStateCopy)
                            isSendCommand = true
                        }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // A touch held over one second counts as a hold and ends with the stop
                    // command; a shorter one sends a single step.
                    if (System.currentTimeMillis() - 1000 > timeStartHoldButton) {
                        deviceControlStateCopy = buttonComponent?.deviceControlState

                        deviceControlStateCopy?.controlStateCommand?.updateParameter(
                            "item", idItemStop ?: ""
                        )

                        buttonComponent?.sendCommand(deviceControlStateCopy)
                    } else {
                        deviceControlStateCopy = buttonComponent?.deviceControlState

                        deviceControlStateCopy?.controlStateCommand?.updateParameter(
                            "item", idItem ?: ""
                        )

                        deviceControlStateCopy?.controlStateCommand?.updateParameter(
                            "Value", getNewValue(deviceControlStateCopy, factor).toString()
                        )

                        buttonComponent?.sendCommand(deviceControlStateCopy)
                    }

                    // Resetting both fields readies the next gesture.
                    timeStartHoldButton = 0
                    isSendCommand = false
                }

                MotionEvent.ACTION_CANCEL -> {
                    // A cancelled gesture after a hold still needs the "itemStop" command so the
                    // blinds do not keep moving.
                    if (isSendCommand) {
                        deviceControlStateCopy = buttonComponent?.deviceControlState

                        deviceControlStateCopy?.controlStateCommand?.updateParameter(
                            "item", idItemStop ?: ""
                        )

                        buttonComponent?.sendCommand(deviceControlStateCopy)
                    }

                    timeStartHoldButton = 0
                    isSendCommand = false
                }
            }

            // Returning false lets the view's own touch handling run as well.
            false
        }
    }

    override fun setupValues(component: DeviceButtonComponent) {
        super.setupValues(component)
        // Either id stays null when its parameter is absent, and the touch handler then sends an
        // empty string.
        idItemStop = this.buttonComponent?.deviceControlState?.controlStateCommand?.parameters?.find {
            it.name == "itemStop"
        }?.value
        idItem = this.buttonComponent?.deviceControlState?.controlStateCommand?.parameters?.find {
            it.name == "item"
        }?.value
    }
}
