/*
 * Describes one password rule that Jackson builds from JSON and Android passes between components
 * as a Parcelable. Construction turns each "_VAR_" in the regex into "%s" and maps the variable
 * name to an ArgumentType, or to null when it matches none. The Parcel constructor reads fields in
 * the order writeToParcel writes them, so both must change together.
 */
package com.prilenia.ui8.passwordvalidation.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.regex.Matcher
import java.util.regex.Pattern

class ValidationRule @JsonCreator constructor(
    @param:JsonProperty(value = "langTag") val languageTag: String,
    @param:JsonProperty(value = "regex") regex: String?,
    @param:JsonProperty(value = "required") val isRequired: Boolean,
    @param:JsonProperty(value = "weight") val weight: Double,
    @param:JsonProperty(value = "variable") argumentsType: String?
) : Parcelable {

    companion object {
        private const val WILDCARD_KEY = "%s"
        private val WILDCARD_VARIABLE_PATTERN = Pattern.compile("_VAR_", Pattern.LITERAL)

        @JvmField
        val CREATOR: Parcelable.Creator<ValidationRule> = object : Parcelable.Creator<ValidationRule> {
            override fun createFromParcel(parcel: Parcel): ValidationRule = ValidationRule(parcel)
            override fun newArray(size: Int): Array<ValidationRule?> = arrayOfNulls(size)
        }
    }

    // Turns the "_VAR_" placeholder into a format specifier
    val regex: String? = regex?.let { WILDCARD_VARIABLE_PATTERN.matcher(regex).replaceAll(Matcher.quoteReplacement(WILDCARD_KEY)) }

    /**
     * Lookup is case sensitive: "Email" gives Email, while "email", an empty string or a null
     * variable give null.
     */
    val argumentsType: ArgumentType? = ArgumentType.loadFromString(argumentsType ?: "")

    /**
     * The regex read back already holds "%s" and no "_VAR_", so the replacement leaves it
     * unchanged; readString()!! throws if the tag was written as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!,
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readDouble(),
            parcel.readString())

    enum class ArgumentType {
        Email,
        LastName,
        FirstName,
        Username;

        companion object {

            fun loadFromString(value: String): ArgumentType? = try {
                ArgumentType.valueOf(value)
            } catch (e: RuntimeException) {
                null
            }
        }
    }

    override fun toString(): String = "ValidationRule(languageTag='$languageTag', regex=$regex, isRequired=$isRequired, weight=$weight, argumentsType=$argumentsType)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(languageTag)
            writeString(regex)
            writeByte(if (isRequired) 1 else 0)
            writeDouble(weight)
            // A null type is written as an empty string, which loadFromString maps back to null.
            writeString(argumentsType?.name ?: "")
        }
    }

    override fun describeContents(): Int = 0
}
