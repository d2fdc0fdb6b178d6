/*
 * Runs the username, email, password and confirm-password form. It picks one of three form views
 * by a fragment type read from the arguments or the host intent. Each edit of an input fires a
 * property callback that sends all four values to the presenter, and username edits also strip
 * spaces. The presenter answers through this class: it can prefill the fields, report password
 * strength and confirm status, or show an error alert. It can also hand back finished data, which
 * goes to the parent CredentialsListener. fillFields mutes the callbacks while it writes, then
 * pushes once.
 */
package com.prilenia.ui8.register.credentials;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;

import com.prilenia.core.AppUtils;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.CredentialsBinding;
import com.prilenia.accountsetup.CreateAccountError;
import com.prilenia.ui8.baseviews.ClickableItem;
import com.prilenia.ui8.baseviews.FilterableFragment;
import com.prilenia.ui8.passwordvalidation.PasswordMessages;
import com.prilenia.ui8.passwordvalidation.model.PasswordValidation;
import com.prilenia.ui8.register.credentials.views.CredentialsViewBase;
import com.prilenia.ui8.register.credentials.views.NewUserCredentialsView;
import com.prilenia.ui8.register.credentials.views.RetryCredentialsView;
import com.prilenia.ui8.register.manual.NewUserData;
import com.lordemex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for Username / Email / Password / Confirm password entry.
 */
public class SetupCredentialsDialogFragment
        extends FilterableFragment<SetupCredentialsView, CredentialsField>
        implements SetupCredentialsDialogView {

    /**
     * Owns the input state; the callbacks added in onCreate attach to its inputState, so it lives
     * as long as the fragment.
     */
    private final CredentialsFormState credentialsState = new CredentialsFormState();
    private CredentialsViewBase formView;
    /**
     * Reassigned from credentialsState.inputState before each use rather than set once.
     */
    private CredentialsState fields;
    /**
     * Cached after the first lookup, so the choice of form view stays fixed.
     */
    private Integer fragmentType;
    /**
     * Starts true so that user edits are forwarded; fillFields sets it false while writing
     * presenter data, so neither callback reacts to those writes.
     */
    private boolean updatingFromModel = true;
    /**
     * Added only to the username text, where it removes spaces as the user types; for example 'ann
     * smith' becomes 'annsmith'. The set inside stripSpaces fires the callbacks again, but the
     * second pass finds no space and stops.
     */
    private Observable.OnPropertyChangedCallback modelCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (updatingFromModel) {
                SetupCredentialsDialogFragment.this.stripSpaces();
            }
        }
    };

    private Integer getNextButtonTitle() {
        // -1 marks a missing title because getInt needs a default, and it maps to null so the form
        // view is given no title.
        final int buttonTitle = getArguments() != null ? getArguments().getInt("nextButtonTitle", -1) : -1;
        return buttonTitle == -1 ? null : buttonTitle;
    }

    /**
     * Arguments take priority over the host intent. Either source gives 1 when the key is absent,
     * and 1 is also used when there is no source at all.
     */
    private int getFragmentType() {
        if (fragmentType == null) {
            int srcType;
            if (getArguments() != null) {
                srcType = getArguments().getInt("fragmentType", 1);
            } else if (getActivity() != null) {
                android.content.Intent intent = getActivity().getIntent();
                srcType = intent != null ? intent.getIntExtra("fragmentType", 1) : 1;
            } else {
                srcType = 1;
            }

            fragmentType = srcType;
        }
        return fragmentType;
    }

    private CredentialsViewBase getFormView() {
        // Built once and reused; null is returned while no context is available.
        if (formView == null && getContext() != null) {
            final int fragType = getFragmentType();
            final Context context = getContext();
            // Type 3 builds the new-user form, 2 the retry form with the create-account error, and
            // any other value, including the default 1, the base form.
            if (fragType == 3) {
                formView = new NewUserCredentialsView(context, credentialsState,
                        getPresenter(), getNextButtonTitle());
            } else if (fragType == 2) {
                formView =  new RetryCredentialsView(context, credentialsState,
                        getPresenter(), getNextButtonTitle(), getAccountErrorType());
            } else {
                formView = new CredentialsViewBase(context, credentialsState,
                        getPresenter(), getNextButtonTitle());
            }
        }
        return formView;
    }

    private NewUserData getNewUserData() {
        // Checked by key, so a bundle without newUserData falls back to the host intent's extra;
        // the result is null when neither exists.
        if (getArguments() != null && getArguments().containsKey("newUserData")) {
            return getArguments().getParcelable("newUserData");
        } else if (getActivity() != null && getActivity().getIntent() != null) {
            android.content.Intent intent = getActivity().getIntent();
            return intent.getParcelableExtra("newUserData");
        } else {
            return null;
        }
    }

    public static SetupCredentialsDialogFragment newInstance
            (int fragmentType, NewUserData newUserData, Integer nextButtonTitle) {
       return newInstanceWithError(fragmentType, newUserData, nextButtonTitle, null);
    }

    /**
     * The error is stored only when given, so getAccountErrorType reads null otherwise; a null
     * nextButtonTitle is left out, so getNextButtonTitle sees -1.
     */
    public static SetupCredentialsDialogFragment newInstanceWithError(int fragmentType,
                                                                      NewUserData newUserData,
                                                                      Integer nextButtonTitle,
                                                                      CreateAccountError error) {
        final Bundle args = new Bundle();
        args.putInt("fragmentType", fragmentType);
        if (nextButtonTitle != null) {
            args.putInt("nextButtonTitle", nextButtonTitle);
        }
        if (error != null) {
            args.putSerializable("CREATE_ACCOUNT_ERROR_TYPE_ARG", error);
        }
        args.putParcelable("newUserData", newUserData);
        final SetupCredentialsDialogFragment fragment = new SetupCredentialsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SetupCredentialsView createViewModel() {
        // Initial user data, possibly null, goes to the presenter when it is created.
        return new CredentialsPresenter(this, getNewUserData());
    }

    private void pushCredentials() {
        // Sends all four current values at once, whichever input changed.
        fields = credentialsState.inputState;
        getPresenter().showCredentials(fields.usernameModel.text.get(),
                fields.emailModel.text.get(), fields.passwordModel.get(), fields.confirmPasswordModel.text.get());
    }

    private void stripSpaces() {
        fields = credentialsState.inputState;
        String username = fields.usernameModel.text.get();
        // Only the username is changed; empty or null text is skipped by TextUtils.isEmpty.
        if (!TextUtils.isEmpty(username) && username.contains(" ")) {
            fields.usernameModel.text.set(username.replace(" ", ""));
        }
    }

    @Override
    public void onCredentialsEntered(NewUserData newUserData) {
        // Delegates to the nearest CredentialsListener, which SetupCredentialsActivity implements.
        FragmentUtils.findParent(this, CredentialsListener.class).onCredentialsReady(newUserData, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so back presses and outside touches do not dismiss the dialog.
        setCancelable(false);
        // One local callback is shared by all four inputs. The field with the same name is added
        // only to the username text, so username edits both strip and push.
        FieldChangeCallback modelCallback = new FieldChangeCallback();
        fields = credentialsState.inputState;
        fields.passwordModel.addOnPropertyChangedCallback(modelCallback);
        fields.usernameModel.text.addOnPropertyChangedCallback(modelCallback);
        fields.usernameModel.text.addOnPropertyChangedCallback(this.modelCallback);
        fields.emailModel.text.addOnPropertyChangedCallback(modelCallback);
        fields.confirmPasswordModel.text.addOnPropertyChangedCallback(modelCallback);
        // The first call to getFormView happens here, which fixes the form type before any view
        // exists; a title is set only when the form view supplies one.
        final Integer titleRes = getFormView().getTitleRes();
        if (titleRes != null) {
            setTitle(titleRes);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Applies only when shown as a dialog: the keyboard starts hidden and the window
            // resizes when it opens.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return getFormView().inflateView(inflater, container);
    }

    @Override
    public void onDestroyView() {
        // The form view is unbound but kept, so a recreated view reuses the same object and
        // inflates again.
        getFormView().unbind();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the width and fits
            // its content height.
            dialog.getWindow().setLayout(-1, -2);
        }
    }
    private CreateAccountError getAccountErrorType() {
        // Uses the same sources as the fragment type, but when arguments exist the intent is not
        // consulted, even if the error key is missing.
        if (getArguments() != null) {
            return (CreateAccountError) getArguments().getSerializable("CREATE_ACCOUNT_ERROR_TYPE_ARG");
        } else {
            if (getActivity() != null) {
                Intent intent = getActivity().getIntent();
                return intent != null ? (CreateAccountError) intent.getSerializableExtra("CREATE_ACCOUNT_ERROR_TYPE_ARG")
                        : null;
            }
            return null;
        }
    }
    @Override
    public void updatePasswordStrength(boolean state, PasswordValidation validation) {
        // Skipped when there is no binding or the fragment is detached; the number of failed
        // validations is passed along with strength, color and message.
        CredentialsBinding binding = getFormView().getBinding();
        if (binding != null && getContext() != null) {
            binding.passwordError.update(validation.getStrengthMessage(),
                    validation.getHexColor(), validation.getStrength(), state, validation.getFailedValidations().size());
        }
    }


    @Override
    public void showError(String type, Integer... errorIds) {
        // Each resource id is resolved in order, so two ids give a two-item list; the title is
        // found by looking up type as a string resource name.
        String[] errorArray = new String[errorIds.length];
        int i = 0;
        for (int errorId : errorIds) {
            errorArray[i++] = getString(errorId);
        }
        showAlert(AppUtils.getResourceId(type, R.string.class), errorArray);
    }

    private void showAlert(int title, String[] messages) {
        Context context = getContext();
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // Messages are shown as a plain list with no click handler, and the OK button closes
            // the alert.
            builder.setTitle(title)
                    .setItems(messages, null)
                    .setPositiveButton(android.R.string.ok, null);
            builder.show();
        }
    }

    @Override
    protected List<ClickableItem> createClickableItems() {
        ArrayList<ClickableItem> items = new ArrayList<>();
        CredentialsBinding binding = getFormView().getBinding();
        // Items are added only while a view is bound; ordinals 0 to 3, in enum order, map to the
        // four layouts.
        if (binding != null) {
            items.add(new ClickableItem(CredentialsField.USERNAME.ordinal(), binding.usernameLayout));
            items.add(new ClickableItem(CredentialsField.EMAIL.ordinal(), binding.emailLayout));
            items.add(new ClickableItem(CredentialsField.PASSWORD.ordinal(), binding.passwordInput));
            items.add(new ClickableItem(CredentialsField.CONFIRM_PASSWORD.ordinal(), binding.confirmPasswordLayout));
        }
        return items;
    }

    @Override
    public void fillFields(NewUserData newUser) {
        // Writes happen with the callbacks muted, so the presenter gets one push with all four
        // values instead of one per field, and the filled username is not stripped.
        updatingFromModel = false;
        fields = credentialsState.inputState;
        fields.usernameModel.text.set(newUser.username);
        fields.emailModel.text.set(newUser.emailAddress);
        fields.passwordModel.set(newUser.password);
        fields.confirmPasswordModel.text.set(newUser.confirmPassword);
        updatingFromModel = true;
        pushCredentials();
    }

    private void showStatusColor(int colorId) {
        CredentialsBinding binding = getFormView().getBinding();
        if (binding != null) {
            binding.confirmPasswordError.setStatus(colorId, "");
        }
    }

    @Override
    public void setConfirmPasswordValid(boolean isValid) {
        // Sets only a status color with empty text: the confirm color when valid, the red error
        // color when not.
        showStatusColor(isValid ? R.color.ui8_confirm_password_validated : R.color.red_error_ui8);
    }

    public interface CredentialsListener {
        void onCredentialsReady(NewUserData newUserData, SetupCredentialsDialogFragment fragment);
    }

    /**
     * Forwards every edit while updatingFromModel is true.
     */
    private class FieldChangeCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (SetupCredentialsDialogFragment.this.updatingFromModel) {
                SetupCredentialsDialogFragment.this.pushCredentials();
            }

        }
    }
}
