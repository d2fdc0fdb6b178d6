/*
 * Runs a wizard step where a detected device is named, given a room and, for some device types, a
 * chime type, and then saved. Rooms load asynchronously, sorted by name, behind a null placeholder
 * at index 0 that the view's selection indexes into. A button press validates the name, starts the
 * chime update without waiting on it, and runs a Completable chain that may set the device state,
 * adds the device under its name and then calls renameDevice with the selected room id. A
 * completion that arrives while the view is stopped is parked in pendingButtonAction.
 */
package com.prilenia.ui8.adddevice.wizard.steps.template3;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.prilenia.core.DataCoreManager;
import com.prilenia.core.AppUtils;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.presenter.StateHolder;
import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub;
import com.prilenia.ui8.adddevice.inclusion.step.BaseStepPresenter;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton;
import com.lordemex.data.utils.ParseUtils;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.camera.SetCameraChimeTarget;
import com.lordemex.domain.repositories.base.RoomRepository;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import io.reactivex.CompletableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class Template3Presenter extends BaseStepPresenter<Template3View> implements Template3PresenterContract, StateHolder<Template3Presenter.SavedState> {
    /**
     * Once showRooms has run, index 0 holds null for "no room", so view positions and
     * selectedIndex line up with this list; getRoomObservable sends "0" for that entry.
     */
    private final List<Room> rooms = new ArrayList<>();
    private final boolean supportsRooms = PermissionChecker.hasAllBasicPermissions();
    private final CompositeDisposable roomDisposables = new CompositeDisposable();
    RoomRepository roomRepository;
    DeviceRepository useCase;
    /**
     * Set when a save finishes while the view is not started; onViewResumed and restoreState then
     * call onNextClicked instead of redrawing.
     */
    private boolean pendingButtonAction;
    private Room selectedRoom;
    private int selectedIndex;
    private String deviceName;
    private boolean checked;
    /**
     * Stays null until onResult receives an Integer; pkDevice 1048 and 99997 can't be saved
     * without it.
     */
    private Integer chimeType = null;

    Template3Presenter(Template3View view, WizardCallbackHub callbackHub, BaseStepItem item) {
        super(view, callbackHub, item);
        // Injection must come before loadRooms, which reads roomRepository.
        DependencyProvider.instance.getAppComponent().injectTemplate3(this);
        loadRooms();
    }

    /**
     * Saves the chime option as a string against the setting id. toObservable() converts the result for use
     * inside flatMap.
     */
    private ObservableSource<Boolean> saveChimeType(Integer option, String id) throws Exception {
        return useCase
                .saveDeviceSettingValue(id, option.toString()).toObservable();
    }

    /**
     * Used by onErrorReturn in applyChimeType: the error is shown and the chain ends with false
     * instead of failing.
     */
    private Boolean handleChimeError(Throwable throwable) throws Exception {
        showLoadError(throwable);
        return false;
    }

    /**
     * Each error's message loses every run of exactly three non-digits, and the rest is parsed
     * with safeParseInt, with 500 as its fallback. A result under 500 stops retrying with a
     * RuntimeException that carries only the message; otherwise the source is resubscribed after a
     * fixed 300 ms, with no limit. For example, "xyz100" becomes "100" and fails, while a null
     * message keeps 500 and retries.
     */
    private Function<io.reactivex.Flowable<Throwable>, org.reactivestreams.Publisher<?>> retryDelay() {
        return errors -> errors.flatMap(throwable -> {
            int delay = 500;
            if (throwable.getMessage() != null) {
                String withoutCode = throwable.getMessage().replaceAll("[\\D]{3}?","");
                delay = ParseUtils.safeParseInt(withoutCode, delay);
            }
            if (delay < 500) {
                throw new RuntimeException(throwable.getMessage());
            }
            return io.reactivex.Flowable.timer(300L, TimeUnit.MILLISECONDS);
        });
    }

    /**
     * Started without waiting, since onButtonSelected moves straight on to the save chain. On new
     * firmware, the setting labelled exactly "Chime type" is looked up and the option is saved as
     * text; any failure, including a missing setting, goes to handleChimeError. Otherwise the
     * SetCameraChimeTarget use case takes its first emission, and TemplateErrorLogger turns any
     * error into a logged item.
     */
    private void applyChimeType(String deviceId, Integer option) {
        if (ControllerUtils.isOnNewFirmware()) {
            addDisposable(useCase
                    .deviceSettingsObservable(deviceId)
                    .flatMap(list -> {
                        for (DeviceSetting setting : list) {
                            if (setting.getLabel().text.equals("Chime type")) {
                                return io.reactivex.Observable.just(setting.get_id());
                            }
                        }
                        throw new RuntimeException("Setting not found");
                    })
                    .flatMap(s -> saveChimeType(option, s))
                    .onErrorReturn(e -> handleChimeError(e))
                    .subscribe());
        } else {
            addSubscription(executeUseCase(new SetCameraChimeTarget(deviceId, option))
                    .take(1)
                    .onErrorReturn(TemplateErrorLogger.INSTANCE)
                    .subscribe());
        }
    }

    /**
     * Matches room names case-insensitively and skips the null placeholder; validate uses it to
     * reject duplicate room names.
     */
    private boolean roomNameExists(String name) {
        for (Room room : rooms) {
            if (room != null && room.name.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each call adds a fresh subscription: it fetches on the io scheduler, sorts a copy by name
     * and delivers on the main thread. Repository failures become an empty list, so showRooms
     * still runs and leaves only the placeholder.
     */
    private void loadRooms() {
        RxSubscriptionsKt.addTo(roomRepository.getRooms()
                .map(list -> {
                    ArrayList<Room> result = new ArrayList<>(list);
                    Collections.sort(result, RoomNameComparator.INSTANCE);
                    return result;
                })
                .onErrorReturn(t -> new ArrayList<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        list -> showRooms(list),
                        e -> onRoomsLoadError(e)
                ), roomDisposables);
    }

    /**
     * Yields the index paired with the first room whose id equals room's id, or 0 when room is
     * null or nothing matches, which lands on the placeholder. Before rooms load the list is
     * empty, so the result is 0.
     */
    private static int indexOfRoom(Iterable<Room> rooms, Room room) {
        return (int) Observable.from(rooms)
                .compose(RxUtils.mapWithIndex())
                .filter(pair -> room != null && pair.first != null && pair.first.id.equals(room.id))
                .map(pair -> pair.second)
                .toBlocking()
                .firstOrDefault(0);
    }

    private void onRoomCreated(Boolean success) throws Exception {
        loadRooms();
    }

    private void onRoomCreateError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        showProgressBar(false);
        showMessage(R.string.ui7_errroCreatingRoom);
    }

    /**
     * Rebuilds rooms with the null placeholder first. If the view isn't started, the list is still
     * stored, and onViewResumed pushes it later.
     */
    private void showRooms(List list) throws Exception {
        showProgressBar(false);
        rooms.clear();
        rooms.add(null);
        rooms.addAll(list);
        if (isStarted()) {
            presenterView.setRooms(rooms, selectedIndex);
        }
    }

    private void onRoomsLoadError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        showProgressBar(false);
        showMessage(R.string.bad_data_packet);
    }

    /**
     * Routes by the pressed button: id 200 skips, 201 opens the remote instructions and any other
     * id advances. While the view is stopped only the pending flag is set, and later handling
     * always calls onNextClicked.
     */
    private void onSaveComplete(KitButton button) throws Exception {
        if (isStarted()) {
            showProgressBar(false);
            switch (button.buttonId) {
                case 200:
                    presenterView.onSkipClicked();
                    break;
                case 201:
                    presenterView.openRemoteInstructions();
                    break;
                default:
                    presenterView.onNextClicked();
                    break;
            }
        } else {
            pendingButtonAction = true;
        }
    }

    private void onSaveError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (isStarted()) {
            showProgressBar(false);
        }
        showLoadError(throwable);
    }

    /**
     * This is read inside Completable.defer, so the room selected when this step subscribes is the
     * one used, and it is read again on each retry.
     */
    private CompletableSource getRoomObservable() throws Exception {
        String roomId = selectedRoom == null ? "0" : selectedRoom.id;
        return repository.renameDevice(stepItem.detectedDeviceId, roomId);
    }

    /**
     * Acts only when the name changes. The checks run in order (blank, longer than 30 characters,
     * then used by another device), and the first hit sets the subtitle; a valid name sets no
     * subtitle here.
     */
    @Override
    public void setDeviceName(String deviceName) {
        if (!deviceName.equals(this.deviceName)) {
            this.deviceName = deviceName;
            if (AppUtils.isBlank(this.deviceName)) {
                presenterView.setSubtitle(R.string.ui7_device_name_mandatory);
            } else if (this.deviceName.length() > 30) {
                presenterView.setSubtitle(R.string.ui7_device_name_too_long);
            } else if (isDeviceNameTaken(this.deviceName)) {
                presenterView.setSubtitle(R.string.ui7_device_name_exists);
            }
        }
    }

    /**
     * An empty string means the room name is acceptable; the checks run blank, then invalid
     * characters, then duplicate.
     */
    @Override
    public String validate(String input) {
        if (AppUtils.isBlank(input)) {
            return presenterView.getString(R.string.ui7_roomNameEmpty);
        } else if (AppUtils.isInvalidRoomName(input)) {
            return presenterView.getString(R.string.ui7_general_room_name_characters);
        } else if (roomNameExists(input)) {
            return presenterView.getString(R.string.ui7_general_room_name_exists);
        } else {
            return "";
        }
    }

    /**
     * selectedIndex is recomputed from the current rooms list, so it is 0 if the rooms haven't
     * loaded yet. A pending save skips redrawing and advances at once.
     */
    @Override
    public void restoreState(SavedState state) {
        if (state != null) {
            selectedRoom = state.room;
            selectedIndex = indexOfRoom(rooms, selectedRoom);
            pendingButtonAction = state.pending;
            checked = state.checked;
            deviceName = state.deviceName;
            if (isStarted()) {
                if (pendingButtonAction) {
                    presenterView.onNextClicked();
                } else {
                    if (deviceName != null) presenterView.setName(deviceName);
                    presenterView.setRooms(rooms, selectedIndex);
                    presenterView.setLoading(checked);
                }
            }
        }
    }

    @Override
    public void onCancel() {
        presenterView.showNewRoomDialog();
    }

    @Override
    public void onBack() {
        loadRooms();
    }

    /**
     * Creates a room with the given name; on success the rooms reload, and on failure the progress
     * bar is hidden and an error message is shown.
     */
    @Override
    public void setText(String name) {
        showProgressBar(true);
        RxSubscriptionsKt.addTo(roomRepository.createRoom(name)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(b -> onRoomCreated(b), e -> onRoomCreateError(e)), roomDisposables);
    }

    /**
     * A null or empty name returns silently, a blank or over-30 name or a name used by another
     * device shows a message, and pkDevice 1048 or 99997 (in any case) needs a chime type. For
     * example, "   " is not empty, so it reaches the blank check and shows the not-valid message.
     */
    @Override
    public void onButtonSelected(KitButton button) {
        if (TextUtils.isEmpty(deviceName)) return;
        if (AppUtils.isBlank(deviceName) || deviceName.length() > 30) {
            showMessage(R.string.ui7_device_name_not_valid);
            return;
        }

        if (isDeviceNameTaken(deviceName)) {
            showMessage(R.string.ui7_device_name_exists);
            return;
        }
        if (stepItem.pkDevice.equalsIgnoreCase("1048") || stepItem.pkDevice.equalsIgnoreCase("99997")) {
            if (chimeType == null) {
                showMessage(R.string.ui8_select_chime_type_hint);
                return;
            }
            applyChimeType(stepItem.detectedDeviceId, chimeType);
        }
        showProgressBar(true);
        // When checked is true, the device state is set to true first. The retryWhen after
        // addDevice resubscribes the whole upstream, so a failed add repeats the state call too,
        // while the room step retries on its own.
        addDisposable((checked ? repository.setDeviceState(stepItem.detectedDeviceId, true).retryWhen(retryDelay()) : io.reactivex.Completable.complete())
                .andThen(repository.addDevice(stepItem.detectedDeviceId, deviceName))
                .retryWhen(retryDelay())
                .andThen(io.reactivex.Completable.defer(() -> getRoomObservable()).retryWhen(retryDelay()))
                .subscribe(
                        () -> onSaveComplete(button),
                        throwable -> onSaveError(throwable)
                ));
    }

    @Override
    public void onComplete() {
        presenterView.openChimesUrl();
    }

    /**
     * Finds a case-insensitive name clash with another device in the shared device list, skipping
     * the device being added (matched by idPK) and entries without a device or a name. For
     * example, an existing "Lamp" makes "lamp" taken.
     */
    public boolean isDeviceNameTaken(String deviceName) {
        for (DeviceWithStaticData device : DataCoreManager.devicesArrayList) {
            if (device.getDevice() != null && device.getDevice().name != null) {
                if (!device.getDevice().idPK.equals(stepItem.detectedDeviceId)
                        && device.getDevice().name.equalsIgnoreCase(deviceName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public SavedState saveState() {
        // SavedState trims the name, so deviceName must be non-null here.
        return new SavedState(selectedRoom, deviceName, checked, pendingButtonAction);
    }

    @Override
    public void onRetry() {
        // Flips checked and shows it as the loading state; checked decides whether the save chain
        // sets the device state first.
        presenterView.setLoading(checked = !checked);
    }

    /**
     * A pending save advances and skips all redrawing. The header appears only for a selected,
     * enabled item with a description: "middle" or "low" show the encrypted text in red without
     * hiding, "no" shows the unencrypted text in red with hiding allowed, "high" shows the success
     * text in green, and any other value shows nothing.
     */
    @Override
    public void onViewResumed() {
        super.onViewResumed();
        if (pendingButtonAction) {
            presenterView.onNextClicked();
            return;
        }
        if (stepItem.description != null && stepItem.isSelected && stepItem.isEnabled) {
            int messageResource = 0;
            int headerColor = R.color.red_error_ui8;
            boolean canHide = true;
            switch (stepItem.description) {
                case "middle":
                case "low":
                    messageResource = R.string.ui8_device_encrypted_added;
                    canHide = false;
                    break;
                case "no":
                    messageResource = R.string.ui8_device_without_encryption_added;
                    break;
                case "high":
                    messageResource = R.string.ui8_device_successfully_added;
                    headerColor = R.color.status_green;
                    canHide = false;
                    break;
                default:
                    headerColor = 0;
                    canHide = false;
                    break;
            }
            if (messageResource != 0) {
                presenterView.setHeaderStyle(messageResource, headerColor, canHide);
            }
        }
        presenterView.setRooms(rooms, selectedIndex);
        // The first resume seeds the name from the trimmed step title; later resumes keep the
        // edited name.
        if (deviceName == null) deviceName = stepItem.title.trim();
        if (TextUtils.isEmpty(deviceName)) {
            presenterView.setSubtitle(R.string.ui7_device_name_not_valid);
        } else {
            presenterView.setName(deviceName);
        }
        presenterView.setLoading(checked);
    }

    @Override
    public void onResult(Object state) {
        if (state instanceof Integer) {
            chimeType = ((Integer) state);
        }
    }

    /**
     * An out-of-range index clears the room but keeps the index as given.
     */
    @Override
    public void onProgress(int index) {
        selectedIndex = index;
        if (selectedIndex >= 0 && selectedIndex < rooms.size()) {
            selectedRoom = rooms.get(selectedIndex);
        } else {
            selectedRoom = null;
        }
    }

    @Override
    public String getText() {
        return null;
    }

    /**
     * The parcel order is room, name, checked, pending, and the Parcel constructor must read in
     * that same order.
     */
    public static class SavedState implements Parcelable {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        private final Room room;
        private final String deviceName;
        private final boolean checked;
        private final boolean pending;

        public SavedState(Room lastRoom, String deviceName, boolean checked, boolean pending) {
            this.room = lastRoom;
            this.deviceName = deviceName.trim();
            this.checked = checked;
            this.pending = pending;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(room, flags);
            dest.writeString(deviceName);
            // Each boolean travels as one byte, 1 or 0; any non-zero byte reads back as true.
            dest.writeByte((byte) (checked ? 1 : 0));
            dest.writeByte((byte) (pending ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        protected SavedState(Parcel in) {
            room = in.readParcelable(Room.class.getClassLoader());
            deviceName = in.readString();
            checked = in.readByte() != 0;
            pending = in.readByte() != 0;
        }
    }
}
