/*
 * Walks a fixed order of steps (EULA, notice, consent, then finished) and tells the view which one
 * to show. The position lives in currentStep and the data for all steps in privacyStatus, which is
 * either handed in or loaded on resume while it is still null. Each accept call runs a use case
 * and, on success, advances to the next step and shows it. A separate subscription field for each
 * step drops repeat requests while one is running. saveState and restoreState carry the status and
 * the step across recreation through SavedState.
 */
package com.prilenia.ui8.privacy.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.ui8.common.ClientInfo;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.privacy.UserPrivacyStatus;
import com.lordemex.domain.privacy.AcceptAgeUseCase;
import com.lordemex.domain.privacy.AcceptConsentGroupUseCase;
import com.lordemex.domain.privacy.AcceptEulaUseCase;
import com.lordemex.domain.privacy.AcceptPrivacyNoticeUseCase;
import com.lordemex.domain.privacy.GetUserPrivacyStatusUseCase;

import timber.log.Timber;

/**
 * Controller for managing the Privacy Settings screen flow.
 *
 * It goes through the following steps:
 *
 * - Accepting the EULA
 * - Accepting the Privacy Notice
 * - Accepting the Consent Gathering Group
 *
 * The current step is presented to the {@link PrivacySettingsView}.
 */
public class PrivacySettingsPresenter extends BasePresenter<PrivacySettingsView> implements
        PrivacySettingsController, StateHolder<PrivacySettingsPresenter.SavedState> {

    private final boolean showOnlyMandatory;
    /**
     * Read once at construction and passed as the first argument to every acceptance use case.
     */
    private final int requestId = ClientInfo.getLanguageId();

    private final PrivacyStep[] allowedSteps;

    /**
     * Null means no step has been chosen yet; the next advance then starts from the first
     * reachable step.
     */
    private PrivacyStep currentStep;
    private UserPrivacyStatus privacyStatus;

    private rx.Subscription eulaSubscription;
    private rx.Subscription noticeSubscription;
    private rx.Subscription consentSubscription;

    /**
     * Constructor
     * @param privacyStatus is the privacy status provided by an external source. Passing privacyStatus will
     *                      bypass downloading privacyStatus information.
     * @param allowedSteps is an array of steps that are supported by the caller. When set, this parameter
     *                     imposes a set of allowed steps to be managed.
     */
    protected PrivacySettingsPresenter(PrivacySettingsView presenterView, UserPrivacyStatus privacyStatus,
                                       boolean showOnlyMandatory, PrivacyStep[] allowedSteps) {
        super(presenterView);
        this.privacyStatus = privacyStatus;
        this.showOnlyMandatory = showOnlyMandatory;
        this.allowedSteps = allowedSteps;

        // With a status given up front, the first step is chosen now, and onViewResumed then only shows
        // it.
        if (this.privacyStatus != null) {
            // From a null step this picks the first step that passes the filters, for example
            // ACCEPT_NOTICE when only the notice and consent steps are allowed.
            advanceStep();
        }
    }

    /**
     * Returns whether the status carries data for the step, not whether the user accepted it.
     * SETUP_FINISHED falls through to true, which ends the skipping loop in nextStep.
     */
    private static boolean isStepAccepted(UserPrivacyStatus privacyStatus, PrivacyStep step){
        switch (step){
            case ACCEPT_EULA:
                return privacyStatus.eula != null;
            case ACCEPT_NOTICE:
                return privacyStatus.notice != null;
            case ACCEPT_CONSENT:
                return privacyStatus.consentGroup != null;
        }
        return true;
    }

    private void showCurrentStep() {
        // Does nothing before the view is started or while no status is loaded; restoreState and
        // loadPrivacyStatus call it again later.
        if (isStarted()) {
            if (privacyStatus != null) {
                if (currentStep == PrivacyStep.ACCEPT_EULA) {
                    presenterView.showEula(privacyStatus.eula);
                } else if (currentStep == PrivacyStep.ACCEPT_NOTICE) {
                    presenterView.showNotice(privacyStatus.notice);
                } else if (currentStep == PrivacyStep.ACCEPT_CONSENT) {
                    presenterView.showConsentGroup(privacyStatus.consentGroup);
                } else if (currentStep == PrivacyStep.SETUP_FINISHED) {
                    presenterView.finishFlow();
                }
            }
        }
    }

    /**
     * Skips steps missing from allowedSteps. The loop always ends because SETUP_FINISHED is always
     * allowed and follows itself. For example, with only ACCEPT_CONSENT allowed, starting from
     * null goes EULA (skipped), then NOTICE (skipped), then CONSENT.
     */
    private PrivacyStep nextAllowedStep(PrivacyStep step){
        PrivacyStep nextStep;
        if(allowedSteps != null){
            nextStep = nextStepAfter(step);
            while(!isStepAllowed(allowedSteps, nextStep)){
                nextStep = nextStepAfter(nextStep);
            }
        }else{
            nextStep = nextStepAfter(step);
        }
        return nextStep;
    }

    private PrivacyStep nextStep(PrivacyStep currentStep){
        PrivacyStep nextStep;
        // Mandatory-only mode also skips steps whose data is null. For example, with a null eula
        // and a notice present, starting from null gives ACCEPT_NOTICE.
        if(showOnlyMandatory && privacyStatus != null){
            nextStep = nextAllowedStep(currentStep);
            while (!isStepAccepted(privacyStatus, nextStep)) {
                nextStep = nextAllowedStep(nextStep);
            }
        }else{
            nextStep = nextAllowedStep(currentStep);
        }
        return nextStep;
    }

    /**
     * The base order. ACCEPT_CONSENT and SETUP_FINISHED both lead to SETUP_FINISHED through the
     * default branch.
     */
    private static PrivacyStep nextStepAfter(PrivacyStep currentStep) {
        if(currentStep == null){
            return PrivacyStep.ACCEPT_EULA;
        }

        switch (currentStep) {
            case ACCEPT_EULA:
                return PrivacyStep.ACCEPT_NOTICE;
            case ACCEPT_NOTICE:
                return PrivacyStep.ACCEPT_CONSENT;
            default:
                return PrivacyStep.SETUP_FINISHED;
        }
    }

    private void advanceStep() {
        currentStep = nextStep(currentStep);
    }

    /**
     * Replays the flow from the start with the same filters and returns the step reached just
     * before the given one. With no filters, ACCEPT_CONSENT gives ACCEPT_NOTICE, and the first
     * reachable step gives null.
     */
    private PrivacyStep previousStep(PrivacyStep step) {
        PrivacyStep previous = null;
        PrivacyStep candidate = nextStep(null);
        // For a step that is never reached, the walk stops at SETUP_FINISHED and returns the last
        // reachable step.
        while (candidate != step && candidate != PrivacyStep.SETUP_FINISHED) {
            previous = candidate;
            candidate = nextStep(candidate);
        }
        return previous;
    }

    private static boolean isStepAllowed(PrivacyStep[] allowedPrivacyDataSteps, PrivacyStep step) {
        if (allowedPrivacyDataSteps == null) {
            return true;
        }

        if (step == PrivacyStep.SETUP_FINISHED) {
            return true;
        }

        for (PrivacyStep allowedPrivacyDataStep : allowedPrivacyDataSteps) {
            if (step == allowedPrivacyDataStep) {
                return true;
            }
        }
        return false;
    }

    private void onStatusLoaded(UserPrivacyStatus privacyStatus) {
        this.privacyStatus = privacyStatus;
        // Advances from the current step, which is still null on a first load, so the flow starts
        // at its first reachable step.
        advanceStep();
        showCurrentStep();
    }

    private void onConsentAccepted(String ignored) {
        advanceStep();
        showCurrentStep();
        // Cleared only after the next step has been shown, so a new submission is accepted from
        // then on.
        this.consentSubscription = null;
    }

    private void onConsentError(Throwable throwable) {
        Timber.e("AcceptConsentGroupUseCase error: " + throwable.getMessage());
        // The step does not change on failure, so the user can submit the same step again.
        showMessage(R.string.error);
        this.consentSubscription = null;
    }

    private void onEulaAccepted(String ignored) {
        advanceStep();
        showCurrentStep();
        this.eulaSubscription = null;
    }

    private void onEulaError(Throwable throwable) {
        Timber.e("AcceptEulaUseCase error: " + throwable.getMessage());
        showMessage(R.string.error);
        this.eulaSubscription = null;
    }

    private void onNoticeAccepted(String ignored) {
        advanceStep();
        showCurrentStep();
        this.noticeSubscription = null;
    }

    private void onNoticeError(Throwable throwable) {
        Timber.e("AcceptPrivacyNoticeUseCase error: " + throwable.getMessage());
        showMessage(R.string.error);
        this.noticeSubscription = null;
    }

    private void loadPrivacyStatus() {
        // A status that has already been loaded is kept, so later resumes only show the current
        // step again.
        if (privacyStatus == null) {
            // An error is logged and shown. The view stays empty until the load runs again: on the
            // next resume, or through retryLoad, for example when the offline message is hidden.
            addSubscription(executeUseCaseWithLoading(new GetUserPrivacyStatusUseCase(), true)
                    .subscribe(userPrivacyStatus -> onStatusLoaded(userPrivacyStatus), throwable -> {
                        Timber.e("GetUserPrivacyStatusUseCase error: %s", throwable.getMessage());
                        showMessage(R.string.error);
                    }));
        } else {
            showCurrentStep();
        }
    }

    @Override
    public void onPermissionsResult(int permissionGroupId, int[] accepted, int[] rejected) {
        // While a submission is running, further submissions are dropped.
        if (consentSubscription == null) {
            this.consentSubscription = executeUseCaseWithLoading(new AcceptConsentGroupUseCase(requestId, 1, permissionGroupId, accepted, rejected, ClientInfo.getUserAgent()), true)
                    .subscribe(r -> onConsentAccepted(r), throwable -> onConsentError(throwable));
            addSubscription(consentSubscription);
        }
    }

    @Override
    public SavedState saveState() {
        return new SavedState(privacyStatus, currentStep);
    }

    @Override
    public void retryLoad() {
        loadPrivacyStatus();
    }

    @Override
    public void goBack() {
        // Only the notice and consent steps can move back. The step is changed but not shown,
        // because the fragment pops the matching child entry itself.
        if (currentStep == PrivacyStep.ACCEPT_CONSENT || currentStep == PrivacyStep.ACCEPT_NOTICE) {
            PrivacyStep previous = previousStep(currentStep);
            if (previous != null) {
                currentStep = previous;
            }
        }
    }

    @Override
    public void restoreState(SavedState state) {
        if (state != null) {
            this.privacyStatus = state.status;
            this.currentStep = state.step;
            showCurrentStep();
        }
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        loadPrivacyStatus();
    }

    @Override
    public void acceptEula(int eulaId, int ageOfConsent) {
        // A second tap while the combined request is running is ignored.
        if (eulaSubscription == null) {
            // Zips both acceptances and keeps the result of the EULA one
            rx.Observable<String> feed = rx.Observable.zip(
                    executeUseCaseWithLoading(new AcceptEulaUseCase(requestId, eulaId, ClientInfo.getUserAgent()), true),
                    executeUseCaseWithLoading(new AcceptAgeUseCase(requestId, ageOfConsent, ClientInfo.getUserAgent()), true),
                    (first, second) -> first
            );

            // take(1) ends the subscription after the first combined result; an error from either
            // use case goes to onEulaError.
            this.eulaSubscription = feed
                    .take(1)
                    .subscribe(s -> onEulaAccepted(s), throwable -> onEulaError(throwable));
        }
    }

    @Override
    public void acceptNotice(int noticeId) {
        if (noticeSubscription == null) {
            this.noticeSubscription = executeUseCaseWithLoading(new AcceptPrivacyNoticeUseCase(requestId, 1, noticeId, ClientInfo.getUserAgent()), true)
                    .subscribe(r -> onNoticeAccepted(r), throwable -> onNoticeError(throwable));
            // Kept both in the field, as the re-entry guard, and in the presenter's subscription
            // list.
            addSubscription(noticeSubscription);
        }
    }

    static class SavedState implements Parcelable {
        protected SavedState(Parcel in) {
            this.status = in.readParcelable(UserPrivacyStatus.class.getClassLoader());
            int tmpStep = in.readInt();
            // -1 marks a null step. Any other value is an ordinal, so PrivacyStep must keep the
            // same constant order between writing and reading.
            this.step = tmpStep == -1 ? null : PrivacyStep.values()[tmpStep];
        }

        SavedState(UserPrivacyStatus status, PrivacyStep step) {
            this.status = status;
            this.step = step;
        }

        private final UserPrivacyStatus status;
        private final PrivacyStep step;

        @Override
        public int describeContents() {
            return 0;
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.status, flags);
            dest.writeInt(this.step == null ? -1 : this.step.ordinal());
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

}
