package com.lordemex.domain.account.tasks;

import android.text.TextUtils;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.useCases.account.utils.ProfilePictureStorage;

import java.util.HashMap;
import java.util.Map;

import l.e_2;

public class ControllerKvsValuesUseCase implements UseCase<Map<String, String>> {

    @Override
    public e_2<Map<String, String>> execute() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        if (lastAccount != null) {
            return lastAccount.getCredentialsService().getAllKvsValuesForAccount()
                    .W(list -> {
                        // Collects profile picture ids to values across every returned map; later
                        // entries with the same id overwrite earlier ones.
                        final Map<String, String> profilePictureNames = new HashMap<>();
                        // A null list yields an empty map.
                        if (list != null) {
                            final int size = list.size();
                            for (int i = 0; i < size; i++) {
                                e_2
                                        .N(list.get(i).entrySet())
                                        .M(entry -> {
                                            String value = entry.getValue();
                                            // Skips empty values and entries marked "deleted".
                                            if (ProfilePictureStorage.isProfilePictureName(entry.getKey()) &&
                                                    !TextUtils.isEmpty(value) &&
                                                    !"deleted".equals(value)) {
                                                profilePictureNames.put(
                                                        ProfilePictureStorage.extractProfilePictureId(entry.getKey()),
                                                        value);
                                            }
                                        });

                            }
                        }
                        return profilePictureNames;
                    })
                    .e(RxUtils.applySchedulers());

        } else {
            // Without an account emits null rather than an empty map.
            return e_2.T(null);
        }
    }
}
