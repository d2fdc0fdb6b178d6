/*
 * Builds a display billing name from first and last names through a string resource mask. It also
 * reads the user key from the last account's decoded identity, returning 0 when the account, its
 * configuration, the identity configuration or the decoded identity is null.
 */
package com.prilenia.ui8.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lordemex.android.R;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.configuration.Identity;

public final class BillingNameUtils {

    public static String billingName(Context context, String firstName, String lastName) {
        return formatBillingName(context, firstName, lastName, null);
    }

    /**
     * Null names become empty strings before formatting, and the result is trimmed. The
     * placeholder replaces the result only when the trimmed text is empty and the placeholder
     * itself is non-empty, so billingName, which passes null, can return an empty string.
     */
    public static String formatBillingName(Context context, String firstName, String lastName, String placeholder) {
        String result = context.getString(R.string.ui7_cms_billing_name_mask, nullToEmpty(firstName), nullToEmpty(lastName)).trim();
        return TextUtils.isEmpty(result) && !TextUtils.isEmpty(placeholder) ? placeholder : result;
    }

    public static long getIdentityPkUser() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        if (lastAccount == null || lastAccount.getConfiguration() == null || lastAccount.getConfiguration().identityConfiguration == null) {
            return 0L;
        }

        Identity identityDecoded = lastAccount.getConfiguration().identityConfiguration.identityDecoded;
        if (identityDecoded == null) {
            return 0L;
        }
        return identityDecoded.pKUser;
    }

    private static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
