/*
 * Describes one password rule read from JSON and passed between Android components as a
 * Parcelable. The constructor turns each "%@" in the regex into "%s", and it maps the argument
 * type name to an enum value or null. writeToParcel and the Parcel constructor use the same field
 * order.
 */
package com.prilenia.ui8.register.credentials.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationRule implements Parcelable {
	public static final Creator<ValidationRule> CREATOR = new Creator<ValidationRule>() {
		@Override
		public ValidationRule createFromParcel(Parcel in) {
			return new ValidationRule(in);
		}

		@Override
		public ValidationRule[] newArray(int size) {
			return new ValidationRule[size];
		}
	};
	private static final String WILDCARD_KEY = "%s";
	/**
	 * LITERAL compiles "%@" as plain text rather than as regex syntax.
	 */
	private static final Pattern WILDCARD_IOS_PATTERN = Pattern.compile("%@", Pattern.LITERAL);

	public final String languageTag;
	public final String regex;
	public final boolean isRequired;
	public final double weight;
	public final ArgumentType argumentsType;

	@JsonCreator
	public ValidationRule(@JsonProperty("langTag") String languageTag, @JsonProperty("regex") String regex,
	                      @JsonProperty("required") boolean required, @JsonProperty("weight") double weight,
	                      @JsonProperty("argumentsType") String argumentsType) {
		this.languageTag = languageTag;
		// For example, "^((?!%@).)*$" becomes "^((?!%s).)*$". quoteReplacement keeps "%s" literal
		// in replaceAll. A null regex stays null.
		this.regex = regex == null ? null : WILDCARD_IOS_PATTERN.matcher(regex).replaceAll(Matcher.quoteReplacement(WILDCARD_KEY));
		this.isRequired = required;
		this.weight = weight;
		this.argumentsType = ArgumentType.loadFromString(argumentsType);
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
	 * other corrupts every field after the change.
	 */
	protected ValidationRule(Parcel in) {
		languageTag = in.readString();
		regex = in.readString();
		isRequired = in.readByte() != 0;
		weight = in.readDouble();
		int tmpArgumentsType = in.readInt();
		// -1 marks a null type. Any other value is an ordinal, so the constant order must match
		// between writer and reader.
		argumentsType = tmpArgumentsType == -1 ? null : ArgumentType.values()[tmpArgumentsType];
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(languageTag);
		dest.writeString(regex);
		dest.writeByte((byte) (isRequired ? 1 : 0));
		dest.writeDouble(weight);
		dest.writeInt(argumentsType == null ? -1 : argumentsType.ordinal());
	}

	public enum ArgumentType {
		Email,
		LastName, UserName;

		/**
		 * Matching is exact and case-sensitive. "Email" gives Email, but "email" or an unknown
		 * name gives null through IllegalArgumentException. A null input gives null through the
		 * RuntimeException branch, since valueOf throws NullPointerException.
		 */
		public static ArgumentType loadFromString(String fromString) {
			ArgumentType argumentType = null;
			try {
				argumentType = ArgumentType.valueOf(fromString);
			} catch (IllegalArgumentException e) {
				// can happen if type is unknown, ignore
			} catch (RuntimeException e) {
				// ignore
			}
			return argumentType;
		}
	}
}
