/*
 * Holds the password rule list and the strength threshold list read from JSON.
 */
package com.prilenia.ui8.register.credentials.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class PasswordRestrictions {
	public final List<ValidationRule> validationRules;

	public final List<ValidationThreshold> validationThresholds;

	/**
	 * The JSON key "strengthThresholds" fills the validationThresholds field, so the field name
	 * does not match the key.
	 */
	@JsonCreator
	public PasswordRestrictions(@JsonProperty("validationRules") List<ValidationRule> validationRules,
															@JsonProperty("strengthThresholds") List<ValidationThreshold> validationThresholds) {
		// A missing or null list becomes an empty list, so callers can iterate both fields without
		// a null check.
		this.validationRules = validationRules == null ? new ArrayList<>() : validationRules;
		this.validationThresholds = validationThresholds == null ? new ArrayList<>() : validationThresholds;
	}
}
