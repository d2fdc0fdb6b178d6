/*
 * Wires a button that opens the Z-Wave settings screen for the component's device. setupValues
 * subscribes to clicks on the child view deviceZWaveSettingsControl, throttled to the first tap in
 * each two-second window. Each tap that gets through starts ZwaveSettingsActivity, adding a slide
 * transition when the layout has no bottom navigation.
 */
package com.prilenia.devices.views

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.prilenia.devices.components.PluginDetailsComponent
import com.prilenia.ui8.zwavesettings.ZwaveSettingsActivity
import com.lordemex.android.R
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

class DeviceZWaveSettingsControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    @SuppressLint("StringFormatMatches", "CheckResult")
    fun setupValues(component: PluginDetailsComponent) {
        val view = findViewById<View>(R.id.deviceZWaveSettingsControl)
        view.clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe { openZWaveSettings(component, it) }
    }

    private fun openZWaveSettings(component: PluginDetailsComponent, aVoid: Unit) {
        // Only the device itself is passed, and it is null when the component has no static data.
        context.startActivity(ZwaveSettingsActivity.createIntent(context, component.deviceWithStaticData?.device))
        if (!resources.getBoolean(R.bool.hasBottomNavigation)) {
            (context as? Activity)?.apply {
                overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right)
            }
        }
    }
}
