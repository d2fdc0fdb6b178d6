/*
 * Models a scene action that names a device, a service and an action, with a list of ActionParam
 * arguments. It is bound to JSON and passed through Android Parcels. Two derived views are hidden
 * from JSON: a cached service-and-action identifier and a name-to-value map of the arguments. The
 * companion turns ControlStateCommandParametersItem lists into ActionParam lists, the reverse of
 * getArgumentsList.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.scene

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam
import kotlin.jvm.JvmStatic

data class HttpActionData(
    @JsonProperty("device") @get:JsonProperty("device") @setparam:JsonProperty("device") var deviceId: String? = "",
    @JsonProperty("service") @get:JsonProperty("service") @setparam:JsonProperty("service") var service: String? = "",
    @JsonProperty("action") @get:JsonProperty("action") @setparam:JsonProperty("action") var action: String? = "",
    @JsonProperty("arguments") @get:JsonProperty("arguments") @setparam:JsonProperty("arguments") var arguments: List<ActionParam>? = mutableListOf()
) : Parcelable {

    // Computed once; stays empty when service or action is missing at first access
    @JsonIgnore
    var identifier: String? = null
        get() {
            if (field == null) {
                val service = this.service
                field = if (service != null) {
                    // For service "s" and action "a" this caches "s-withAction-a"; a null action
                    // caches "", just as a null service does.
                    this.action?.let { buildIdentifier(service, it) } ?: ""
                } else {
                    ""
                }
            }
            return field
        }

    @get:JsonIgnore
    var argumentsMap: HashMap<String, String> = HashMap(emptyMap())
        get() {
            // Rebuilt from arguments on every read, so edits to the returned map never reach
            // arguments. When names repeat, the last argument's value wins, and null arguments
            // give an empty map.
            val map = this.arguments?.associate { Pair(it.name, it.value) } ?: emptyMap()
            return HashMap(map)
        }

    /**
     * Fields written as null by writeToParcel are read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(ActionParam.CREATOR)
    ) {

    }

    @JsonIgnore
    fun getArgumentsList(): List<ControlStateCommandParametersItem> {
        // Null arguments give an empty list, not null.
        return this.arguments?.map { ControlStateCommandParametersItem(it.name, it.value)}?: emptyList()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(service)
        parcel.writeString(action)
        // A null list is written as a length of -1, which createTypedArrayList in the constructor
        // reads back as null; each element goes through ActionParam's own Parcelable code.
        parcel.writeTypedList(arguments)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmStatic
        fun buildArguments(argumentsList: List<ControlStateCommandParametersItem>): List<ActionParam> {
            val lst: MutableList<ActionParam> = mutableListOf()
            // Copies name and value into a new ActionParam for each item, keeping their order.
            argumentsList.forEach {
                lst.add(ActionParam(it.name, it.value))
            }
            return lst
        }

        @JvmStatic
        fun buildIdentifier(service: String, action: String) = "$service-withAction-$action"

        @JvmField
        val CREATOR = object : Parcelable.Creator<HttpActionData> {
            override fun createFromParcel(parcel: Parcel): HttpActionData {
                return HttpActionData(parcel)
            }

            override fun newArray(size: Int): Array<HttpActionData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
