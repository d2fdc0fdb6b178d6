/*
 * Deletes one file, identified by key and store, through the storage operations of the current
 * account's credentials service. The outcome is reported as a Boolean and not as an error. Each
 * item the delete emits becomes true, and a failure is printed and becomes false. With no account
 * the stream emits a single false, so no path ends in onError.
 */
package com.lordemex.domain.account.tasks;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.StorageOperations;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

/**
 * Delete a file from file storage.
 */
public final class DeleteStorageFileUseCase implements UseCase<Boolean> {
    private final String key;
    private final String store;

    @Override
    public Observable<Boolean> execute() {
        // The stream is raw so that the differently typed branches can share one variable before
        // it is returned as Observable<Boolean>.
        Observable fluentStream;
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        if (lastAccount != null) {
            CredentialsService credentialsService = lastAccount.getCredentialsService();
            // A null credentials service fails fast with an exception here, before any storage
            // request is built.
            Intrinsics.checkNotNullExpressionValue(credentialsService, "lastAccount.credentialsService");
            fluentStream = credentialsService
                    .executeStorageOperation(this::deleteFile)
                    .map(v -> Boolean.TRUE)
                    .onErrorReturn(e -> {
                        e.printStackTrace();
                        return Boolean.FALSE;
                    })
                    .compose(RxUtils.applySchedulers());
            Intrinsics.checkNotNullExpressionValue(fluentStream, "{\n            val creden\u2026lySchedulers())\n        }");
        } else {
            fluentStream = Observable.just(Boolean.FALSE);
            Intrinsics.checkNotNullExpressionValue(fluentStream, "{\n            Observable.just(false)\n        }");
        }
        return fluentStream;
    }

    /**
     * This is the method-reference target passed to executeStorageOperation; it calls deleteFile
     * with key first, then store.
     */
    private final Observable<Void> deleteFile(StorageOperations fileStorage) {
        return fileStorage.deleteFile(key, store);
    }

    public final String getKey() {
        return key;
    }

    public final String getStore() {
        return store;
    }

    /**
     * Null key or store is rejected with an exception at construction, so execute can rely on both
     * being set.
     */
    public DeleteStorageFileUseCase(String key, String store) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(store, "store");

        this.key = key;
        this.store = store;
    }
}
