/*
 * Declares the presenter and view contract for the username, email and password step. The
 * presenter also handles the error action from the password strength view. The view shows password
 * validation results, user data and error codes.
 */
package com.prilenia.ui8.register.credentials;

import com.prilenia.common.base.BaseContracts;
import com.prilenia.ui8.base.BaseErrorView;
import com.prilenia.ui8.register.RegisterContract;
import com.prilenia.ui8.register.credentials.models.PasswordValidation;
import com.prilenia.ui8.register.manual.NewUserData;

public class SetupCredentialsContract {
	/**
	 * Also extends PasswordErrorView.Listener, so the presenter can be passed to setListener and
	 * receive onErrorAction.
	 */
	public interface Presenter extends BaseContracts.BasePresenter, RegisterContract, PasswordErrorView.Listener {

		void onCredentialsSubmitted(String username, String email, String password, String confirmPassword);
	}

	public interface View extends BaseContracts.BaseView, BaseErrorView<ErrorField> {
		void showPasswordValidation(boolean validatingPassword, PasswordValidation validation);

		void displayUserData(NewUserData userData);

		/**
		 * Takes any number of codes, including none.
		 */
		void showErrors(Integer... errorCodes);

		void setUserData(NewUserData userData);
	}

	/**
	 * The four credential inputs that can be marked as errors through BaseErrorView.
	 */
	enum ErrorField {
		USERNAME,
		EMAIL,
		PASSWORD,
		CONFIRM_PASSWORD
	}
}
