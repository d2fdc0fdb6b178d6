/*
 * Converts hub house-mode responses and broadcast events into house-mode models: the current mode
 * and its delays, per-mode settings for devices, alarms and notifications, and mode-switch
 * configs. Device and alarm ids are matched against DataCoreManager.devicesArrayList, so settings
 * appear only for devices already listed there. applyUserNotification then edits a
 * HouseModeSettings in place, such as one built by toHouseModeSettings.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers

import android.text.TextUtils
import com.prilenia.core.DataCoreManager
import com.prilenia.util.NumberUtils
import com.lordemex.data.ezlo.hub.nma.models.pojo.HouseModeResponse
import com.lordemex.data.ezlo.hub.nma.models.pojo.HubHouseMode
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ModesSwitched
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.UserAddedToBeNotified
import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettings
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.DeviceHouseModeSetting
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.GeneralHouseModeSetting
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.SensorSirenCameraHouseModeSetting
import com.lordemex.domain.housemode.config.HouseModeConfig
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData

/**
 * Mapper that converts NMA to MIOS
 */
class NmaToMmsMapper {
    /**
     * Adds one entry per mode, keyed by its mode type, so a later mode with the same type
     * overwrites an earlier one.
     */
    private fun fillModeSettings(modes : List<HubHouseMode>, generalSetting :  HashMap<HouseMode.ModeType, GeneralHouseModeSetting>) {
        for(mode in modes) {
            val armed = !mode.disarmedDefault
            // A null notifications list means every user is notified. A list that is present, even
            // an empty one, turns this off, and its ids become the user list.
            val infoEnabled = mode.notifications == null

            val usersId = ArrayList<Int>()

            for(userId in mode.notifications ?: emptyArray()) {
                usersId.add(userId.toInt())
            }

            generalSetting[HouseMode.ModeType.fromValue(mode._id)] = GeneralHouseModeSetting(
                armed, false, infoEnabled, usersId
            )
        }
    }

    fun toHouseMode(response: HouseModeResponse) : HouseMode {
        // The delays come from the second mode in the list, so modes must hold at least two
        // entries. The other numeric fields are fixed at 0 and the text field is empty.
        val away = response.modes[1]

        return HouseMode(
            HouseMode.ModeType.fromValue(response.current),
            0,
            away.switchToDelay,
            away.alarmDelay,
            0,
            0,
            ""
        )
    }

    fun toHouseModeSettings(response: HouseModeResponse) : HouseModeSettings {
        val generalSetting =  HashMap<HouseMode.ModeType, GeneralHouseModeSetting>()
        val deviceSetting =  HashMap<String, DeviceHouseModeSetting<SensorSirenCameraHouseModeSetting>>()
        val alarmSetting =  HashMap<String, DeviceHouseModeSetting<SensorSirenCameraHouseModeSetting>>()

        // Each known device id gets an enabled flag for every mode, and unknown ids are skipped.
        // Example: if device "7" appears only in one mode's disarmedDevices, its flag is false for
        // that mode and true for all others.
        for(deviceId in response.devices) {
            // Every element of devicesArrayList is cast to DeviceWithStaticData, so the list must
            // hold only that type.
            val deviceEntry = DataCoreManager.devicesArrayList.find {
                (it as DeviceWithStaticData).device.idPK == deviceId
            } as DeviceWithStaticData?

            val device = deviceEntry?.device ?: continue

            val settings =  HashMap<HouseMode.ModeType, SensorSirenCameraHouseModeSetting>()

            for(mode in response.modes) {
                val enabled = !mode.disarmedDevices.contains(deviceId)

                settings[HouseMode.ModeType.fromValue(mode._id)] =
                    SensorSirenCameraHouseModeSetting(enabled)
            }

            deviceSetting[deviceId] = DeviceHouseModeSetting(
                device, settings
            )
        }

        // fill alarm
        for(alarmId in response.alarms ?: emptyArray()) {
            // Alarms are matched the same way but use alarmsOffDevices. A null alarms list gives
            // no alarm entries.
            val alarmEntry = DataCoreManager.devicesArrayList.find {
                (it as DeviceWithStaticData).device.idPK == alarmId
            } as DeviceWithStaticData?

            val alarmDevice = alarmEntry?.device ?: continue

            val es =  HashMap<HouseMode.ModeType, SensorSirenCameraHouseModeSetting>()

            for(mode in response.modes) {
                val enabled = !mode.alarmsOffDevices.contains(alarmId)

                es[HouseMode.ModeType.fromValue(mode._id)] =
                    SensorSirenCameraHouseModeSetting(enabled)
            }

            alarmSetting[alarmId] = DeviceHouseModeSetting(
                alarmDevice, es
            )
        }

        fillModeSettings(response.modes.toList(), generalSetting)

        // Only the general, device and alarm maps are filled, and the other five maps are new and
        // empty.
        return HouseModeSettings(
            generalSetting, HashMap(), HashMap(), HashMap(), HashMap(), deviceSetting, alarmSetting, HashMap()
        )
    }

    /**
     * Example: current "1" with switchTo "2" gives current 2, previous 1, switching true and the
     * switch delay. An empty or null switchTo gives current 1, previous OTHER and switching false.
     */
    fun toHouseModeChange(response: HouseModeResponse) : HouseModeConfig {
        val currentHouseMode: Int
        val previousHouseMode: Int?

        if(TextUtils.isEmpty(response.switchTo)) {
            // no pending switch
            currentHouseMode = response.current.toInt()
            previousHouseMode = null
        } else {
            // switching to another mode
            previousHouseMode = response.current.toInt()
            currentHouseMode = response.switchTo!!.toInt()
        }

        return HouseModeConfig(
            HouseMode.ModeType.fromValue(currentHouseMode),
            if(previousHouseMode == null)
                HouseMode.ModeType.OTHER
            else
                HouseMode.ModeType.fromValue(previousHouseMode),
            !TextUtils.isEmpty(response.switchTo),
            response.switchToDelay
        )
    }

    /**
     * Nma to mms
     */
    fun toModeType(mode: HubHouseMode) : HouseMode.ModeType {
        return HouseMode.ModeType.fromValue(mode._id)
    }

    /**
     * Thrown when an nma value cannot be mapped
     */
    class UnknownMappingFormat(value: String, throwable: Throwable? = null) : RuntimeException(
            "Unhandled nma format $value", throwable){
    }

    /**
     * For "done" and "begin", the target becomes the current mode and the source becomes the
     * previous one, and the pending flag is set only for "begin". For "cancel", the source is
     * current again, the target is previous, and nothing is pending.
     */
    fun toModeSwitchEvent(modeSwitched: ModesSwitched) : HouseModeConfig {
        try {
            return when (modeSwitched.status) {
                "done", "begin" -> {
                    HouseModeConfig(
                        HouseMode.ModeType.fromValue(modeSwitched.to),
                        HouseMode.ModeType.fromValue(modeSwitched.from),
                        TextUtils.equals("begin", modeSwitched.status),
                        modeSwitched.switchToDelay
                    )
                }
                "cancel" -> {
                    HouseModeConfig(
                        HouseMode.ModeType.fromValue(modeSwitched.from),
                        HouseMode.ModeType.fromValue(modeSwitched.to),
                        false,
                        modeSwitched.switchToDelay
                    )
                }
                else -> {
                    // Other statuses throw here. The surrounding catch rewraps this and any
                    // failure from fromValue in a new UnknownMappingFormat, with the original
                    // error as its cause.
                    throw UnknownMappingFormat(modeSwitched.status)
                }
            }
        } catch (throwable: Throwable) {
            // any failure is reported as an unknown format
            throw UnknownMappingFormat(modeSwitched.status, throwable)
        }
    }

    /**
     * Values that don't parse to a positive id are ignored, since parseInt falls back to 0. For a
     * valid id, notifyAllUsers is cleared for that mode even when removing. The id is then added
     * if it is absent and not being removed, or removed if it is present and being removed. A mode
     * with no setting is left as it is.
     */
    fun applyUserNotification(userAddedToBeNotified: UserAddedToBeNotified, houseModeSettings: HouseModeSettings, remove: Boolean) {
        val userId = NumberUtils.parseInt(userAddedToBeNotified.notification, 0)

        if(userId > 0) {
            houseModeSettings.houseModeSetting[HouseMode.ModeType.fromValue(userAddedToBeNotified.modeId)]?.notifyAllUsers = false
            val notificationSetting = houseModeSettings.houseModeSetting[HouseMode.ModeType.fromValue(userAddedToBeNotified.modeId)]

            val userList = notificationSetting?.usersList

            if(userList != null && !userList.contains(userId) && !(remove)) {
                userList.add(userId)
            } else if(userList != null && userList.contains(userId) && remove) {
                userList.remove(userId)
            }
        }
    }

    companion object
}
