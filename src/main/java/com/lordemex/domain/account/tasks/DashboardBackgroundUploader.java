/*
 * Uploads a dashboard background image for one unit and emits the URL at which the stored file can
 * be fetched. execute asks the ImageProvider to load the file at the given path. It uploads that
 * file as a jpg through the last account's storage operations on the io scheduler. It then builds
 * the archive URL from the server, store key and file key in the upload response. The upload file
 * name is fixed at construction from the unit id.
 */
package com.lordemex.domain.account.tasks;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.StorageOperations;
import com.lordemex.data.service.mios.models.account.UploadFileRequest;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.useCases.account.utils.ProfilePictureStorage;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class DashboardBackgroundUploader implements UseCase<String> {

    /**
     * An empty companion holder; it carries no members and execute does not use it.
     */
    public static final Companion Companion = new Companion(null);

    private final ImageProvider glideImageProvider;
    private final String fileName;
    private final String path;

    public DashboardBackgroundUploader(ImageProvider glideImageProvider,
                                       String unitId,
                                       String path) {
        Intrinsics.checkNotNullParameter(glideImageProvider, "glideImageProvider");
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        Intrinsics.checkNotNullParameter(path, "path");

        this.glideImageProvider = glideImageProvider;
        // A unit id "42" gives the file name "dashboard_bkg_42.jpg", so each unit keeps its own
        // background file.
        this.fileName = "dashboard_bkg_" + unitId + ".jpg";
        this.path = path;
    }

    @Override
    public Observable<String> execute() {
        Account account = Injection.provideAccounts().getLastAccount();
        // Looked up once per execute call, before the image loads, and captured by the upload
        // lambda.
        CredentialsService credentialsService = account == null
                ? null
                : account.getCredentialsService();
        Observable<String> upload = glideImageProvider.loadImage(this.path).flatMap(
                (File file) -> {
                    if (credentialsService != null) {
                        // The upload call is moved to the io scheduler so the file transfer does
                        // not run on the caller's thread.
                        Observable<UploadFileRequest.CompleteResponse> responseB = credentialsService.executeStorageOperation(
                                (StorageOperations operations) -> operations
                                        .uploadImage(file, this.fileName, "jpg", 3)
                                        .subscribeOn(Schedulers.io())
                        );
                        // Builds the URL from the server used, the store key as text and the file
                        // key, with the same helper ProfilePictureUploader uses.
                        return responseB != null
                                ? responseB.map((UploadFileRequest.CompleteResponse response) -> ProfilePictureStorage.buildArchiveUrl(
                                        response.serverUsed,
                                        String.valueOf(response.storePK),
                                        response.key
                                ))
                                : null;
                    } else {
                        return null;
                    }
                }
        );
        // Throws a NullPointerException if the composed chain is null, before returning it to a
        // caller that expects a non-null Observable.
        Intrinsics.checkNotNullExpressionValue(upload, "glideImageProvider.loadI…ng(), it.key) }\n        }");
        return upload;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
