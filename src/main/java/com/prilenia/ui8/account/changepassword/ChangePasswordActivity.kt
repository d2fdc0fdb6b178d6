/*
 * Runs the change-password screen as the view half of a presenter pairing. The presenter is built
 * from the NewUserData extra that createIntent attaches. The three password fields live in
 * observable fields bound to the layout, and every change is forwarded to
 * presenter.onPasswordsChanged. The presenter answers through the ChangePasswordView methods: it
 * shows strength and confirm-password status, lists failed validations, focuses an error field,
 * warns about reusing a password or closes the screen. The strength indicator under the
 * new-password field hides while that field shows its own error.
 */
package com.prilenia.ui8.account.changepassword

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.prilenia.base.views.AlertMessageDialog
import com.prilenia.databinding.ChangePasswordBinding
import com.prilenia.devicegroups.KeyboardUtils
import com.prilenia.core.AppUtils
import com.prilenia.ui8.base.views.TextInputLayoutWithError
import com.prilenia.ui8.baseviews.BaseActivity
import com.prilenia.ui8.passwordvalidation.PasswordMessages
import com.prilenia.ui8.passwordvalidation.model.PasswordValidation
import com.prilenia.ui8.register.manual.NewUserData
import com.prilenia.ui8.viewmodel.FormViewModel
import com.lordemex.android.R

class ChangePasswordActivity : BaseActivity<ChangePasswordActions>(), ChangePasswordView {
    /**
     * setPasswordValues writes these fields, which can fire the change callback and call the
     * presenter again when a value differs.
     */
    val passwordInputs = ChangePasswordViewModel()
    /**
     * Kept so that a new warning replaces an open one instead of stacking on it.
     */
    private var dialog: AlertMessageDialog? = null

    lateinit var binding: ChangePasswordBinding

    /**
     * The extra key must match createIntent; without the extra, the presenter receives null.
     */
    override fun createPresenter() = ChangePasswordPresenter(
        this,
        intent?.getParcelableExtra<NewUserData>("EXISTING_USER_DATA")
    )

    override fun showPasswordValidation(isPasswordValidationVisible: Boolean, passwordValidation: PasswordValidation) {
        binding.passwordError.update(
            passwordValidation.strengthMessage,
            passwordValidation.hexColor,
            passwordValidation.strength,
            isPasswordValidationVisible,
            passwordValidation.failedValidations.size
        )
    }

    override fun closeScreen() = finish()

    override fun showFailedValidations(title: String, failedValidations: List<Int>) {
        // Each entry is a string resource id, while the title arrives as a resource name and is
        // resolved against R.string.
        val messages = failedValidations.map { getString(it) }.toTypedArray()
        @StringRes val resource = AppUtils.getResourceId(title, R.string::class.java)
        showAlert(resource, messages)
    }

    override fun setPasswordValues(oldPassword: String, newPassword: String, confirmNewPassword: String) {
        passwordInputs.oldPassword.set(oldPassword)
        passwordInputs.newPassword.set(newPassword)
        passwordInputs.confirmNewPassword.set(confirmNewPassword)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = resources.getString(R.string.ui7_changePassword)

        // Gives the toolbar a model around the presenter, with the submit label as its text.
        val viewModel = FormViewModel(presenter).apply { text.set(resources.getString(R.string.ui7_submit)) }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password_ui8)
        binding.setViewModel(passwordInputs)
        binding.setPasswordData(presenter)
        // This reads binding.passwordData, so it must follow setPasswordData, or the listener
        // would be null.
        binding.passwordError.setListener(binding.passwordData)
        // The strength indicator gives way to the field's own error and comes back when the error
        // clears.
        binding.newPasswordLayout.setErrorListener(object : TextInputLayoutWithError.ErrorListener {
            override fun onErrorShown() {
                binding.passwordError.hide()
            }

            override fun onErrorCleared() {
                binding.passwordError.show()
            }
        })

        binding.toolbarLayout.setModel(viewModel)

        // Any change to one of the three password fields is reported to the presenter
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                presenter.onPasswordsChanged(
                    passwordInputs.oldPassword.get(),
                    passwordInputs.newPassword.get(),
                    passwordInputs.confirmNewPassword.get()
                )
            }
        }
        // All three fields share one callback, so editing any of them sends the presenter the
        // current values of all three.
        passwordInputs.oldPassword.addOnPropertyChangedCallback(callback)
        passwordInputs.newPassword.addOnPropertyChangedCallback(callback)
        passwordInputs.confirmNewPassword.addOnPropertyChangedCallback(callback)
    }

    override fun highlightErrorFields(fields: MutableList<ChangePasswordField>) {
        // Only the first listed field gets focus and the keyboard; an empty list does nothing.
        if (fields.size > 0) {
            val layout = when (fields[0]) {
                ChangePasswordField.OLD_PASSWORD -> binding.currentPasswordLayout
                ChangePasswordField.NEW_PASSWORD -> binding.newPasswordLayout
                ChangePasswordField.CONFIRM_PASSWORD -> binding.confirmPasswordLayout
            }
            layout.onClick()
            KeyboardUtils.showKeyboard(layout)
        }
    }

    override fun onConfirmPasswordChecked(isConfirmPasswordValid: Boolean) {
        if (isConfirmPasswordValid) {
            // A valid confirmation shows the validated color with an empty message.
            showConfirmPasswordError(R.color.ui8_confirm_password_validated, "")
        } else if (!isConfirmPasswordValid) {
            showConfirmPasswordError(R.color.red_error_ui8, getString(R.string.ui7_account_WRONG_CONFIRM_PASSWORD))
        }
    }

    override fun showDifferentPasswordWarning() {
        // Dismissing the old dialog first keeps at most one warning on screen.
        dialog?.dismiss()
        dialog = AlertMessageDialog(this).apply {
            this.show()
            this.setTitleAndMessage(getString(R.string.ui7_general_ucase_error),
                getString(R.string.ui7_select_different_password_warning)
            )
        }
    }

    private fun showConfirmPasswordError(color: Int, errorMessage: String) {
        binding.confirmPasswordError.setStatus(color, errorMessage)
    }

    private fun showAlert(title: Int, items: Array<String>) {
        val builder = AlertDialog.Builder(this)
                .setTitle(title)
                .setItems(items, null)
                .setPositiveButton(android.R.string.ok, null)
        builder.show()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, existingUserData: NewUserData): Intent {
            val intent = Intent(context, ChangePasswordActivity::class.java)
            intent.putExtra("EXISTING_USER_DATA", existingUserData)
            return intent
        }
    }

}
