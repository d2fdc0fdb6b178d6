/*
 * Screen where the user picks how securely a device joins: with authentication, encrypted only, or
 * unencrypted. The offered security modes arrive as fragment arguments and set the selection flags
 * bound to the layout. ConnectionPresenterImpl reads the chosen option back on submit. Its wizard
 * events lead here to the camera-permission flow, the DSK scan screen, the device-side key screen,
 * manual code entry, app settings or closing. One ChooseDialog field is reused for every prompt,
 * and each prompt carries an id that chooseYes and chooseNo switch on.
 */
package com.prilenia.ui8.adddevice.security.connection;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.prilenia.base.views.ChooseDialog;
import com.prilenia.ui.toolbar.ToolbarFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.FragmentS2SelectConnectionBinding;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.ui8.adddevice.AddDeviceView;
import com.prilenia.ui8.adddevice.security.ConnectionEncryptionType;
import com.prilenia.ui8.adddevice.security.SecurityLevel;
import com.prilenia.ui8.adddevice.security.csa.CsaCodeFragment;
import com.prilenia.ui8.adddevice.security.dsk.DskFragment;
import com.prilenia.ui8.adddevice.security.s2.EnterCodeFragment;
import com.prilenia.ui8.adddevice.wizard.parent.WizardParentFragment;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.prilenia.ui8.utils.permissions.LocationPermissionView;
import com.lordemex.android.R;

import java.util.Arrays;
import java.util.List;

public class ConnectionFragment extends ToolbarFragment<ConnectionPresenter>
        implements ConnectionView, ChoiceCallback, LocationPermissionView,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Selection-state flags bound to the layout; applyModes and toggleOption change them.
     */
    private final ConnectionTypeViewModel viewModel = new ConnectionTypeViewModel(this);
    private FragmentS2SelectConnectionBinding binding;
    private ChooseDialog dialog;

    private AddDeviceView navigator;
    private LocationPermissionHelper pinHelper;

    /**
     * Dialog ids: cameraDeniedId tags the back-press warning, modesId the camera access request,
     * and cameraAccessId the camera-denied dialog; chooseYes and chooseNo act on them.
     */
    private final int cameraDeniedId = 1;
    private final int modesId = 2;
    private final int cameraAccessId = 3;

    private String[] modes;
    /**
     * Stays at ENCRYPTED_AND_AUTHENTICATION until onCheckedChanged sees a radio change.
     */
    private ConnectionEncryptionType encryptionType = ConnectionEncryptionType.ENCRYPTED_AND_AUTHENTICATION;

    /**
     * Set only by applyModes; while false, toggleOption leaves the unauthenticated flag alone.
     */
    private Boolean unauthenticatedAllowed = false;

    /**
     * Key codes from the last device-specific key event, kept so openDskScreen can use them after
     * the permission flow.
     */
    private String[] dskCodes;

    private void showUnencryptedWarning() {
        // Dismisses a dialog still showing so only one prompt is open at a time.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new ChooseDialog(getContext(), true);
        dialog.show();
        dialog.setupValues(this, cameraDeniedId,
                getResources().getString(R.string.ui8_warning),
                getResources().getString(R.string.ui8_unencrypted_warning)
        );
    }

    private void showCameraDenied() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new ChooseDialog(getContext(), true);
        dialog.show();
        dialog.setupValues(this, cameraAccessId,
                getResources().getString(R.string.ui8_camera_access_denied),
                getResources().getString(R.string.ui8_camera_access_denied_description)
        );
        // The two labels name the settings and PIN-entry choices that chooseYes and chooseNo
        // handle for cameraAccessId.
        dialog.setupButtons(getResources().getString(R.string.ui7_general_ucase_Settings),
                getResources().getString(R.string.ui8_enter_pin_code));
    }

    private void showCameraAccessRequest(){
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new ChooseDialog(getContext(), true);
        dialog.show();
        dialog.setupValues(this, modesId,
                getResources().getString(R.string.ui8_camera_access),
                getResources().getString(R.string.ui8_camera_access_message)
        );
    }

    public static ConnectionFragment newInstance(String[] modes){
        ConnectionFragment fragment = new ConnectionFragment();
        Bundle bundle = new Bundle();
        // onViewCreated reads the same key back; without it no modes are applied and getModes
        // stays null.
        bundle.putStringArray("MODES_LIST_KEY", modes);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the settings screen at this app's own details page.
        intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
        startActivity(intent);
    }

    private void openDskScreen(){
        navigator.showFragment(DskFragment.newInstance(dskCodes), DskFragment.class.getName());

    }


    public void openCameraScreen(){
        // Opens code entry without any DSK list, the path taken when the user goes without the
        // camera.
        EnterCodeFragment fragment = new EnterCodeFragment();
        navigator.showFragment(fragment, EnterCodeFragment.class.getName());
    }

    public void applyModes(String[] modes){
        List modesList = Arrays.asList(modes);

        // Any of ACCESS_CONTROL, AUTHENTICATICATED or CLIENT_SIDE offers the authenticated option.
        // Example: modes S0 and UNAUTHENTICATICATED alone leave authenticatedAvailable unset and
        // make unauthenticatedAllowed true, so the unauthenticated flag and expanded are set; with
        // CLIENT_SIDE and S0, authenticated is preselected and unauthenticated is not allowed.
        if (modesList.contains(SecurityLevel.ACCESS_CONTROL.getValue())
                || modesList.contains(SecurityLevel.AUTHENTICATICATED.getValue())
                || modesList.contains(SecurityLevel.CLIENT_SIDE.getValue())) {
            viewModel.authenticatedAvailable.set(true);
        }

        // CLIENT_SIDE rules out the unauthenticated choice even when S0 or UNAUTHENTICATICATED is
        // offered.
        if ((modesList.contains(SecurityLevel.UNAUTHENTICATICATED.getValue())
                    || modesList.contains(SecurityLevel.S0.getValue()))
                && !modesList.contains(SecurityLevel.CLIENT_SIDE.getValue())) {
            unauthenticatedAllowed = true;
        }

        if (viewModel.authenticatedAvailable.get()) {
            viewModel.authenticatedSelected.set(true);
        } else {
            viewModel.unauthenticatedVisible.set(true);
            viewModel.expanded.set(true);
        }
    }

    public void rotateArrow(boolean shouldRotateUp){
        // 180 degrees about the X axis marks the collapsed state and 0 the expanded one; withLayer
        // uses a hardware layer for the 300 ms animation.
        int rotationDegrees = 180;
        if (shouldRotateUp) {
            rotationDegrees = 0;
        }

        binding.iconView.animate()
                .withLayer()
                .rotationX(rotationDegrees)
                .setDuration(300)
                .start();
    }

    @Override
    public void showDeviceSpecificKey(String[] dskCodes) {
        this.dskCodes = dskCodes;
        // Without camera permission the request dialog comes first; its Yes starts pinHelper's
        // permission request, and onPermissionFlowCompleted then opens the DSK screen.
        if (LocationPermissionHelper.hasCameraPermission()) {
            openDskScreen();
        } else {
            showCameraAccessRequest();
        }
    }

    @Override
    public void showDeviceSideKey(String[] showDeviceSideKey) {
        navigator.showFragment(CsaCodeFragment.newInstance(showDeviceSideKey), CsaCodeFragment.class.getName());
    }

    @Override
    public void onPermissionFlowCompleted() {
        openDskScreen();
    }

    @Override
    public String[] getModes() {
        return modes;
    }

    @Override
    public void toggleOption() {
        // Example: after applyModes with no authenticated mode both flags are true; one toggle
        // sets both false and turns the arrow to 180 degrees. When unauthenticated is not allowed,
        // only expanded flips.
        if (unauthenticatedAllowed) {
            viewModel.unauthenticatedVisible.set(!viewModel.unauthenticatedVisible.get());
        }
        viewModel.expanded.set(!viewModel.expanded.get());

        rotateArrow(viewModel.expanded.get());
    }

    @Override
    protected ConnectionPresenter createViewModel() {
        return new ConnectionPresenterImpl(this);
    }

    @Override
    public boolean handlesBackPress() {
        // Back is always consumed; leaving goes through the warning, whose Yes stops the security
        // include.
        showUnencryptedWarning();
        return true;
    }

    @Override
    public void chooseNo(int id) {
        // No on the camera access request leads to the camera-denied dialog, and No there opens
        // manual code entry.
        if (id == modesId) {
            showCameraDenied();
        } else if (id == cameraAccessId) {
            openCameraScreen();
        }
    }

    @Override
    public void chooseYes(int id) {
        switch (id){
            case cameraDeniedId:
                getViewModel().loadConnectionTypes();
                break;
            case modesId:
                pinHelper.startCameraPermissionRequest();
                break;
            case cameraAccessId:
                openAppSettings();
                break;
        }
    }

    @Override
    public void finishScreen() {
        requireActivity().finish();
    }

    @Override
    public ConnectionEncryptionType getEncryptionType() {
        return encryptionType;
    }

    @Override
    public void showPermissionMessage(String s) {
        // When Android reports that a rationale should be shown, code entry opens directly;
        // otherwise the camera-denied dialog offers settings or code entry.
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            openCameraScreen();
        } else {
            showCameraDenied();
        }
    }

    @Override
    public void goBack() {
        // Pops inclusively, removing the wizard parent entry as well.
        getParentFragmentManager().popBackStack(WizardParentFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void showError(Integer errorMsg) {
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            openCameraScreen();
        } else {
            showCameraDenied();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ui7_general_add_device);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout gets both the selection flags and the presenter.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_s2_select_connection, container, false);
        binding.setSelectionState(viewModel);
        binding.setDeviceState(getViewModel());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusVisible(false);

        if (getArguments() != null && getArguments().containsKey("MODES_LIST_KEY")) {
            modes = getArguments().getStringArray("MODES_LIST_KEY");
            applyModes(modes);
        }
        // navigator and pinHelper are set here, so navigation and permission methods must not run
        // before the view is created.
        navigator = FragmentUtils.findParentOrContext(this, AddDeviceView.class, false);
        pinHelper = new LocationPermissionHelper(requireActivity(), this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (binding.optionOne.getId() == checkedId) {
            encryptionType = ConnectionEncryptionType.ENCRYPTED_AND_AUTHENTICATION;
        } else if (binding.optionTwo.getId() == checkedId){
            encryptionType = ConnectionEncryptionType.ENCRYPTED;
        } else {
            encryptionType = ConnectionEncryptionType.UNENCRYPTED;
        }
    }
}
