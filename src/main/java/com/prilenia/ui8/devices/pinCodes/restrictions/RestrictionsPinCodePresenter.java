/*
 * Presents, and keeps current, the restrictions of one pin code on one device, where device number
 * "0" selects the pin management center path instead of a single device. On construction it
 * injects its dependencies, listens for item dictionary broadcasts and requests the current time;
 * that time starts a pin load whose result replaces the list and refreshes the view. Deletes go
 * either to the device repository, where the shown list changes only when a matching broadcast
 * arrives, or, for "0", to a center post of the edited pin code. Broadcasts are merged by
 * restriction type, and lastTypeRestriction supplies the type for updates that carry no entries.
 */
package com.prilenia.ui8.devices.pinCodes.restrictions;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.core.DataCoreManager;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui.device.icons.DeviceIconMapper;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.util.Toaster;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ItemDictionaryUpdated;
import com.lordemex.data.ezlo.hub.nma.models.response.json_adapter.RestrictionsElement;
import com.lordemex.data.models.devices.pincodes.PinCode;
import com.lordemex.data.models.devices.pincodes.PinCodeRestrictionModel;
import com.lordemex.data.models.devices.pincodes.PinsAndDevicesManagementModel;
import com.lordemex.data.service.mios.models.controller.pinmanagementcenter.PinManagementStatusModel;
import com.lordemex.data.service.mios.ws.atom_device.Item;
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionPinCode;
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionPinCodeMap;
import com.lordemex.domain.pincodes.PinManagementCenterPoster;
import com.lordemex.domain.pincodes.PinManagementLoader;
import com.lordemex.domain.repositories.base.PinCodeRepository;
import com.lordemex.domain.repositories.base.UnitRepository;
import com.lordemex.domain.useCases.controllers.device.models.PinCodeList;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.lordemex.data.service.mios.models.controller.pinmanagementcenter.RequestPinManagementCenterModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * This class is responsible for managing the View
 * from which the restrictions of a pin code installed in a specific device
 * can be changed
 *
 */
public class RestrictionsPinCodePresenter extends BasePresenter<RestrictionsViewContract> implements RestrictionsPresenterContract, StateHolder<RestrictionsPinCodePresenter.SavedState> {

    /**
     * Filled by the injection call in the constructor, which must run before eventBus and
     * unitRepository are used.
     */
    UnitRepository unitRepository;
    PinCodeRepository deviceRepository;

    BroadcastManager eventBus;
    DeviceIconMapper restrictionsMapper;


    /**
     * Restrictions currently shown by the view; mergeRestrictions and onPinCodeListLoaded keep
     * pinCode.pinCodeRestriction pointing at this same list.
     */
    private List<PinCodeRestrictionModel> restrictions = new ArrayList<>();
    private String userCodeId;
    private String deviceNumber;
    private PinCode pinCode;
    /**
     * Set once the current time arrives, so that onViewResumed re-shows the list with that
     * calendar.
     */
    private boolean calendarChanged = false;
    /**
     * Last result of isPinCodeValid, reapplied to the view's refresh state on every resume.
     */
    private boolean isEnabled = true;
    private Calendar calendar = Calendar.getInstance();
    /**
     * Type of the restriction last deleted through the device repository, or inferred from a
     * removal broadcast; mergeRestrictions falls back to it when an update carries no entries.
     */
    private String lastTypeRestriction;

    /**
     * Initializes the Presenter from which the data is retrieved and also the View is managed
     */
    protected RestrictionsPinCodePresenter(RestrictionsViewContract view, PinCode pinCode, String deviceNumber) {
        super(view);
        DependencyProvider.instance.getAppComponent().injectRestrictionsPinCode(this);

        addDisposable(eventBus.observeBroadcast(ItemDictionaryUpdated.class).subscribe(this::onItemUpdated));

        // A null device number is treated as "0", the center path.
        this.deviceNumber = deviceNumber == null ? "0" : deviceNumber;
        // The list is taken from the pin code itself; without a pin code, userCodeId becomes "0"
        // and the list stays empty.
        if (pinCode != null) {
            userCodeId = pinCode.userCodeId;
            this.pinCode = pinCode;
            restrictions = pinCode.pinCodeRestriction;
        } else {
            this.userCodeId = "0";
        }

        // The time request runs on the io scheduler and its result is handled on the main thread,
        // where onCalendarSet starts the pin load. Errors are only printed, which leaves the
        // default calendar in place and starts no load.
        addDisposable(unitRepository.getCurrentTime()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        now -> onCalendarSet(now),
                        Throwable::printStackTrace
                )
        );

    }

    private void onCalendarSet(Calendar now) throws Exception {
        calendarChanged = true;
        calendar = now;
        loadPinCodes();
    }

    /**
     * Posts the command to delete the selected restriction
     */
    private void deleteRestrictionLater(PinCodeRestrictionModel restriction) {
        // Device path: deletes by slot through the repository and leaves the list for the next
        // matching broadcast to update. Center path: removes the restriction locally, converts the
        // whole pin code into "edit" requests and posts them with a loading indicator.
        if (!deviceNumber.equalsIgnoreCase("0")) {
            showProgressBar(true);

            addDisposable(deviceRepository.deleteRestriction(restriction.slot, String.valueOf(deviceNumber), userCodeId)
                    .subscribe(
                            (result) -> onRestrictionDeleted(restriction, result),
                            (error) -> onRestrictionDeleteError(error)

                    )
            );

        } else if (pinCode.pinCodeRestriction != null) {
            pinCode.pinCodeRestriction.remove(restriction);

            List<RequestPinManagementCenterModel> convert = PinCode.convertToRequestModel("edit", pinCode);

            final rx.Observable<List<PinManagementStatusModel>> observable = executeUseCaseWithLoading(new PinManagementCenterPoster(convert), true);

            addSubscription(observable.subscribe(this::handlePinDeleteResult, this::onDeleteError));
        }
    }

    /**
     * Only the first status decides the message, because the loop returns after it, and an empty
     * list shows nothing. The error toast appears only while the view is started.
     */
    private void handlePinDeleteResult(List<PinManagementStatusModel> results) {
        for (PinManagementStatusModel result : results) {
            if (result.status.equalsIgnoreCase("error")) {
                if (isStarted()) {
                    Toaster.INSTANCE.show(result.errors.get(0).error);
                }
            } else {
                showMessage(R.string.ui7_pin_code_restriction_deleted);
            }
            return;
        }
    }

    private void onDeleteError(Throwable throwable) {
        showMessage(R.string.error_message_connecting_to_server);
    }


    /**
     * Records the deleted restriction's type for mergeRestrictions, then hides the progress bar
     * after a three-second timer rather than at once.
     */
    private void onRestrictionDeleted(PinCodeRestrictionModel restriction, String apiResult) throws Exception {
        lastTypeRestriction = restriction.getTypeRestriction();

        rx.Observable.timer(3, TimeUnit.SECONDS)
                .subscribe(this::hideProgress);
    }

    private void hideProgress(Long tick) {
        showProgressBar(false);
    }

    private void onRestrictionDeleteError(Throwable error) throws Exception {
        showProgressBar(false);
        showMessage(R.string.error_message_connecting_to_server);
    }


    @Override
    public void deleteRestriction(PinCodeRestrictionModel restriction) {
        // Reloads the list from the repository instead of removing the entry locally, and only
        // while the view is started.
        if (isStarted()) {
            loadRestrictions();
        }
    }

    @Override
    public void addRestriction() {
        // calendar is null only after restoreState brings back a null one; in that case the
        // device's default zone is used.
        if (calendar == null) {
            updateTimeZone(TimeZone.getDefault());
        } else {
            updateTimeZone(calendar.getTimeZone());
        }

    }

    @Override
    public SavedState saveState() {
        // The calendar is saved as well, so after a restore the list and addRestriction keep the
        // same time zone.
        SavedState savedState = new SavedState(
                restrictions,
                deviceNumber,
                pinCode,
                userCodeId,
                calendar);
        return savedState;
    }

    @Override
    public void restoreState(RestrictionsPinCodePresenter.SavedState state) {
        // A null state leaves every field as it was constructed.
        if (state != null) {
            restrictions = state.restrictions;
            deviceNumber = state.deviceNumber;
            pinCode = state.pinCode;
            userCodeId = state.userCodeId;
            calendar = state.calendar;

            if (isStarted()) {
                presenterView.showRestrictions(restrictions, calendar);
            }
        }
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        presenterView.setRefreshing(isEnabled);

        // Until the time arrives, the view keeps what it already shows; after that, every resume
        // re-shows the stored list.
        if (calendarChanged) {
            presenterView.showRestrictions(restrictions, calendar);
        }
    }

    @Override
    public void handle(PinCodeRestrictionModel restriction) {
        if (isStarted()) {
            // The delete runs only after the user confirms, through the callback.
            presenterView.showDeleteConfirmation(()-> deleteRestrictionLater(restriction));
        }
    }

    /**
     * Request the pins of the equipment to know which ones are configured
     * then proceed to show the information on the View
     */
    private void loadPinCodes() {
        showProgressBar(true);
        // Errors are turned into an empty model here, so onPinsAndDevicesLoaded runs for both
        // outcomes.
        addSubscription(fetchPinsAndDevices()
                .onErrorReturn(err -> new PinsAndDevicesManagementModel())
                .subscribe(this::onPinsLoaded,
                        (error) -> onPinsLoadError(error)));
    }

    private void onPinsLoaded(PinsAndDevicesManagementModel pinsAndDevicesManagementModel) {
        onPinsAndDevicesLoaded(pinsAndDevicesManagementModel);
    }

    private void onPinsLoadError(Throwable error) {
        onPinsAndDevicesLoaded(new PinsAndDevicesManagementModel());
    }

    private rx.Observable<PinsAndDevicesManagementModel> fetchPinsAndDevices() {
        // Only the center path with a named pin code loads from the management center; every other
        // case yields an empty model, which leaves the list untouched.
        if (deviceNumber.equalsIgnoreCase("0") && pinCode != null && pinCode.name != null) {
            return new PinManagementLoader().execute();
        } else {
            return rx.Observable.just(new PinsAndDevicesManagementModel());
        }
    }

    private void onPinsAndDevicesLoaded(PinsAndDevicesManagementModel managementModel){
        // When both lists are non-empty, the first pin code whose name matches, ignoring case,
        // replaces pinCode and supplies the list; toBlocking().first() raises an error if none
        // matches.
        if (!managementModel.pinCodes.isEmpty() && !managementModel.devices.isEmpty()) {
            restrictions = rx.Observable.from(managementModel.pinCodes)
                    .filter(this::matchesPinName)
                    .map(this::replacePinCode)
                    .toBlocking()
                    .first();
        }

        refreshRestrictionState();

        if (isStarted()) {
            presenterView.showRestrictions(restrictions, calendar);
        }
        showProgressBar(false);
    }

    /**
     * Runs inside the map step, so a match also swaps the presenter's pinCode as a side effect.
     */
    private List replacePinCode(PinCode match) {
        pinCode = match;
        return match.pinCodeRestriction;
    }

    private Boolean matchesPinName(PinCode candidate) {
        return candidate.name.equalsIgnoreCase(pinCode.name);
    }

    @Override
    public void loadRestrictions() {
            // Fetches the device's pin codes and passes them to onPinCodeListLoaded; errors are
            // only printed.
            addUiDisposable(deviceRepository.getPinCodes(deviceNumber.toString())
                    .subscribe(
                            (code) -> onPinCodeListLoaded(code),
                            Throwable::printStackTrace)
            );
    }

    private void onPinCodeListLoaded(PinCodeList pinCodeList) throws Exception {
        // Matches on the pin code value rather than the name and stops at the first hit. The same
        // list is assigned to both restrictions and the stored pin code, so later merges work on a
        // single list.
        for (PinCode pinCode : pinCodeList.getPinCodeList()) {
            if (pinCode.pinCode.equals(this.pinCode.pinCode)) {
                List<PinCodeRestrictionModel> temp = pinCode.pinCodeRestriction;
                this.restrictions = temp;
                this.pinCode.pinCodeRestriction = temp;

                presenterView.showRestrictions(temp, calendar);
                break;
            }
        }
    }

    private void refreshRestrictionState() {

        // Computed synchronously from the repository on every call, and shown only while the view
        // is started.
        isEnabled = deviceRepository.isPinCodeValid(
                deviceNumber,
                userCodeId
        );

        if (isStarted()) {
            presenterView.setRefreshing(isEnabled);
        }
    }

    /**
     * Once we have the calendar, we continue to display the view for adding the restriction
     */
    private void updateTimeZone(TimeZone timeZone) {
        // Opens the add dialog with the given zone; nothing happens if the view is not started.
        if (isStarted()) {
            presenterView.showAddRestrictionDialog(deviceNumber, pinCode, timeZone);
        }

    }

    /**
     * Writes the new entries into the cached device item that has the updated item's id, under the
     * element id as key: an existing list is refilled in place and a missing one is inserted.
     * Items of other value types are skipped, and the cache is saved even if nothing matched.
     */
    private void updateCachedDevice(ItemDictionaryUpdated itemUpdated, DeviceWithStaticData cached, RestrictionsElement restrictionsElement, List<RestrictionPinCode> restrictions) {
        if (cached == null || cached.getItems() == null) {
            return;
        }

        for (Item item : cached.getItems()) {
            if (item.get_id().equalsIgnoreCase(itemUpdated.get_id())) {
                if (item.getValue() instanceof RestrictionPinCodeMap) {
                    List<RestrictionPinCode> cacheddList = ((RestrictionPinCodeMap) item.getValue()).getMapRestriction().get(restrictionsElement.getId());
                    if (cacheddList == null) {
                        ((RestrictionPinCodeMap) item.getValue()).getMapRestriction().put(restrictionsElement.getId(), restrictions);
                    } else {
                        cacheddList.clear();
                        cacheddList.addAll(restrictions);
                    }
                }
            }
        }
        DataCoreManager.updateCachedDeviceWithStaticData(cached);
    }

    /**
     * Replaces every current restriction of the incoming type with the converted list and keeps
     * the other types. An empty incoming list uses lastTypeRestriction as the type; if that is
     * null, every current restriction is kept.
     */
    private void mergeRestrictions(List<RestrictionPinCode> sameType) {
        List<PinCodeRestrictionModel> convertedModels = restrictionsMapper.toRestrictionModels(sameType);
        String convertedType;

        // Example: current [daily A, weekly B] with incoming [weekly C] gives type weekly and the
        // result [weekly C, daily A]; incoming entries come first and kept ones follow.
        if (convertedModels.size() > 0) {
            convertedType = convertedModels.get(0).getTypeRestriction();
        } else {
            convertedType = lastTypeRestriction;
        }

        for (PinCodeRestrictionModel restriction : restrictions) {
            if (convertedType == null || !convertedType.equals(restriction.getTypeRestriction())) {
                convertedModels.add(restriction);
            }
        }

        restrictions = convertedModels;
        pinCode.pinCodeRestriction = convertedModels;
    }

    private void onItemUpdated(ItemDictionaryUpdated itemUpdated) {
        // Only broadcasts for this device and, ignoring case, for this user code are processed.
        if (deviceNumber.equals(itemUpdated.getDeviceId())) {
            DeviceWithStaticData deviceId = DataCoreManager.getCachedHttpDeviceWithId(deviceNumber);
            RestrictionsElement restrictionsElement = (RestrictionsElement) itemUpdated.getElement();

            if (userCodeId.equalsIgnoreCase(restrictionsElement.getId())) {
                showProgressBar(false);
                List<RestrictionPinCode> restrictions = new ArrayList<>();
                // Updates other than removals are merged inside extractRestrictions. A removal
                // merges an empty list, which drops every restriction of the known type, and the
                // cache receives an empty list.
                if (!itemUpdated.getOperation().equalsIgnoreCase("removed")) {
                    restrictions = extractRestrictions(restrictionsElement);
                } else {
                    // Without a delete on this screen, the removed item's name tells the type.
                    if (lastTypeRestriction == null && ItemsNames.WEEKLY_RESTRICTION_PIN_CODE.getItemName().equals(itemUpdated.getName())) {
                        lastTypeRestriction = PinCode.WEEKLY_RESTRICTIONS;
                    } else if (lastTypeRestriction == null && ItemsNames.DAILY_RESTRICTION_PIN_CODE.getItemName().equals(itemUpdated.getName())) {
                        lastTypeRestriction = PinCode.DAILY_RESTRICTIONS;
                    }
                    mergeRestrictions(new ArrayList<RestrictionPinCode>());
                }

                updateCachedDevice(itemUpdated, deviceId, restrictionsElement, restrictions);
                refreshRestrictionState();

                if (isStarted()) {
                    presenterView.showRestrictions(this.restrictions, calendar);
                }

            }
        }
    }

    private List<RestrictionPinCode> extractRestrictions(RestrictionsElement restrictionsElement) {
        List<RestrictionPinCode> restrictions = new ArrayList<>();
        // A null element yields an empty list and no merge; otherwise the raw list is merged and
        // also returned for the cache.
        if (restrictionsElement != null) {
            restrictions = restrictionsElement.getRestrictionsElementValue().getRestrictions();
            mergeRestrictions(restrictions);
        }

        return restrictions;
    }

    /**
     * This class is responsible for persisting data to be able to inflate the View configuration later
     */
    static class SavedState implements Parcelable {
        private List<PinCodeRestrictionModel> restrictions = new ArrayList<>();
        private String deviceNumber;
        private PinCode pinCode;
        private String userCodeId;
        private Calendar calendar;

        public SavedState(List<PinCodeRestrictionModel> restrictions,
                          String deviceNumber,
                          PinCode pinCode,
                          String userCodeId,
                          Calendar calendar) {

            this.restrictions = restrictions;
            this.deviceNumber = deviceNumber;
            this.pinCode = pinCode;
            this.userCodeId = userCodeId;
            this.calendar = calendar;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order here must match the Parcel constructor, which reads the fields back in the
         * same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.restrictions);
            dest.writeString(this.deviceNumber);
            dest.writeParcelable(this.pinCode, flags);
            dest.writeString(this.userCodeId);
            dest.writeSerializable(this.calendar);
        }

        protected SavedState(Parcel in) {
            this.restrictions = in.createTypedArrayList(PinCodeRestrictionModel.CREATOR);
            this.deviceNumber = in.readString();
            this.pinCode = in.readParcelable(PinCode.class.getClassLoader());
            this.userCodeId = in.readString();
            this.calendar = (Calendar) in.readSerializable();
        }

        /**
         * Lets the platform rebuild the state through the Parcel constructor.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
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
