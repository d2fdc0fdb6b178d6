/*
 * Enumerates alert event types, each pairing a label string resource with an integer code.
 * fromValue maps a code back to its constant by a linear scan and returns null when no constant
 * matches. getValue and getResourceId expose the two stored fields.
 */
package com.prilenia.types;

import com.lordemex.android.R;

public enum AlertEventType
{
	/**
	 * Codes run from 0 to 28 in declaration order, so each code equals the constant's ordinal;
	 * fromValue still compares the stored value rather than the ordinal.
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
	TYPE_INSTALLER_WELCOME_EMAIL (R.string.ui7_event_type_installer_welcome_email, 20),
	TYPE_INVITATION_EMAIL_ADMIN (R.string.ui7_event_type_invitation_email_admin, 21),
	TYPE_INVITATION_EMAIL_GUEST (R.string.ui7_event_type_invitation_email_simple_guest, 22),
	TYPE_INVITATION_EMAIL_NOTIFIER (R.string.ui7_event_type_invitation_email_notifier, 23),
	TYPE_SPAM (R.string.ui7_event_type_spam, 24),
	TYPE_NETWORK_INTERFACE_CHANGED (R.string.ui7_event_type_interface_change, 25),
	TYPE_EMERGENCY_FIRE (R.string.ui7_fire_emergency, 26),
	TYPE_EMERGENCY_MEDICAL (R.string.ui7_medical_emergency, 27),
	TYPE_EMERGENCY_POLICE (R.string.ui7_police_emergency, 28);

	private final int value;
	private final int resourceId;
	/**
	 * Arguments are (resourceId, value), the reverse of the field order above.
	 */
	private AlertEventType(int resourceId, int value)
	{
		this.resourceId = resourceId;
		this.value = value;
	}

	public static AlertEventType fromValue(int value)
	{
		// values() returns a fresh array on each call, so each lookup allocates one and scans up
		// to 29 entries.
		for (AlertEventType eventType : values())
		{
			if (eventType.getValue() == value)
				return eventType;
		}
		// Callers must handle null; for example, fromValue(29) and fromValue(-1) both reach this
		// line.
		return null;
	}

	public int getValue() {
		return value;
	}

	public int getResourceId() {
		return resourceId;
	}
}
