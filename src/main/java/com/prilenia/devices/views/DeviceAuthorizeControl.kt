/*
 * Opens the authorization screen for a plugin's device when the control is tapped, once
 * setupValues has been called with the plugin component.
 */
package com.prilenia.devices.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.prilenia.devices.components.PluginDetailsComponent
import com.prilenia.ui8.authorizecontrol.AuthorizeActivity
import com.lordemex.android.R
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

class DeviceAuthorizeControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private fun openAuthorizeActivity(pluginComponent: PluginDetailsComponent) {
        context.startActivity(AuthorizeActivity.createIntent(context, pluginComponent.deviceWithStaticData?.device))
    }

    @SuppressLint("StringFormatMatches", "CheckResult")
    fun setupValues(component: PluginDetailsComponent) {
        // throttleFirst passes the first click and drops any others in the next two seconds, so a
        // double tap starts the activity only once.
        findViewById<View>(R.id.deviceAuthorizeControl).clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe { openAuthorizeActivity(component) }
    }
}
