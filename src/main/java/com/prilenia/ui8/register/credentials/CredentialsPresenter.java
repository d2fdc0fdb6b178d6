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

/**
 * Presenter for the credentials step; keeps the entered fields in a builder and re-validates the
 * password whenever they change.
 */
public class CredentialsPresenter
  extends BasePresenter<SetupCredentialsDialogView>
  implements SetupCredentialsView, StateHolder<NewUserData>
{
  private final NewUserData.Builder dataBuilder;
  private final PasswordValidator passwordValidator;
  private final String languageTag;
  private PasswordValidation validation;
  
  CredentialsPresenter(SetupCredentialsDialogView paramSetupCredentialsDialogView, NewUserData paramNewUserData)
  {
    super(paramSetupCredentialsDialogView);
    this.dataBuilder = new NewUserData.Builder(paramNewUserData);
    PasswordRestrictions localPasswordRestrictions = PasswordMessages.loadRestrictions();
    this.passwordValidator = new PasswordValidator(localPasswordRestrictions);
    this.languageTag = localPasswordRestrictions.getValidationLanguageTag();
    // Validates the starting data at once so onDismissed and onComplete never read a null
    // validation.
    this.validation = this.passwordValidator.validate(this.dataBuilder.build());
  }
  
  /**
   * Trailing or leading spaces are ignored here, so "abc " and "abc" count as matching;
   * collectInvalidFields compares untrimmed values and would flag the same pair.
   */
  private void checkPasswordsMatch(String paramString1, String paramString2)
  {
    String str1 = orEmpty(paramString1).trim();
    String str2 = orEmpty(paramString2).trim();
    boolean bool = TextUtils.equals(str1, str2);
    ((SetupCredentialsDialogView)this.presenterView).setConfirmPasswordValid(bool);
  }
  
  private static boolean isDifferent(CharSequence paramCharSequence1, CharSequence paramCharSequence2)
  {
    return !TextUtils.equals(paramCharSequence1, paramCharSequence2);
  }
  
  private static String orEmpty(String paramString)
  {
    // Null becomes "" so a missing password and an empty one compare equal.
    if (paramString == null) {
      paramString = "";
    }
    return paramString;
  }
  
  private void showPasswordError(CharSequence paramCharSequence, PasswordValidation paramPasswordValidation)
  {
    SetupCredentialsDialogView localSetupCredentialsDialogView = (SetupCredentialsDialogView)this.presenterView;
    // Strength is shown only once something has been typed; an empty password hides the indicator.
    boolean bool = TextUtils.isEmpty(paramCharSequence) ^ true;
    localSetupCredentialsDialogView.updatePasswordStrength(bool, paramPasswordValidation);
  }
  
  /**
   * Does nothing until the presenter is started, because the view may not be attached yet; onStart
   * calls it again.
   */
  private void validateInputs()
  {
    boolean bool = isStarted();
    if (bool)
    {
      Object localObject = (SetupCredentialsDialogView)this.presenterView;
      NewUserData localNewUserData = this.dataBuilder.build();
      ((SetupCredentialsDialogView)localObject).fillFields(localNewUserData);
      localObject = this.dataBuilder.getPassword();
      PasswordValidation localPasswordValidation = this.validation;
      showPasswordError((CharSequence)localObject, localPasswordValidation);
      // Match state is only shown for a non-empty password that already passes the rules, so the
      // user sees one error at a time.
      bool = TextUtils.isEmpty((CharSequence)localObject) ^ true;
      if (bool)
      {
        localPasswordValidation = this.validation;
        bool = localPasswordValidation.isValid();
        if (bool)
        {
          String str = this.dataBuilder.getConfirmPassword();
          checkPasswordsMatch((String)localObject, str);
        }
      }
    }
  }
  
  // Reports every invalid field to the view; true when all fields are valid.
  private boolean collectInvalidFields(PasswordValidation paramPasswordValidation)
  {
    // The list stays null until the first failure, so a null list means every field passed.
    List<CredentialsField> localList = null;
    String str = this.dataBuilder.getUsername();
    boolean bool = NameValidator.isValidUsername(str);
    if (bool)
    {
      str = this.dataBuilder.getUsername();
      // Spaces are rejected on top of the NameValidator check.
      bool = !str.contains(" ");
    }
    if (!bool)
    {
      localList = new ArrayList<>();
      localList.add(CredentialsField.USERNAME);
    }
    str = this.dataBuilder.getEmailAddress();
    boolean bool1 = NameValidator.isValidEmail(str);
    if (!bool1)
    {
      if (localList == null) {
        localList = new ArrayList<>();
      }
      localList.add(CredentialsField.EMAIL);
    }
    bool1 = paramPasswordValidation.isValid();
    if (!bool1)
    {
      if (localList == null) {
        localList = new ArrayList<>();
      }
      localList.add(CredentialsField.PASSWORD);
    }
    String str1 = this.dataBuilder.getPassword();
    str1 = orEmpty(str1);
    String str2 = this.dataBuilder.getConfirmPassword();
    str2 = orEmpty(str2);
    // Unlike checkPasswordsMatch, no trimming here: "abc " and "abc" are reported as a mismatch on
    // submit.
    bool = TextUtils.equals(str1, str2);
    if (!bool)
    {
      if (localList == null) {
        localList = new ArrayList<>();
      }
      localList.add(CredentialsField.CONFIRM_PASSWORD);
    }
    str1 = this.dataBuilder.getPassword();
    // Refreshes the strength display even when all fields pass.
    showPasswordError(str1, paramPasswordValidation);
    if (localList != null)
    {
      ((SetupCredentialsDialogView)this.presenterView).onItemsChanged(localList);
      return false;
    }
    return true;
  }
  
  @Override
  public void showCredentials(String paramString1, String paramString2, String paramString3, String paramString4)
  {
    // Short-circuits on the first changed field; repeated calls with identical values skip
    // re-validation and view updates.
    boolean bool1 = isDifferent(paramString1, this.dataBuilder.getUsername())
      || isDifferent(paramString2, this.dataBuilder.getEmailAddress())
      || isDifferent(paramString3, this.dataBuilder.getPassword())
      || isDifferent(paramString4, this.dataBuilder.getConfirmPassword());
    if (bool1)
    {
      // The build() result here is discarded; the builder keeps the new values.
      this.dataBuilder.setUsername(paramString1).setPassword(paramString3).setEmailAddress(paramString2).setConfirmPassword(paramString4).build();
      PasswordValidator localPasswordValidator = this.passwordValidator;
      NewUserData localNewUserData = this.dataBuilder.build();
      this.validation = localPasswordValidator.validate(localNewUserData);
      PasswordValidation localPasswordValidation = this.validation;
      showPasswordError(paramString3, localPasswordValidation);
      boolean bool2 = localPasswordValidation.isValid();
      if (bool2) {
        checkPasswordsMatch(paramString3, paramString4);
      }
    }
  }
  
  @Override
  public NewUserData saveState()
  {
    return this.dataBuilder.build();
  }
  
  @Override
  public void restoreState(NewUserData paramNewUserData)
  {
    // A null state is ignored and the current fields are kept.
    if (paramNewUserData != null)
    {
      this.dataBuilder.populate(paramNewUserData);
      PasswordValidator localPasswordValidator = this.passwordValidator;
      NewUserData localNewUserData = this.dataBuilder.build();
      this.validation = localPasswordValidator.validate(localNewUserData);
      validateInputs();
    }
  }
  
  @Override
  public void onComplete()
  {
    // Uses the cached validation, which showCredentials and restoreState keep current with the
    // builder.
    boolean bool = collectInvalidFields(this.validation);
    if (bool)
    {
      NewUserData localNewUserData = this.dataBuilder.build();
      ((SetupCredentialsDialogView)this.presenterView).onCredentialsEntered(localNewUserData);
    }
  }
  
  @Override
  public void onDismissed()
  {
    SetupCredentialsDialogView localSetupCredentialsDialogView = (SetupCredentialsDialogView)this.presenterView;
    String str = this.languageTag;
    Object localObject = this.validation.getFailedValidations();
    // Copies failed rule ids into an array of exactly their size; an empty list yields an empty
    // array.
    int i = ((List)localObject).size();
    Integer[] arrayOfInteger = new Integer[i];
    localObject = (Integer[])((List)localObject).toArray(arrayOfInteger);
    localSetupCredentialsDialogView.showError(str, (Integer[])localObject);
  }
  
  @Override
  public void onStart2()
  {
    super.onStart2();
    validateInputs();
  }
}
