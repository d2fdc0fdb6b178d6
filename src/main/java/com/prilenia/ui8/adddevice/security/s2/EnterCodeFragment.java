/*
 * Collects a five-part S2 PIN and passes control to a presenter that talks to the wizard. An
 * optional non-empty argument is shown as a message and turns on the hasQrCode flag. A shared text
 * watcher moves focus to the next field as each one is filled. getEnteredCode joins the fields
 * into one number for the presenter. Back presses open a warning dialog, and choosing Yes there
 * calls verifyCode. The presenter then navigates through showNextStep or finishHostActivity.
 */
package com.prilenia.ui8.adddevice.security.s2;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.prilenia.base.views.ChooseDialog;
import com.prilenia.ui.toolbar.ToolbarFragment;
import com.prilenia.databinding.AddDeviceFormBinding;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.ui8.adddevice.wizard.parent.WizardParentFragment;
import com.lordemex.android.R;

public class EnterCodeFragment extends ToolbarFragment<EnterCodeActions> implements EnterCodeView, ChoiceCallback {

    private AddDeviceFormBinding binding;
    private final EnterCodeViewModel viewModel = new EnterCodeViewModel();
    private ChooseDialog dialog;
    /**
     * Passed to the dialog as its id; chooseYes and chooseNo ignore the id they get back.
     */
    private final int dialogId = 1;

    /**
     * A null or empty code ends up with hasQrCode false, since onViewCreated falls back to "" and
     * checks the length.
     */
    public static EnterCodeFragment newInstance(String code) {
        Bundle bundle = new Bundle();
        bundle.putString("QR_CODE_KEY", code);

        EnterCodeFragment fragment = new EnterCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Checks only that each of the five fields is non-empty; it checks neither how many characters
     * a field holds nor what they are.
     */
    private boolean isCodeComplete() {
        return binding.formFieldOne.getText().toString().length() >= 1
                && binding.formFieldTwo.getText().toString().length() >= 1
                && binding.formFieldThree.getText().toString().length() >= 1
                && binding.formFieldFour.getText().toString().length() >= 1
                && binding.formFieldFive.getText().toString().length() >= 1;
    }

    /**
     * Dismisses any earlier dialog first so only one warning is open; this fragment receives the
     * Yes and No choice.
     */
    private void showUnencryptedWarning() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new ChooseDialog(getContext(), true);
        dialog.show();
        dialog.setupValues(this, dialogId,
                getResources().getString(R.string.ui8_warning),
                getResources().getString(R.string.ui8_unencrypted_warning));
    }

    /**
     * Joins the five fields in order; for example "1","2","3","4","5" gives 12345. Leading zeros
     * are lost ("0","1","2","3","4" gives 1234). Text that is not a valid int makes
     * Integer.valueOf throw NumberFormatException. Returns null while any field is empty.
     */
    @Override
    public Integer getEnteredCode() {
        String enteredCode = "";
        if (isCodeComplete()) {
            enteredCode += binding.formFieldOne.getText().toString();
            enteredCode += binding.formFieldTwo.getText().toString();
            enteredCode += binding.formFieldThree.getText().toString();
            enteredCode += binding.formFieldFour.getText().toString();
            enteredCode += binding.formFieldFive.getText().toString();
            if (!enteredCode.isEmpty()) {
                return Integer.valueOf(enteredCode);
            }
        }

        return null;
    }

    /**
     * Consumes every back press; leaving happens only through verifyCode after the user accepts
     * the warning.
     */
    @Override
    public boolean handlesBackPress() {
        showUnencryptedWarning();
        return true;
    }

    @Override
    protected EnterCodeActions createViewModel() {
        return new EnterCodePresenter(this);
    }

    /**
     * Accepting the unencrypted warning makes the presenter stop the secure inclusion.
     */
    @Override
    public void chooseYes(int dialogId) {
        getViewModel().verifyCode();
    }

    /**
     * Declining does nothing here, so code entry stays as it was.
     */
    @Override
    public void chooseNo(int dialogId) {

    }

    @Override
    public void finishHostActivity() {
        getActivity().finish();
    }

    /**
     * POP_BACK_STACK_INCLUSIVE removes the wizard entry itself as well as everything above it.
     */
    @Override
    public void showNextStep() {
        getParentFragmentManager()
                .popBackStack(WizardParentFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout gets two variables: the presenter for actions and the local view model for
        // the hasQrCode flag.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_s2_enter_code, container, false);
        binding.setFirstViewModel(getViewModel());
        binding.setSecondViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The default of "" covers a missing bundle, a missing key and a null value, so the length
        // test below cannot hit null.
        String failedEncryptionKey = "";
        if (getArguments() != null && getArguments().containsKey("QR_CODE_KEY")) {
            failedEncryptionKey = getArguments().getString("QR_CODE_KEY", "");
        }

        // A non-empty value means arguments exist, which makes the second getArguments call
        // non-null.
        if (failedEncryptionKey.length() > 0) {
            viewModel.hasQrCode.set(true);
            binding.formMessage.setText(getArguments().getString("QR_CODE_KEY"));
        } else {
            viewModel.hasQrCode.set(false);
        }

        // A single watcher serves all five fields because it acts on the focused view, not on the
        // Editable it receives.
        FocusAdvanceWatcher focusAdvanceWatcher = new FocusAdvanceWatcher();
        binding.formFieldOne.addTextChangedListener(focusAdvanceWatcher);
        binding.formFieldTwo.addTextChangedListener(focusAdvanceWatcher);
        binding.formFieldThree.addTextChangedListener(focusAdvanceWatcher);
        binding.formFieldFour.addTextChangedListener(focusAdvanceWatcher);
        binding.formFieldFive.addTextChangedListener(focusAdvanceWatcher);
    }

    private class FocusAdvanceWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Once a digit is entered, move focus to the next field on the right.
            EditText editText = (EditText) getActivity().getCurrentFocus();
            // Advances only when the field holds exactly one character, so pasting two characters
            // at once leaves focus where it is.
            if (editText != null && editText.length() == 1) {
                View nextFocus = editText.focusSearch(View.FOCUS_RIGHT);
                // When no view lies to the right, as after the fifth field, focus stays put.
                if (nextFocus != null) {
                    nextFocus.requestFocus();
                }
            }
        }
    }
}
