/*
 * Maps account roles to resource ids for a title string, a description string and an icon
 * drawable. Three unmodifiable EnumMaps are filled once in the static initializer.
 * UserPermissionEndUser and UserPermissionPropertyManager share the administrator resources. Each
 * getter falls back to the notification-only resource for a role missing from its map, such as
 * UserPermissionAdmin.
 */
package com.prilenia.permission;

import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.configuration.Identity;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class RoleResources {

	/**
	 * The only instance, since the constructor is private; all lookup state is static.
	 */
	public static final RoleResources INSTANCE = new RoleResources();

	private static final Map<Identity.Permission, Integer> rolesTitles;
	private static final Map<Identity.Permission, Integer> rolesDescriptions;

	private static final Map<Identity.Permission, Integer> rolesIcons;

	private RoleResources() {

	}

	static {
		Map<Identity.Permission, Integer> roles = new EnumMap<>(Identity.Permission.class);
		roles.put(Identity.Permission.UserPermissionEndUser, R.string.ui7_account_administrator_role);
		roles.put(Identity.Permission.UserPermissionPropertyManager, R.string.ui7_account_administrator_role);
		roles.put(Identity.Permission.UserPermissionViewer, R.string.ui7_account_basic_user);
		roles.put(Identity.Permission.UserPermissionNotificationOnly, R.string.ui7_account_notification_role);
		roles.put(Identity.Permission.UserPermissionPowerUser, R.string.ui7_account_advanced_user);
		// Wrapping in unmodifiableMap keeps each table fixed after class initialization; the same
		// is done for the other two maps.
		roles = Collections.unmodifiableMap(roles);
		rolesTitles = roles;

		Map<Identity.Permission, Integer> permissions = new EnumMap<>(Identity.Permission.class);
		permissions.put(Identity.Permission.UserPermissionEndUser, R.string.ui7_account_administrator_access_level_description);
		permissions.put(Identity.Permission.UserPermissionPropertyManager, R.string.ui7_account_administrator_access_level_description);
		permissions.put(Identity.Permission.UserPermissionViewer, R.string.ui7_basic_user_access_level_description);
		permissions.put(Identity.Permission.UserPermissionNotificationOnly, R.string.ui7_notification_only_access_level_description);
		permissions.put(Identity.Permission.UserPermissionPowerUser, R.string.ui7_advanced_user_access_level_description);
		permissions = Collections.unmodifiableMap(permissions);
		rolesDescriptions = permissions;

		Map<Identity.Permission, Integer> icons = new EnumMap<>(Identity.Permission.class);
		icons.put(Identity.Permission.UserPermissionEndUser, R.drawable.administrator_user_with_bkg);
		icons.put(Identity.Permission.UserPermissionPropertyManager, R.drawable.administrator_user_with_bkg);
		icons.put(Identity.Permission.UserPermissionViewer, R.drawable.basic_user_with_bkg);
		icons.put(Identity.Permission.UserPermissionNotificationOnly, R.drawable.notification_user_with_bkg);
		icons.put(Identity.Permission.UserPermissionPowerUser,R.drawable.advanced_user_with_bkg);
		icons = Collections.unmodifiableMap(icons);
		rolesIcons = icons;
	}

	@kotlin.jvm.JvmStatic
	public static final int getRoleDescription(Identity.Permission permission) {
		// A null role is rejected with an exception before the lookup.
		Intrinsics.checkNotNullParameter(permission, "permission");
		Integer integer = rolesDescriptions.get(permission);
		int title = (integer == null) ? R.string.ui7_notification_only_access_level_description : integer;
		return title;
	}

	@kotlin.jvm.JvmStatic
	public static final int getRoleIcon(Identity.Permission permission) {
		// Without a null check, a null role finds nothing in the EnumMap and gets the notification
		// icon.
		Integer integer = rolesIcons.get(permission);
		int icon = (integer == null) ? R.drawable.notification_user_with_bkg : integer;
		return icon;
	}

	@kotlin.jvm.JvmStatic
	public static final int getRoleTitle(Identity.Permission permission) {
		Intrinsics.checkNotNullParameter(permission, "permission");
		Integer integer = rolesTitles.get(permission);
		// A role with no entry, such as UserPermissionAdmin, gets the notification-only title.
		int title = (integer == null) ? R.string.ui7_account_notification_role : integer;
		return title;
	}

}
