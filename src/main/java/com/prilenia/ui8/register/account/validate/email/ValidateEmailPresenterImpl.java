/*
 * Drives the email step. It waits until the account status reports a created account, then loads
 * the account to show its email and validation flag. After that it sends, saves or verifies
 * according to the user's action. Status from the view's contract is pushed into a
 * BehaviorSubject, so a load requested before the status arrives still runs once it does. Result
 * handlers touch the view only while the presenter is started. The email field holds the last
 * loaded, saved or cached address and is the baseline for choosing a resend or an update.
 */
package com.prilenia.ui8.register.account.validate.email;

import com.prilenia.accountsetup.SetupAccountStatus;
import com.prilenia.ui8.register.account.AccountBasePresenter;
import com.prilenia.ui8.register.account.AccountDataHolder;
import com.prilenia.ui8.register.account.SetupAccountStatusProvider;
import com.prilenia.util.FeatureFlags;
import com.lordemex.android.R;
import com.lordemex.domain.account.tasks.UpdateUserAccountDataAction;
import com.lordemex.domain.accountactions.RequestEmailValidationUseCase;
import com.lordemex.domain.controller.UserAccountDataLoader;
import com.lordemex.domain.useCases.controllers.models.UserAccountDataWrapper;
import com.lordemex.shared.utils.NameValidator;

import java.util.Collections;

import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * Email stays null until the first account load or cacheEmail, and onViewResumed uses that null to
 * decide whether to load the account.
 */
class ValidateEmailPresenterImpl extends AccountBasePresenter<ValidateEmailView> implements ValidateEmailPresenter {
    private final AccountDataHolder accountHelper;
    /**
     * Replays the latest status to new subscribers, so verifyCurrentEmail works whether it
     * subscribes before or after pushAccountState.
     */
    private final BehaviorSubject<SetupAccountStatus> stateSubject;
    private String email;

    ValidateEmailPresenterImpl(ValidateEmailView view) {
        super(view);
        this.stateSubject = BehaviorSubject.create();
        this.accountHelper = new AccountDataHolder();
    }

    /**
     * With the flag on, the step always moves forward after loading, whatever emailValidated is;
     * with it off, only a validated email moves forward and an unvalidated one keeps the user
     * here.
     */
    private void handleInitialValidation(Boolean emailValidated) {
        // If feature flag is ON proceed to next page.
        if (FeatureFlags.isEnabled()) {
            if (isStarted()) {
                presenterView.onStepForward();
            }
        } else if (emailValidated && isStarted()) {
            presenterView.onStepForward();
        }
    }

    private void handleVerifyResult(Boolean result) {
        if (isStarted()) {
            if (result) {
                presenterView.onStepForward();
            } else {
                presenterView.showMessage(R.string.ui8_m_failed_validate_email);
            }
            // Cleared after both pass and fail, but only while started, like the rest of the
            // block.
            presenterView.setSubmitting(false);
        }
    }

    private void handleSendResult(Boolean emailSent) {
        if (isStarted()) {
            if (emailSent) {
                presenterView.showMessage(R.string.ui8_m_email_sent);
            }
            presenterView.setSending(false);
        }
    }

    private rx.Observable<UserAccountDataWrapper> fetchAccount(SetupAccountStatus state) {
        return executeUseCase(new UserAccountDataLoader());
    }

    private void handleAccountLoaded(Action1<Boolean> onEmailLoaded, UserAccountDataWrapper dataWrapper) {
        // A null wrapper, which comes from the error mapping, and a null email both end as an
        // empty string with emailValidated false. So email is never null after a load, and
        // onViewResumed will not load again.
        String email = null;
        boolean emailValidated = false;
        if (dataWrapper != null && dataWrapper.getEmail() != null) {
            email = dataWrapper.getEmail();
            emailValidated = dataWrapper.isValidated();
        }
        if (email == null) {
            email = "";
        }
        this.email = email;
        if (isStarted()) {
            presenterView.showEmail(email);
        }
        // Called even when not started, so each callback makes its own isStarted check.
        onEmailLoaded.call(emailValidated);
    }

    private void handleEmailUpdated(String email, Boolean result) {
        if (isStarted()) {
            presenterView.setSending(false);
            if (result) {
                // Adopted only on success and only while started, so a later submit of the same
                // text resends rather than saving again; a result that arrives while stopped
                // leaves email unchanged.
                this.email = email;
            } else {
                presenterView.showMessage(R.string.ui8_m_failed_updating_account);
            }
        }
    }

    private void pushAccountState(SetupAccountStatus state) {
        stateSubject.onNext(state);
    }


    private void sendVerificationEmail(int pkLanguage) { //Email has not changed, resend verification email
        presenterView.setSending(true);
        // Keeps only the first result, and an error arrives at handleSendResult as false, which
        // still clears the sending flag.
        addSubscription(executeUseCase(new RequestEmailValidationUseCase(pkLanguage)).take(1).onErrorReturn((e) -> false).subscribe(this::handleSendResult));
    }

    private void verifyCurrentEmail(Action1<Boolean> onEmailLoaded) {
        // Waits for the first status with accountCreated set and loads the account once.
        // IgnoreErrorAction turns an error into a null wrapper. If no status ever reports
        // creation, the load stays pending.
        addSubscription(stateSubject
                .filter((s) -> s.accountCreated // only once the account has been created
                )
                .take(1)
                .flatMap(this::fetchAccount)
                .take(1)
                .onErrorReturn(IgnoreErrorAction.INSTANCE)
                .subscribe((dataWrapper) -> this.handleAccountLoaded(onEmailLoaded, dataWrapper)));
    }

    private void updateAndSaveEmail(String newEmail) {
        presenterView.setSending(true);
        // Only the email is set on a new wrapper before saving; the handler receives the address
        // so it can adopt it on success.
        saveAccount(new UserAccountDataWrapper().setEmail(newEmail), (result) -> handleEmailUpdated(newEmail, result));
    }

    private void saveAccount(UserAccountDataWrapper dataWrapper, Action1<Boolean> listener) {
        // On failure the listener is called with false, so sending is cleared and a failure message
        // is shown.
        addSubscription(executeUseCaseWithLoading(new UpdateUserAccountDataAction(dataWrapper), true)
                .subscribe((v) -> {
                            if (listener != null) {
                                listener.call(true);
                            }
                        },
                        (e) -> {
                            e.printStackTrace();
                            if (listener != null) {
                                listener.call(false);
                            }
                        }
                ));
    }

    @Override
    public void verifyEmail(String newEmail) {
        if (!newEmail.equalsIgnoreCase(email)) {
            presenterView.showMessage(R.string.ui8_m_email_changed_error);
        } else {
            presenterView.setSubmitting(true);
            verifyCurrentEmail((result) -> handleVerifyResult(result));
        }
    }

    @Override
    public void cacheEmail(String newEmail) {
        // Replaces the baseline without saving; onViewResumed will then show this value instead of
        // loading.
        email = newEmail;
        if (isStarted()) {
            presenterView.onStepBack();
        }
    }

    @Override
    public void submitEmail(String newEmail, int pkLanguage) {
        // An invalid address is reported by flagging EMAIL_INPUT. A valid one that equals the
        // stored email ignoring case resends verification; any other is saved as the new email.
        if (NameValidator.isValidEmail(newEmail)) {
            if (newEmail.equalsIgnoreCase(email)) {
                sendVerificationEmail(pkLanguage);
            } else {
                updateAndSaveEmail(newEmail);
            }
        } else {
            presenterView.onItemsChanged(Collections.singletonList(ValidateEmailField.EMAIL_INPUT));
        }
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();

        // A null email means no load has finished and nothing was cached, so the account is loaded
        // and the initial validation rule decides whether to move on.
        if (email == null) {
            verifyCurrentEmail((result) -> handleInitialValidation(result));
        } else {
            presenterView.showEmail(email);
        }
        SetupAccountStatusProvider contract = presenterView.getAccountStep();
        if (contract != null) {
            // The load above can already be waiting, because stateSubject hands each status it
            // receives to the pending filter.
            addUiSubscription(accountHelper.subscribeAccountData(contract, this::pushAccountState));
        }
    }

}
