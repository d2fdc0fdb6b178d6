/*
 * Deletes a storage file. If markDeleted is set, it then writes "deleted" under the profile
 * picture name built from userId in the account's key-value store. A delete error goes through
 * StorageErrorHandler into logDeleteError, which prints it and resumes with null. flatMap
 * therefore still runs after a failed delete, and the flag is written in both cases.
 */
package com.lordemex.domain.account.tasks;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.StorageOperations;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.useCases.account.utils.ProfilePictureStorage;

import rx.Observable;

/**
 * Delete file from storage
 */
public class DeleteStorageFileWithFlagUseCase implements UseCase<Void> {

    private final String store;
    private final String fileKey;
    private final long userId;
    private final boolean markDeleted;

    /**
     * The parameter order is store, fileKey, userId, markDeleted; store and fileKey reach
     * deleteFile in that order.
     */
    public DeleteStorageFileWithFlagUseCase(String store, String fileKey, long userId, boolean markDeleted) {
        this.store = store;
        this.fileKey = fileKey;
        this.userId = userId;
        this.markDeleted = markDeleted;
    }

    @Override
    public Observable<Void> execute() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        if (lastAccount != null) {
            final CredentialsService credentials = lastAccount.getCredentialsService();
            return credentials.executeStorageOperation(this::deleteFileOperation)
                    .onErrorReturn(StorageErrorHandler.INSTANCE)
                    .flatMap(v -> updateDeletedFlag(credentials, (Void) v))
                    .compose(RxUtils.applySchedulers());
        } else {
            // With no account, one null is emitted and neither the delete nor the flag write
            // happens.
            return Observable.just(null);
        }
    }

    private Observable<Void> deleteFileOperation(StorageOperations fileStorage) {
        return fileStorage.deleteFile(store, fileKey);
    }

    // Logs a failed deletion so the chain can continue with a null result.
    static Void logDeleteError(Throwable e) {
        e.printStackTrace();
        return null;
    }

    /**
     * The value v from the delete step is ignored; only markDeleted decides what happens.
     */
    private Observable updateDeletedFlag(CredentialsService credentialsService, Void v) {
        if (markDeleted) {
            return credentialsService.setAccountKVSValue(
                    ProfilePictureStorage.buildProfilePictureName(userId),
                    "deleted");
        } else {
            // When no flag is written, a single null keeps one emission per execution.
            return Observable.just(null);
        }
    }
}
