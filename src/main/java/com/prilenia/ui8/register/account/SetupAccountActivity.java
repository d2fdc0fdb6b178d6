/*
 * Hosts the account setup flow, swapping one step fragment at a time into contentFrame when
 * SetupAccountPresenter calls onStepSelected with a step id. Fragments call back through the
 * listener interfaces. onNext, onBack and onBackPressed turn the shown fragment's class into its
 * step id through fragmentIndexes and hand that id to the presenter, which picks the next id. The
 * presenter also serves as the account data source that the fragment-facing getters return.
 * Screens started with request code 10 report back to onActivityResult, and other activity results
 * and permission results are rebroadcast through LocationPermissionHelper.
 */
package com.prilenia.ui8.register.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.prilenia.dialog.MessageDisplay.MessageBuilder;
import com.prilenia.dialog.MessageDisplay.MessageStyle;
import com.prilenia.databinding.SetupAccountBinding;
import com.prilenia.accountsetup.CreateAccountError;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.prilenia.ui8.base.dialog.ProgressDialogModel;
import com.prilenia.ui8.controllers.ControllersListActivity;
import com.prilenia.ui8.init.ServiceStatusHelper;
import com.prilenia.ui8.register.account.location.permission.AllowLocationPermissionFragment;
import com.prilenia.ui8.register.account.location.setup.SetupLocationFragment;
import com.prilenia.ui8.register.account.notifications.RegisterNotificationsFragment;
import com.prilenia.ui8.register.account.notifications.ResourceNotificationDefaults;
import com.prilenia.ui8.register.account.onboarding.AccountFragment;
import com.prilenia.ui8.register.account.smsvalidation.SmsValidationFragment;
import com.prilenia.ui8.register.account.validate.email.ValidateEmailFragment;
import com.prilenia.ui8.register.credentials.SetupCredentialsDialogFragment;
import com.prilenia.ui8.register.manual.NewUserData;
import com.prilenia.ui8.services.list.SelectMandatoryServiceActivity;
import com.prilenia.ui8.utils.GlideImageLoader;
import com.prilenia.ui8.utils.MapsInitializer;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.prilenia.ui8.welcome.WelcomeEnergyBundleActivity;
import com.prilenia.uipro.dashboard.utils.DashboardUtils;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity that handles all the screens of the account registration flow
 */
public class SetupAccountActivity extends BaseActivity<SetupAccountView> implements SetupAccountPresenterContract, SetupCredentialsDialogFragment.CredentialsListener,
        RegisterNotificationsFragment.RegisterNotificationsListener, AccountFragment.DataProvider, ValidateEmailFragment.AccountStepListener,
        SetupLocationFragment.SetupLocationHost {

    /**
     * Step id for each step fragment class, matching the ids onStepSelected switches on; for
     * example SmsValidationFragment is 2 and AccountFragment is 6.
     */
    private static final Map<Class, Integer> fragmentIndexes;
    static {
        Map<Class, Integer> map = new HashMap<>();
        map.put(RegisterNotificationsFragment.class, 1);
        map.put(SmsValidationFragment.class, 2);
        map.put(ValidateEmailFragment.class, 3);
        // Read once when the class loads, so Injection must already supply a context by then; when
        // the flag is true the two location fragments get no id.
        if (!Injection.provideContext().getResources().getBoolean(R.bool.hasAccountCreationWithoutController)) {
            map.put(AllowLocationPermissionFragment.class, 4);
            map.put(SetupLocationFragment.class, 5);
        }
        map.put(AccountFragment.class, 6);
        fragmentIndexes = Collections.unmodifiableMap(map);
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, SetupAccountActivity.class);
        // NEW_TASK together with CLEAR_TASK makes this activity the root of a fresh task, removing
        // the activities the task held before.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public static Intent newEmailValidationIntent(Context context) {
        Intent intent = new Intent(context, SetupAccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // createPresenter reads this extra, and the presenter then opens the email validation step
        // (id 3) first.
        intent.putExtra("fromEmailValidation", true);
        return intent;
    }

    private SetupCredentialsDialogFragment credentialsDialog;

    @Override
    protected SetupAccountView createPresenter() {
        boolean fromEmailValidation = getIntent().getBooleanExtra("fromEmailValidation", false);
        return new SetupAccountPresenter(this, new GlideImageLoader(this),
                new ResourceNotificationDefaults(this), fromEmailValidation,
                ServiceStatusHelper.hasPowerToConnect());
    }

    @Override
    public void showControllerBelongsToAnotherUserDialog() {
        new MessageBuilder(this).setStyle(MessageStyle.CUSTOM_DIALOG)
                .setCustomView(R.layout.dialog_controller_belongs_to_another_user, new ProgressDialogModel())
                .setCancelable(false).show();
    }

    @Override
    public AccountDataProvider getFlowState() {
        // The presenter implements the account data getters itself, so fragments read the flow
        // state straight from it.
        return getPresenter();
    }

    @Override
    public void onAccountCreated(Long pkAccount) {
        // Request code 10 routes the returning result into the setup-finish branch of
        // onActivityResult.
        startActivityForResult(SelectMandatoryServiceActivity.newIntent(this, pkAccount), 10);
    }

    @Override
    public void onSetupCancelled() {
        startActivity(ControllersListActivity.newIntent(this));
    }

    @Override
    public void saveNewUser(NewUserData userDataState, CreateAccountError createErrorType) {
        // Only one credentials dialog exists at a time. A new one is created only when there is
        // none or the old one is no longer added.
        if (credentialsDialog == null || !credentialsDialog.isAdded()) {
            credentialsDialog = SetupCredentialsDialogFragment.newInstanceWithError(2, userDataState, R.string.ui8_m_retry, createErrorType);
            credentialsDialog.show(getSupportFragmentManager(), "setupCredentials");
        }
    }

    @Override
    public void onBack(Class<? extends SetupAccountStepFragment> clazz) {
        // The class must have an entry in fragmentIndexes, because the id is unboxed for the
        // presenter; the presenter then advances past this step with its going-forward flag set,
        // unlike onNext.
        Integer stepIndex = fragmentIndexes.get(clazz);
        getPresenter().showProgressMessage(stepIndex);
    }

    @Override
    public void onNext(Class<? extends SetupAccountStepFragment> clazz) {
        // Same lookup as onBack, but the presenter advances with the going-forward flag cleared;
        // that flag only changes the choice made right after the notifications step.
        Integer stepIndex = fragmentIndexes.get(clazz);
        getPresenter().showStepIndex(stepIndex);
    }

    @Override
    public SetupAccountStatusProvider getContract() {
        // The same presenter object is returned by every data-source getter here, typed as the
        // interface each fragment needs.
        return getPresenter().getAccountDataSource();
    }

    @Override
    public void onAccountValidated(Long pkAccount) {
        // Shares request code 10 with onAccountCreated, so both screens end in the same result
        // handling.
        startActivityForResult(WelcomeEnergyBundleActivity.newIntent(this, pkAccount), 10);
    }

    @Override
    public UserAccountSaver getCountryCodeSettings() {
        return getPresenter().getAccountDataSource();
    }

    @Override
    public void onSetupFinished() {
        // The progress bar stays up until DashboardUtils emits the start intent; launchIntent then
        // starts it and hides the bar.
        showProgressBar(true);
        DashboardUtils.loadStartIntent(this).subscribe(this::launchIntent);
    }

    private void launchIntent(Intent intent) {
        startActivity(intent);
        showProgressBar(false);
    }

    @Override
    public AccountDataWrapperSaver getRegistrationFlow() {
        return getPresenter().getAccountDataSource();
    }

    @Override
    public void onCredentialsReady(NewUserData newUserData, SetupCredentialsDialogFragment dialog) {
        // Cleared before dismissal so a later saveNewUser builds a fresh dialog instead of
        // skipping because the old one still reports being added.
        credentialsDialog = null;
        getPresenter().showNewUserData(newUserData);
        // dismissAllowingStateLoss still dismisses after the activity's state has been saved,
        // where a plain dismiss would throw.
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public LocationSaveActions getMailingFlow() {
        return getPresenter().getAccountDataSource();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 10, RESULT_OK makes the presenter end the flow (onSetupFinished with a hub
        // connection, otherwise onSetupCancelled). Any other result finishes this activity when
        // the hasPowerToConnect resource is true, and otherwise opens the controllers list.
        // Results for other request codes are rebroadcast through LocationPermissionHelper.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                getPresenter().showSetupError();
            } else if (getResources().getBoolean(R.bool.hasPowerToConnect)) {
                finish();
            } else {
                onSetupCancelled();
            }
        }
        else sendBroadcast(LocationPermissionHelper.buildResultIntent(requestCode, resultCode));
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // An empty contentFrame maps to -1, and a shown fragment must have an entry, since its id
        // is unboxed. The presenter then goes to the step before it: with order 1,4,5,6,
        // SetupLocationFragment (5) leads to 4, and the first step leads to -1, which finishes the
        // activity.
        int index = fragment != null ? fragmentIndexes.get(fragment.getClass()) : -1;
        getPresenter().showStepTitle(index);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // This lookup runs after super.onCreate, so a dialog restored by the fragment manager is
        // reused instead of being shown twice.
        credentialsDialog = (SetupCredentialsDialogFragment) getSupportFragmentManager().findFragmentByTag("setupCredentials");
        setContentView(SetupAccountBinding.inflate(getLayoutInflater()).getRoot());
        MapsInitializer.initGoogleMaps(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are rebroadcast through LocationPermissionHelper after the normal
        // handling in super.
        sendBroadcast(LocationPermissionHelper.buildPermissionResultIntent(requestCode, permissions, grantResults));
    }

    @Override
    public void onFinished() {
        // A finished step is handled exactly like a back press, so the presenter moves to the step
        // before the current fragment.
        onBackPressed();
    }

    @Override
    public void onToggleChanged(boolean pushEnabled, boolean allFalse) {
        // The presenter stores allFalse as its accountCreated flag; pushEnabled leads to phone
        // validation (step 2), otherwise the flow advances from the notifications step.
        getPresenter().setButtonsEnabled(pushEnabled, allFalse);
    }

    @Override
    public void onStepSelected(int step){
        // Ids match fragmentIndexes, and each tag names the fragment in the manager. -1 closes the
        // activity, and any other id does nothing.
        switch (step) {
            case 1:
                replaceFragment(RegisterNotificationsFragment.newInstance(), "notifications");
                break;
            case 2:
                replaceFragment(SmsValidationFragment.newInstance(), "phoneValidation");
                break;
            case 3:
                replaceFragment(ValidateEmailFragment.newInstance(), "emailValidation");
                break;
            case 4:
                replaceFragment(AllowLocationPermissionFragment.newInstance(), "allowLocation");
                break;
            case 5:
                replaceFragment(SetupLocationFragment.newInstance(null, true), "setupLocation");
                break;
            case 6:
                replaceFragment(AccountFragment.newInstance(), "accountSummary");
                break;
            case -1:
                finish();
                break;
        }
    }

}
