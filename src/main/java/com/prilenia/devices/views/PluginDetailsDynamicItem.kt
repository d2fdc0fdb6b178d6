/*
 * Builds the list of control views for one device from the control entries in its static data tab.
 * setupValues clears the container, then for each DeviceControl asks DeviceControlComponentFactory
 * for a component and DeviceControlViewFactory for a view, and adds every result that is a View.
 */
package com.prilenia.devices.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.prilenia.databinding.PluginDetailsItemDynamicBinding
import com.prilenia.devices.components.DeviceControlComponent
import com.prilenia.devices.components.PluginDetailsComponent
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData

class PluginDetailsDynamicItem(context: Context, val attrs: AttributeSet)
    :LinearLayout(context, attrs) {

    /**
     * Created on first access and then reused, so every call works on the same container.
     */
    private val binding by lazy {
        PluginDetailsItemDynamicBinding.bind(this)
    }

    private fun clearViews() {
        binding.pluginDetailsItem.removeAllViews()
    }

    private fun addControls(deviceWithStaticData: DeviceWithStaticData,
                            controls: List<DeviceControl>) {
        controls.forEach{ control ->
            addControl(deviceWithStaticData, this, control)
        }
    }

    private fun addControl(
            deviceWithStaticData: DeviceWithStaticData,
            pluginDetailsItem: PluginDetailsDynamicItem,
            control: DeviceControl) {

        // A view is created only when the component is non-null, with the container passed as its
        // parent; the result is added only if it is a View, and anything else is dropped without
        // error.
        DeviceControlComponentFactory.instance
                .createComponent(deviceWithStaticData, control)
                ?.let { uiComponent: DeviceControlComponent ->
                    DeviceControlViewFactory.instance
                            .createView(
                                    pluginDetailsItem.context,
                                    pluginDetailsItem.
                                            binding.pluginDetailsItem,
                                    uiComponent)
                            ?.let {
                                (it as? View)?.let {
                                    pluginDetailsItem.binding
                                            .pluginDetailsItem
                                            .addView( it)
                                }
                            }
                }
    }

    fun setupValues(detailsComponent: PluginDetailsComponent) {
        // If any link up to the control list is null, nothing happens and the earlier views stay;
        // otherwise the old views are removed first, so repeated calls do not duplicate controls.
        detailsComponent.deviceWithStaticData?.staticDataItem?.tab?.control?.let { control: List<DeviceControl> ->
            clearViews()
            addControls(detailsComponent.deviceWithStaticData!!, control)
        }
    }
}
