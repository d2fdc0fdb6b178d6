/*
 * Four date-range choices, each with a label string resource and an integer code from 0 to 3;
 * fromValue scans for a matching code and returns null when none matches, as with fromValue(4).
 */
package com.prilenia.types;

import com.lordemex.android.R;

public enum DateRange
{
	RANGE_TODAY (R.string.ui7_today, 0),
	RANGE_YESTERDAY (R.string.ui7_yesterday, 1),
	RANGE_WEEK (R.string.ui7_thisWeek, 2),
	RANGE_CUSTOM (R.string.ui7_customInterval, 3);

	private final int value;
	private final int resourceId;
	private DateRange(int resourceId, int value)
	{
		this.resourceId = resourceId;
		this.value = value;
	}

	public static DateRange fromValue(int value)
	{
		for (DateRange dateRange : values())
		{
			if (dateRange.getValue() == value)
				return dateRange;
		}
		return null;
	}

	public int getValue() {
		return value;
	}

	public int getResourceId() {
		return resourceId;
	}
}
