/*
 * A row on a device details screen that opens the infrared codes list for the device. setupValues
 * turns taps on this control into an Rx click stream, throttles it and starts the codes activity
 * for each tap that passes.
 */
package com.prilenia.devices.views

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.prilenia.devices.components.PluginDetailsComponent
import com.prilenia.ui8.infraredcodes.codeslist.InfraredCodesActivity
import com.lordemex.android.R

import com.jakewharton.rxbinding3.view.clicks

import java.util.concurrent.TimeUnit

class DeviceInfraredCodesControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private fun openInfraredCodes(control: DeviceInfraredCodesControl, component: PluginDetailsComponent, click: Unit?) {
        context.startActivity(
            InfraredCodesActivity.newIntent(context, component.deviceWithStaticData)
        )

        // Without bottom navigation the slide animation is used; a context that is not an Activity
        // skips it.
        if (!resources.getBoolean(R.bool.hasBottomNavigation)) {
            (context as? Activity)?.overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right)
        }
    }

    @SuppressLint("StringFormatMatches", "CheckResult")
    fun setupValues(component: PluginDetailsComponent) {
        val view = findViewById<DeviceInfraredCodesControl>(R.id.deviceInfraredCodesControl)
        // Ignore repeated clicks within two seconds
        view.clicks()
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe { openInfraredCodes(this, component, it) }
    }
}
