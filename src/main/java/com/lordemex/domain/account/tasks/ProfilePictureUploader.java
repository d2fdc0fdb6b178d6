/*
 * Uploads a profile picture for one account and records where it was stored. execute uploads the
 * file through the last account's storage operations. It then writes the resulting archive URL
 * into the account key-value store under a key derived from the account PK, with
 * RxUtils.applySchedulers choosing threads. AccountChangesSync calls it with the loaded image and
 * the edited user's PK.
 */
package com.lordemex.domain.account.tasks;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.StorageOperations;
import com.lordemex.data.service.mios.models.account.UploadFileRequest;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.useCases.account.utils.ProfilePictureStorage;

import java.io.File;

import rx.Observable;

public class ProfilePictureUploader implements UseCase<Void> {

    private final File file;
    /**
     * Selects the key-value entry the URL is written under, so uploading for another user needs
     * that user's PK here.
     */
    private final long accountPK;

    public ProfilePictureUploader(File file, long accountPK) {
        this.file = file;
        this.accountPK = accountPK;
    }

    private Observable<UploadFileRequest.CompleteResponse> uploadPicture(StorageOperations operation) {
        // The stored file name is the same fixed name for every account.
        return operation.uploadImage(file, "profilePicture.jpg", "jpg", 3);
    }

    private Observable<Void> saveProfilePictureKey(CredentialsService credentialsService,
                                             UploadFileRequest.CompleteResponse response) {
        // The key comes from the account PK, while the value is the archive URL of the uploaded
        // file.
        String accountKey = ProfilePictureStorage.buildProfilePictureName(accountPK);
        String value = ProfilePictureStorage.buildArchiveUrl(
                response.serverUsed,
                String.valueOf(response.storePK),
                response.key
        );
        return credentialsService.setAccountKVSValue(accountKey, value);
    }

    @Override
    public Observable<Void> execute() {
        // The same credentials service runs the upload and then saves the key, so both requests
        // act for the same signed-in account.
        CredentialsService credentialsService = Injection.provideAccounts().getLastAccount().getCredentialsService();
        return credentialsService
                .executeStorageOperation((StorageOperations operation) -> uploadPicture(operation))
                .flatMap((UploadFileRequest.CompleteResponse it) -> saveProfilePictureKey(credentialsService, it))
                .compose(RxUtils.applySchedulers());
    }
}
