/*
 * Pushes a batch of edits to one user's account and reports which edits failed, all driven by the
 * DeviceRequest it was built with. execute zips four independent steps: image upload, removal of a
 * stored file, user data update and permission update. It turns their results into a list of
 * AccountUpdateFailure values. That list then goes through an optional controller user sync before
 * being emitted once. In each step's Boolean result, false marks a failure and null means the step
 * did nothing; the file removal step adds nothing to the list.
 */
package com.lordemex.domain.account.tasks;

import android.text.TextUtils;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.configuration.Identity;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.devicerequest.DeviceRequest;
import com.lordemex.domain.controller.ControllerUserSync;
import com.lordemex.domain.useCases.account.utils.AccountUpdateFailure;
import com.lordemex.domain.useCases.account.utils.ProfilePictureStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class AccountChangesSync implements UseCase<List<AccountUpdateFailure>> {

    private final DeviceRequest params;
    /**
     * When true, reportFailures emits the failure list as is and no ControllerUserSync runs.
     */
    private boolean skipRemote;

    public AccountChangesSync(DeviceRequest params, boolean skipRemoteCall) {
        this.params = params;
        this.skipRemote = skipRemoteCall;
    }

    /**
     * Uploads only when params.name is non-empty and differs from params.description; otherwise it
     * emits null, which execute treats as skipped. For example, name "a" and description "a" skip
     * the upload.
     */
    private Observable<Boolean> uploadImage() {
        if (!TextUtils.isEmpty(params.name)
                && !TextUtils.equals(params.description, params.name)) {
            // Errors from loading the image go to ErrorLogHandler before flatMap, so a load
            // failure need not end the zip; the loaded File is then handed to
            // uploadProfilePicture, which skips a null file.
            return (Observable<Boolean>)params.owner.loadImage(params.name)
                    .onErrorReturn(ErrorLogHandler.INSTANCE)
                    .flatMap(file -> uploadProfilePicture((File) file));
        } else {
            return Observable.just(null);
        }
    }

    /**
     * Mirrors the check in uploadImage but requires params.description to be non-empty, and then
     * removes the stored file that description points to.
     */
    private Observable<Void> updateAccountInfo() {
        if (!TextUtils.isEmpty(params.description)
                && !TextUtils.equals(params.description, params.name)) {
            // Both values are parsed from params.description; if either comes back null the step
            // is skipped with a null item.
            String archiveKey = ProfilePictureStorage.extractArchiveKey(params.description);
            String serverUrl = ProfilePictureStorage.extractStoreId(params.description);
            if (archiveKey != null && serverUrl != null) {
                // The flag is true only when a new name is present in the same request, that is,
                // when uploadImage is also running.
                boolean deletePrev = !TextUtils.isEmpty(params.name);
                return new DeleteStorageFileWithFlagUseCase(
                        archiveKey, serverUrl, params.userPk, deletePrev
                ).execute();
            } else {
                return Observable.just(null);
            }
        } else {
            return Observable.just(null);
        }
    }

    /**
     * Reads the role of the last signed-in account; with no account the role is null and editing
     * is refused.
     */
    private static boolean canEditPermissions() {
        Account account = Injection.provideAccounts().getLastAccount();
        Identity.Permission permission = account == null
                ? null
                :account.getConfiguration().identityConfiguration.identityDecoded.pKPermissionRole;

        // Only a known role outside viewer, power user and notification only may change
        // permissions.
        return permission != null
                && permission != Identity.Permission.UserPermissionViewer
                && permission != Identity.Permission.UserPermissionPowerUser
                && permission != Identity.Permission.UserPermissionNotificationOnly;
    }

    /**
     * Emits null, meaning skipped, when no permission was requested or the current account may not
     * edit it; otherwise emits true once the permission call has produced its item.
     */
    private Observable<Boolean> updatePermissions() {
        Identity.Permission permission = params.permission;
        if (permission == null || !canEditPermissions()) {
            return Observable.just(null);
        }

        return new SetUserPermissionsAction(params.userPk, permission, params.labels)
                .execute()
                .map(v -> true);
    }

    /**
     * Runs on every execute, even with no changes; an error is handed to AccountErrorLogger, which
     * decides the item the zip receives.
     */
    private Observable<Boolean> updateUserData() {
        return new UpdateUserAccountDataAction(params.accountData, params.userPk)
                .execute()
                .map(v -> true)
                .onErrorResumeNext(AccountErrorLogger.INSTANCE);
    }

    /**
     * A null file, for example after a failed load, yields a null item so the zip still gets one
     * value for this step.
     */
    private Observable<Boolean> uploadProfilePicture(File file) {
        if (file != null) {
            return new ProfilePictureUploader(file, params.userPk)
                    .execute()
                    .map(v -> true)
                    .onErrorResumeNext(AccountUserErrorHandler.INSTANCE);
        } else {
            return Observable.just(null);
        }
    }

    /**
     * The failures list is passed into both handlers, so what is emitted after a sync, or after a
     * failed sync, is decided by them around the same list.
     */
    private Observable<List<AccountUpdateFailure>> reportFailures(List<AccountUpdateFailure> failures) {
        if (skipRemote) {
            return Observable.just(failures);
        } else {
            return new ControllerUserSync().execute()
                    .map(new UserListResultHandler(failures))
                    .onErrorReturn(new UserListErrorHandler(failures));
        }
    }

    /**
     * Zip waits for one item from each of the four steps before building the list, so every step
     * must emit at least once. take(1) keeps only the first list even if the sync stream emits
     * more.
     */
    @Override
    public Observable<List<AccountUpdateFailure>> execute() {
        // A result of false marks a failed step; null means the step was skipped.
        return Observable.zip(uploadImage(), updateAccountInfo(), updateUserData(), updatePermissions(),
                (Boolean imageResult, Void accountInfoResult, Boolean userDataResult, Boolean permissionResult) -> {
                    // A fresh list per zip round; with all steps true or skipped it stays empty,
                    // and an empty list means the whole edit succeeded.
                    List<AccountUpdateFailure> result = new ArrayList<>();
                    // Checking for null first avoids unboxing a skipped step, which would throw a
                    // NullPointerException.
                    if (imageResult != null && !imageResult) {
                        result.add(AccountUpdateFailure.FAILED_UPLOAD_IMAGE);
                    }
                    if (userDataResult != null && !userDataResult) {
                        result.add(AccountUpdateFailure.FAILED_UPDATE_INFORMATION);
                    }
                    if (permissionResult != null && !permissionResult) {
                        result.add(AccountUpdateFailure.FAILED_UPDATE_PERMISSION);
                    }

                    return result;
                })
                .flatMap((List<AccountUpdateFailure> failures) -> reportFailures(failures))
                .take(1);
    }

    // Hooks of the step handlers (ErrorLogHandler, AccountErrorLogger, AccountUserErrorHandler,
    // UserListErrorHandler, UserListResultHandler): errors are logged, and each handler then emits
    // its own result.
    static void logImageLoadError(Throwable error) {
        Timber.e(error, "Loading the profile image failed");
    }

    static void logUserDataUpdateError(Throwable error) {
        Timber.e(error, "Updating the user account data failed");
    }

    static void logPictureUploadError(Throwable error) {
        Timber.e(error, "Uploading the profile picture failed");
    }

    /**
     * The failures list is accepted to match the handler's shape but is not part of the message.
     */
    static void logUserSyncError(List<AccountUpdateFailure> failures, Throwable error) {
        Timber.e(error, "Syncing the controller users failed");
    }

    /**
     * Logs only the count; with two failed steps the message reads "Controller users synced, 2
     * failed steps".
     */
    static void logUsersSynced(List<AccountUpdateFailure> failures, Void result) {
        Timber.d("Controller users synced, %d failed steps", failures.size());
    }
}
