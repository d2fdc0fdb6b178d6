/*
 * Presenter for the account summary step. On each resume it pushes account details, controller
 * identity and flags to the view, then subscribes to setup status so later status events push
 * controller info and flags again. It reads the selected controller from SelectedControllerStorage
 * and session facts from UserSessionStore, and routes continue and submit back through the view.
 */
package com.prilenia.ui8.register.account.onboarding;

import com.prilenia.dialog.UserSessionStore;
import com.prilenia.accountsetup.SetupAccountStatus;
import com.prilenia.ui8.controllerselection.SelectedControllerStorage;
import com.prilenia.ui8.register.account.AccountBasePresenter;
import com.prilenia.ui8.register.account.AccountDataProvider;
import com.prilenia.ui8.register.account.SetupAccountStatusProvider;
import com.prilenia.ui8.register.account.AccountDataHolder;
import com.prilenia.ui8.register.account.models.AccountDataWrapper;
import com.prilenia.ui8.register.account.models.MailingWrapper;
import com.prilenia.ui8.register.manual.NewUserData;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.domain.useCases.controllers.models.PhoneWrapper;
import com.lordemex.domain.useCases.controllers.models.UserAccountDataWrapper;

class AccountPresenterImpl extends AccountBasePresenter<AccountView> implements AccountPresenter {
    /**
     * Its account data supplies the in-progress flag used as hasController.
     */
    private final AccountDataHolder model = new AccountDataHolder();

    AccountPresenterImpl(AccountView presenterView) {
        super(presenterView);
    }

    private boolean hasController() {
        // The in-progress flag of the held account data is what counts as having a controller
        // here.
        return model.getAccountData().inProgress;
    }

    private boolean allowsSkip() {
        boolean hasAccountCreationWithoutControllerOption = Injection.provideContext().getResources().getBoolean(R.bool.hasAccountCreationWithoutController);
        // If the resource allows accounts without a controller, skipping needs only no controller
        // in progress. Otherwise a controller must also already be assigned to the session. For
        // example, with the resource false, an assigned controller and inProgress false, the
        // result is true.
        return hasAccountCreationWithoutControllerOption ? !hasController() : UserSessionStore.isControllerAssigned() && !hasController();
    }

    /**
     * The status value itself is ignored, and every event just re-sends the current state.
     */
    private void onModelEvent(SetupAccountStatus state) {
        refreshState();
    }

    private void refreshState() {
        sendControllerInfo();
        sendFlags();
    }

    private void sendControllerInfo() {
        // Skips sending while the presenter is not started, so status events that arrive in that
        // state are dropped.
        if (isStarted()) {
            String mac = SelectedControllerStorage.getMac();
            String controllerType = SelectedControllerStorage.getPlatform();
            String serialNumber = SelectedControllerStorage.getSerialNumber();
            // Info is sent only when all three stored values are present. Otherwise the view keeps
            // whatever it showed before.
            if (mac != null && controllerType != null && serialNumber != null) {
                presenterView.showControllerInfo(
                        new ControllerIdentity(controllerType, serialNumber, mac));
            }
        }
    }

    private void sendFlags() {
        if (isStarted()) {
            presenterView.setFlags(hasController(), allowsSkip());
        }
    }

    private void sendAccountDetails(AccountDataProvider provider) {
        final NewUserData userData = provider.getUserData();
        // Phone and mailing fall back to null when their source records are absent, and the view
        // handles both nulls.
        final UserAccountDataWrapper accountData = provider.getUserAccountData();
        final AccountDataWrapper accountDataWrapper = provider.getAccountFormData();
        final PhoneWrapper primaryPhone =
                accountData == null ? null : accountData.getPhone();
        final String primaryPhoneValue =
                primaryPhone == null ? null : primaryPhone.getPhone();

        MailingWrapper secondaryMailing = accountDataWrapper != null ? accountDataWrapper.getSecondaryMailing() : null;

        presenterView.showAccountDetails(
                new AccountDetails(userData.firstName, userData.lastName,
                        primaryPhoneValue, secondaryMailing,
                        userData.emailAddress));
    }

    @Override
    public void onContinue() {
        presenterView.onStepForward();
    }

    @Override
    public void onSubmit() {
        AccountDataProvider dataProvider = presenterView.getFlowState();
        if (dataProvider != null) {
            dataProvider.reconnect();
        }
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        AccountDataProvider dataProvider = presenterView.getFlowState();
        if (dataProvider != null) {
            sendAccountDetails(dataProvider);
        }
        // Sent on resume as well as on status events so the view is populated even before any
        // event arrives.
        sendControllerInfo();
        sendFlags();

        SetupAccountStatusProvider contract = presenterView.getContract();
        if (contract != null) {
            // Only subscribes when the view can supply a status contract.
            addUiSubscription(model.subscribeAccountData(contract, this::onModelEvent));
        }
        // When the session reports that the controller already has an account, the view jumps to
        // the controllers list after the rest of the resume work is done.
        if (UserSessionStore.isControllerAlreadyHasAccount()) {
            presenterView.openControllersList();
        }
    }
}
