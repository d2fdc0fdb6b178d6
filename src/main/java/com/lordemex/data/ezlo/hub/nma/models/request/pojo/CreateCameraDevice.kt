/*
 * Builds a request that runs the generic camera plugin's create-device script, passing the
 * camera's address, credentials and RTSP path as nested script parameters.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class CreateCameraDevice (
		cameraIp: String,
		cameraUsername: String,
		cameraPassword: String,
		rtspUrlPath: String,
	) : IRequestBody {
	override var method: String = "hub.extensions.plugin.run"
	override var id: String = RequestUtils.generateId(method)

	class Params(
		var script: String,
		var scriptParams: ScriptParams
	) : Serializable

	class ScriptParams(
		var ip: String,
		var username: String,
		var password: String,
		var rtsp_url_path: String
	) : Serializable

	var params: Params = Params(
		script = "generic_camera/scripts/create_device",
		scriptParams =
		ScriptParams(
			ip = cameraIp,
			username = cameraUsername,
			password = cameraPassword,
			rtsp_url_path = rtspUrlPath
		)
	)

}
