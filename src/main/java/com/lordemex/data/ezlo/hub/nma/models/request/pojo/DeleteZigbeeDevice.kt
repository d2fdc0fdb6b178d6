/*
 * Builds a request that runs the hub's Zigbee device-removal plugin script for one device, with
 * the device ID nested inside the script parameters.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class DeleteZigbeeDevice(
	deviceId: String
) : IRequestBody {
	override var method: String = "hub.extensions.plugin.run"

	override var id: String = RequestUtils.generateId(method)
	data class Params(
		val script: String,
		val scriptParams: ScriptParams
	
	) : Serializable

	data class ScriptParams(
		val deviceId: String
	) : Serializable

	var params: Params = Params(
		script = REMOVE_DEVICE_ZIGBEE_SCRIPT,
		ScriptParams(
			deviceId
		)
	)
}
