/*
 * Builds the list of settings rows shown for one device. It picks which PluginDetailsComponent
 * entries to include from the device's type string, parent, status, state items and feature flags.
 * updateDeviceId reads staticDevice from the base class and records deviceType and protocol. It
 * fills a temporary list through the add helpers, then stores a copy in pluginComponents.
 * reloadData later appends the id 19 row for Z-Wave devices when that row is missing, and pushes
 * the list to the adapter through setAdapter; it relies on the deviceType and protocol that the
 * last successful updateDeviceId wrote.
 */
package com.prilenia.devices.fragments

import com.prilenia.devices.components.PluginComponent
import com.prilenia.devices.components.PluginDetailsComponent
import com.prilenia.devices.plugins.PluginsFragment
import com.prilenia.ui8.dashboard.actions.ControllerUtils
import com.prilenia.util.FeatureFlags
import com.lordemex.android.R
import com.lordemex.data.models.devices.DeviceProtocol
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import com.prilenia.util.Logger

class AdvanceSettingsDeviceFragment : PluginsFragment() {

    /**
     * Read once when the fragment is constructed, so a later change to the setting does not affect
     * this instance.
     */
    private val isFeatureEnabled = ControllerUtils.isAdvancedSettingsEnabled()

    /**
     * Starts as an empty string, so reloadData's Z-Wave test fails until updateDeviceId copies
     * device.pnp here; reloadData also checks it for null.
     */
    private var protocol: String? = ""
    /**
     * Empty until updateDeviceId runs; an empty value passes reloadData's "controller" exclusion.
     */
    private var deviceType = ""

    /**
     * Each add helper builds one row tagged with a numeric id and appends it, so the order of
     * calls in updateDeviceId is the display order; this row also carries a service id string in
     * contentObject.
     */
    private fun addDoorLockComponent(tmpItemsList: MutableList<PluginComponent>) {
        val deviceDetailsComponent =
            PluginDetailsComponent().apply {
                id = 13
                deviceWithStaticData = staticDevice
                contentObject = "urn:micasaverde-com:serviceId:DoorLock1"
                isShowItemSeparator = true
            }
        tmpItemsList.add(deviceDetailsComponent)
    }

    private fun addZWaveSettingsComponent(tmpItemsList: ArrayList<PluginComponent>) {
        val deviceDetailsComponent =
            PluginDetailsComponent().apply {
                id = 19
                deviceWithStaticData = staticDevice
                isShowItemSeparator = true
            }
        tmpItemsList.add(deviceDetailsComponent)
    }

    /**
     * Uses Kotlin's nullable String.equals, so a missing staticDevice or device gives false
     * instead of throwing.
     */
    private fun isKeypadOrDoorLock(): Boolean {
        return staticDevice?.device?.deviceType.equals("urn:schemas-micasaverde-com:device:Keypad:1")
                || staticDevice?.device?.deviceType.equals(
            "urn:schemas-micasaverde-com:device:DoorLock:1"
        )
    }

    private fun addLyricComponent(tmpItemsList: ArrayList<PluginComponent>) {
        val deviceDetailsComponent =
            PluginDetailsComponent().apply {
                id = 20
                deviceWithStaticData = staticDevice
                isShowItemSeparator = true
            }
        tmpItemsList.add(deviceDetailsComponent)
    }

    private fun addIpCameraComponent(tmpItemsList: ArrayList<PluginComponent>) {
        val deviceDetailsComponent =
            PluginDetailsComponent().apply {
                id = 27
                deviceWithStaticData = staticDevice
                isShowItemSeparator = true
            }
        tmpItemsList.add(deviceDetailsComponent)
    }

    private fun addCameraComponent(tmpItemsList: MutableList<PluginComponent>) {
        val deviceDetailsComponent =
            PluginDetailsComponent().apply {
                id = 15
                deviceWithStaticData = staticDevice
                isShowItemSeparator = true
            }
        tmpItemsList.add(deviceDetailsComponent)
    }

    private fun addIrTransmitterComponent(tmpItemsList: ArrayList<PluginComponent>) {
        val deviceDetailsComponent =
            PluginDetailsComponent().apply {
                id = 26
                deviceWithStaticData = staticDevice
                isShowItemSeparator = true
            }
        tmpItemsList.add(deviceDetailsComponent)
    }

    private fun addCameraSettingsComponent(tmpItemsList: ArrayList<PluginComponent>) {
        val deviceDetailsComponent =
            PluginDetailsComponent().apply {
                id = 16
                deviceWithStaticData = staticDevice
                isShowItemSeparator = true
            }
        tmpItemsList.add(deviceDetailsComponent)
    }

    /**
     * Unlike the other rows, this one carries the name passed by the caller rather than reading it
     * from staticDevice.
     */
    private fun addVoiceDeviceComponent(
        tmpItemsList: ArrayList<PluginComponent>,
        deviceName: String
    ) {
        val deviceDetailsComponent =
            PluginDetailsComponent().apply {
                id = 18
                deviceWithStaticData = staticDevice
                isShowItemSeparator = true
                this.deviceName = deviceName
            }
        tmpItemsList.add(deviceDetailsComponent)
    }

    private fun addSirenComponent(tmpItemsList: ArrayList<PluginComponent>) {
        val deviceDetailsComponent =
            PluginDetailsComponent().apply {
                id = 25
                deviceWithStaticData = staticDevice
                isShowItemSeparator = true
            }
        tmpItemsList.add(deviceDetailsComponent)
    }

    private fun addCameraOptionsComponent(tmpItemsList: MutableList<PluginComponent>) {
        val deviceDetailsComponent =
            PluginDetailsComponent().apply {
                id = 17
                deviceWithStaticData = staticDevice
                isShowItemSeparator = true
            }
        tmpItemsList.add(deviceDetailsComponent)
    }

    private fun addThermostatEnergyComponent(tmpItemsList: MutableList<PluginComponent>){
        val deviceDetailsComponent =
            PluginDetailsComponent().apply {
                id = 28
                deviceWithStaticData = staticDevice
                isShowItemSeparator = true
            }
        tmpItemsList.add(deviceDetailsComponent)
    }

    /**
     * The name and room rows get no deviceWithStaticData, and the name row has no separator.
     */
    private fun addDeviceNameComponent(tmpItemsList: MutableList<PluginComponent>) {
        val deviceDetailsComponent =
            PluginDetailsComponent().apply {
                id = 6
                deviceName = staticDevice?.device?.name
            }
        tmpItemsList.add(deviceDetailsComponent)
    }

    private fun addRoomComponent(tmpItemsList: MutableList<PluginComponent>) {
        val deviceDetailsComponent =
            PluginDetailsComponent().apply {
                id = 5
                isShowItemSeparator = true
                room = staticDevice?.room
            }
        tmpItemsList.add(deviceDetailsComponent)
    }

    override fun updateDeviceId(deviceId: String) {
        super.updateDeviceId(deviceId)
        val tmpItemsList = ArrayList<PluginComponent>()
        val deviceWithStaticData = staticDevice
        // With no device it returns before touching pluginComponents, so the previous list,
        // deviceType and protocol stay as they were.
        val device = deviceWithStaticData?.device ?: return

        deviceType = device.deviceType
        protocol = device.pnp

        // Base rows come first; the type-specific rows below are appended after them.
        populateDeviceComponent(tmpItemsList)

        // Types starting with "voi" skip the name and room rows and get the voice row instead; the
        // room row is also skipped for devices with a parent.
        if (!deviceType.startsWith("voi")) {
            addDeviceNameComponent(tmpItemsList)
        }

        if (!device.hasParent() && !deviceType.startsWith("voi")) {
            addRoomComponent(tmpItemsList)
        }

        if (deviceType.startsWith("voi")) {
            addVoiceDeviceComponent(tmpItemsList, device.name)
        }

        // Because && binds tighter than ||, the Ezviz type always qualifies, while
        // DigitalSecurityCamera qualifies only with isFeatureEnabled. The rows come out in this
        // order: camera (15), then ip camera (27) or options (17), then settings (16).
        if ("urn:schemas-micasaverde-com:device:EzvizCamera:1" == deviceType
            || isFeatureEnabled && "urn:schemas-upnp-org:device:DigitalSecurityCamera:1" == deviceType) {
            addCameraComponent(tmpItemsList)
            if (device.deviceTypeId == "ip_camera") {
                addIpCameraComponent(tmpItemsList)
            } else {
                addCameraOptionsComponent(tmpItemsList)
            }
            addCameraSettingsComponent(tmpItemsList)
        }

        if ("urn:schemas-micasaverde-com:device:Siren:1" == deviceType) {
            addSirenComponent(tmpItemsList)
        }

        if ("urn:schemas-micasaverde-com:device:HoneywellLyric:1" == deviceType) {
            addLyricComponent(tmpItemsList)
        }

        if ("urn:schemas-micasaverde-com:device:IrTransmitter:1" == deviceType) {
            addIrTransmitterComponent(tmpItemsList)
        }

        if (isKeypadOrDoorLock()) {
            addDoorLockComponent(tmpItemsList)
        }

        // populateDetailsComponent is added only when status equals 2.
        if (device.status == 2) {
            populateDetailsComponent(tmpItemsList)
        }

        if ("urn:schemas-upnp-org:device:HVAC_ZoneThermostat:1" == deviceType){
            // The energy row needs both a state item whose name starts with this prefix and the
            // thermostat-energy flag.
            var stateVariable = staticDevice?.items?.firstOrNull { it.name.startsWith("thermostat_energy_saving_mode") }

            if(stateVariable != null && FeatureFlags.isThermostatEnergyEnabled())
                addThermostatEnergyComponent(tmpItemsList)
        }

        // Stores a copy, so the temporary list is not shared with pluginComponents.
        pluginComponents = ArrayList(tmpItemsList)
    }

    override fun populateDeviceComponent(tmpItemsList: ArrayList<PluginComponent>) {
        super.populateDeviceComponent(tmpItemsList)
        Logger.log("addDetailsComponent: " + tmpItemsList.size)
        // Clears the name on the base class's details row after the base fills the list.
        pluginDetailsComponent.deviceName = ""
    }

    override fun reloadData() {
        val tmpItemsList = ArrayList(pluginComponents)
        // All five checks must pass: the feature flag, the protocol matching the Z-Wave ordinal as
        // text, the resource switch, and the device type not being "controller".
        if (isFeatureEnabled
            && protocol != null
            && protocol == DeviceProtocol.Z_Wave.protocolOrdinal.toString()
            && resources.getBoolean(R.bool.showZwaveSettingsButton)
            && deviceType != "controller"
        ) {
            var zWaveSettingsComponent: PluginComponent? = null
            for (pluginComponent in pluginComponents) {
                // 19 is the Z-Wave settings item
                if (pluginComponent.id == 19) {
                    zWaveSettingsComponent = pluginComponent
                    break
                }
            }
            // The scan keeps repeated reloads from adding a second id 19 row; when one exists,
            // this method leaves the adapter alone.
            if (zWaveSettingsComponent == null) {
                addZWaveSettingsComponent(tmpItemsList)
                // pluginComponents must be replaced before setAdapter, because setAdapter reads
                // it.
                pluginComponents = ArrayList(tmpItemsList)
                setAdapter()
            }
        }
    }

    override fun bindDevice(deviceWithStaticData: DeviceWithStaticData) {
        super.bindDevice(deviceWithStaticData)
        Logger.log("refreshAdapter: " + pluginComponents.size)
        // Hides the progress bar once the base class has finished binding.
        showProgressBar(false)
    }

    override fun setAdapter() {
        // Hands the adapter a copy, then redraws all rows.
        adapter.setItems(ArrayList(pluginComponents))
        adapter.notifyDataSetChanged()
    }

}
