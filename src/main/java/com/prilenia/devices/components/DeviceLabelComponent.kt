/*
 * Supplies the label text for a device control. It looks up a string resource from the control's
 * language tag and falls back to the label's literal text, or an empty string. getValue replaces
 * the degree text with the degree text plus a Fahrenheit or Celsius unit, chosen by
 * DataCoreManager.IS_FAHRENHEIT. ResourceLookup is field-injected through injectAppGraph.
 */
package com.prilenia.devices.components

import com.prilenia.core.DataCoreManager
import com.prilenia.ui8.di.DependencyProvider
import com.prilenia.ui8.dashboard.actions.ResourceLookup
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import javax.inject.Inject

class DeviceLabelComponent(deviceWithStaticData: DeviceWithStaticData?, deviceControl: DeviceControl) : DeviceControlComponent(deviceWithStaticData, deviceControl) {
    @Inject
    lateinit var resourceUtils: ResourceLookup

    var textResId: Int? = null
    val defaultText: String = deviceControlState?.label?.text ?: ""
    private val value: String = ""


    override fun injectAppGraph() {
        DependencyProvider.instance.appComponent.injectDeviceLabel(this)
    }

    /**
     * This block reads the lateinit resourceUtils, so injection must already have happened, or the
     * access throws.
     */
    init {
        textResId = resourceUtils.getResourceId(deviceControlState?.label?.langTag, com.lordemex.android.R.string::class.java)
    }

    fun getValue(): String {
        // With no resource id this falls back to defaultText.
        return textResId?.let {
            val value = resourceUtils.getString(it)
            val degree = resourceUtils.getString(R.string.degree)
            // This compares resolved text, so any resource whose text equals the degree string
            // gets the unit appended.
            if (value == degree) {
                degree +
                        (if (DataCoreManager.IS_FAHRENHEIT) {
                            resourceUtils.getString(com.lordemex.android.R.string.fahrenheit)
                        } else {
                            resourceUtils.getString(com.lordemex.android.R.string.celsius)
                        })
            } else {
                value
            }
        } ?: defaultText
    }

    companion object {
        private const val serialVersionUID = 104L
    }
}
