/*
 * Keeps the pin-code list of one device and keeps the screen in step with it. Loads come from
 * PinCodeRepository on resume and refresh; each result is sorted by numeric user code id and
 * shown. Event-bus broadcasts patch the list in place: dictionary updates for this device add or
 * remove codes, and an item event reports a duplicate code. Deletes go through a confirmation on
 * the view and then the repository. The list, itemId and userCodeRestriction are shared by all
 * these paths, and SavedState carries the list and both ids.
 */
package com.prilenia.ui8.devices.pinCodes;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui.device.icons.DeviceIconMapper;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.dashboard.actions.RegexPattern;
import com.prilenia.ui8.dashboard.util.PinCodesKt;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ItemDictionaryUpdated;
import com.lordemex.data.ezlo.hub.nma.models.response.json_adapter.PinCodeElement;
import com.lordemex.data.models.devices.pincodes.PinCode;
import com.lordemex.data.service.mios.ws.atom_device.Item;
import com.lordemex.data.service.mios.ws.atom_device.pin_code.PinCodeMap;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.repositories.base.PinCodeRepository;
import com.lordemex.domain.useCases.controllers.device.models.PinCodeList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class PinCodesPresenter extends BasePresenter<PinCodesView> implements PinCodesPresenterContract {

    /**
     * Dependency fields are filled by the injection in the constructor; PinCodesPresenterInjector
     * writes them directly.
     */
    PinCodeRepository pinCodeRepository;

    BroadcastManager eventBus;

    /**
     * Used here only for toPinCodeList, which turns a dictionary element into PinCode objects.
     */
    DeviceIconMapper pinCodeUseCase;

    private Subscription pinCodesSubscription;

    /**
     * Current list, sorted by PinCodeIdComparator after each load or dictionary update.
     * onDictionaryUpdated casts it to ArrayList, so it must be one.
     */
    private List<PinCode> pinCodes = new ArrayList<>();
    private String deviceId = "0";
    /**
     * Id of the pin-code item from the last load. It is sent with deletes, as an empty string when
     * null, and passed to the add dialog.
     */
    private String itemId = "";
    /**
     * Format rule for new codes. It starts as the default regex pattern and is replaced only by a
     * non-empty value from a load.
     */
    private String userCodeRestriction = RegexPattern.REGEX_PIN_CODE.getPattern();


    PinCodesPresenter(PinCodesView view, String deviceId) {
        super(view);

        // Injection must come first, because eventBus is used on the next line.
        DependencyProvider.instance.getAppComponent().injectPinCodes(this);
        // Both handlers compare against deviceId when an event arrives, not when they subscribe.
        addDisposable(eventBus.observeBroadcast(ItemDictionaryUpdated.class).subscribe(this::onDictionaryUpdated));
        addDisposable(eventBus.observeBroadcast(Item.class).subscribe(this::onItemUpdated));
        this.deviceId = deviceId;
    }

    private void removePinCodeById(String pinCodeId) {
        // Local removal happens only on older firmware. On new firmware this leaves the list
        // unchanged until a dictionary update or a reload.
        if (!ControllerUtils.INSTANCE.isOnNewFirmware()) {
            for (Iterator<PinCode> iterator = pinCodes.iterator(); iterator.hasNext(); ) {
                PinCode item = iterator.next();
                // Removes only the first code whose id matches exactly; a code with a null id
                // never matches.
                if (item.userCodeId != null && item.userCodeId.contentEquals(pinCodeId)) {
                    iterator.remove();
                    break;
                }
            }
            if (isStarted()) {
                presenterView.showPinCodes(pinCodes);
            }
        }
    }

    private PinCodeMap toPinCodeMap(PinCodeElement dictionaryItem) {
        // Builds a one-entry map keyed by the element id, or an empty map when the element is
        // null, in the shape toPinCodeList takes.
        Map<String, com.lordemex.data.service.mios.ws.atom_device.pin_code.PinCode> userCodesMap = new HashMap<>();
        if (dictionaryItem != null) {
            userCodesMap.put(dictionaryItem.getId(), dictionaryItem.getPinCodeElementValue().getPinCode());
        }
        return new PinCodeMap(userCodesMap);
    }

    private void onItemUpdated(Item item) {
        // Only events for this device count. Among their values, only the duplicate-code event has
        // an effect, which is showing a message.
        if (item.getDeviceId().equalsIgnoreCase(deviceId)) {
            String eventName = item.getValue().toString();

            switch (eventName) {
                case "new_user_code_not_added_due_to_duplicated_code":
                    showMessage(R.string.ui7_pin_already_exists);
                    break;
            }
        }
    }


    /**
     * Success handler of deletePinCode: removes the deleted code from the local list by its user
     * code id.
     */
    private void onPinCodeAdded(PinCode code) throws Exception {
        removePinCodeById(code.userCodeId);
    }

    /**
     * Failure handler of deletePinCode; any error is reported as a connection message.
     */
    private void onAddFailed(Throwable throwable) throws Exception {
        showMessage(R.string.error_message_connecting_to_server);
    }

    /**
     * Sorting happens in place on the list from the repository, so that list must be mutable. The
     * same list then becomes pinCodes.
     */
    private void onPinCodesLoaded(PinCodeList list) throws Exception {
        List<PinCode> pinCode = list.getPinCodeList();
        itemId = list.getItemId();

        if (!TextUtils.isEmpty(list.getUserCodeRestriction())) {
            userCodeRestriction = list.getUserCodeRestriction();
        }
        showProgressBar(false);

        sortPinCodes(pinCode);

        this.pinCodes = pinCode;
        updateView();
    }

    private void onLoadFailed(Throwable throwable) throws Exception {
        // On failure the previous list stays and the progress bar is hidden.
        timber.log.Timber.e("Error load Pin codes");
        showProgressBar(false);
    }

    private void onDeleteConfirmed(PinCode pinCode, String deviceId) {
        deletePinCode(pinCode, deviceId);
    }

    private void loadPinCodes() {
        RxJavaUtils.unSubscribe(pinCodesSubscription);

        // Every load ends in onPinCodesLoaded or onLoadFailed, and both hide the progress bar.
        addUiDisposable(pinCodeRepository.getPinCodes(deviceId).subscribe(list -> {
            onPinCodesLoaded(list);
        }, throwable -> {
            onLoadFailed(throwable);
        }));
    }


    private void onDictionaryUpdated(ItemDictionaryUpdated model) {
        // Handled only for this device and only for the pin-code dictionary.
        if (deviceId.equals(model.getDeviceId())) {
            if (model.getName().equalsIgnoreCase(ItemsNames.PIN_CODES.getItemName())) {
                PinCodeElement pinCodeElement = ((PinCodeElement) model.getElement());
                ArrayList<PinCode> currentPinCodes = (ArrayList<PinCode>) pinCodes;
                // The changed element becomes a one-entry map and then PinCode objects, using the
                // current restriction rule.
                List<PinCode> updatedPinCodes = pinCodeUseCase.toPinCodeList(toPinCodeMap(pinCodeElement), ItemsNames.TYPE_DICTIONARY.getItemName(),
                        model.get_id(),
                        userCodeRestriction, null).getPinCodeList();

                // "removed" drops entries equal to the new codes. "added" first clears matching
                // entries with removeExistingPinCodes, then appends. Any other operation only
                // re-sorts and re-shows the list.
                if (model.getOperation().equalsIgnoreCase("removed")) {
                    currentPinCodes.removeAll(updatedPinCodes);
                } else if (model.getOperation().equalsIgnoreCase("added")) {
                    PinCodesKt.removeExistingPinCodes(currentPinCodes, updatedPinCodes);
                    currentPinCodes.addAll(updatedPinCodes);
                }

                sortPinCodes(currentPinCodes);
                pinCodes = currentPinCodes;
                updateView();
            }

        }
    }

    private void updateView(){
        // Skipped while the view is not started; onViewResumed loads and shows the list later.
        if (isStarted()) {
            presenterView.showPinCodes(pinCodes);
        }

    }

    private void sortPinCodes(List<PinCode> pinCodeList) {
        Collections.sort(pinCodeList, PinCodeIdComparator.INSTANCE);
    }

    @Override
    public void addPinCodeToList(PinCode pinCode) {
        // Codes equal to one already listed are ignored. A new code goes at the end and stays
        // unsorted until the next load or dictionary update.
        if (!pinCodes.contains(pinCode)) {
            pinCodes.add(pinCode);
            if (isStarted()) {
                presenterView.showPinCodes(pinCodes);
            }
        }
    }

    public void deletePinCode(PinCode pinCode, String deviceId) {
        // A null itemId is sent as an empty string. On success the code is removed locally through
        // onPinCodeAdded; on failure a connection error is shown.
        addUiDisposable(pinCodeRepository.deletePinCode(pinCode, itemId != null ? itemId : "").subscribe(() -> {
            onPinCodeAdded(pinCode);
        }, throwable -> {
            onAddFailed(throwable);
        }));
    }

    @Override
    public SavedState saveState() {
        // Saves the list and both ids. The restriction rule is not saved and falls back to the
        // default until the next load.
        return new SavedState(pinCodes, deviceId, itemId);
    }

    @Override
    public void handle(PinCode model) {
        // Row handler from ValueHandler: opens the restrictions screen for that code while the
        // view is started.
        if (isStarted()) {
            presenterView.openRestrictions(model);
        }
    }

    @Override
    public void restoreState(SavedState savedState) {
        // A null state changes nothing.
        if (savedState != null) {
            pinCodes = savedState.pinCodes;
            deviceId = savedState.deviceId;
            itemId = savedState.itemId;
            // The state is always stored, but it is only shown while the view is started;
            // otherwise onViewResumed shows it.
            if (isStarted()) {
                showProgressBar(false);
                presenterView.showPinCodes(pinCodes);
            }
        }
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // If codes are already held, they stay on screen while a refresh runs without a progress
        // bar. If none are held, a progress bar shows until the first load ends.
        boolean hasPinCodes = !pinCodes.isEmpty();
        if (hasPinCodes) {
            showProgressBar(false);
            refresh();
        } else {
            showProgressBar(true, true);
            loadPinCodes();
        }
    }

    @Override
    public void refresh() {
        loadPinCodes();
    }


    @Override
    public void onAddClicked() {
        if (isStarted()) {
            presenterView.showAddPinCodeDialog(itemId, userCodeRestriction);
        }
    }

    @Override
    public boolean onDeleteRequested(PinCode pinCode) {
        // Deletion waits for the view's confirmation, whose callback passes the device id on to
        // deletePinCode. The method always returns false.
        presenterView.confirmDelete(deviceId -> onDeleteConfirmed(pinCode, deviceId));
        return false;
    }

    @Override
    public void onItemTapped(PinCode pinCode) {

    }

    public static class SavedState implements Parcelable {

        private String deviceId, itemId;
        private List<PinCode> pinCodes;

        public SavedState(List<PinCode> pinCodes, String deviceId, String itemId) {
            this.pinCodes = pinCodes;
            this.deviceId = deviceId;
            this.itemId = itemId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is list, deviceId, itemId; the Parcel constructor must read in the same
            // order.
            dest.writeTypedList(this.pinCodes);
            dest.writeString(this.deviceId);
            dest.writeString(this.itemId);
        }

        protected SavedState(Parcel in) {
            this.pinCodes = in.createTypedArrayList(PinCode.CREATOR);
            this.deviceId = in.readString();
            this.itemId = in.readString();
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
