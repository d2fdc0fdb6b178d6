/*
 * Reads every key-value entry stored for the current account and builds a map from profile picture
 * id to stored value. Only keys that ProfilePictureStorage recognises as profile picture names are
 * kept, and only when their value is non-empty and not the marker "deleted". This is the marker
 * that DeleteStorageFileWithFlagUseCase writes, so pictures flagged that way drop out here.
 */
package com.lordemex.domain.account.tasks;

import android.text.TextUtils;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.useCases.account.utils.ProfilePictureStorage;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ControllerKvsValuesUseCase implements UseCase<Map<String, String>> {

    @Override
    public Observable<Map<String, String>> execute() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        if (lastAccount != null) {
            return lastAccount.getCredentialsService().getAllKvsValuesForAccount()
                    .map(list -> {
                        // A new map is built for each emitted list, so results never carry over
                        // between executions.
                        final Map<String, String> profilePictureNames = new HashMap<>();
                        // A null list yields an empty map and not an error.
                        if (list != null) {
                            final int size = list.size();
                            for (int i = 0; i < size; i++) {
                                // Observable.from over an Iterable emits synchronously and forEach
                                // subscribes at once, so the map is complete before it is
                                // returned.
                                Observable
                                        .from(list.get(i).entrySet())
                                        .forEach(entry -> {
                                            String value = entry.getValue();
                                            // For example, a picture-name key whose value is
                                            // "deleted", or is empty or null, is skipped, while
                                            // the same key holding a real value is kept.
                                            if (ProfilePictureStorage.isProfilePictureName(entry.getKey()) &&
                                                    !TextUtils.isEmpty(value) &&
                                                    !"deleted".equals(value)) {
                                                // Entries from later maps in the list overwrite
                                                // earlier ones that extract to the same id.
                                                profilePictureNames.put(
                                                        ProfilePictureStorage.extractProfilePictureId(entry.getKey()),
                                                        value);
                                            }
                                        });

                            }
                        }
                        return profilePictureNames;
                    })
                    .compose(RxUtils.applySchedulers());

        } else {
            // With no account the stream emits a single null map, so subscribers must handle a
            // null value.
            return Observable.just(null);
        }
    }
}
