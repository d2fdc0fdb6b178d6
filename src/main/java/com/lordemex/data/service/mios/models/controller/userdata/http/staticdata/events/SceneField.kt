/*
 * Describes one named scene field, with predicates that classify it by its name or by its editable
 * flag, options and optionItemValue.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events

import java.io.Serializable

data class SceneField(val name: String,
                      val scale: String? = null,
                      val type: String? = null,
                      val value: Any?,
                      val editable: Boolean? = false,
                      val options: List<FieldOptions>? = null,
                      val optionItemValue: Map<String, Any>? = null) : Serializable {
    fun hasOptionItemValue() = optionItemValue != null

    /**
     * An empty options list counts as having no options.
     */
    fun hasOptions() = options?.isNotEmpty() ?: false

    fun isComparator() = name == "comparator"

    fun isEditable() = editable ?: false

    /**
     * A null editable counts as false, and any one of the three checks is enough.
     */
    fun isEvent() = isEditable() || hasOptions() || hasOptionItemValue()

    fun isItem() = name == "item"
}
