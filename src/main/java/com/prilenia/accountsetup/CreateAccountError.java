/*
 * Each failure kind carries, in messageId, the string resource shown when account creation fails:
 * general, duplicate username or duplicate email.
 */
package com.prilenia.accountsetup;

import com.lordemex.android.R;

public enum CreateAccountError {
    UNKNOWN(R.string.ui8_m_failed_create_account),
    USERNAME_ALREADY_EXISTS(R.string.ui8_m_failed_create_account_username),
    EMAIL_ALREADY_EXISTS(R.string.ui8_m_failed_create_account_email);

    public final int messageId;

    CreateAccountError(int messageId) {
        this.messageId = messageId;
    }
}
