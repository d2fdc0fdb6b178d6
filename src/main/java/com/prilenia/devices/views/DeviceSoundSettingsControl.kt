/*
 * Wires a button that opens the sound settings screen for the component's device. setupValues
 * subscribes to clicks on the child view deviceSoundSettingsControl, throttled so only the first
 * tap in each two-second window gets through. Each tap that gets through starts
 * SoundSettingsActivity.
 */
package com.prilenia.devices.views

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.prilenia.devices.components.PluginDetailsComponent
import com.prilenia.ui8.soundsettings.SoundSettingsActivity
import com.lordemex.android.R
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

class DeviceSoundSettingsControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    @SuppressLint("StringFormatMatches", "CheckResult")
    fun setupValues(component: PluginDetailsComponent) {
        val view = findViewById<View>(R.id.deviceSoundSettingsControl)
        view.clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe { openSoundSettings(component, it) }
    }

    private fun openSoundSettings(component: PluginDetailsComponent, aVoid: Unit) {
        context.startActivity(SoundSettingsActivity.createIntent(context, component.deviceWithStaticData))
        // The slide transition applies only where there is no bottom navigation and the context is
        // an Activity; with any other context the safe cast yields null and this step is skipped.
        if (!resources.getBoolean(R.bool.hasBottomNavigation)) {
            (context as? Activity)?.apply {
                overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right)
            }
        }
    }
}
