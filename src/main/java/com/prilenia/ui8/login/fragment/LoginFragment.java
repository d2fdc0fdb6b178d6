/*
 * Hosts the login screen: it binds the form to a LoginViewModel and the presenter, reflects
 * validation and loading state set by LoginPresenter, and carries out the navigation that follows
 * a successful login. After login the presenter calls openControllersScreen or startConnectFlow.
 * When the powerToConnect resource is set, both first go through
 * ServiceStatusHelper.navigateByPrompt, whose service prompts start activities for a result.
 * onActivityResult then resumes by request code, using connectAfterLogin to remember which path
 * started it, and finishes the hosting activity when a privacy or service screen returns anything
 * but RESULT_OK.
 */
package com.prilenia.ui8.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.prilenia.dialog.MessageDisplay;
import com.prilenia.presenter.BaseFragment;
import com.prilenia.databinding.LoginFragmentBinding;
import com.prilenia.ui8.login.resetpassword.ResetPasswordDialog;
import com.prilenia.ui8.login.forgotusername.ForgotUsernameDialog;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerActivity;
import com.prilenia.ui8.init.ServiceStatusHelper;
import com.prilenia.ui8.privacy.settings.PrivacySettingsPopupActivity;
import com.prilenia.ui8.services.list.SelectMandatoryServiceActivity;
import com.prilenia.ui8.welcome.WelcomeEnergyBundleActivity;
import com.prilenia.uipro.dashboard.utils.DashboardUtils;
import com.prilenia.util.NavigationUtils;
import com.lordemex.android.R;
import com.lordemex.data.accounts.AccountConnectionEvents;
import com.lordemex.data.service.mios.models.privacy.UserPrivacyStatus;

public class LoginFragment extends BaseFragment<LoginPresenterActions> implements LoginView {

    /**
     * The three request codes must stay distinct. onActivityResult tells the privacy-on-connect,
     * privacy-on-open and service-setup results apart only by these values, and any other code
     * goes to the superclass.
     */
    private static final int REQUEST_CODE_SHOW_PRIVACY_ON_CONNECT = 201;
    private static final int REQUEST_CODE_SHOW_PRIVACY_ON_OPEN = 202;
    private static final int REQUEST_CODE_SERVICE_SETUP = 203;

    private LoginFragmentBinding binding;
    /**
     * startConnectFlow sets this to true and openControllersScreen sets it to false. It is read
     * when the service setup screen returns, to choose between the connect screen and the
     * controllers screen.
     */
    private boolean connectAfterLogin;
    private final LoginViewModel viewModel = new LoginViewModel();

    /**
     * Kept so that onDetach can dismiss the too-many-attempts dialog if it is still showing.
     */
    private AlertDialog errorDialog;
    /**
     * Both flags are read from resources in onCreateView. showIcons decides whether the field
     * icons are swapped between the valid and error states.
     */
    private boolean powerToConnect;
    private boolean showIcons = true;

    /**
     * Held so that a dialog which is still visible can be dismissed before a new one replaces it.
     */
    private ForgotUsernameDialog forgotUsernameDialog;
    private ResetPasswordDialog forgotPasswordDialog;

    /**
     * Clearing the presenter's flag means a later restoreState no longer reopens the dialog.
     */
    private void onTooManyRequestsDismissed(MessageDisplay.ButtonType buttonType) {
        getPresenter().clearTooManyRequestsFlag();
    }

    /**
     * Calls the base implementation directly and skips this class's override, which would reset
     * connectAfterLogin and run the service prompt again.
     */
    private void showControllersScreen() {
        super.openControllersScreen();
    }

    /**
     * Opens the mandatory service screen for the package id, and its result comes back under
     * REQUEST_CODE_SERVICE_SETUP. Without a context nothing starts, and the login flow does not
     * continue from here.
     */
    private Void startSelectMandatoryService(Long packageId) {
        Context context = getContext();
        if (context != null) {
            Intent intent = SelectMandatoryServiceActivity.newIntent(context, packageId);
            startActivityForResult(intent, REQUEST_CODE_SERVICE_SETUP);
        }
        return null;
    }

    /**
     * Shows progress while the connect intent is built. onConnectIntentReady then starts that
     * intent and clears both the progress bar and the loading state.
     */
    private void openConnectScreen() {
        showProgressBar(true);
        DashboardUtils.getConnectIntent(this).subscribe(this::onConnectIntentReady);
    }

    private Void startWelcomeEnergyBundle(Long packageId) {
        Context context = getContext();
        if (context != null) {
            Intent intent = WelcomeEnergyBundleActivity.newIntent(context, packageId);
            startActivityForResult(intent, REQUEST_CODE_SERVICE_SETUP);
        }
        return null;
    }

    private void onConnectIntentReady(Intent intent) {
        startActivity(intent);
        showProgressBar(false);
        setLoadingState(false);
    }

    /**
     * These adapters let ServiceStatusHelper call back into this fragment with a package id. The
     * cast to Long happens inside their call methods.
     */
    private final rx.functions.Func1<Long, Void> selectServiceListener = new SelectServiceListener(this);
    private final rx.functions.Func1<Long, Void> welcomeBundleListener = new WelcomeBundleListener(this);

    @Override
    protected LoginPresenterActions createViewModel() {
        return new LoginPresenter(this);
    }

    @Override
    public LoginViewModel getLoginViewModel() {
        return viewModel;
    }

    @Override
    public void setLoginViewModel(LoginViewModel loginViewModel) {
        // The layout variable named presenter holds the LoginViewModel and the variable named
        // viewModel holds the presenter, matching what onCreateView sets.
        binding.setPresenter(loginViewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_ui8, container, false);
        // Resources are read before the bindings are set, so the view model flag and the icon and
        // connect options are in place. The two valid calls then give both fields their normal
        // icon and tint from the start.
        viewModel.hideForgotUsername.set(getResources().getBoolean(R.bool.shouldHideForgotUsernameFromLogin));
        powerToConnect = getResources().getBoolean(R.bool.hasPowerToConnect);
        showIcons = getResources().getBoolean(R.bool.hasIconsOnLoginPage);
        binding.setPresenter(viewModel);
        binding.setViewModel(getPresenter());
        showPasswordValid();
        showUsernameValid();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dismissing here keeps the too-many-attempts dialog from staying on screen after the
        // fragment leaves its activity.
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
    }

    @Override
    public void onControllerNetworkChanged(boolean available) {
        // Ignore
    }

    @Override
    public void openControllersScreen() {
        connectAfterLogin = false;

        // With powerToConnect set, navigateByPrompt may route to a service screen through the two
        // listeners. It is given showControllersScreen rather than this method, so this override
        // is not entered again. Without the flag, the base screen opens at once.
        if (powerToConnect) {
            ServiceStatusHelper.navigateByPrompt(null, selectServiceListener, welcomeBundleListener, this::showControllersScreen);
        } else {
            super.openControllersScreen();
        }
    }


    @Override
    public void openAddController() {
        Intent intent = AddControllerActivity.createIntent(getActivity(), false, null);
        startActivity(intent);
        // The slide transition is applied only in layouts without bottom navigation.
        if (!getResources().getBoolean(R.bool.hasBottomNavigation)) {
            getActivity().overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right);
        }
        AccountConnectionEvents.getInstance().onNewAccountCreation();
    }

    @Override
    public void startConnectFlow() {
        connectAfterLogin = true;
        // Uses the same routing as openControllersScreen, but connectAfterLogin is set first, so a
        // service-setup result continues to the connect screen.
        if (powerToConnect) {
            ServiceStatusHelper.navigateByPrompt(null, selectServiceListener, welcomeBundleListener, this::openConnectScreen);
        } else {
            openConnectScreen();
        }
    }

    @Override
    public void setLoadingState(boolean loading) {
        // While loading, both inputs are disabled and the header, message and buttons stop taking
        // clicks, and clearing loading restores them. The idle progress bar is GONE, not
        // INVISIBLE.
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.emailInput.setClickable(!loading);
        binding.emailInput.setEnabled(!loading);
        binding.passwordInput.setClickable(!loading);
        binding.passwordInput.setEnabled(!loading);
        binding.headerText.setClickable(!loading);
        binding.messageText.setClickable(!loading);
        binding.submitButton.setClickable(!loading);
        binding.cancelButton.setClickable(!loading);
    }

    @Override
    public void showUsernameValid() {
        // Returns early when there is no activity, because the drawable and colour lookups need
        // one.
        if (getActivity() == null) {
            return;
        }
        if (showIcons) {
            binding.emailInput.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.user_et), null, null, null);
        }
        // A null error clears the error state that showUsernameError sets with a single space.
        binding.emailLayout.setError(null);
        binding.emailInput.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.password_color_filter), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void showUsernameError() {
        if (showIcons) {
            binding.emailInput.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.user_error_et), null, null, null);
        }
        binding.emailInput.clearFocus();
        // A single space is used as the error text so that the layout is put in its error state,
        // and the shake animation then draws attention to the field.
        binding.emailLayout.setError(" ");
        binding.emailLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_shake));
    }

    @Override
    public void showPasswordValid() {
        if (getActivity() == null) {
            return;
        }
        if (showIcons) {
            // The password field uses the relative variant, so its icon sits at the start edge in
            // right-to-left layouts too.
            binding.passwordInput.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.password_normal), null, null, null);
        }
        binding.passwordLayout.setError(null);
        binding.passwordInput.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.password_color_filter), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void showPasswordError() {
        if (showIcons) {
            binding.passwordInput.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.password_error_et), null, null, null);
        }
        binding.passwordInput.clearFocus();
        binding.passwordLayout.setError(" ");
        binding.passwordLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_shake));
    }

    @Override
    public void showForgotPassword() {
        // A dialog that is still visible is dismissed before a new one is shown under the same
        // tag.
        if (forgotPasswordDialog != null && forgotPasswordDialog.isVisible()) {
            forgotPasswordDialog.dismiss();
            forgotPasswordDialog = null;
        }
        forgotPasswordDialog = new ResetPasswordDialog();
        forgotPasswordDialog.show(getChildFragmentManager(), "forgotPassword");
    }

    @Override
    public void showForgotUsername() {
        if (forgotUsernameDialog != null && forgotUsernameDialog.isVisible()) {
            forgotUsernameDialog.dismiss();
            forgotUsernameDialog = null;
        }
        forgotUsernameDialog = new ForgotUsernameDialog();
        forgotUsernameDialog.show(getChildFragmentManager(), "forgotUsername");
    }

    @Override
    public void openHelp() {
        Context context = getContext();
        if (context != null) {
            String url = NavigationUtils.getHelpUrl(context);
            String title = NavigationUtils.getHelpTitle(context);
            NavigationUtils.openUrl(context, url, title);
        }
    }

    @Override
    public void showTooManyAttemptsError() {
        // Without a presenter the dismiss callback could not clear the flag, so no dialog is
        // shown.
        if (getPresenter() == null) {
            return;
        }
        // The cast depends on the DIALOG style making show return an AlertDialog. The result
        // listener clears the presenter's flag when the dialog is dismissed.
        errorDialog = (AlertDialog) new MessageDisplay.MessageBuilder(getActivity())
                .setStyle(MessageDisplay.MessageStyle.DIALOG)
                .setMessageRes(R.string.ui7_account_login_error_too_many)
                .setPositiveRes(R.string.ok)
                .setResultListener(this::onTooManyRequestsDismissed)
                .show();
    }

    @Override
    public void showPrivacySettingsOnOpen(UserPrivacyStatus privacyStatus) {
        startPrivacySettings(privacyStatus, REQUEST_CODE_SHOW_PRIVACY_ON_OPEN);
    }

    @Override
    public void showPrivacySettingsOnConnect(UserPrivacyStatus privacyStatus) {
        startPrivacySettings(privacyStatus, REQUEST_CODE_SHOW_PRIVACY_ON_CONNECT);
    }

    /**
     * requireContext throws if the fragment is not attached to a context. The privacy screen's
     * result comes back under the given request code.
     */
    public void startPrivacySettings(UserPrivacyStatus userPrivacyStatus, int requestCode) {
        Intent intent = PrivacySettingsPopupActivity.createIntent(requireContext(), userPrivacyStatus);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK from the three known screens finishes the hosting
        // activity. For example, if the service setup screen returns RESULT_OK after
        // startConnectFlow, connectAfterLogin is true and the connect screen opens.
        if (requestCode == REQUEST_CODE_SHOW_PRIVACY_ON_CONNECT) {
            if (resultCode == Activity.RESULT_OK) {
                openConnectScreen();
            } else {
                requireActivity().finish();
            }
        } else if (requestCode == REQUEST_CODE_SERVICE_SETUP) {
            if (resultCode == Activity.RESULT_OK) {
                if (connectAfterLogin) {
                    openConnectScreen();
                } else {
                    showControllersScreen();
                }
            } else {
                requireActivity().finish();
            }
        } else if (requestCode == REQUEST_CODE_SHOW_PRIVACY_ON_OPEN) {
            if (resultCode == Activity.RESULT_OK) {
                // Goes straight to the base controllers screen. Unlike the service-setup branch,
                // it ignores connectAfterLogin.
                super.openControllersScreen();
            } else {
                requireActivity().finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Called by SelectServiceListener. It returns null only to fill the Void return type the
     * listener needs.
     */
    public Void onSelectMandatoryService(Long packageId) {
        startSelectMandatoryService(packageId);
        return null;
    }

    /**
     * Called by WelcomeBundleListener. Like onSelectMandatoryService, it starts a screen whose
     * result arrives under REQUEST_CODE_SERVICE_SETUP.
     */
    public Void onWelcomeEnergyBundle(Long packageId) {
        startWelcomeEnergyBundle(packageId);
        return null;
    }
}
