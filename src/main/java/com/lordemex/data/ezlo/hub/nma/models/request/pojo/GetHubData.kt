/*
 * Builds a request body that reads hub data settings. The constructor builds the payload three
 * levels deep: Params holds Settings, and Settings holds the setting names plus a Fields object
 * that lists which fields to include.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class GetHubData : IRequestBody {

    override var method: String = "hub.data.list"
    override var id: String = RequestUtils.generateId(method)
    var params: Params

    class Params : Serializable {
        var settings: Settings

        constructor(settings: Settings) {
            this.settings = settings
        }
    }

    /**
     * Pairs the setting names being asked for with the Fields object that applies to them.
     */
    class Settings : Serializable {
        var names: List<String>
        var fields: Fields

        constructor(names: List<String>, fields: Fields) {
            this.names = names
            this.fields = fields
        }
    }

    class Fields : Serializable {
        var include: List<String>
        constructor(include: List<String>) {
            this.include = include
        }
    }

    /**
     * Asks for the temperature scale, time format and date format settings, with Fields naming
     * value as the only field to include.
     */
    constructor() : super() {
        params = Params(Settings(listOf("scale.temperature", "time.format",
            "date.format"), Fields(listOf("value"))))
    }
}
