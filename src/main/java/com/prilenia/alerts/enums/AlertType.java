/*
 * Maps each alert kind to an Android string resource for its label and to an integer code, and
 * turns a code back into its constant. fromCode scans the constants in declaration order and
 * returns the one whose code field matches, or null when none does.
 */
package com.prilenia.alerts.enums;

import com.lordemex.android.R;

public enum AlertType
{
	/**
	 * Codes run from 0 to 22 in declaration order, but lookup compares the code field rather than
	 * ordinal(), so reordering the constants keeps fromCode correct as long as every code stays
	 * unique.
	 */
	TYPE_ALL (R.string.ui7_all, 0),
	TYPE_IMAGE (R.string.ui7_cameraSentImage, 1),
	TYPE_VIDEO (R.string.ui7_events_type_camera_video, 2),
	TYPE_TRIGGER_FIRE (R.string.ui7_userCreatedTriggerFired, 3),
	TYPE_DEVICE_CHANGE_STATE (R.string.ui7_deviceChangedState, 4),
	TYPE_LOGIN (R.string.ui7_userLoggedIn, 5),
	TYPE_ONLINE (R.string.ui7_gatewayOnline, 6),
	TYPE_ERROR (R.string.ui7_event_type_sys_error, 7),
	TYPE_EMAIL_VALIDATION (R.string.ui7_event_type_validate_email, 8),
	TYPE_SMS_VALIDATION (R.string.ui7_event_type_validate_sms, 9),
	TYPE_SYS_MESSAGE (R.string.ui7_event_type_sys_message, 10),
	TYPE_TEST_EMAIL (R.string.ui7_event_type_test_sms_email, 11),
	TYPE_BURGLARY (R.string.ui7_event_type_burglary, 12),
	TYPE_FIRE (R.string.ui7_event_type_fire, 13),
	TYPE_INTERNET_DOWN (R.string.ui7_event_type_internet_down, 14),
	TYPE_OFFLINE (R.string.ui7_event_type_gateway_offline, 15),
	TYPE_DEVICE_STATUS (R.string.ui7_event_type_device_status, 16),
	TYPE_INSTALLER_ACCESS (R.string.ui7_event_type_installer_access, 17),
	TYPE_INSTALLER_ACCESS_ACTIVE (R.string.ui7_event_type_installer_access_active, 18),
	TYPE_WELCOME_EMAIL (R.string.ui7_event_type_welcome_email, 19),
	TYPE_INVITATION_EMAIL_ADMIN (R.string.ui7_event_type_invitation_email_admin, 20),
	TYPE_INVITATION_EMAIL_GUEST (R.string.ui7_event_type_invitation_email_simple_guest, 21),
	TYPE_INVITATION_EMAIL_NOTIFIER (R.string.ui7_event_type_invitation_email_notifier, 22);
	
	
	private int textResId;
	private int code;
	
	AlertType(int textResId, int code)
	{
		this.textResId = textResId;
		this.code = code;
	}
	
	/**
	 * Linear scan over values(); for example fromCode(12) returns TYPE_BURGLARY and fromCode(23)
	 * returns null, so callers must check for null before using the result.
	 */
	public static AlertType fromCode(int code)
	{
		for(AlertType at : AlertType.values())
		{
			if(at.getCode() == code)
				return at;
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
