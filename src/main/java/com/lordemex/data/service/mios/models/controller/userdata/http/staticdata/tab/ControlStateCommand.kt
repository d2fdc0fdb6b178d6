/*
 * Jackson-mapped command model that can also pass through an Android Parcel or Java serialization.
 * It carries an action, service, suffix, argument name, two Text values, a Validation and an
 * editable list of parameter items. JSON or parcel data enters through the primary constructor,
 * whose init step makes sure the parameter list is never null. Callers then read or change
 * parameters by name. The Builder collects the same eight values for that constructor, and equals,
 * hashCode and toString cover the same eight fields.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.lordemex.data.service.mios.models.Text
import java.io.Serializable

class ControlStateCommand(
        @param:JsonProperty(AUTHENTICATION_JSON_PROPERTY_ACTION) @field:JsonProperty(AUTHENTICATION_JSON_PROPERTY_ACTION) @JvmField val action: String?,
        @JsonProperty(AUTHENTICATION_JSON_PROPERTY_PARAMETERS) parameters: MutableList<ControlStateCommandParametersItem>?,
        @param:JsonProperty(AUTHENTICATION_JSON_PROPERTY_SERVICE) @field:JsonProperty(AUTHENTICATION_JSON_PROPERTY_SERVICE) @JvmField val service: String?,
        @param:JsonProperty(AUTHENTICATION_JSON_PROPERTY_SUFFIX) @field:JsonProperty(AUTHENTICATION_JSON_PROPERTY_SUFFIX) @JvmField val suffix: String?,
        @param:JsonProperty(AUTHENTICATION_JSON_PROPERTY_ACTION_ARGUMENT_NAME) @field:JsonProperty(AUTHENTICATION_JSON_PROPERTY_ACTION_ARGUMENT_NAME) @JvmField val actionArgumentName: String?,
        @param:JsonProperty(AUTHENTICATION_JSON_PROPERTY_HUMAN_FRIENDLY_TEXT) @field:JsonProperty(AUTHENTICATION_JSON_PROPERTY_HUMAN_FRIENDLY_TEXT) @JvmField val humanFriendlyText: Text?,
        @param:JsonProperty(AUTHENTICATION_JSON_PROPERTY_DESCRIPTION) @field:JsonProperty(AUTHENTICATION_JSON_PROPERTY_DESCRIPTION) @JvmField val description: Text?,
        @param:JsonProperty(AUTHENTICATION_JSON_PROPERTY_VALIDATION) @field:JsonProperty(AUTHENTICATION_JSON_PROPERTY_VALIDATION) @JvmField val validation: Validation?) : Parcelable, Serializable {

    @JvmField
    @JsonProperty(value = AUTHENTICATION_JSON_PROPERTY_PARAMETERS)
    val parameters: MutableList<ControlStateCommandParametersItem>

    /**
     * Reads values in exactly the order writeToParcel writes them; changing one side alone would
     * shift every later field. A missing parameter list arrives here as null, and init makes it
     * empty.
     */
    protected constructor(parcel: Parcel) : this(parcel.readString(),
            parcel.createTypedArrayList(ControlStateCommandParametersItem.CREATOR),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable<Text>(Text::class.java.getClassLoader()),
            parcel.readParcelable<Text>(Text::class.java.getClassLoader()),
            parcel.readParcelable<Validation>(Validation::class.java.getClassLoader())) {
    }

    init {
        this.parameters = parameters ?: mutableListOf()
    }

    /**
     * Finds the first item whose name matches, ignoring case, and replaces it with a new item
     * built from the name and value as passed, so the stored name takes the caller's spelling.
     * With no match, the item is appended. Example: with [level=1], updateParameter("LEVEL", "5")
     * gives [LEVEL=5], while updateParameter("mode", "x") gives [level=1, mode=x].
     */
    fun updateParameter(indexName: String, newValue: String) {
        val index  = parameters.indexOfFirst { it.name.equals(indexName, true) }
        if (index == -1 ) {
            parameters.add(ControlStateCommandParametersItem(indexName, newValue))
            return
        }
        parameters[index] = ControlStateCommandParametersItem(indexName, newValue)
    }

    /**
     * Unlike updateParameter, this compares names with ==, so case must match exactly. It returns
     * the first such item, or null when none matches, including when the list is empty.
     */
    fun getParameter(paramName : String) : ControlStateCommandParametersItem? {
        for (paramsItem in parameters) {
            if (paramsItem.name == paramName) {
                return paramsItem
            }
        }
        return null
    }

    /**
     * Compares the same eight fields that hashCode mixes, so equal objects get equal hashes.
     * Parameter lists compare element by element, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ControlStateCommand) return false
        if (this.action != other.action) return false
        if (this.parameters != other.parameters) return false
        if (this.service != other.service) return false
        if (this.suffix != other.suffix) return false
        if (this.actionArgumentName != other.actionArgumentName) return false
        if (this.humanFriendlyText != other.humanFriendlyText) return false
        if (this.description != other.description) return false
        // Together with the final return, this compares validation null-safely: two nulls are
        // equal, and one null against a value is not.
        if (this.validation != null) {
            return this.validation == other.validation
        }
        return other.validation == null
    }

    /**
     * Folds the fields with a multiplier of 31 and counts null fields as 0. Example: with every
     * field null and an empty parameter list, the value is 1 after parameters, since an empty list
     * hashes to 1. It then becomes 31, 961, 29791, 923521, 28629151 and finally 887503681.
     */
    override fun hashCode(): Int {
        var result = this.action?.hashCode() ?: 0
        result = 31 * result + this.parameters.hashCode()
        result = 31 * result + (this.service?.hashCode() ?: 0)
        result = 31 * result + (this.suffix?.hashCode() ?: 0)
        result = 31 * result + (this.actionArgumentName?.hashCode() ?: 0)
        result = 31 * result + (this.humanFriendlyText?.hashCode() ?: 0)
        result = 31 * result + (this.description?.hashCode() ?: 0)
        result = 31 * result + (this.validation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ControlStateCommand{" +
                "action='" + this.action +
                "', parameters=" + this.parameters +
                ", service='" + this.service +
                "', suffix='" + this.suffix +
                "', actionArgumentName='" + this.actionArgumentName +
                "', humanFriendlyText=" + this.humanFriendlyText +
                ", description=" + this.description +
                ", validation=" + this.validation +
                "}"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must mirror the Parcel constructor's read order. The list is written as a
     * typed list so that createTypedArrayList with the item CREATOR can rebuild it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.action)
        dest.writeTypedList(this.parameters)
        dest.writeString(this.service)
        dest.writeString(this.suffix)
        dest.writeString(this.actionArgumentName)
        dest.writeParcelable(this.humanFriendlyText, flags)
        dest.writeParcelable(this.description, flags)
        dest.writeParcelable(this.validation, flags)
    }

    /**
     * Holds the eight constructor values until build. Each setter returns this builder so calls
     * can be chained, and any field left unset stays null.
     */
    class Builder {
        private var action: String? = null
        private var parameters: MutableList<ControlStateCommandParametersItem>? = null
        private var service: String? = null
        private var suffix: String? = null
        private var actionArgumentName: String? = null
        private var humanFriendlyText: Text? = null
        private var description: Text? = null
        private var validation: Validation? = null

        constructor()

        constructor(copy: ControlStateCommand) : this() {
            this.action = copy.action
            // Copies into a new ArrayList, so a command built from this builder does not share its
            // list object with copy, though the items themselves are shared. An empty source list
            // stays null here, and init turns it back into an empty list.
            if (copy.parameters != null && copy.parameters.size > 0) {
                this.parameters = ArrayList<ControlStateCommandParametersItem>(copy.parameters)
            }
            this.service = copy.service
            this.suffix = copy.suffix
            this.actionArgumentName = copy.actionArgumentName
            this.humanFriendlyText = copy.humanFriendlyText
            this.description = copy.description
            this.validation = copy.validation
        }

        fun setAction(action: String?) = apply {
            this.action = action
        }

        fun setParameters(parameters: List<ControlStateCommandParametersItem>?) = apply {
            // A null or empty argument is ignored, so it does not clear a list set earlier.
            // Otherwise the list is copied.
            if (parameters != null && !parameters.isEmpty()) {
                this.parameters = ArrayList<ControlStateCommandParametersItem>(parameters)
            }
        }

        fun setService(service: String?) = apply {
            this.service = service
        }

        fun setSuffix(suffix: String?) = apply {
            this.suffix = suffix
        }

        fun setActionArgumentName(actionArgumentName: String?) = apply {
            this.actionArgumentName = actionArgumentName
        }

        fun setHumanFriendlyText(humanFriendlyText: Text?) = apply {
            this.humanFriendlyText = humanFriendlyText
        }

        fun setDescription(description: Text?) = apply {
            this.description = description
        }

        fun setValidation(validation: Validation?)=apply {
            this.validation = validation
        }

        fun build(): ControlStateCommand = ControlStateCommand(this.action,
                this.parameters,
                this.service,
                this.suffix,
                this.actionArgumentName,
                this.humanFriendlyText,
                this.description,
                this.validation)
    }

    companion object {

        const val AUTHENTICATION_JSON_PROPERTY_ACTION = "Action"

        const val AUTHENTICATION_JSON_PROPERTY_PARAMETERS = "Parameters"

        const val AUTHENTICATION_JSON_PROPERTY_SERVICE = "Service"

        const val AUTHENTICATION_JSON_PROPERTY_SUFFIX = "Suffix"

        const val AUTHENTICATION_JSON_PROPERTY_ACTION_ARGUMENT_NAME = "ActionArgumentName"

        const val AUTHENTICATION_JSON_PROPERTY_HUMAN_FRIENDLY_TEXT = "HumanFriendlyText"

        const val AUTHENTICATION_JSON_PROPERTY_DESCRIPTION = "Description"

        const val AUTHENTICATION_JSON_PROPERTY_VALIDATION = "Validation"

        /**
         * Required by the Parcelable contract. createFromParcel delegates to the protected Parcel
         * constructor, and newArray returns an array of nulls of the given size.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ControlStateCommand> = object : Parcelable.Creator<ControlStateCommand> {
            override fun createFromParcel(parcel: Parcel) = ControlStateCommand(parcel)
            override fun newArray(size: Int): Array<ControlStateCommand?> = arrayOfNulls(size)
        }
    }

}
