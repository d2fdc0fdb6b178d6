/*
 * Keeps the credentials being entered in a NewUserData builder, checks the password against
 * restrictions loaded at construction, and pushes the results to the view. showCredentials takes
 * edits from the view, then rebuilds, revalidates and updates password strength and the
 * confirmation match. restoreState and onViewResumed refill the view through validateInputs, which
 * only acts once the presenter is started. onComplete checks every field and hands the built data
 * to the view only when none fails, while onDismissed shows the failed password rules. saveState
 * returns a fresh build of the builder for state saving.
 */
package com.prilenia.ui8.register.credentials;

import android.text.TextUtils;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.ui8.passwordvalidation.PasswordMessages;
import com.prilenia.ui8.passwordvalidation.PasswordValidator;
import com.prilenia.ui8.passwordvalidation.model.PasswordRestrictions;
import com.prilenia.ui8.passwordvalidation.model.PasswordValidation;
import com.prilenia.ui8.register.manual.NewUserData;
import com.lordemex.shared.utils.NameValidator;

import java.util.ArrayList;
import java.util.List;

public class CredentialsPresenter
  extends BasePresenter<SetupCredentialsDialogView>
  implements SetupCredentialsView, StateHolder<NewUserData>
{
  /**
   * Holds the field values, seeded from the incoming user data and rebuilt into NewUserData
   * whenever validation or saving needs a snapshot.
   */
  private final NewUserData.Builder dataBuilder;
  private final PasswordValidator passwordValidator;
  /**
   * Language tag taken from the loaded restrictions and sent with the error messages in
   * onDismissed.
   */
  private final String languageTag;
  /**
   * Latest password validation result. It is recomputed after each change to the builder, so
   * onComplete and onDismissed read current results without validating again.
   */
  private PasswordValidation validation;
  
  CredentialsPresenter(SetupCredentialsDialogView view, NewUserData userData)
  {
    super(view);
    this.dataBuilder = new NewUserData.Builder(userData);
    PasswordRestrictions restrictions = PasswordMessages.loadRestrictions();
    this.passwordValidator = new PasswordValidator(restrictions);
    this.languageTag = restrictions.getValidationLanguageTag();
    // Validates the initial data at once so validation is never null, even if onComplete or
    // onDismissed run before any edit.
    this.validation = this.passwordValidator.validate(this.dataBuilder.build());
  }
  
  /**
   * Turns null into empty and trims both values before comparing, so "abc " and "abc" match here.
   * collectInvalidFields compares the untrimmed values instead.
   */
  private void checkPasswordsMatch(String password, String confirmPassword)
  {
    String trimmedPassword = orEmpty(password).trim();
    String trimmedConfirmPassword = orEmpty(confirmPassword).trim();
    boolean matching = TextUtils.equals(trimmedPassword, trimmedConfirmPassword);
    this.presenterView.setConfirmPasswordValid(matching);
  }
  
  private static boolean isDifferent(CharSequence first, CharSequence second)
  {
    return !TextUtils.equals(first, second);
  }
  
  private static String orEmpty(String value)
  {
    if (value == null) {
      value = "";
    }
    return value;
  }
  
  private void showPasswordError(CharSequence password, PasswordValidation passwordValidation)
  {
    // XOR with true negates the check, so hasPassword is true for any non-empty password.
    boolean hasPassword = TextUtils.isEmpty(password) ^ true;
    this.presenterView.updatePasswordStrength(hasPassword, passwordValidation);
  }
  
  /**
   * Does nothing until the presenter is started, since every step writes to the view. It refills
   * the fields from the builder and shows strength, then updates the confirmation state only when
   * a password is present and passes validation.
   */
  private void validateInputs()
  {
    if (isStarted())
    {
      this.presenterView.fillFields(this.dataBuilder.build());
      String password = this.dataBuilder.getPassword();
      showPasswordError(password, this.validation);
      if (TextUtils.isEmpty(password) ^ true)
      {
        if (this.validation.isValid())
        {
          checkPasswordsMatch(password, this.dataBuilder.getConfirmPassword());
        }
      }
    }
  }
  
  // Reports every invalid field to the view; true when all fields are valid.
  private boolean collectInvalidFields(PasswordValidation passwordValidation)
  {
    // Created lazily and stays null when every check passes; the null test at the end is how
    // success is detected.
    List<CredentialsField> invalidFields = null;
    boolean usernameValid = NameValidator.isValidUsername(this.dataBuilder.getUsername());
    if (usernameValid)
    {
      // Passing NameValidator is not enough: a username containing a space, such as "john doe", is
      // also rejected.
      usernameValid = !this.dataBuilder.getUsername().contains(" ");
    }
    if (!usernameValid)
    {
      invalidFields = new ArrayList<>();
      invalidFields.add(CredentialsField.USERNAME);
    }
    if (!NameValidator.isValidEmail(this.dataBuilder.getEmailAddress()))
    {
      if (invalidFields == null) {
        invalidFields = new ArrayList<>();
      }
      invalidFields.add(CredentialsField.EMAIL);
    }
    if (!passwordValidation.isValid())
    {
      if (invalidFields == null) {
        invalidFields = new ArrayList<>();
      }
      invalidFields.add(CredentialsField.PASSWORD);
    }
    String password = orEmpty(this.dataBuilder.getPassword());
    String confirmPassword = orEmpty(this.dataBuilder.getConfirmPassword());
    // No trimming here, unlike checkPasswordsMatch, so "abc " against "abc" is reported as
    // CONFIRM_PASSWORD.
    if (!TextUtils.equals(password, confirmPassword))
    {
      if (invalidFields == null) {
        invalidFields = new ArrayList<>();
      }
      invalidFields.add(CredentialsField.CONFIRM_PASSWORD);
    }
    // Password strength is refreshed on every submit attempt, whether or not errors were found.
    showPasswordError(this.dataBuilder.getPassword(), passwordValidation);
    if (invalidFields != null)
    {
      // The view gets all failing fields at once, in the order username, email, password, confirm
      // password.
      this.presenterView.onItemsChanged(invalidFields);
      return false;
    }
    return true;
  }
  
  @Override
  public void showCredentials(String username, String email, String password, String confirmPassword)
  {
    // Stops at the first differing field. TextUtils.equals treats null and "" as different, so a
    // null replaced by "" still counts as a change and triggers revalidation.
    boolean changed = isDifferent(username, this.dataBuilder.getUsername())
      || isDifferent(email, this.dataBuilder.getEmailAddress())
      || isDifferent(password, this.dataBuilder.getPassword())
      || isDifferent(confirmPassword, this.dataBuilder.getConfirmPassword());
    if (changed)
    {
      // All four values are written before the validator sees a snapshot; the result of the
      // trailing build is discarded.
      this.dataBuilder.setUsername(username).setPassword(password).setEmailAddress(email).setConfirmPassword(confirmPassword).build();
      this.validation = this.passwordValidator.validate(this.dataBuilder.build());
      showPasswordError(password, this.validation);
      // The confirmation match is only checked once the password itself passes, as in
      // validateInputs.
      if (this.validation.isValid()) {
        checkPasswordsMatch(password, confirmPassword);
      }
    }
  }
  
  @Override
  public NewUserData saveState()
  {
    return this.dataBuilder.build();
  }
  
  @Override
  public void restoreState(NewUserData state)
  {
    // A null state is ignored, which leaves the current builder and validation unchanged.
    if (state != null)
    {
      this.dataBuilder.populate(state);
      // Must run before validateInputs, which reads this.validation.
      this.validation = this.passwordValidator.validate(this.dataBuilder.build());
      validateInputs();
    }
  }
  
  @Override
  public void onComplete()
  {
    // Uses the stored validation, which the constructor, showCredentials and restoreState keep
    // current.
    if (collectInvalidFields(this.validation))
    {
      this.presenterView.onCredentialsEntered(this.dataBuilder.build());
    }
  }
  
  @Override
  public void onDismissed()
  {
    List<Integer> failedValidations = this.validation.getFailedValidations();
    // Copies the failed rule ids into an array for the view; an empty list yields an empty array.
    Integer[] messages = failedValidations.toArray(new Integer[failedValidations.size()]);
    this.presenterView.showError(this.languageTag, messages);
  }
  
  @Override
  public void onViewResumed()
  {
    // The base handling runs first, and validateInputs then writes to the view only if isStarted
    // reports true.
    super.onViewResumed();
    validateInputs();
  }
}
