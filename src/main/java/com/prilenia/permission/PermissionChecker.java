/*
 * Decides whether the last signed-in account holds numbered permissions or certain roles.
 * hasPermission chooses a rule set by the account's OEM key. Under key "20", ids 202 and 172 defer
 * to id 695, id 302 is always granted, and other ids are looked up directly. Under the standard
 * rules, the result can be true without any lookup. A direct lookup checks the identity's enabled
 * list first, then its per-device list for the current controller. Role checks go to
 * UserRoleChecker or to the Identity's own flags.
 */
package com.prilenia.permission;

import com.prilenia.util.FeatureFlags;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.configuration.Identity;

import java.util.List;

public final class PermissionChecker {

	/**
	 * Goes through hasPermission, so the OEM and standard rules apply to id 695 as well.
	 */
	public static boolean isFeatureEnabled() {
		return hasPermission(695);
	}

	private static boolean isPermissionEnabled(int permission) {
		// Stays false when no decoded identity is available.
		boolean hasPermission = false;
		Identity currentIdentity = getCurrentIdentity();
		if (currentIdentity != null) {
			hasPermission = currentIdentity.permissionsEnabled.contains(permission);
			if (!hasPermission) {
				hasPermission = isEnabledForDevice(currentIdentity, permission);
			}
		}
		return hasPermission;
	}

	private static boolean isEnabledForDevice(Identity identity, int permission) {
		Controller controller = Injection.provideController();
		List<Integer> integers;
		// Per-device grants map a permission id to a list of controller device ids, and the
		// controller's pKDevice string is parsed to an int to match them. A non-numeric pKDevice
		// logs a stack trace and gives false.
		if (((integers = identity.permissionsEnabledPerDevice.get(permission)) == null) || (controller == null)) {
			return false;
		}
		String pkDeviceAsStr = controller.getController().pKDevice;
		try {
			int pkDevice = Integer.parseInt(pkDeviceAsStr);
			return integers.contains(pkDevice);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return false;
	}

	private static Identity getCurrentIdentity() {
		Account lastAccount = Injection.provideAccounts().getLastAccount();
		// Each link of the account chain is null-checked, so a missing configuration yields no
		// identity instead of an exception.
		if (lastAccount != null && lastAccount.getConfiguration() != null && lastAccount.getConfiguration().identityConfiguration != null) {
			return lastAccount.getConfiguration().identityConfiguration.identityDecoded;
		}
		return null;
	}

	/**
	 * True when the signed-in identity holds its own account: not impersonated, not a dealer's,
	 * and not limited to viewing or notifications.
	 */
	public static boolean isOwner() {
		Identity identity = getCurrentIdentity();
		return identity != null && !identity.isImpersonatedAccount() && !identity.isDealerAccount()
				&& !identity.isViewerOnlyUser() && !identity.isNotificationOnlyUser();
	}

	/**
	 * Compares the role in the cached user account data with UserPermissionAdmin; isOwner reads
	 * Identity flags instead.
	 */
	public static boolean isAdministrator() {
		return UserRoleChecker.hasPermission(Identity.Permission.UserPermissionAdmin);
	}

	public static boolean hasPermission192() {
		return hasPermission(192);
	}

	public static boolean hasPermission202() {
		return hasPermission(202);
	}

	/**
	 * Returns true without any check.
	 */
	public static boolean allowAlwaysA() {
		return true;
	}

	public static boolean allowAlwaysB() {
		return true;
	}

	public static boolean allowAlwaysC() {
		return true;
	}

	public static boolean hasPermission803() {
		return hasPermission(803);
	}

	public static boolean hasPermission802() {
		return hasPermission(802);
	}

	public static boolean hasPermission172() {
		return hasPermission(172);
	}

	public static boolean hasPermission(int permissionId) {
		final Account account = Injection.provideAccounts().getLastAccount();
		if (account == null || account.getConfiguration() == null
				|| account.getConfiguration().authConfiguration == null) {
			return false;
		}
		// No account or no auth configuration denies everything; the OEM key is compared ignoring
		// case.
		return "20".equalsIgnoreCase(account.getConfiguration().authConfiguration.getPkOem())
				? checkPermissionOem20(permissionId)
				: checkPermissionStandard(permissionId);
	}

	private static boolean checkPermissionOem20(int permissionId) {
		if (permissionId == 202 || permissionId == 172
				|| permissionId == 302) {
			return permissionId == 302 ? true : isPermissionEnabled(695);
		} else {
			return isPermissionEnabled(permissionId);
		}
	}

	private static boolean checkPermissionStandard(int permissionId) {
		// A direct lookup happens only when both hold: id 685 is not enabled or the id is 802,
		// 803, 1629 or 1800; and the controller is absent, not RTOS, or the RTOS permission flag
		// is off. Otherwise the result is true. Example: with 685 enabled, hasPermission(212)
		// returns true unchecked, while 802 is still looked up.
		return (!isPermissionEnabled(685)
				|| permissionId == 802
				|| permissionId == 803
				|| permissionId == 1629
				|| permissionId == 1800)
				&& (Injection.provideController() == null ||
				Injection.provideController().getController() == null ||
				!Injection.provideController().getController().isRTOS() ||
				!FeatureFlags.isRtosPermissionDisabled())
				? isPermissionEnabled(
				permissionId)
				: true;
	}

	public static boolean hasPermission302() {
		return hasPermission(302);
	}

	public static boolean hasPermission582() {
		return hasPermission(582);
	}

	public static boolean hasAllBasicPermissions() {
		// All seven ids must pass, and evaluation stops at the first failure.
		return hasPermission(292) &&
				hasPermission(212) &&
				hasPermission(222) &&
				hasPermission(232) &&
				hasPermission(242) &&
				hasPermission(262) &&
				hasPermission(282);
	}

	public static boolean isRestricted() {
		// Counts as restricted when 202 is granted or any basic permission is missing.
		return hasPermission202() || !hasAllBasicPermissions();
	}

}
