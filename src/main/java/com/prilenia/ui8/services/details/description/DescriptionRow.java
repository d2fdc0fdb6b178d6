/*
 * Immutable display data for one row of the description list, plus the feature lines and text
 * styles shown inside a row.
 */
package com.prilenia.ui8.services.details.description;

import java.util.List;

public class    DescriptionRow {
	public final String title;
	public final Integer icon;
	public final CharSequence text;
	public final int viewType;
	public final List<FeatureLine> features;
	public final boolean clickable;
	/**
	 * Chooses the pack or the simple list item layout in DescriptionViewModel.rowBinding.
	 */
	public final boolean packLayout;

	public DescriptionRow(String title, Integer icon, CharSequence text, int viewType, List<FeatureLine> features, boolean clickable,
						  boolean packLayout) {
		this.title = title;
		this.icon = icon;
		this.text = text;
		this.viewType = viewType;
		this.features = features;
		this.clickable = clickable;
		this.packLayout = packLayout;
	}

	public static class FeatureLine {
		public final String label;
		/**
		 * When non-null, an icon with this resource is shown in place of the text, and style is
		 * not applied.
		 */
		public final Integer valueResId;
		public final String text;
		public final TextStyle style;
		public final boolean highlighted;

		public FeatureLine(String label, Integer valueResId, String text, TextStyle style, boolean highlighted) {
			this.label = label;
			this.valueResId = valueResId;
			this.text = text;
			this.style = style;
			this.highlighted = highlighted;
		}
	}

	public static class TextStyle {
		public final boolean strikeThrough;
		public final Integer textColor;
		/**
		 * Passed as a text appearance resource and applied before textColor, so a set textColor
		 * overrides any color the appearance brings.
		 */
		public final Integer tintColor;

		public TextStyle(boolean strikeThrough, Integer textColor, Integer tintColor) {
			this.strikeThrough = strikeThrough;
			this.textColor = textColor;
			this.tintColor = tintColor;
		}
	}

}
