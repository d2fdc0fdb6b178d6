/*
 * Shows a two-part CSA code passed in as fragment arguments and holds the user on this wizard step
 * until the presenter reports an outcome. newInstance stores the code array, onViewCreated reads
 * it back and writes the joined text into the bound view model. The presenter created in
 * createViewModel calls back through CsaCodeNavigator: showNextStep pops the wizard off the back
 * stack, finishHostActivity closes the activity. Back presses are always consumed and only show a
 * dialog saying the step cannot be skipped.
 */
package com.prilenia.ui8.adddevice.security.csa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.ui.toolbar.ToolbarFragment;
import com.prilenia.databinding.AbstractIconTitleBinding;
import com.prilenia.ui8.adddevice.wizard.parent.WizardParentFragment;
import com.lordemex.android.R;

public class CsaCodeFragment extends ToolbarFragment<CsaCodeView> implements CsaCodeNavigator {

    private AbstractIconTitleBinding binding;
    private final CsaCodeViewModel viewModel = new CsaCodeViewModel();
    private final String separator = " - ";
    private AlertMessageDialog dialog;

    /**
     * The array is stored under "CSA_CODE_KEY", the same key onViewCreated checks before
     * displaying anything.
     */
    public static CsaCodeFragment newInstance(String[] code) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("CSA_CODE_KEY", code);

        CsaCodeFragment fragment = new CsaCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses only the first two elements, joined by the separator; for example {"12345", "67890"}
     * becomes "12345 - 67890". Further elements are ignored and an array shorter than two throws
     * ArrayIndexOutOfBoundsException.
     */
    private void showCode(String[] codeParts) {
        String csaCodeString = codeParts[0] + separator + codeParts[1];
        viewModel.code.set(csaCodeString);
    }

    /**
     * Any dialog still showing is dismissed first, so repeated back presses leave a single dialog
     * on screen.
     */
    private void showCannotSkipDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertMessageDialog(getActivity(), true);
        dialog.show();
        dialog.setTitleAndMessage(null, getString(R.string.ui8_can_not_skip_step));
    }

    @Override
    protected CsaCodeView createViewModel() {
        return new CsaCodePresenter(this);
    }

    /**
     * Returning true keeps the back press from leaving the step.
     */
    @Override
    public boolean handlesBackPress() {
        showCannotSkipDialog();
        return true;
    }

    @Override
    public void finishHostActivity() {
        getActivity().finish();
    }

    @Override
    public void showNextStep() {
        // POP_BACK_STACK_INCLUSIVE removes the entry tagged WizardParentFragment.TAG as well as
        // every entry above it.
        getParentFragmentManager()
                .popBackStack(WizardParentFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is not attached here because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_csa_code, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without the argument the bound code stays at its initial empty string.
        if (getArguments() != null && getArguments().containsKey("CSA_CODE_KEY")) {
            String[] arr = getArguments().getStringArray("CSA_CODE_KEY");
            showCode(arr);
        }
    }
}
