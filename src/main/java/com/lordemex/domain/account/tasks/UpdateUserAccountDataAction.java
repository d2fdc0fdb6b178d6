/*
 * Sends the user account data built by the wrapper for one user PK through the last account's
 * credentials service. Errors go to AccountErrorHandler, and RxUtils.applySchedulers chooses
 * threads.
 */
package com.lordemex.domain.account.tasks;

import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.useCases.controllers.models.UserAccountDataWrapper;

import rx.Observable;

import timber.log.Timber;

public class UpdateUserAccountDataAction implements UseCase<Void> {

    private final UserAccountDataWrapper wrapper;
    private final long userPK;

    public UpdateUserAccountDataAction(UserAccountDataWrapper wrapper) {
        // Defaults to the current user's PK, read when the action is constructed rather than when
        // it runs.
        this(wrapper, Injection.provideCurrentUserPK());
    }

    public UpdateUserAccountDataAction(UserAccountDataWrapper wrapper, long userPK) {
        this.wrapper = wrapper;
        this.userPK = userPK;
    }

    @Override
    public Observable<Void> execute() {
        // The data object is created from the wrapper only when execute runs, so changes made to
        // the wrapper before that are included.
        return Injection.provideAccounts().getLastAccount().getCredentialsService()
                .updateUserAccountData(wrapper.createUserAccountData(), userPK)
                .onErrorResumeNext(AccountErrorHandler.INSTANCE)
                .compose(RxUtils.applySchedulers());
    }

    // Hook of AccountErrorHandler: the error is logged.
    static void logUpdateError(Throwable error) {
        Timber.e(error, "Updating the user account data failed");
    }
}
