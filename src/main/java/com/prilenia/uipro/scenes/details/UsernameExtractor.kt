/*
 * Maps an account user list entry to its username as a CharSequence.
 */
package com.prilenia.uipro.scenes.details

import com.lordemex.data.service.mios.models.account.AccountUsersListItem

private val UsernameExtractor: (AccountUsersListItem) -> CharSequence = { it.username }
