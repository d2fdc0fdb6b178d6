/*
 * Tracks a device's selectable scene modes and which one is chosen. The first state with
 * controlCode "select" supplies the service, the variable and the default label. The init block
 * sets the current mode from CurrentSelectedScene, which also writes the SceneId command
 * parameter. The mode list is parsed from the state under that service and variable, and a default
 * entry with id 0 is added.
 */
package com.prilenia.devices.components

import com.prilenia.ui8.devices.moodsList.SceneOption
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl
import com.lordemex.data.utils.Json
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import java.io.IOException

class DeviceSelectComponent(deviceWithStaticData: DeviceWithStaticData, deviceControl: DeviceControl) : DeviceControlComponent(deviceWithStaticData, deviceControl) {

    private val service: String? = deviceControl.states
        .firstOrNull { it.controlCode == "select" }
        ?.display?.service

    private val variable: String? = deviceControl.states
        .firstOrNull { it.controlCode == "select" }
        ?.display?.variable

    private val defaultModeLangTag: String? = deviceControl.states
        .firstOrNull { it.controlCode == "select" }
        ?.label?.langTag

    private val defaultModeText = deviceControl.states
        .firstOrNull { it.controlCode == "select" }
        ?.label?.text

    private var currentMode: Int = 0

    init {
        // A missing state gives mode 0, while a non-numeric value makes toInt throw.
        setCurrentMode(deviceWithStaticData.device.states[service]?.get("CurrentSelectedScene")?.value?.toInt() ?: 0)
    }

    /**
     * This is initialized after the init block, in declaration order. It needs defaultModeLangTag
     * and defaultModeText to be set already; moved above them, the default entry would get null
     * label fields.
     */
    private var modeList: List<SceneOption> =
        convertToMoodList(deviceWithStaticData.device.states[service]?.get(variable)?.value)

    fun getCurrentMode(): Int {
        return currentMode
    }

    fun getModeList(): List<SceneOption> {
        return modeList
    }

    fun setCurrentMode(value: Int) {
        this.currentMode = value
        // Each change of mode also rewrites the SceneId parameter on the control state's command
        // as a decimal string.
        deviceControlState.controlStateCommand.updateParameter("SceneId", value.toString())
    }

    fun setModeList(modeList: List<SceneOption>) {
        this.modeList = modeList
    }

    // Parses the JSON list and adds the default mode with id 0, then reverses the order
    private fun convertToMoodList(moodList: String?): List<SceneOption> {
        var sceneOptionList: MutableList<SceneOption> = ArrayList()
        if (moodList != null && moodList.isNotEmpty()) {
            try {
                sceneOptionList = Json.get().listFromJson(moodList, SceneOption::class.java)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        val sceneOption = SceneOption()
        sceneOption.setId(0)
        val localizedName = sceneOption.LocalizedName()
        localizedName.setLangTag(defaultModeLangTag)
        localizedName.setText(defaultModeText)
        sceneOption.setName(localizedName)
        sceneOptionList.add(sceneOption)
        // For parsed [A, B], adding gives [A, B, default] and reversing gives [default, B, A], so
        // the default comes first and the parsed order flips.
        sceneOptionList.reverse()
        return sceneOptionList
    }

}
