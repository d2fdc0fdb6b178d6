/*
 * Screen that scans a QR code with the camera to confirm a device's key during secure inclusion.
 * Scans go to DskPresenterImpl for checking: a match is shown in the status text and a mismatch
 * opens a retry dialog. The back button opens an unencrypted-connection warning. Dialog answers
 * either ask the presenter to stop the include or do nothing, and wizard events from the presenter
 * close the activity or pop back past the wizard parent.
 */
package com.prilenia.ui8.adddevice.security.dsk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.prilenia.base.views.ChooseDialog;
import com.prilenia.ui.toolbar.ToolbarFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.FragmentS2QrscanBinding;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.ui8.adddevice.AddDeviceView;
import com.prilenia.ui8.adddevice.security.s2.EnterCodeFragment;
import com.prilenia.ui8.adddevice.wizard.parent.WizardParentFragment;
import com.prilenia.ui8.utils.barcodescanner.BarcodeScanListener;
import com.prilenia.ui8.utils.barcodescanner.BarcodeScanner;
import com.lordemex.android.R;

public class DskFragment extends ToolbarFragment<DskPresenter> implements DskView, ChoiceCallback, BarcodeScanListener {
    private FragmentS2QrscanBinding binding;
    private ChooseDialog dialog;

    private BarcodeScanner barcodeScanner;
    private AddDeviceView navigator;

    /**
     * Dialog ids let chooseYes and chooseNo tell the two dialogs apart: okDialogId tags the
     * back-press warning and retryDialogId the incorrect-key dialog.
     */
    private final int okDialogId = 0;
    private final int retryDialogId = 1;

    private Boolean warningShown = false;

    private void showUnencryptedWarning() {
        // Dismisses any dialog still showing so only one ChooseDialog is open at a time.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
        dialog = new ChooseDialog(getContext(), true);
        dialog.show();
        dialog.setupValues(this, okDialogId,
                getResources().getString(R.string.ui8_warning),
                getResources().getString(R.string.ui8_unencrypted_warning)
        );
    }

    /**
     * The key written here must match the one onViewCreated reads; creating the fragment any other
     * way leaves the arguments null when onViewCreated dereferences them.
     */
    public static DskFragment newInstance(String[] codes){
        Bundle bundle = new Bundle();
        bundle.putStringArray("DSK_CODE_KEY", codes);
        DskFragment fragment = new DskFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void openNextStep(String dsk) {
        navigator.showFragment(EnterCodeFragment.newInstance(dsk), EnterCodeFragment.class.getName());
    }

    @Override
    public void onBarcodeScanned(String code) {
        // Null results are dropped; any other scanned text is handed to the presenter to compare
        // with the expected codes.
        if (code != null) {
            getViewModel().validateDsk(code);
        }
    }

    public void onScanCancelled() {

    }


    @Override
    public void showIncorrectDsk() {
        // Leave an already visible dialog in place
        if (dialog != null && dialog.isShowing()) return;

        dialog = new ChooseDialog(getContext(), true);
        dialog.show();
        dialog.setupValues(this, retryDialogId,
                getResources().getString(R.string.ui8_warning),
                getResources().getString(R.string.ui8_incorrect_dsk)
        );
        dialog.setupButtons(getResources().getString(R.string.ui8_rescan_qr_code),
                getResources().getString(R.string.kContinue));
    }

    @Override
    protected DskPresenter createViewModel() {
        return new DskPresenterImpl(this);
    }

    @Override
    public boolean handlesBackPress() {
        showUnencryptedWarning();
        return true;
    }

    @Override
    public void chooseNo(int id) {
        // No on the incorrect-key dialog stops the security include; Yes on that dialog takes no
        // action in chooseYes.
        if (id == retryDialogId) {
            getViewModel().loadDsk();
        }
    }

    @Override
    public void chooseYes(int id) {
        // Yes on the back-press warning stops the security include through the presenter.
        if (id == okDialogId) {
            getViewModel().loadDsk();
        }
    }


    @Override
    public void finishScreen() {
        requireActivity().finish();
    }

    @Override
    public void goBack() {
        // The wizard parent entry is popped too.
        getParentFragmentManager().popBackStack(WizardParentFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void showDsk(String dsk) {
        binding.statusText.setText(dsk);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ui7_general_add_device);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_s2_qrscan, container, false);
        // The cast depends on createViewModel returning DskPresenterImpl.
        binding.setViewModel((DskPresenterImpl)getViewModel());

        // The scanner is built once per view, tied to this binding's preview and overlay views,
        // and its camera is started in onResume.
        barcodeScanner = new BarcodeScanner(requireActivity().getApplication(), getContext(), this,
                this, this, binding.previewView, binding.graphicOverlay);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Camera start is skipped while no scanner has been built.
        if (barcodeScanner != null) {
            barcodeScanner.startCamera();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusVisible(false);
        getViewModel().setDskCodes(getArguments().getStringArray("DSK_CODE_KEY"));
        navigator = FragmentUtils.findParentOrContext(this, AddDeviceView.class, false);
    }
}
