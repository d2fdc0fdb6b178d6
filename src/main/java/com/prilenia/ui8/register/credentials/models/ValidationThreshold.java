/*
 * One strength band from JSON: a percent mark, a language tag and a color.
 */
package com.prilenia.ui8.register.credentials.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ValidationThreshold {
	public final double percent;
	public final String languageTag;
	public final String color;

	/**
	 * The JSON key "langTag" fills languageTag. A missing percent becomes 0.0.
	 */
	@JsonCreator
	public ValidationThreshold(@JsonProperty("percent") double percent, @JsonProperty("langTag") String languageTag,
	                           @JsonProperty("color") String color) {
		this.percent = percent;
		this.languageTag = languageTag;
		this.color = color;
	}
}
