/*
 * Immutable result of checking a password. It carries validity, strength, a strength message
 * value, a color, and which checks failed.
 */
package com.prilenia.ui8.register.credentials.models;

import java.util.List;

public class PasswordValidation {
	public final boolean isValid;
	public final double strength;
	public final int strengthMessage;
	public final String hexColor;
	/**
	 * Stored as passed in, with no null check or defensive copy.
	 */
	public final List<Integer> failedValidations;

	public PasswordValidation(boolean isValid, double strength, int strengthMessage, String hexColor, List<Integer> failedValidations) {
		this.isValid = isValid;
		this.strength = strength;
		this.strengthMessage = strengthMessage;
		this.hexColor = hexColor;
		this.failedValidations = failedValidations;
	}

	/**
	 * Quotes only hexColor. The list prints through its own toString.
	 */
	@Override
	public String toString() {
		return "PasswordValidation{" +
						"isValid=" + isValid +
						", strength=" + strength +
						", strengthMessage=" + strengthMessage +
						", hexColor='" + hexColor + '\'' +
						", failedValidations=" + failedValidations +
						'}';
	}
}
