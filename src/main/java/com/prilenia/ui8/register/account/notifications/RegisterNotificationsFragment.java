/*
 * Registration step where the user picks notification channels and a phone country code. The
 * presenter built in createViewModel is given resource defaults, the raw country code list and
 * carrier info. The view methods let it push tab, SMS, button text and whole-state updates and
 * open the country picker. User edits to four bound fields flow back through updateNotifications,
 * while writes from showNotificationsState are kept from echoing back. The picked country returns
 * through onCountryCodeSelected, and host objects come from a parent fragment or activity acting
 * as RegisterNotificationsListener.
 */
package com.prilenia.ui8.register.account.notifications;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.prilenia.databinding.RegisterNotificationsBinding;
import com.prilenia.ui8.baseviews.ClickableItem;
import com.prilenia.ui8.register.account.SetupAccountStatusProvider;
import com.prilenia.ui8.register.account.AccountDataWrapperSaver;
import com.prilenia.ui8.register.account.SetupAccountStepFragment;
import com.prilenia.ui8.register.account.UserAccountSaver;
import com.prilenia.ui.register.account.notifications.model.CountryCodePickerDialog;
import com.prilenia.util.DataUtils;
import com.prilenia.shell.telephony.TelephonyCarrierInfo;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.info.CountryCode;

import java.util.ArrayList;
import java.util.List;

public class RegisterNotificationsFragment extends SetupAccountStepFragment<RegisterNotificationsPresenterContract, ContactField> implements RegisterNotificationsView, CountryCodePickerDialog.CountryCodeSelectionListener {
    /**
     * Picker dialog shown in the child fragment manager under the tag "countryCodes"; it is looked
     * up again in onCreate, so a dialog that survived re-creation is not shown twice.
     */
    private CountryCodePickerDialog countryCodeDialog;
    /**
     * When true, edits to the watched fields are forwarded to the presenter;
     * showNotificationsState sets it false while it writes so its own values do not echo back.
     */
    private boolean ignoreStateChanges = true;
    private RegisterNotificationsListener listener;
    private RegisterNotificationsBinding binding;
    private final NotificationsViewModel viewModel = new NotificationsViewModel();

    public interface RegisterNotificationsListener extends SetupAccountStepFragment.NavigationListener {
        SetupAccountStatusProvider getContract();
        UserAccountSaver getCountryCodeSettings();
        AccountDataWrapperSaver getRegistrationFlow();
        void onToggleChanged(boolean smsSwitch, boolean pushSwitch);
    }

    /**
     * Registered separately on four fields; any single change sends all four current values, not
     * just the changed one.
     */
    private class NotificationChangeObserver extends Observable.OnPropertyChangedCallback {
        private NotificationChangeObserver() {
        }

        @Override
        public void onPropertyChanged(Observable observable, int fieldId) {
            if (RegisterNotificationsFragment.this.ignoreStateChanges) {
                pushNotificationState();
            }
        }

        private void pushNotificationState() {
            RegisterNotificationsFragment.this.getViewModel().updateNotifications(RegisterNotificationsFragment.this.viewModel.phoneValidationEnabled.get(), RegisterNotificationsFragment.this.viewModel.countryCodeEnabled.get(), RegisterNotificationsFragment.this.viewModel.emailEnabled.get(), RegisterNotificationsFragment.this.viewModel.countrySearch.text.get());
        }
    }

    public static RegisterNotificationsFragment newInstance() {
        return new RegisterNotificationsFragment();
    }

    @Override
    public void showCountryCodePicker(List<CountryCode> countryCodes, CountryCode selectedCode) {
        if (this.countryCodeDialog == null || !this.countryCodeDialog.isAdded()) {
            this.countryCodeDialog = CountryCodePickerDialog.newInstance(countryCodes, selectedCode);
            this.countryCodeDialog.show(getChildFragmentManager(), "countryCodes");
        }
    }

    @Override
    public void showNotificationsState(NotificationsState state) {
        this.ignoreStateChanges = false;
        this.viewModel.smsEnabled.set(state.smsEnabled);
        this.viewModel.emailEnabled.set(state.emailEnabled);
        this.viewModel.pushEnabled.set(state.pushEnabled);
        this.viewModel.phoneValidationEnabled.set(state.phoneValidationEnabled);
        this.viewModel.countryCodeEnabled.set(state.countryCodeEnabled);
        this.viewModel.footerEnabled.set(state.footerEnabled);
        this.viewModel.countrySearch.text.set(state.countrySearch);
        this.viewModel.errorText.set(state.errorText);
        this.viewModel.footerText.set(state.smsEnabled ? getString(R.string.ui8_m_notifications_footer_text) : getString(R.string.ui8_m_notifications_footer_text_without_sms));
        this.ignoreStateChanges = true;
    }

    @Override
    public void setTabState(int buttonIndex, boolean isVisible) {
        boolean countryCodeTab = false;
        this.viewModel.smsFieldVisible.set(isVisible ^ true);
        this.viewModel.phoneSelected.set(buttonIndex == 1);
        ObservableBoolean observableBoolean = this.viewModel.countryCodeSelected;
        if (buttonIndex == 2) {
            countryCodeTab = true;
        }
        observableBoolean.set(countryCodeTab);
    }

    @Override
    protected List<ClickableItem> createClickableItems() {
        List<ClickableItem> items = new ArrayList<>();
        items.add(new ClickableItem(ContactField.PHONE.ordinal(), this.binding.passwordInputLayout));
        items.add(new ClickableItem(ContactField.COUNTRY_CODE.ordinal(), this.binding.emailInputLayout));
        return items;
    }

    @Override
    public void setSmsState(boolean isVisible, boolean isEnabled) {
        this.viewModel.smsSelected.set(isEnabled);
    }

    @Override
    public SetupAccountStatusProvider getPhoneValidation() {
        if (this.listener == null) {
            return null;
        }
        return this.listener.getContract();
    }

    @Override
    public UserAccountSaver getCountryCodeSettings() {
        RegisterNotificationsListener registerNotificationsListener = this.listener;
        if (registerNotificationsListener == null) {
            return null;
        }
        return registerNotificationsListener.getCountryCodeSettings();
    }

    @Override
    public AccountDataWrapperSaver getEmailSettings() {
        RegisterNotificationsListener registerNotificationsListener = this.listener;
        if (registerNotificationsListener == null) {
            return null;
        }
        return registerNotificationsListener.getRegistrationFlow();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof RegisterNotificationsListener) {
            this.listener = (RegisterNotificationsListener) getParentFragment();
        } else {
            this.listener = (RegisterNotificationsListener) getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ui8_m_register);
        this.countryCodeDialog = (CountryCodePickerDialog) getChildFragmentManager().findFragmentByTag("countryCodes");
        this.viewModel.countryCodeEnabled.addOnPropertyChangedCallback(new NotificationChangeObserver());
        this.viewModel.emailEnabled.addOnPropertyChangedCallback(new NotificationChangeObserver());
        this.viewModel.phoneValidationEnabled.addOnPropertyChangedCallback(new NotificationChangeObserver());
        this.viewModel.countrySearch.text.addOnPropertyChangedCallback(new NotificationChangeObserver());
        if (savedInstanceState == null && getViewModel() != null) {
            getViewModel().loadDefaults();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = RegisterNotificationsBinding.inflate(inflater, container, false);
        this.binding.setViewModel(this.viewModel);
        this.binding.setPresenter(getViewModel());
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        this.listener = null;
        super.onDetach();
    }

    @Override
    public void setButtonText(int buttonIndex) {
        this.viewModel.buttonText.set(getString(buttonIndex == 1 ? R.string.ui8_m_next : R.string.ui8_m_validate));
    }

    @Override
    protected RegisterNotificationsPresenterContract createViewModel() {
        Context context = getContext();
        return new RegisterNotificationsPresenter(this, new ResourceNotificationDefaults(context), DataUtils.readRawResource(getResources(), R.raw.country_codes), new TelephonyCarrierInfo(context));
    }

    @Override
    public void onToggleChanged(boolean smsSwitch, boolean pushSwitch) {
        if (this.listener != null) {
            this.listener.onToggleChanged(smsSwitch, pushSwitch);
        }
    }

    @Override
    public void onCountryCodeSelected(CountryCode country) {
        getViewModel().onCountryCodeSelected(country);
    }
}
