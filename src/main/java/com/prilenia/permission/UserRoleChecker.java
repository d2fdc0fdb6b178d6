/*
 * Tells which permission role the last signed-in user holds. The synchronous checks read the
 * account's cached current UserAccountData and compare its role with a given Identity.Permission.
 * They return false when there is no account or no data. observeIsEndUser instead runs a new
 * UserAccountDataLoader and maps each emitted value to whether its role is end user.
 */
package com.prilenia.permission;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.configuration.Identity;
import com.lordemex.data.service.mios.models.controller.UserAccountData;
import com.lordemex.domain.account.tasks.UserAccountDataLoader;

import rx.Observable;

public final class UserRoleChecker {

    public static Observable<Boolean> observeIsEndUser() {
        // A null emission maps to false.
        return observeUserAccountData()
                .map(data -> data != null && data.pKPermissionRole == Identity.Permission.UserPermissionEndUser);
    }


	private static UserAccountData getCurrentUserAccountData() {
		final Account account = Injection.provideAccounts().getLastAccount();
		if (account == null) {
			return null;
		}
		return account.getUserAccountDataHolder().getCurrentUserAccountData();
	}

	private static Observable<UserAccountData> observeUserAccountData() {
		return new UserAccountDataLoader(false).execute();
	}

	/**
	 *
	 * @param role specifies permission role for which the check should be performed
	 *
	 * @return true if the user has provided role.
	 *
	 */
	public static boolean hasPermission(Identity.Permission role) {
		// Reads the account's cached data holder, so no loading happens here.
		final UserAccountData currentUserAccountData = getCurrentUserAccountData();
		return matchesRole(role, currentUserAccountData);
	}

	private static boolean matchesRole(Identity.Permission role, UserAccountData currentUserAccountData) {
		return (currentUserAccountData != null) && (currentUserAccountData.pKPermissionRole == role);
	}
	
	/**
	 * Each check re-reads the account data, and the second runs only when the first fails.
	 */
	public static boolean isAdminOrEndUser() {
		return hasPermission(Identity.Permission.UserPermissionAdmin) || hasPermission(Identity.Permission.UserPermissionEndUser);
	}

	public static boolean isEndUser() {
		return hasPermission(Identity.Permission.UserPermissionEndUser);
	}

	public static boolean isPowerUserOrEndUser() {
		return hasPermission(Identity.Permission.UserPermissionPowerUser) || hasPermission(Identity.Permission.UserPermissionEndUser);
	}

}
