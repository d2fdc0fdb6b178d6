/*
 * Builds the hub request that deletes the room with the given ID.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class DeleteRoomReqBody(id: String) : IRequestBody {
	override var method: String = "hub.room.delete"

	override var id: String = RequestUtils.generateId(method)

	class Params(val _id: String) : Serializable

	/**
	 * Here id means the constructor argument, which shadows the generated property.
	 */
	var params: Params = Params(id)
}
