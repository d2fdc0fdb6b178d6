/*
 * Describes a grid layout with an id, column and row counts, and element placements. The
 * placements map to the JSON key layout, not layoutElements.
 */
package com.lordemex.data.service.mios.models.cloud.dashboard

import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("Unused", "MagicNumber")
data class TemplateLayout(@JsonProperty("id")
						  @get:JsonProperty("id")
						  val id: String? = null,

						  @JsonProperty("columns")
						  @get:JsonProperty("columns")
						  val columns: Int? = null,

						  @JsonProperty("rows")
						  @get:JsonProperty("rows")
						  val rows: Int? = null,

						  @JsonProperty("layout")
						  @get:JsonProperty("layout")
						  val layoutElements: List<TemplateLayoutElement>? = null) {

	/**
	 * Fills every field at once. Unlike the primary constructor, it accepts no nulls and has no
	 * defaults.
	 */
	constructor(name: String, numColumns: Int, numRows: Int, elements: List<TemplateLayoutElement>) :
			this(id = name, columns = numColumns, rows = numRows, layoutElements = elements)
}
