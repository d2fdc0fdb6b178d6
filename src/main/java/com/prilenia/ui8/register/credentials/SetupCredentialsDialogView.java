/*
 * Lists what the credentials presenter may ask of its screen. It can prefill the inputs, show
 * password strength and confirm status, and show a titled error with message resources. It can
 * also return the finished credentials.
 */
package com.prilenia.ui8.register.credentials;

import com.prilenia.presenter.MainView;
import com.prilenia.ui8.baseviews.EnumSelectionListener;
import com.prilenia.ui8.passwordvalidation.model.PasswordValidation;
import com.prilenia.ui8.register.manual.NewUserData;

public interface SetupCredentialsDialogView extends MainView, EnumSelectionListener<CredentialsField> {

    void updatePasswordStrength(boolean valid, PasswordValidation passwordValidation);

    void showError(String title, Integer... messages);

    void fillFields(NewUserData profileData);

    void onCredentialsEntered(NewUserData t);

    void setConfirmPasswordValid(boolean state);


}
