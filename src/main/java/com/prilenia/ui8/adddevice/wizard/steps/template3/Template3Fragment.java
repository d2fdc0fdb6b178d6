/*
 * Runs the template-3 step of the add-device wizard. It inflates the step layout, builds the
 * step's view model through Template3StepFactory, and passes name edits and button taps to a
 * Template3Presenter, which calls back through the Template3View methods. onCreateView must run
 * before showStep, since showStep does nothing without a binding. Most setters return quietly
 * while no view model is bound, both before showStep and after releaseBinding clears it. The
 * finish paths either close the wizard, opening the device list when the layout has bottom
 * navigation, or restart add-device, and some devices must pass a trial dialog first.
 */
package com.prilenia.ui8.adddevice.wizard.steps.template3;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.prilenia.util.FeatureFlags;
import com.prilenia.dialog.MessageDisplay;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.Template3StepBinding;
import com.prilenia.devices.list.DevicesActivity;
import com.prilenia.devices.colorpicker.RoomNameDialog;
import com.prilenia.ui8.adddevice.AddDeviceActivity;
import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub;
import com.prilenia.ui8.adddevice.inclusion.step.BaseStepFragment;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.prilenia.ui8.adddevice.wizard.sceneControllerInstructions.SceneControllerInstructionsActivity;
import com.prilenia.ui8.base.dialog.ProgressDialogModel;
import com.lordemex.android.R;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferencePersister;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton;

import java.util.Collections;
import java.util.List;



public class Template3Fragment extends BaseStepFragment<Template3PresenterContract> implements Template3View {

	public static final String CLASS_NAME = Template3Fragment.class.getName();

	private Template3StepBinding binding;

	private Template3ViewModel viewModel;
	private RoomNameDialog newRoomDialog;

	/**
	 * Stored kit ids that mapKitId recognises; each maps to one of the three ids on the next line.
	 */
	private final String kitTypeIdNormal = "8131", kitTypeIdAlt = "8151", kitTypeIdRemote = "8141";
	private final String kitPkOne = "16978", kitPkTwo = "19779", kitPkThree = "22083";

	public static Template3Fragment newInstance(final BaseStepItem stepItem) {
		final Template3Fragment fragment = new Template3Fragment();
		fragment.setArguments(createArguments(stepItem));
		return fragment;
	}

	@Override
	protected Template3PresenterContract createViewModel() {
		// Gives null when no hub is found or the step item is absent, so no presenter is created
		// in that case.
		final WizardCallbackHub callbackHub = FragmentUtils.findParentOrContext(this, WizardCallbackHub.class, false);
		// Must have a callback hub
		if (callbackHub != null && getStepItem() != null) {
			return new Template3Presenter(this, callbackHub, getStepItem());
		}

		return null;
	}

	@Override
	public void setRooms(final List<Room> rooms, final int selectedIndex) {
		if (viewModel != null) {
			viewModel.nameItem.dropdownItems.clear();
			// Replaces the dropdown contents with one label per room; a null room becomes the "no
			// room" string, so list positions still match the room list and selectedIndex.
			viewModel.nameItem.dropdownItems.addAll(rx.Observable.from(rooms)
					.map(this::roomName)
					.toList()
					.toBlocking()
					.firstOrDefault(Collections.emptyList()));
			viewModel.nameItem.selectedIndex.set(selectedIndex);
		}
	}

	@Override
	public void setHeaderStyle(final int titleResId, final int chimesResId, final boolean isSupportedDevice) {
		viewModel.nameText.set(getString(titleResId));
		viewModel.chimeIndex.set(getResources().getColor(chimesResId));
		viewModel.visible.set(isSupportedDevice);
	}

	@Override
	public void showStep(final BaseStepItem stepItem) {
		if (getHostActivity() != null && binding != null) {
			// The fragment is the handler for exit-wizard buttons, which reach the presenter
			// through handle; other buttons go straight to the presenter.
			viewModel = (Template3ViewModel) Template3StepFactory.createStep(getHostActivity(), stepItem, this, getViewModel(), getViewModel());
			// Pushes every edit of the device name to the presenter
			viewModel.nameItem.manualEntry.text.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
				@Override
				public void onPropertyChanged(final Observable sender, final int propertyId) {
					// A null text is sent as an empty name and other text is trimmed, so "
					// Kitchen " reaches the presenter as "Kitchen".
					getViewModel().setDeviceName(viewModel.nameItem.manualEntry.text.get() == null ? "" : viewModel.nameItem.manualEntry.text.get().trim());
				}
			});
			binding.setViewModel(viewModel);
		}
	}

	@Override
	public void handle(final KitButton button) {
		getViewModel().onButtonSelected(button);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(
				inflater,
				R.layout.item_add_device_step_template3,
				container,
				false);

		binding.setItem(getViewModel());

		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		// releaseBinding also runs from onDestroyView; a second call finds binding already null
		// and only clears the fields again.
		releaseBinding();
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		releaseBinding();
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		// Only a dialog that is still showing has its keyboard hidden before the fragment pauses.
		if (newRoomDialog != null && newRoomDialog.isShowing()) {
			newRoomDialog.hideKeyboard();
		}
		super.onPause();
	}

	@Override
	public void setName(final String name) {
		if (viewModel != null){
			viewModel.nameItem.manualEntry.text.set(name);
		}
	}


	@Override
	public void openChimesUrl() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.ui8_supported_chimes_url))));
	}

	@Override
	public void showNewRoomDialog() {
		// Dismisses any dialog already showing so that at most one room-name dialog is referenced
		// and open.
		if (newRoomDialog != null && newRoomDialog.isShowing()) {
			newRoomDialog.dismiss();
			newRoomDialog = null;
		}

		// The presenter is passed for both listener parameters of the dialog.
		newRoomDialog = new RoomNameDialog(getContext(), getViewModel(), getViewModel());
		newRoomDialog.setInitialName(getString(R.string.ui7_general_new_room));
		newRoomDialog.setCancelable(false);
		newRoomDialog.show();
	}

	private String roomName(final Room room) {
		return room != null ? room.name : getString(R.string.general_ucase_no_room);
	}

	private void releaseBinding() {
		// Hides the progress bar before unbinding, so it is not left visible when the view goes
		// away.
		showProgressBar(false);

		if (binding != null) {
			binding.unbind();
		}
		binding = null;
		viewModel = null;
	}

	@Override
	public void openRemoteInstructions(){
		// Needs both a host activity and a stored remote kit id; an id that mapKitId does not
		// recognise yields null and nothing is started.
		if (getHostActivity() != null && SharedPreferencePersister.getInstance().has(Persister.Keys.RemotePkKitDevice)) {
			final String kitId = mapKitId(SharedPreferencePersister.getInstance().get(Persister.Keys.RemotePkKitDevice));
			if (kitId != null) {
				SceneControllerInstructionsActivity.Companion.start(getHostActivity(), kitId);
			}
		}
	}

	@Override
	public void onNextClicked() {
		// The trial dialog appears only for the listed devices and only when either trial flag is
		// set; otherwise the devices screen opens at once.
		if (isSpecialDevice() && (FeatureFlags.isSentinelTrialEnabled() || FeatureFlags.isSentinelTrialAvailable())) {
			showSentinelTrialDialog(this::onDevicesDialogResult);
		}
		else {
			openDevicesScreen();
		}
	}

	private void onDevicesDialogResult(final MessageDisplay.ButtonType button) {
		// Any result other than POSITIVE keeps the user on this step.
		if (button == MessageDisplay.ButtonType.POSITIVE) {
			openDevicesScreen();
		}
	}

	private void openDevicesScreen() {
		if (getHostActivity() != null) {
			// The device list is started only when the layout has bottom navigation; in both cases
			// the host activity finishes and the wizard closes.
			if (getResources().getBoolean(R.bool.hasBottomNavigation)) {
				final Intent intent = new Intent(getHostActivity(), DevicesActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(intent);
			}
			getHostActivity().finish();
		}
	}

	@Override
	public void onSkipClicked() {
		if (isSpecialDevice()) {
			// Unlike onNextClicked, skipping always shows the trial dialog for the listed devices,
			// whatever the feature flags say.
			showSentinelTrialDialog(this::onSentinelDialogResult);
		}
		else {
			openAddDeviceScreen();
		}
	}

	private void openAddDeviceScreen() {
		if (getHostActivity() != null) {
			AddDeviceActivity.start(getHostActivity());
			getHostActivity().finish();
		}
	}

	private void onSentinelDialogResult(final MessageDisplay.ButtonType button) {
		if (button == MessageDisplay.ButtonType.POSITIVE) {
			openAddDeviceScreen();
		}
	}

	/**
	 * True only for the three listed pkDevice values, and always false while no view model is
	 * bound.
	 */
	private boolean isSpecialDevice(){
		if(viewModel != null){
			final String pkDevice = viewModel.stepItem.pkDevice;
			switch (pkDevice){
				case "99997":
				case "99998":
				case "99999":
					return true;
			}
		}

		return false;
	}

	@Override
	public void setSubtitle(Integer subtitleText){
		if(viewModel != null){
			// Null clears the error on the name field; otherwise the value is treated as a string
			// resource id and shown as that field's error.
			if(subtitleText == null){
				viewModel.nameItem.manualEntry.error.set(null);
			}
			else{
				viewModel.nameItem.manualEntry.error.set(getString(subtitleText));
			}
		}
	}

	@Override
	public void setLoading(boolean isLoading) {
		if (viewModel != null){
			viewModel.nameItem.busy.set(isLoading);
		}
	}

	@Override
	public void updateCountdown(int rebootTime, int progressValue){

	}

	private void showSentinelTrialDialog(final MessageDisplay.ResultListener resultListener) {
		new MessageDisplay.MessageBuilder(getHostActivity()).setStyle(MessageDisplay.MessageStyle.CUSTOM_DIALOG)
				.setCustomView(R.layout.dialog_ezlo_sentinel_trial_info, new ProgressDialogModel())
				.setResultListener(resultListener)
				.setCancelable(false)
				.show();
	}

	/**
	 * Unrecognised ids return null; for example, a stored kitTypeIdRemote value returns
	 * kitPkThree.
	 */
	private String mapKitId(String kitId){
		String newKitId = null;

		switch(kitId){
			case kitTypeIdNormal:
				newKitId = kitPkOne;
				break;
			case kitTypeIdRemote:
				newKitId = kitPkThree;
				break;
			case kitTypeIdAlt:
				newKitId = kitPkTwo;
				break;
		}
		return newKitId;
	}
}
