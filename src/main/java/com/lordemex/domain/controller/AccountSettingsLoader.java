/*
 * Reads every key-value entry stored for the last-used account and keeps only those whose key has
 * the controller picture prefix. It returns a map from the picture id taken from each key to the
 * stored value. No scheduler is applied here, so the work runs on the threads the credentials
 * service uses.
 */
package com.lordemex.domain.controller;

import android.text.TextUtils;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.controllerpicture.ControllerPictureKeys;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class AccountSettingsLoader implements UseCase<Map<String, String>> {

    @Override
    public Observable<Map<String, String>> execute() {
        Account account = Injection.provideAccounts().getLastAccount();
        // With no last account, the Observable fails at once and no request is made.
        if (account == null) {
            return Observable.error(new Throwable("Account is null"));
        }

        return account.getCredentialsService().getAllKvsValuesForAccount()
                .map(values -> {
                    Map<String, String> result = new HashMap<>();
                    // A null list of maps gives an empty result map instead of an error.
                    if (values != null) {
                        for (int i = 0, n = values.size(); i < n; i++) {
                            Map<String, String> map = values.get(i);
                            Observable.from(map.entrySet())
                                    .forEach(entry -> {
                                        // The variable holds the entry's value. Entries whose
                                        // value is null or empty are skipped even when their key
                                        // has the picture prefix.
                                        String key = entry.getValue();
                                        if (ControllerPictureKeys.hasPictureKeyPrefix(entry.getKey())
                                                && !TextUtils.isEmpty(key)) {
                                            String controllerPictureSerialNumber = ControllerPictureKeys.extractPictureId(entry.getKey());
                                            // Entries are visited in list order and, within each
                                            // map, in that map's iteration order. A later entry
                                            // for the same picture id replaces an earlier one; for
                                            // example, two maps that both hold a picture key for
                                            // the same id leave the second map's value.
                                            result.put(controllerPictureSerialNumber, key);
                                        }

                                    });

                        }
                    }
                    return result;
                });
    }

}
