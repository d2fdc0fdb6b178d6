/*
 * Login screen fragment that inflates a data-bound layout, hands it a LoginModel and the
 * presenter, and carries out the presenter's view calls: marking or clearing field errors, masking
 * or revealing the password, locking input while loading, and opening registration, password reset
 * or support. The presenter comes from createPresenter through the base class. The field, password
 * and loading calls go through binding, so they must not run before onCreateView.
 */
package com.prilenia.ui8.login;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.lordemex.android.R;
import com.prilenia.common.base.BaseContracts;
import com.prilenia.common.base.BaseFragment;
import com.prilenia.databinding.LoginFragmentBinding;
import com.prilenia.ui8.addcontroller.ethernet.RegisterSearchControllerActivity;
import com.prilenia.ui8.login.resetpassword.ResetPasswordDialog;
import com.prilenia.utils.SupportUtils;

public class LoginFragment extends BaseFragment implements LoginContract.LoginView {

    private LoginFragmentBinding binding;
    /**
     * The instance bound in onCreateView; showPassword and hidePassword write to this field, while
     * getModel and setModel go through the binding.
     */
    private final LoginModel model = new LoginModel();

    private ResetPasswordDialog forgotPasswordDialog;

    public LoginFragment() {

    }

    /**
     * The base class obtains its presenter here; delegating to createPresenter lets a subclass
     * substitute its own.
     */
    @Override
    protected BaseContracts.BasePresenter createBasePresenter() {
        return createPresenter();
    }


    @Override
    public Object getViewModel() {
        return getModel();
    }

    /**
     * The cast throws ClassCastException for anything but a LoginModel.
     */
    @Override
    public void setViewModel(Object viewModel) {
        setModel((LoginModel) viewModel);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_ui8, container, false);
        binding.setModel(model);
        // The base presenter is cast to LoginPresenter so the layout can call it; a presenter of
        // another type throws ClassCastException.
        binding.setPresenter((LoginContract.LoginPresenter) getPresenter());


        return binding.getRoot();
    }

    public LoginModel getModel() {
        return binding.getModel();
    }

    public void setModel(LoginModel model) {
        binding.setModel(model);
    }

    /**
     * Swaps in the error icon, tints the field underline with the error colour, shakes the whole
     * field layout and moves focus to the field, so the failing field stands out.
     */
    @Override
    public void showUsernameError() {
        binding.usernameInput.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.user_error_et),
                null, null, null);
        // SRC_IN keeps the background's shape and replaces its colour with the tint.
        binding.usernameInput.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.edit_text_error_bottom_line), PorterDuff.Mode.SRC_IN);
        binding.usernameLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_shake));
        binding.usernameInput.requestFocus();
    }

    @Override
    public void showPasswordError() {
        binding.passwordInput.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.password_error_et),
                null, null, null);
        binding.passwordInput.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.edit_text_error_bottom_line), PorterDuff.Mode.SRC_IN);
        binding.passwordLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_shake));
        binding.passwordInput.requestFocus();
    }

    /**
     * Restores the normal icon and default underline colour without animating or moving focus.
     */
    @Override
    public void clearUsernameError() {
        binding.usernameInput.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.user_et),
                null, null, null);
        binding.usernameInput.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.edit_text_default_bottom_line), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void clearPasswordError() {
        binding.passwordInput.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.password_normal),
                null, null, null);
        binding.passwordInput.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.edit_text_default_bottom_line), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Masks the typed characters, records passwordVisible as false and shows the show-password
     * icon on the toggle.
     */
    @Override
    public void showPassword() {
        model.passwordVisible.set(false);
        binding.passwordToggle.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.show_password));
        binding.passwordInput.setTransformationMethod(new PasswordTransformationMethod());
    }

    /**
     * Removing the transformation method shows the text as typed; passwordVisible becomes true and
     * the toggle shows the hide-password icon.
     */
    @Override
    public void hidePassword() {
        model.passwordVisible.set(true);
        binding.passwordToggle.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.hide_password));
        binding.passwordInput.setTransformationMethod(null);
    }

    /**
     * Only the two input fields are disabled; the toggle and buttons are just made non-clickable,
     * which blocks taps without changing their enabled state.
     */
    @Override
    public void setLoading(boolean loading) {
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.usernameInput.setClickable(!loading);
        binding.usernameInput.setEnabled(!loading);
        binding.passwordInput.setClickable(!loading);
        binding.passwordInput.setEnabled(!loading);
        binding.passwordToggle.setClickable(!loading);
        binding.loginButton.setClickable(!loading);
        binding.forgotPasswordButton.setClickable(!loading);
        binding.registerButton.setClickable(!loading);
    }

    @Override
    public void openRegisterSearch() {
        Intent intent = new Intent(getActivity(), RegisterSearchControllerActivity.class);
        startActivity(intent);
        // Called after startActivity so the slide animation applies to this transition.
        getActivity().overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right);
    }

    @Override
    public void showForgotPasswordDialog() {
        // A visible earlier dialog is dismissed first so only one reset dialog stays on screen;
        // one that is not visible is simply replaced.
        if(forgotPasswordDialog != null && forgotPasswordDialog.isVisible()){
            forgotPasswordDialog.dismiss();
            forgotPasswordDialog = null;
        }
        forgotPasswordDialog = new ResetPasswordDialog();
        forgotPasswordDialog.show(getChildFragmentManager(), "forgotPassword");
    }

    @Override
    public void openSupport() {
        Context context = getContext();
        // getContext returns null once the fragment is detached, in which case nothing opens.
        if(context != null){
            SupportUtils.openSupport(context, SupportUtils.getSupportAddress(context), SupportUtils.getSupportSubject(context));
        }
    }

    protected LoginContract.LoginPresenter createPresenter() {
        return new LoginPresenterImpl(this);
    }
}
