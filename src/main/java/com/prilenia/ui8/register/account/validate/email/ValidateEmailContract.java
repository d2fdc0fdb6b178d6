/*
 * Declares the presenter and view contract for entering and submitting an email. The presenter
 * gets text changes and the submit. The view exposes setters for text, loading and enabled state,
 * and returns its validation and field state.
 */
package com.prilenia.ui8.register.account.validate.email;

import com.prilenia.ui8.base.BaseErrorView;
import com.prilenia.ui8.register.account.AccountContract;
import com.prilenia.ui8.register.manual.FieldState;
import com.prilenia.ui8.register.account.state.ValidationState;

public final class ValidateEmailContract {

	public interface Presenter extends AccountContract.Presenter {
		void onEmailChanged(String email);

		void onSubmit();
	}

	public interface View extends BaseErrorView<ErrorField>, AccountContract.View {
		void setEmailText(String text);

		void setLoading(boolean isLoading);

		void setEnabled(boolean enabled);

		ValidationState getValidationState();

		FieldState getEmailState();
	}

	/**
	 * The email input is the only field that can carry an error on this screen.
	 */
	enum ErrorField {
		EMAIL_INPUT
	}
}
