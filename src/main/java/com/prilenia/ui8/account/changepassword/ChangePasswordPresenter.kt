/*
 * Drives a change-password screen. It keeps the old password in its own field and the new and
 * confirm passwords in a NewUserData builder, and re-validates the new password against
 * restrictions loaded from PasswordMessages whenever the inputs change. The view reports edits
 * through onPasswordsChanged and submission through onSubmitClicked. Submission checks every
 * ChangePasswordField, then runs ChangePasswordUseCase with loading and maps its result or error
 * back to the view, but only while the presenter is started. State survives recreation through the
 * parcelable SavedState; restoreState repaints at once only if already started, and otherwise
 * onViewResumed repaints.
 */
package com.prilenia.ui8.account.changepassword

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.prilenia.presenter.BasePresenter
import com.prilenia.presenter.StateHolder
import com.prilenia.ui8.passwordvalidation.PasswordMessages
import com.prilenia.ui8.passwordvalidation.PasswordValidator
import com.prilenia.ui8.passwordvalidation.model.PasswordRestrictions
import com.prilenia.ui8.passwordvalidation.model.PasswordValidation
import com.prilenia.ui8.register.manual.NewUserData
import com.lordemex.android.R
import com.lordemex.domain.account.tasks.ChangePasswordUseCase
import com.lordemex.domain.useCases.account.utils.HttpErrorUtils
import com.prilenia.util.Logger
import java.util.ArrayList

class ChangePasswordPresenter(
    view: ChangePasswordView,
    data: NewUserData?
) : BasePresenter<ChangePasswordView>(view),
    ChangePasswordActions, StateHolder<ChangePasswordPresenter.SavedState> {

    private val userDataBuilder: NewUserData.Builder = NewUserData.Builder()
    private val passwordHandler: PasswordValidator
    /**
     * Loaded once and shared: it configures the validator and supplies the language tag for the
     * requirements list.
     */
    private val passwordRestrictions: PasswordRestrictions = PasswordMessages.loadRestrictions()
    private var oldPassword: String = ""

    private lateinit var passwordValidation: PasswordValidation
    /**
     * Order matters here: the validator must exist before the first validate call, and
     * passwordValidation is seeded from the incoming data so isFieldValid and refreshView can read
     * it before any edit.
     */
    init {
        userDataBuilder.populate(data)
        passwordHandler = PasswordValidator(passwordRestrictions)
        passwordValidation = passwordHandler.validate(userDataBuilder.createUserAccount())
    }

    /**
     * Only a ChangePasswordException whose errorMessage exactly equals the database mismatch text
     * maps to the invalid-old-password string. Any other error, including null, maps to the
     * generic failure string.
     */
    private fun getErrorMessageResId(error: Throwable?): Int {
        if (error is HttpErrorUtils.ChangePasswordException) {
            val throwable = error as HttpErrorUtils.ChangePasswordException
            if (throwable.errorMessage.contentEquals("ERROR:No matching username:password in database")) {
                return R.string.ui7_accountChangePasswordErrorInvalidOldPassword
            }
        }
        return R.string.ui7_failed_change_password
    }

    /**
     * Old password must be non-empty, and the new password must pass the validator. Confirm must
     * equal the password exactly, untrimmed, and two nulls count as equal.
     */
    private fun isFieldValid(field: ChangePasswordField): Boolean {
        var valid = true
        when (field) {
            ChangePasswordField.OLD_PASSWORD -> valid = !TextUtils.isEmpty(oldPassword)
            ChangePasswordField.NEW_PASSWORD -> valid = passwordValidation.isValid
            ChangePasswordField.CONFIRM_PASSWORD -> valid =
                TextUtils.equals(userDataBuilder.password, userDataBuilder.confirmPassword)
        }
        return valid
    }

    /**
     * Both sides lose leading and trailing characters up to space, and null becomes empty. So "abc
     * " matches "abc" here, though the CONFIRM_PASSWORD check on submit would reject that pair.
     */
    private fun checkPasswordsMatch(password: String?, confirmPassword: String?) {
        val trimmedPassword = password?.trim{ it <= ' ' }.orEmpty()
        val trimmedConfirmPassword = confirmPassword?.trim{ it <= ' ' }.orEmpty()
        presenterView.onConfirmPasswordChecked(TextUtils.equals(trimmedPassword, trimmedConfirmPassword))
    }

    /**
     * Pushes all three values, then shows validation only for a non-empty new password. The match
     * indicator is updated only when the password is valid, so otherwise it keeps its last value.
     */
    private fun refreshView() {
        presenterView.setPasswordValues(
            oldPassword, userDataBuilder.password.orEmpty(),
            userDataBuilder.confirmPassword.orEmpty()
        )
        presenterView.showPasswordValidation(!TextUtils.isEmpty(userDataBuilder.password), passwordValidation)
        if (passwordValidation.isValid) {
            checkPasswordsMatch(userDataBuilder.password, userDataBuilder.confirmPassword)
        }
    }

    /**
     * Does nothing when all three strings equal the stored ones, so a repeated report with the
     * same values triggers no re-validation.
     */
    override fun onPasswordsChanged(oldPassword: String?, password: String?, confirmPassword: String?) {
        if (!TextUtils.equals(this.oldPassword, oldPassword)
            || !TextUtils.equals(this.userDataBuilder.password, password)
            || !TextUtils.equals(this.userDataBuilder.confirmPassword, confirmPassword)
        ) {

            this.oldPassword = oldPassword.orEmpty()
            this.userDataBuilder.setPassword(password)
            this.userDataBuilder.setConfirmPassword(confirmPassword)
            // Validation runs on an account built after setPassword, so it sees the new value.
            this.passwordValidation = this.passwordHandler.validate(userDataBuilder.createUserAccount())
            presenterView.showPasswordValidation(!TextUtils.isEmpty(userDataBuilder.password), passwordValidation)
            if (passwordValidation.isValid) {
                checkPasswordsMatch(userDataBuilder.password, userDataBuilder.confirmPassword)
            }
        }
    }

    override fun saveState(): SavedState {
        return SavedState(userDataBuilder.createUserAccount(), oldPassword)
    }

    /**
     * A null state is ignored.
     */
    override fun restoreState(state: SavedState?) {
        if (state != null) {
            this.oldPassword = state.oldPassword
            userDataBuilder.populate(state.userData)
            passwordValidation = passwordHandler.validate(userDataBuilder.createUserAccount())
            if (isStarted) {
                refreshView()
            }
        }
    }

    /**
     * Every failing field is collected in enum order so the view can highlight all of them at
     * once. The same-password check runs only when none fail.
     */
    override fun onSubmitClicked() {
        val errors = ArrayList<ChangePasswordField>()
        for (field in ChangePasswordField.values()) {
            if (!isFieldValid(field)) {
                errors.add(field)
            }
        }
        if (!errors.isEmpty()) {
            presenterView.highlightErrorFields(errors)
        } else {
            // Only the old password is trimmed. Old "abc " with new "abc" shows the warning, but
            // old "abc" with new "abc " is submitted.
            if (oldPassword.trim { it <= ' ' } == userDataBuilder.password) {
                presenterView.showDifferentPasswordWarning()
            } else {
                // The trimmed old password and the untrimmed new password are sent.
                oldPassword.trim { it <= ' ' }.let {
                    submitPasswordChange(it, userDataBuilder.password)
                }
            }
        }
    }

    override fun onViewResumed() {
        super.onViewResumed()
        refreshView()
    }

    override fun onRequirementsRequested() {
        presenterView.showFailedValidations(passwordRestrictions.validationLanguageTag, passwordValidation.failedValidations)
    }

    private fun submitPasswordChange(oldPassword: String, newPassword: String) {
        executeUseCaseWithLoading(ChangePasswordUseCase(oldPassword, newPassword), true)
            .subscribe(
                { onPasswordChangeResult(it) },
                { onPasswordChangeError(it) })
    }


    /**
     * Results arriving while not started are dropped. A false result shows the generic failure
     * message.
     */
    private fun onPasswordChangeResult(success: Boolean) {
        if (isStarted) {
            if (success) {
                presenterView.closeScreen()
            } else {
                presenterView.showMessage(R.string.ui7_failed_change_password)
            }
        }
    }

    private fun onPasswordChangeError(error: Throwable?) {
        // Logging happens even when the presenter is not started.
        Logger.error("error changing password: " + error?.message )
        if (isStarted) {
            presenterView.showMessage(getErrorMessageResId(error))
        }
    }

    /**
     * Fields are written as userData then oldPassword, and the parcel constructor must read them
     * in that same order. The !! throws if either value is missing.
     */
    data class SavedState(val userData: NewUserData, val oldPassword: String) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readParcelable<NewUserData>(NewUserData::class.java.classLoader)!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(userData, flags)
            parcel.writeString(oldPassword)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
