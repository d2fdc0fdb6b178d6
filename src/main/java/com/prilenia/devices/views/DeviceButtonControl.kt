/*
 * Binds a DeviceButtonComponent to a button, sending the component's command on click and styling
 * the button from the component's enabled and selected flags. setupValues stores the component and
 * refreshes the look, and drawableStateChanged repeats that refresh when the press state changes.
 * onFinishInflate installs the click handler, which subclasses may replace.
 */
package com.prilenia.devices.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.prilenia.base.views.RegularButton
import com.prilenia.devicegroups.DeviceStateUtils
import com.prilenia.devices.components.DeviceButtonComponent
import com.prilenia.scene.listener.DeviceListener as OnRefreshDeviceListener
import com.prilenia.ui.extensions.ColorExtensionsKt
import com.prilenia.ui.listeners.ClickListener
import com.lordemex.android.R

open class DeviceButtonControl(context: Context, attrs: AttributeSet) : RegularButton(context, attrs) {
    var buttonComponent: DeviceButtonComponent? = null

    @DrawableRes
    var selectedBackgroudResId: Int = R.drawable.button_dark_normal

    @DrawableRes
    var defaultBackgroundResId: Int = R.drawable.button_green_selector

    @ColorRes
    var selectedTextColordResId: Int = R.color.text_light_color

    @ColorRes
    var defaultTextColordResId: Int = R.color.text_normal_color

    @DrawableRes
    var pressedBackgroundResId: Int = 0

    /**
     * A disabled component always gets a white background with gray text; otherwise a nonzero
     * pressed background wins while pressed, and selection picks between the other resources.
     */
    protected fun updateButtonAppearance() {
        if (buttonComponent?.isEnabled == true) {
            if (pressedBackgroundResId != 0 && isPressed) {
                setBackgroundResource(pressedBackgroundResId)
            } else {
                setBackgroundResource(if (buttonComponent?.isSelected == true) selectedBackgroudResId else defaultBackgroundResId)
            }

            setTextColor(ColorExtensionsKt.getColorCompat(resources, if (buttonComponent?.isSelected == true) selectedTextColordResId else defaultTextColordResId))
        } else {
            setBackgroundResource(android.R.color.white)
            setTextColor(ColorExtensionsKt.getColorCompat(resources, android.R.color.darker_gray))
        }
    }

    protected open fun setupListeners() {
        setOnClickListener(object : ClickListener() {
            override fun onClick(v: View) {
                buttonComponent?.let { button ->
                    if (!button.isSelected) {
                        button.sendCommand()

                        // The screen hears of the selection only when the component has an action
                        // and the context implements the listener; a missing deviceWithStaticData
                        // ends the click there.
                        if (button.action != null && context is OnRefreshDeviceListener) {
                            (context as OnRefreshDeviceListener).onDeviceSelected(button.deviceWithStaticData ?: return)
                        }
                    }
                }
            }
        })
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        // Press-state changes can arrive before setupValues, when there is no component to style
        // from.
        if (buttonComponent != null) {
            updateButtonAppearance()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupListeners()
    }

    open fun setupValues(component: DeviceButtonComponent) {
        this.buttonComponent = component
        // The component is stored first because changing isEnabled can refresh the drawable state,
        // which reads it.
        isEnabled = component.isEnabled
        text = DeviceStateUtils.getLabel(component.deviceControlState, context)
        updateButtonAppearance()
    }
}
