/*
 * Runs the manual camera test screen of the add-device wizard. It builds a TestCameraPresenter in
 * createViewModel from the camera IP and wizard parameters stored in its arguments, inflates a
 * binding around a TestCameraViewModel, and then serves as the view that the actions object from
 * getViewModel() drives. Each TestCameraView callback becomes a write to one of the view model's
 * observable fields, and the layout binding shows that change. The picker dialogs open on the
 * child fragment manager's back stack, and their selection callbacks pop that stack before they
 * pass the choice on. Leaving the screen goes through the enclosing AddDeviceView.
 */
package com.prilenia.ui8.adddevice.wizard.manual.camera.test;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prilenia.common.binding.GlideBindingMethods;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.CameraTestBinding;
import com.prilenia.devices.colorpicker.RoomNameDialog;
import com.prilenia.ui8.adddevice.AddDeviceView;
import com.prilenia.ui8.adddevice.WizardParameters;
import com.prilenia.ui8.adddevice.inclusion.steps.device.ip.ReportedIpDialog;
import com.prilenia.ui8.adddevice.cameratype.CameraTypeFragment;
import com.prilenia.ui8.adddevice.inclusion.step.item.ItemListener;
import com.prilenia.ui8.baseviews.ClickableItem;
import com.prilenia.ui8.baseviews.FilterableActivity;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.ControllerReportedIp;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * Also receives the choices made in ReportedIpDialog and CameraTypeFragment, through their
 * listener interfaces, so each dialog reports back to this fragment directly.
 */
public class TestCameraFragment extends FilterableActivity<TestCameraActions, CameraSetupField> implements TestCameraView,
        ReportedIpDialog.SelectIpListener, CameraTypeFragment.OnDeviceSelectedListener {
    public static final String TAG = TestCameraFragment.class.getName();

    /**
     * newInstance writes the arguments under these keys and the two getters read them back, so
     * both sides must use the same keys.
     */
    private static final String BUNDLE_PARAM_IP = "camera_ip";
    private static final String BUNDLE_WIZARD_PARAM = "wizard_parameters";

    /**
     * Assigned in onCreateView. The view callbacks below use it without a null check, so they
     * depend on being called after the view has been created.
     */
    private TestCameraViewModel viewModel;
    /**
     * Null until onCreateView; createClickableItems and showPairingResult check for this before
     * touching views.
     */
    private CameraTestBinding binding;

    /**
     * Holds the RoomNameDialog that hideKeyboard opened, so the next call can dismiss it and
     * onPause can reach it.
     */
    private RoomNameDialog progressDialog;

    /**
     * Gives each room its label in the picker. A null room maps to the localized no-room string,
     * so a null entry in the list still gets a label.
     */
    private String roomName(Room room) {
        if (room != null) {
            return room.name;
        }
        return getString(R.string.general_ucase_no_room);
    }

    /**
     * Stores both values as parcelables in the arguments bundle, which the framework keeps when it
     * re-creates the fragment.
     */
    public static TestCameraFragment newInstance(ControllerReportedIp parentIp, WizardParameters parameters) {
        TestCameraFragment fragment = new TestCameraFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_PARAM_IP, parentIp);
        args.putParcelable(BUNDLE_WIZARD_PARAM, parameters);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null when there are no arguments or the key is absent, so a fragment not built by
     * newInstance hands null to the presenter. getWizardParameters follows the same rule.
     */
    private ControllerReportedIp getCameraIp() {
        if (getArguments() != null && getArguments().containsKey(BUNDLE_PARAM_IP)) {
            return getArguments().getParcelable(BUNDLE_PARAM_IP);
        }
        return null;
    }

    private WizardParameters getWizardParameters() {
        if (getArguments() != null && getArguments().containsKey(BUNDLE_WIZARD_PARAM)) {
            return getArguments().getParcelable(BUNDLE_WIZARD_PARAM);
        }
        return null;
    }

    @Override
    public void finish() {
        // If the lookup yields no AddDeviceView, the call does nothing.
        AddDeviceView addDevicesView = FragmentUtils.findParentOrContext(this, AddDeviceView.class, false);
        if (addDevicesView != null) {
            addDevicesView.close();
        }
    }

    @Override
    public void showRooms(List<Room> roomItems, int selectedIndex) {
        // Clearing first makes a repeated call replace the names instead of appending to them.
        this.viewModel.roomPicker.dropdownItems.clear();
        // The blocking toList runs on the calling thread and keeps the order of roomItems. An
        // empty input emits an empty list, which leaves the picker empty.
        this.viewModel.roomPicker.dropdownItems.addAll((Collection) Observable.from(roomItems).map(this::roomName).toList().toBlocking().firstOrDefault(Collections.emptyList()));
        // Set after the items are refilled, so the index refers to the new list.
        this.viewModel.roomPicker.selectedIndex.set(selectedIndex);
    }

    @Override
    public void setSaveEnabled(boolean connecting) {
        this.viewModel.connecting.set(connecting);
    }

    @SuppressLint("CommitTransaction")
    @Override
    public void showLoading() {
        // Shows the camera-type dialog with its transaction added to the back stack under its tag,
        // and onDeviceSelected and handlesBackPress pop that entry. DialogFragment.show commits
        // the transaction itself, which is why the lint warning is suppressed.
        DialogFragment dialog = CameraTypeFragment.newInstance();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        dialog.show(transaction.addToBackStack(CameraTypeFragment.TAG), CameraTypeFragment.TAG);
    }

    @Override
    public void setIp(String ip) {
        this.viewModel.cameraIpModel.text.set(ip);
    }

    @Override
    public void onDeviceSelected(KitDevice device) {
        // Popping first dismisses the dialog. The device is passed to the presenter only after
        // that.
        getChildFragmentManager().popBackStack();
        getViewModel().onDeviceSelected(device);
    }

    @Override
    protected List<ClickableItem> createClickableItems() {
        // Pairs each CameraSetupField ordinal with its view: CAMERA_IP with firstInput, USERNAME
        // with thirdInput, PASSWORD with secondInput, and CAMERA_NAME with the header's input
        // layout. Before the binding exists the list is empty.
        List<ClickableItem> items = new ArrayList<>();
        if (this.binding != null) {
            items.add(new ClickableItem(CameraSetupField.CAMERA_IP.ordinal(), this.binding.firstInput));
            items.add(new ClickableItem(CameraSetupField.USERNAME.ordinal(), this.binding.thirdInput));
            items.add(new ClickableItem(CameraSetupField.PASSWORD.ordinal(), this.binding.secondInput));
            items.add(new ClickableItem(CameraSetupField.CAMERA_NAME.ordinal(), this.binding.includedHeader.inputLayout));
        }
        return items;
    }

    @Override
    public boolean handlesBackPress() {
        // Pops the topmost child entry, which is a dialog opened by showLoading or showRetry, and
        // returns true. With an empty stack it returns false, so the back press is handled
        // elsewhere.
        FragmentManager fm = getChildFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onIpChosen(ControllerReportedIp model) {
        // Same order as onDeviceSelected: the IP dialog is dismissed before the presenter gets the
        // choice.
        getChildFragmentManager().popBackStack();
        getViewModel().onIpSelected(model);
    }

    @Override
    public void setStatus(VisibilityState status) {
        // Each state sets only some flags, and the callbacks in TestCameraViewModel clear the
        // others. For example, after VISIBLE_ERROR, a call with VISIBLE_LOADING sets
        // loadingVisible to true, and its callback then clears errorVisible.
        switch (status) {
            case HIDDEN:
                this.viewModel.visible.set(false);
                break;
            case VISIBLE_LOADING:
                this.viewModel.visible.set(true);
                this.viewModel.loadingVisible.set(true);
                break;
            case VISIBLE_ERROR:
                this.viewModel.visible.set(true);
                this.viewModel.errorVisible.set(true);
                break;
            case VISIBLE_OK:
                this.viewModel.visible.set(true);
                this.viewModel.errorVisible.set(false);
                this.viewModel.loadingVisible.set(false);
                break;
        }
    }

    @Override
    public void setCameraName(String roomName) {
        // Writes the room picker's manual-entry text, which getCredentials reads back as its
        // fourth value.
        this.viewModel.roomPicker.manualEntry.text.set(roomName);
    }

    @Override
    public void hideKeyboard() {
        // Dismisses a RoomNameDialog that is still showing before making a new one, so at most one
        // is open. The presenter is passed as both listener arguments.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
        this.progressDialog = new RoomNameDialog(this.getContext(), this.getViewModel(), this.getViewModel());
        this.progressDialog.setInitialName(this.getString(R.string.ui7_general_new_room));
        // Not cancelable, so neither a back press nor a touch outside the dialog closes it.
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    @Override
    public void goToNextStep() {
        // Asks the enclosing AddDeviceView to show categories. If no AddDeviceView is found,
        // nothing happens.
        AddDeviceView addDevicesView = FragmentUtils.findParentOrContext(this, AddDeviceView.class, false);
        if (addDevicesView != null) {
            addDevicesView.showCategories();
        }
    }

    @Override
    public TestCameraCredentials getCredentials() {
        // Reads the current texts when called, in this order: IP, username, password, then the
        // picker's manual entry, which setCameraName fills.
        return new TestCameraCredentials(this.viewModel.cameraIpModel.text.get(), this.viewModel.usernameModel.text.get(), this.viewModel.passwordModel.text.get(), this.viewModel.roomPicker.manualEntry.text.get());
    }

    @SuppressLint("CommitTransaction")
    @Override
    public void showRetry() {
        // Opens ReportedIpDialog the same way showLoading opens the camera-type dialog, so
        // onIpChosen and handlesBackPress pop it.
        DialogFragment dialog = ReportedIpDialog.newInstance();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        dialog.show(transaction.addToBackStack(ReportedIpDialog.TAG), ReportedIpDialog.TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle(R.string.ui7_wizard_manual_install);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view model is built each time the view is created. It gets the presenter cast to
        // ItemListener for the room picker, and the cast throws ClassCastException if the
        // presenter does not implement ItemListener.
        this.viewModel = new TestCameraViewModel((ItemListener) this.getViewModel());
        // 31 is the binding variable id the view model is bound to
        this.binding = FragmentUtils.inflateBinding(inflater, R.layout.fragment_test_camera, container, 31, this.viewModel);
        // The presenter is also the binding's navigator, so the layout's actions reach it
        // directly.
        this.binding.setNavigator(this.getViewModel());
        return this.binding.getRoot();
    }

    @Override
    public void onPause() {
        // Only the dialog's keyboard is hidden before the pause; the dialog itself stays open.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.hideKeyboard();
        }
        super.onPause();
    }

    @Override
    protected TestCameraActions createViewModel() {
        // Builds the presenter from this view and the two argument values, and either value can be
        // null.
        return new TestCameraPresenter(this, getCameraIp(), getWizardParameters());
    }

    @Override
    public void showPairingResult(String pairingResultMessage) {
        if (this.binding != null) {
            // Passes the message string as the URL argument of loadUrlImage for previewView,
            // together with a drawable resource. Does nothing before the binding exists.
            GlideBindingMethods.loadUrlImage(this.binding.previewView, pairingResultMessage, R.drawable.custom_progress_account_ui8);
        }
    }

    @Override
    public void setRoomName(String text) {
        // Writes cameraNameValue, a separate field from the picker's manual entry that
        // setCameraName sets.
        this.viewModel.cameraNameValue.set(text);
    }
}
