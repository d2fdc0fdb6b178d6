/*
 * Keeps the choices of the notifications step in presenter fields, shows them through the view
 * and, on next, hands them to a UserAccountSaver that the view supplies. loadDefaults fills the
 * fields from NotificationDefaults, updateNotifications takes the switches and phone text back
 * from the fragment, onCountryCodeSelected changes the dialing prefix, and navigateNext builds a
 * UserAccountDataWrapper and waits for the saver's Boolean callback. smsEnabled and pushEnabled
 * change only in loadDefaults, so both stay false until it runs.
 */
package com.prilenia.ui8.register.account.notifications;

import android.text.TextUtils;

import com.prilenia.shell.telephony.CarrierInfo;
import com.prilenia.ui8.common.ClientInfo;
import com.prilenia.ui8.register.account.AccountBasePresenter;
import com.prilenia.ui8.register.account.UserAccountSaver;
import com.prilenia.util.CountryUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.info.CountryCode;
import com.lordemex.domain.useCases.controllers.models.PhoneWrapper;
import com.lordemex.domain.useCases.controllers.models.UserAccountDataWrapper;

import java.util.List;

/**
 * Notifications step of account setup. It starts from the app's defaults (NotificationDefaults),
 * keeps the switches and the phone number that the fragment pushes back through
 * updateNotifications, and on "next" saves the chosen channels to the new account's user
 * (phone notifications need the SMS channel and the phone switch; the phone number gets the
 * selected country's dialing prefix). The country starts as the carrier's country.
 */
class RegisterNotificationsPresenter extends AccountBasePresenter<RegisterNotificationsView>
        implements RegisterNotificationsPresenterContract {

    private final NotificationDefaults defaults;
    private final List<CountryCode> countryCodes;
    private CountryCode selectedCountry;

    private boolean smsEnabled;
    private boolean emailEnabled;
    private boolean pushEnabled;
    private boolean phoneValidationEnabled;
    private boolean countryCodeEnabled;
    private String phoneNumber = "";

    RegisterNotificationsPresenter(RegisterNotificationsView view, NotificationDefaults defaults, byte[] countryData,
                                   CarrierInfo carrierInfo) {
        super(view);
        this.defaults = defaults;
        // The country phone data is parsed once, at construction; selectedCountry starts as the
        // entry that CountryUtils matches to the carrier, and fullPhoneNumber copes with a null
        // selection.
        this.countryCodes = ClientInfo.parseCountryPhoneData(countryData).countryCodes;
        this.selectedCountry = CountryUtils.findCountryByCode(carrierInfo, countryCodes);
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // On every resume the SMS switch's visibility and enabled state are taken straight from
        // the defaults, and then the current fields are shown.
        presenterView.setSmsState(defaults.isSmsSwitchVisibleByDefault(), defaults.isSmsButtonEnabled());
        showState();
    }

    @Override
    public void loadDefaults() {
        UserNotifications notifications = defaults.getDefaultUserNotifications();
        smsEnabled = defaults.isSmsButtonEnabled();
        phoneValidationEnabled = notifications.isPhoneEnabled();
        // The phone validation switch and the country code switch both start from the same phone
        // default.
        countryCodeEnabled = notifications.isPhoneEnabled();
        emailEnabled = notifications.isEmailEnabled();
        pushEnabled = notifications.isPushEnabled();
        // While the view is not started the values are only stored; the next onViewResumed shows
        // them.
        if (isStarted()) {
            showState();
        }
    }

    @Override
    public void updateNotifications(boolean phoneValidationEnabled, boolean countryCodeEnabled, boolean emailEnabled,
                                    String countrySearchText) {
        this.phoneValidationEnabled = phoneValidationEnabled;
        this.countryCodeEnabled = countryCodeEnabled;
        this.emailEnabled = emailEnabled;
        // The fourth argument is kept as the phone number; null becomes an empty string so that
        // the later startsWith and isEmpty calls never get null.
        this.phoneNumber = countrySearchText == null ? "" : countrySearchText;
        presenterView.onToggleChanged(isPhoneNotificationEnabled(), pushEnabled);
        // The button uses text variant 2 when phone notification is on and phone validation is
        // mandatory, and 1 otherwise; showState applies the same rule.
        presenterView.setButtonText(isPhoneNotificationEnabled() && defaults.isPhoneValidationMandatory() ? 2 : 1);
    }

    @Override
    public void onCountryCodeSelected(CountryCode countryCode) {
        selectedCountry = countryCode;
    }

    @Override
    public void onComplete() {
        navigateNext();
    }

    @Override
    public void navigateNext() {
        UserAccountDataWrapper data = new UserAccountDataWrapper()
                .setPushNotifications(pushEnabled)
                .setEmailNotifications(emailEnabled)
                .setPhoneNotifications(isPhoneNotificationEnabled());
        // The phone is sent only when phone notifications are on and a number was typed, that is,
        // smsEnabled and phoneValidationEnabled are both true and phoneNumber is not empty.
        if (isPhoneNotificationEnabled() && !TextUtils.isEmpty(phoneNumber)) {
            data.setPhone(new PhoneWrapper(null, null, null, fullPhoneNumber(), null, 0));
        }
        UserAccountSaver saver = presenterView.getCountryCodeSettings();
        // If the view gives no saver, nothing is saved and the loading state is left as it was.
        if (saver == null) {
            return;
        }
        setLoading(true);
        saver.updateAccountWrapper(data, this::onSaved);
    }

    /**
     * Loading is cleared whatever the result; a null result counts as a failure, and the failure
     * message is shown only while the view is started.
     */
    private void onSaved(Boolean saved) {
        setLoading(false);
        if (Boolean.TRUE.equals(saved)) {
            refreshView();
        } else if (isStarted()) {
            presenterView.showMessage(R.string.ui8_m_failed_updating_account);
        }
    }

    private boolean isPhoneNotificationEnabled() {
        return smsEnabled && phoneValidationEnabled;
    }

    private String fullPhoneNumber() {
        // A number that already starts with + is sent as typed; otherwise "+" and the country
        // prefix go in front, so prefix "44" and "7700" give "+447700".
        if (selectedCountry == null || phoneNumber.startsWith("+")) {
            return phoneNumber;
        }
        return "+" + selectedCountry.prefix + phoneNumber;
    }

    private void showState() {
        presenterView.showNotificationsState(new NotificationsState(smsEnabled, emailEnabled, pushEnabled,
                phoneValidationEnabled, countryCodeEnabled, true, phoneNumber, ""));
        presenterView.setButtonText(isPhoneNotificationEnabled() && defaults.isPhoneValidationMandatory() ? 2 : 1);
    }
}
