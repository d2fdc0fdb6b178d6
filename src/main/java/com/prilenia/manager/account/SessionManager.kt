package com.prilenia.manager.account

import com.prilenia.permission.PermissionChecker
import com.prilenia.util.FeatureFlags
import com.lordemex.data.application.Injection
import com.lordemex.data.persistence.OnboardingLocationUtil

/**
 * Answers questions about the signed-in session: the account, the current unit's location and
 * access to additional services.
 */
object SessionManager {

    fun isLoggedIn(): Boolean = Injection.provideAccounts().lastAccount != null

    /** True once a location is stored for the current unit. */
    fun isLocationChecked(): Boolean {
        val controllerKey = Injection.provideControllerKey() ?: return false
        return OnboardingLocationUtil.getLocation(controllerKey) != null
    }

    fun isServicesEnabled(): Boolean = FeatureFlags.isServiceSelectionEnabled()

    /** Services are managed by the account's holder or an administrator. */
    fun hasServicesAccess(): Boolean = PermissionChecker.isOwner() || PermissionChecker.isAdministrator()
}
