/*
 * Calls the notifications presenter makes on its fragment: tab, SMS, button text and whole-state
 * updates, opening the country picker, forwarding toggle changes, and fetching host-provided
 * objects, which the fragment returns as null while detached.
 */
package com.prilenia.ui8.register.account.notifications;

import com.prilenia.ui8.baseviews.EnumSelectionListener;
import com.prilenia.ui8.register.account.SetupAccountStatusProvider;
import com.prilenia.ui8.register.account.AccountDataWrapperSaver;
import com.prilenia.ui8.register.account.SetupAccountStepPresenter;
import com.prilenia.ui8.register.account.UserAccountSaver;
import com.lordemex.data.service.mios.models.info.CountryCode;

import java.util.List;

public interface RegisterNotificationsView extends SetupAccountStepPresenter, EnumSelectionListener<ContactField> {
    SetupAccountStatusProvider getPhoneValidation();

    void setTabState(int smsButton, boolean enabled);
    void setSmsState(boolean visible, boolean enabled);

    void setButtonText(int resId);

    void showNotificationsState(NotificationsState state);

    void showCountryCodePicker(List<CountryCode> countryCodes, CountryCode selectedCode);

    AccountDataWrapperSaver getEmailSettings();

    UserAccountSaver getCountryCodeSettings();

    void onToggleChanged(boolean smsSwitch, boolean pushSwitch);
}
