/*
 * Decides whether guest users are enabled by checking whether the active OEM key is one of two
 * fixed codes.
 */
package com.lordemex.data.utils;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.ConfigurationHolder;
import com.lordemex.data.application.Injection;

public final class ConfigurationUtils {
    private ConfigurationUtils() {
    }

    public static boolean isGuestUserEnabled() {
        final Account lastAccount = Injection.provideAccounts().getLastAccount();
        final String pkOem;

        // With no previous account, the application-wide auth configuration supplies the key;
        // otherwise the last account's own configuration takes precedence.
        if (lastAccount == null) {
            pkOem = ConfigurationHolder.getAuthConfiguration().getPkOem();
        } else {
            pkOem = lastAccount.getConfiguration().authConfiguration.getPkOem();
        }

        // Literals come first, so a null pkOem yields false instead of throwing.
        return "33".equalsIgnoreCase(pkOem) || "48".equalsIgnoreCase(pkOem);
    }
}
