package com.prilenia.cameras.utils.twowayaudio

import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.convertToBoolean
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import com.lordemex.domain.util.DeviceConstants

/**
 * A class that builds [AudioStreamManager] based on provided camera model description
 */
class AudioStreamManagerFactory {
    /**
     * Build an [AudioStreamManager] object based on provided camera description
     *
     * @param cameraComponent an object that describes camera of interest
     */
    fun buildAudioStreamManager(cameraComponent: DeviceWithStaticData): AudioStreamManager {
        // Camera flags live under this service id; a missing entry makes cameraState null, so the
        // Ezlo check below is false.
        val cameraState = cameraComponent.device.states["urn:micasaverde-com:serviceId:Camera1"]
        val deviceModelId = cameraComponent.device.deviceTypeId
        return when {
            // Foscam model ids are checked first, so a Foscam device is never sent to the
            // Hikvision path even if it carries the Ezlo flag.
            deviceModelId != null && DeviceConstants.FOSCAM_CAMERA_MODELS.contains(deviceModelId) -> FoscamAudioStreamManager()

            // Either the IsEzloCamera state or an Ezviz model id selects Hikvision; any other
            // device falls back to Vistacam 701.
            cameraState?.get("IsEzloCamera")?.value
                ?.convertToBoolean() == true || deviceModelId != null && DeviceConstants.EZVIZ_CAMERA_MODELS.contains(
                deviceModelId
            ) -> HikvisionAudioStreamManager()
            else -> Vistacam701AudioStreamManager()
        }
    }
}
