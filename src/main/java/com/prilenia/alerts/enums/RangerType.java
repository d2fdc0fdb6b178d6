/*
 * Pairs each range option (today, yesterday, this week, custom) with a label string resource and
 * an integer code; fromCode maps a code back to its constant.
 */
package com.prilenia.alerts.enums;

import com.lordemex.android.R;

public enum RangerType
{
	RANGE_TODAY (R.string.ui7_today, 0),
	RANGE_YESTERDAY (R.string.ui7_yesterday, 1),
	RANGE_WEEK (R.string.ui7_thisWeek, 2),
	RANGE_CUSTOM (R.string.ui7_customInterval, 3);
	
	private int textResId;
	private int code;
	
	RangerType(int textResId, int code)
	{
		this.textResId = textResId;
		this.code = code;
	}
	
	/**
	 * Matches on the code field; fromCode(3) gives RANGE_CUSTOM, while any code outside 0 to 3
	 * gives null.
	 */
	public static RangerType fromCode(int code)
	{
		for(RangerType rt : RangerType.values())
		{
			if(rt.getCode() == code)
			{
				return rt;
			}
		}
		return null;
		
	}
	
	public int getCode()
	{
		return this.code;
	}
	
	public int getTextResId()
	{
		return this.textResId;
	}
}
