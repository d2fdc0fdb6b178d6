/*
 * Validates and submits a pin code for creation or editing, and tracks which devices it is
 * assigned to. On each resume it shows an existing pin, recomputes every device's selection from
 * the pin's assigned devices, and sends the list to the view. Saving checks the name, the pin
 * length and that at least one device is selected, then posts a single request through the pin
 * management use case. The first returned status decides between an error toast and reporting the
 * saved pin back to the view. The check items wrap these same device models, so their isSelected
 * flags carry the selection from toggling through to saving.
 */
package com.prilenia.ui8.pincodemanagement.editor;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.util.Logger;
import com.lordemex.android.R;
import com.lordemex.data.models.devices.pincodes.DevicePinManagementModel;
import com.lordemex.data.models.devices.pincodes.PinCode;
import com.lordemex.data.models.devices.pincodes.PinCodeAssignDeviceModel;
import com.lordemex.data.service.mios.models.controller.pinmanagementcenter.PinManagementStatusModel;
import com.lordemex.data.service.mios.models.controller.pinmanagementcenter.RequestPinManagementCenterModel;
import com.lordemex.domain.pincodes.PinManagementCenterPoster;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public class PinCodeEditorPresenter extends BasePresenter<PinCodeEditorView> implements PinCodeEditorActions {

    private PinCode pinCode;
    private List<DevicePinManagementModel> devices;

    protected PinCodeEditorPresenter(PinCodeEditorView view, PinCode pinCode, List<DevicePinManagementModel> devices) {
        super(view);

        this.devices = devices;
        // A null pin code leaves the field null, which marks the editor as creating a new pin
        // throughout.
        if(pinCode != null){
            this.pinCode = pinCode;
        }
    }

    // Sends an "add" request, or an "edit" request when an existing pin code is being changed
    private void savePin(String pinName, String pinCodeValue, List<String> devices) {
        final List<RequestPinManagementCenterModel> requestPins = new ArrayList<>();
        final RequestPinManagementCenterModel requestPin = new RequestPinManagementCenterModel();
        // Defaults to add and switches to edit below when a pin code was supplied. Restrictions
        // are copied only when the existing pin has any.
        requestPin.action = "add";
        requestPin.name = pinName;
        requestPin.value = pinCodeValue;
        requestPin.devices = devices;

        if(pinCode != null){
            requestPin.action = "edit";
            if (pinCode.pinCodeRestriction != null)
                requestPin.restrictionModels = PinCode.getRestrictionPinCode(pinCode.pinCodeRestriction);
        }
        requestPins.add(requestPin);

        // Runs with loading shown. On success, the statuses go to onSaveResponse together with the
        // same request list. Any failure shows a generic server error.
        executeUseCaseWithLoading(new PinManagementCenterPoster(requestPins), true).subscribe(pinManagementStatusModels
                        -> onSaveResponse(requestPins, pinManagementStatusModels),
                this::showSaveError);
    }

    // Only the first status of the response is evaluated
    private void handleSaveResponse(List<PinManagementStatusModel> pinManagementStatusModels, List<RequestPinManagementCenterModel> requestPins) {

        String msgError;

        // An error status, matched in any letter case, toasts the text of its first error entry.
        // Any other status finishes the save. An empty status list does neither.
        for (PinManagementStatusModel pinCodeModel : pinManagementStatusModels) {
            if (pinCodeModel.status.equalsIgnoreCase("error")) {
                msgError = pinCodeModel.errors.get(0).error;
                Logger.toaster.showText(msgError);
                break;
            } else {
                finishSave(requestPins);
                break;
            }
        }
    }

    private void onSaveResponse(List requestPins, List<PinManagementStatusModel> pinManagementStatusModels) {
        handleSaveResponse(pinManagementStatusModels, requestPins);
    }


    private void showSaveError(Throwable throwable) {
        showMessage(R.string.error_message_connecting_to_server);
    }

    private void markSelectedDevices() {
        // Each flag is cleared first, so the result depends only on the pin's assigned devices;
        // without a pin, every device ends up unselected. Ids compare with Objects.equals, so two
        // null ids match.
        for(DevicePinManagementModel device: devices) {
            device.isSelected = false;
            if(pinCode != null) {
                for(PinCodeAssignDeviceModel pcdevice: pinCode.onDevice) {
                    if(Objects.equals(device.deviceId, pcdevice.id)) {
                        device.isSelected = true;
                    }
                }
            }
        }
    }

    private void finishSave(List<RequestPinManagementCenterModel> requestPins) {
            // The message follows whether a pin was supplied, matching the add or edit action that
            // was sent.
            if(pinCode == null) {
                showMessage(R.string.ui7_new_pin_code_created);
            } else {
                showMessage(R.string.ui7_pcm_pin_code_edited);
            }

            List<PinCode> newPinCodes = new ArrayList<>();

            // Builds PinCode objects holding only name and value, taken from the sent requests
            // rather than from the server response.
            for ( RequestPinManagementCenterModel pinCode : requestPins ) {

                PinCode newPinCode = new PinCode();
                newPinCode.pinCode = pinCode.value;
                newPinCode.name = pinCode.name;

                newPinCodes.add(newPinCode);
            }

            if(isStarted()) {
                presenterView.showSavedPinCodes(newPinCodes);
            }
    }

    @Override
    public void handle(DevicePinManagementModel value) {
        // Sets the first matching device's flag to the opposite of the incoming value's flag, then
        // stops; if nothing matches, the list is unchanged. For example, a value with isSelected
        // true leaves the match with false.
        for (DevicePinManagementModel dev: devices) {
            if (dev.deviceId == value.deviceId) {
                dev.isSelected = !value.isSelected;
                break;
            }
        }
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // Runs on every resume, so selections toggled before a pause are reset to the pin's stored
        // assignment.
        if(pinCode != null){
            presenterView.showPinCode(pinCode);
        }

        markSelectedDevices();
        presenterView.showDevices(devices);
    }

    // 1 to 20 letters, digits or spaces
    private static final Pattern NAME_PATTERN = Pattern.compile("[a-zA-Z0-9 ]{1,20}");

    @Override
    public void savePinCode(PinCodeEditorViewModel pinViewModel) {

        // name must be non-null. It is trimmed before matching, so " Door 1 " is accepted as "Door
        // 1".
        final String pinCodeName = pinViewModel.name.get().trim();
        if (!NAME_PATTERN.matcher(pinCodeName).matches()) {
            if(isStarted()) {
                Logger.toaster.showTextRes(R.string.ui7_pin_name_error);
            }
        } else {
            String pinCodeText = pinViewModel.pinCodeValue.get();
            // Only the length is checked, 4 to 8 characters of any kind; for example, "123" fails
            // and "1234" passes.
            if (pinCodeText == null || pinCodeText.length() < 4 || pinCodeText.length() > 8) {
                if(isStarted()) {
                    Logger.toaster.showTextRes(R.string.ui7_pin_code_error);
                }
            } else {

                List<String> selection = new ArrayList<>();
                // Selection is read from the device models that handle updates, not from the
                // items' selected observables.
                for(DeviceCheckItem item: pinViewModel.deviceItems) {
                    if(item.device.isSelected) {
                        selection.add(item.device.deviceId);
                    }
                }

                // As with the other checks, the toast appears only while started; otherwise an
                // invalid entry does nothing.
                if (selection.isEmpty()) {
                    if(isStarted()) {
                        Logger.toaster.showTextRes(R.string.ui7_pmc_pin_add_select_at_least_one_device);
                    }
                } else {
                    savePin(pinCodeName, pinCodeText, selection);
                }
            }
        }

    }
}
