/*
 * Places one element on the layout grid by its start and end column and row. Jackson maps these to
 * the colStart, colEnd, rowStart and rowEnd keys.
 */
package com.lordemex.data.service.mios.models.cloud.dashboard

import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("Unused", "MagicNumber")
data class TemplateLayoutElement(@JsonProperty("colStart")
								 @get:JsonProperty("colStart")
								 val columnStart: Int? = null,

								 @JsonProperty("colEnd")
								 @get:JsonProperty("colEnd")
								 val columnEnd: Int? = null,

								 @JsonProperty("rowStart")
								 @get:JsonProperty("rowStart")
								 val rowStart: Int? = null,

								 @JsonProperty("rowEnd")
								 @get:JsonProperty("rowEnd")
								 val rowEnd: Int? = null) {

	/**
	 * Turns a position and size into ends, where each end is the start plus the span. For example,
	 * x=1, y=2, w=3, h=1 gives columns 1 to 4 and rows 2 to 3.
	 */
	constructor(x: Int, y: Int, w: Int, h: Int) : this(columnStart = x, columnEnd = x + w, rowStart = y, rowEnd = y + h)
}
