/*
 * Forwards each UserRestrictions passed to dispatch straight to the callback given at
 * construction.
 */
package com.prilenia.uipro.scenes.details

import com.lordemex.domain.userrestrictions.UserRestrictions

private class HouseModeEventHandler(private val callback: (UserRestrictions) -> Unit) {
    fun dispatch(it: UserRestrictions) {
        callback.invoke(it)
    }
}
