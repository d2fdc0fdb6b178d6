/*
 * Declares the contract between the presenter and the view of the notifications step in
 * registration. The view reports user choices to the presenter: country selection, notification
 * toggles with the phone number, and the next click. The presenter drives the view through step,
 * country list, preview, visibility and loading setters. The view also hands back its field,
 * validation and next-step state objects.
 */
package com.prilenia.ui8.register.account.notifications;

import com.prilenia.ui8.base.BaseErrorView;
import com.prilenia.ui8.register.RegisterContract;
import com.prilenia.ui8.register.account.AccountContract;
import com.prilenia.ui8.register.manual.FieldState;
import com.prilenia.ui8.register.account.state.NextStepState;
import com.prilenia.ui8.register.account.state.ValidationState;
import com.lordemex.data.service.mios.models.info.CountryCode;

import java.util.List;

public final class RegisterNotificationsContract {

	public interface Presenter extends RegisterContract, AccountContract.Presenter {
		void onCountrySelected(CountryCode countryCode);

		/**
		 * Delivers the phone validity flag, both notification toggles and the raw phone number
		 * together in one call.
		 */
		void onNotificationsChanged(boolean phoneValid, boolean controllerNotifications, boolean accountNotifications, String phoneNumber);

		void onNextClicked();
	}

	public interface View2 extends BaseErrorView<ErrorField>, AccountContract.View {
		FieldState getState();

		void setStep(int step);

		void setStepEnabled(int step, boolean enabled);

		void setCountryCodes(List<CountryCode> countryCodes, CountryCode selected);

		void setFieldsVisible(boolean visible, boolean showDivider);

		void setAccountInfo(boolean phonePreviewEnabled, boolean controllerPreferenceEnabled, boolean accountPreferenceEnabled, String accountEmail, String phoneNumber);

		void setLoading(boolean loading, boolean loadingPreview);

		ValidationState getNotificationState();

		NextStepState getNextStep();
	}

	/**
	 * Only the phone field can be marked as an error here. The enum is package-private, so only
	 * this package can name it.
	 */
	enum ErrorField {
		PHONE
	}
}
