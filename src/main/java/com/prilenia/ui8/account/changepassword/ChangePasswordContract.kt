package com.prilenia.ui8.account.changepassword

import androidx.databinding.ObservableField
import com.prilenia.presenter.MainView
import com.prilenia.presenter.PresenterLifecycle
import com.prilenia.ui8.passwordvalidation.PasswordErrorView
import com.prilenia.ui8.passwordvalidation.model.PasswordValidation
import com.prilenia.ui8.viewmodel.ActionCallback

/**
 * The three fields of the change-password form, in the order they are checked.
 */
enum class ChangePasswordField {
    OLD_PASSWORD,
    NEW_PASSWORD,
    CONFIRM_PASSWORD
}

/**
 * What the change-password screen shows for its presenter.
 */
interface ChangePasswordView : MainView {
    fun showPasswordValidation(isPasswordValidationVisible: Boolean, passwordValidation: PasswordValidation)

    fun closeScreen()

    fun showFailedValidations(title: String, failedValidations: List<Int>)

    fun setPasswordValues(oldPassword: String, newPassword: String, confirmNewPassword: String)

    fun highlightErrorFields(fields: MutableList<ChangePasswordField>)

    fun onConfirmPasswordChecked(isConfirmPasswordValid: Boolean)

    fun showDifferentPasswordWarning()
}

/**
 * What the change-password screen reports to its presenter. The form's submit button and the
 * strength view's click arrive through their own callbacks.
 */
interface ChangePasswordActions : PresenterLifecycle, ActionCallback, PasswordErrorView.Listener {
    fun onPasswordsChanged(oldPassword: String?, password: String?, confirmPassword: String?)

    fun onSubmitClicked()

    fun onRequirementsRequested()

    override fun onComplete() = onSubmitClicked()

    override fun onDismissed() = onRequirementsRequested()
}

/**
 * The three password fields bound to the form.
 */
class ChangePasswordViewModel {
    val oldPassword = ObservableField<String>("")
    val newPassword = ObservableField<String>("")
    val confirmNewPassword = ObservableField<String>("")
}
