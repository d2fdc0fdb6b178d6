package com.lordemex.domain.account.tasks;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.StorageOperations;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import kotlin.i0.e.n_2;

import l.e_2;

/**
 * Delete a file from file storage.
 */
public final class DeleteStorageFileUseCase implements UseCase<Boolean> {
    private final String key;
    private final String store;

    @Override
    public e_2<Boolean> execute() {
        e_2 fluentStream;
        // Without an account the result is a stream of false, not an error.
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        if (lastAccount != null) {
            CredentialsService credentialsService = lastAccount.getCredentialsService();
            n_2.d(credentialsService, "lastAccount.credentialsService");
            fluentStream = credentialsService
                    .executeStorageOperation(this::deleteFile)
                    .W(v -> Boolean.TRUE)
                    .g0(e -> {
                        e.printStackTrace();
                        return Boolean.FALSE;
                    })
                    .e(RxUtils.applySchedulers());
            n_2.d(fluentStream, "{\n            val creden\u2026lySchedulers())\n        }");
        } else {
            fluentStream = e_2.T(Boolean.FALSE);
            n_2.d(fluentStream, "{\n            Observable.just(false)\n        }");
        }
        return fluentStream;
    }

    /**
     * Passes key before store, the reverse of DeleteStorageFileWithFlagUseCase.
     */
    private final e_2 deleteFile(StorageOperations fileStorage) {
        return fileStorage.deleteFile(key, store);
    }

    public final String getKey() {
        return key;
    }

    public final String getStore() {
        return store;
    }

    /**
     * Null key or store is rejected at construction.
     */
    public DeleteStorageFileUseCase(String key, String store) {
        n_2.e(key, "key");
        n_2.e(store, "store");

        this.key = key;
        this.store = store;
    }
}
