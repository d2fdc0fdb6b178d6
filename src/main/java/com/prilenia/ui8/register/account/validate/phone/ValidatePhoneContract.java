/*
 * Declares the presenter and view contract for entering and submitting a phone number. The view
 * can show loading, enabled and success states.
 */
package com.prilenia.ui8.register.account.validate.phone;

import com.prilenia.ui8.base.BaseErrorView;
import com.prilenia.ui8.register.account.AccountContract;

public class ValidatePhoneContract {

	public interface Presenter extends AccountContract.Presenter {
		void onPhoneChanged(String phoneNumber);

		void onSubmit();
	}

	public interface View extends BaseErrorView<ErrorField>, AccountContract.View {
		void setLoading(boolean isLoading);

		void setEnabled(boolean enabled);

		void showSuccess();
	}

	/**
	 * A single input is the only field that can carry an error.
	 */
	enum ErrorField {
		VALIDATION_INPUT
	}
}
