/*
 * Shows a button whose label and target depend on the hosting activity. In
 * AdvanceSettingsDeviceActivity it reads as a chat with the device and opens VoiChatActivity.
 * Anywhere else it shows the send-action text and opens SpeechToTextActivity. Clicks are throttled
 * so that only the first one in each two-second window launches a screen.
 */
package com.prilenia.devices.views

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.prilenia.devices.activities.AdvanceSettingsDeviceActivity
import com.prilenia.devices.components.PluginDetailsComponent
import com.prilenia.ui8.speechtotext.SpeechToTextActivity
import com.prilenia.ui8.voichat.VoiChatActivity
import com.jakewharton.rxbinding3.view.clicks
import com.lordemex.android.R
import java.util.concurrent.TimeUnit

class DeviceSendActionCommandControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    @SuppressLint("StringFormatMatches", "CheckResult")
    fun setupValues(component: PluginDetailsComponent) {
        if (context is AdvanceSettingsDeviceActivity) {
            // The device name fills the placeholder in the ui8_chat_with format string.
            findViewById<TextView>(R.id.actionCommandControl).text = String.format(context.getString(R.string.ui8_chat_with), component.deviceName)
        } else {
            findViewById<TextView>(R.id.actionCommandControl).text = context.getString(R.string.ui8_send_action_command)
        }
        // With throttleFirst, quick repeated taps within two seconds start only one activity. The
        // subscription is not kept, so it stays active for as long as the view emits clicks.
        findViewById<DeviceSendActionCommandControl>(R.id.deviceSendActionCommandControl).clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe {
                openChatOrSpeech(component, it)
            }
    }

    /**
     * The view parameter is the Unit emitted by clicks(), not a View.
     */
    private fun openChatOrSpeech(component: PluginDetailsComponent, view: Unit) {
        val device = component.deviceWithStaticData?.device
        if (context is AdvanceSettingsDeviceActivity) {
            context.startActivity(VoiChatActivity.createIntent(context, device))
        } else {
            context.startActivity(SpeechToTextActivity.newIntent(context, device))
        }
        // The transition runs after startActivity, and only when there is no bottom navigation and
        // the context is an Activity.
        if (!resources.getBoolean(R.bool.hasBottomNavigation)) {
            (context as? Activity)?.overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right)
        }
    }
}
