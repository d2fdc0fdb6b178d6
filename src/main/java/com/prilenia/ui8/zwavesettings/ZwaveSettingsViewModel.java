/*
 * Drives the Z-Wave parameter screen for one device. initialize stores the device id and starts a
 * load: the load clears the repository's device settings, maps each DeviceSetting to a row sorted
 * by parameter number and publishes the list in parameters, remembering the rediscover setting if
 * one is listed. Row callbacks route edit taps to one of two edit events and delete taps to a
 * selection that deleteSelectedParameter later removes. A delete answered true, and any reset
 * answer, reloads the list. Every method that reads deviceId needs initialize to have run first,
 * otherwise it throws UninitializedPropertyAccessException.
 */
package com.prilenia.ui8.zwavesettings;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;
import com.prilenia.ui8.base.viewmodel.TitledScreen;
import com.prilenia.ui8.zwavesettings.extensions.DeviceSettingsKt;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting;
import com.lordemex.domain.util.RxTransformersKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZwaveSettingsViewModel extends BaseViewModel implements TitledScreen {
    /**
     * Null until initialize runs; every read below throws UninitializedPropertyAccessException
     * while it is still null.
     */
    private String deviceId;
    private final SingleLiveEvent<String> deviceIdEvent = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> backButtonVisible = new MutableLiveData<>(Boolean.TRUE);
    private final MutableLiveData<Boolean> loading;
    private final SingleLiveEvent<Pair<String, String>> editCustomParameterEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Pair<String, Integer>> editDefaultParameterEvent = new SingleLiveEvent<>();
    /**
     * Row picked by a delete tap; deleteSelectedParameter acts on whatever is held here and does
     * nothing while it is empty.
     */
    private final MutableLiveData<ZwaveParameterItemViewData> selectedParameter = new MutableLiveData<>();
    private final SingleLiveEvent<Boolean> editorVisible = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> saveButtonVisible = new SingleLiveEvent<>();
    /**
     * Empty until a load finds the rediscover setting, and not cleared by later loads that lack
     * it; emitRediscover posts only while it is non-empty.
     */
    private String rediscoverSettingId = "";
    private final SingleLiveEvent<Pair<String, String>> rediscoverEvent = new SingleLiveEvent<>();
    private final DeviceRepository deviceRepository;
    private final MutableLiveData<List<ZwaveParameterItemViewData>> parameters;
    /**
     * Status of that same setting, with a null status stored as an empty string.
     */
    private String rediscoverStatus = "";
    /**
     * Created once, and getItemDiffCallback returns this same instance on every call.
     */
    private final DiffUtil.ItemCallback<ZwaveParameterItemViewData> itemDiffCallback = new ParameterDiffCallback();
    private final MutableLiveData<Boolean> resetLoading = new MutableLiveData<>();
    /**
     * Java runs field initializers after super(application) returns, so the base class is set up
     * before getString is called here.
     */
    private final MutableLiveData<CharSequence> titleText = new MutableLiveData<>(getString(R.string.ui8_zwave_settings));
    private final MutableLiveData<Boolean> saveEnabled;

    public ZwaveSettingsViewModel(Application application, DeviceRepository deviceRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
        this.loading = new MutableLiveData<>(Boolean.FALSE);
        // Starts as an empty list rather than null, so observers get a list before the first load
        // completes.
        this.parameters = new MutableLiveData<>(CollectionsKt.emptyList());
        MutableLiveData<Boolean> saveEnabledData = new MutableLiveData<>();
        saveEnabledData.setValue(Boolean.TRUE);
        this.saveEnabled = saveEnabledData;
        this.deviceRepository = deviceRepository;
    }

    /**
     * Clears the repository's device settings before subscribing, then maps each emitted list to
     * sorted rows. onErrorReturn turns any failure up to and including the mapping, such as a
     * parameter number that is not an integer, into an empty list. Such failures therefore replace
     * the list with an empty one instead of reaching OnParametersError.
     */
    private final void loadParameters(String deviceId) {
        ZwaveSettingsViewModel zwaveSettingsViewModel = this;
        zwaveSettingsViewModel.deviceRepository.clearDeviceSettings();
        io.reactivex.Observable<List<ZwaveParameterItemViewData>> parameterItems = RxTransformersKt.applyIoMainObservable(zwaveSettingsViewModel.deviceRepository.deviceSettingsObservable(deviceId))
                .map(list -> toParameterItems(zwaveSettingsViewModel, list))
                .onErrorReturn(error -> emptyOnError(error));
        Intrinsics.checkNotNullExpressionValue(parameterItems, "deviceRepository.getDevi\u2026rorReturn { emptyList() }");
        safeSubscribe(parameterItems, new OnParametersLoaded(this), new OnParametersError(this));
    }

    /**
     * Runs once per emitted settings list. The first setting labelled "Rediscover device" is
     * remembered for emitRediscover and sets the loading flag, but it is still turned into a row
     * like every other setting. Each row gets new edit and delete handler objects bound to this
     * view model, and the result is sorted by parameter id, e.g. ids 5, 1, 3 become 1, 3, 5.
     */
    private static final List<ZwaveParameterItemViewData> toParameterItems(ZwaveSettingsViewModel viewModel, List<? extends DeviceSetting> settings) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(settings, "settings");
        DeviceSetting deviceSetting = null;
        for (DeviceSetting candidate : settings) {
            // The match is exact and case-sensitive, and the loop stops at the first hit, so a
            // second such setting is ignored.
            if (Intrinsics.areEqual(candidate.getLabel().text, "Rediscover device")) {
                deviceSetting = candidate;
                break;
            }
        }
        if (deviceSetting != null) {
            // postValue hands the value to the main thread, so this works from whichever thread
            // runs the map.
            viewModel.getLoadingState().postValue(Boolean.TRUE);
            viewModel.rediscoverSettingId = deviceSetting.get_id();
            String status = deviceSetting.getStatus();
            if (status == null) {
                status = "";
            }
            viewModel.rediscoverStatus = status;
        }
        // Presized to the list's size because settings is a Collection; the default of 10 applies
        // only to iterables that are not collections.
        List<ZwaveParameterItemViewData> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(settings, 10));
        for (DeviceSetting it : settings) {
            boolean isDefaultParameter = it.isDefaultParameter();
            // Integer.parseInt throws NumberFormatException for a non-numeric or null parameter
            // number, which turns this whole emission into the empty list from onErrorReturn.
            int parameterNumber = Integer.parseInt(it.getParameterNumber());
            String text = it.getLabel().text;
            Intrinsics.checkNotNullExpressionValue(text, "setting.label.text");
            // The status column shows the string resource that getSyncStatusRes picks for the
            // setting, not the raw status text.
            String syncStatus = viewModel.getString(DeviceSettingsKt.getSyncStatusRes(it));
            String key = it.get_id();
            items.add(new ZwaveParameterItemViewData(isDefaultParameter, parameterNumber, text, syncStatus, key, new OnEditClickHandler(viewModel), new OnDeleteClickHandler(viewModel)));
        }
        // sortedWith is stable, so settings sharing a parameter number keep the order the
        // repository gave them.
        return CollectionsKt.sortedWith(items, new ParameterIdComparator());
    }

    /**
     * Any error becomes an empty list, so parameters is set to empty rather than keeping the
     * previous rows.
     */
    private static final List<ZwaveParameterItemViewData> emptyOnError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return CollectionsKt.emptyList();
    }

    /**
     * Success handler: replaces the whole list with setValue, which has to run on the main thread.
     */
    private static final class OnParametersLoaded extends Lambda<Unit> implements Function1<List<ZwaveParameterItemViewData>, Unit> {
        private final ZwaveSettingsViewModel viewModel;

        OnParametersLoaded(ZwaveSettingsViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(List<ZwaveParameterItemViewData> list) {
            handle(list);
            return Unit.INSTANCE;
        }

        public final void handle(List<ZwaveParameterItemViewData> list) {
            ZwaveSettingsViewModel.parametersOf(this.viewModel).setValue(list);
        }
    }

    /**
     * Error handler for the load subscription: logs the stack trace and shows the list error
     * message; failures already caught by onErrorReturn never arrive here.
     */
    private static final class OnParametersError extends Lambda<Unit> implements Function1<Throwable, Unit> {
        private final ZwaveSettingsViewModel viewModel;

        OnParametersError(ZwaveSettingsViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Throwable throwable) {
            handle(throwable);
            return Unit.INSTANCE;
        }

        public final void handle(Throwable it) {
            Intrinsics.checkNotNullParameter(it, "it");
            it.printStackTrace();
            this.viewModel.showError(R.string.ui8_parameter_list_error);
        }
    }

    /**
     * Runs on a delete tap. selectedParameter is set with setValue, which must run on the main
     * thread, while editorVisible is posted, so the selection is already in place when observers
     * see editorVisible become true.
     */
    private final void beginDelete(ZwaveParameterItemViewData item) {
        setEditorVisible(true);
        this.selectedParameter.setValue(item);
    }

    /**
     * Default parameters are edited by number through editDefaultParameterEvent as (deviceId,
     * parameterId); all others go through editCustomParameterEvent as (deviceId, key), where key
     * is the setting's id.
     */
    private final void emitEditEvent(ZwaveParameterItemViewData item) {
        if (item.isDefaultParameter()) {
            String deviceId = this.deviceId;
            if (deviceId == null) {
                // The throw helper never returns, so the null assignment after it is never
                // reached; the same holds for each such check below.
                Intrinsics.throwUninitializedPropertyAccessException("deviceId");
                deviceId = null;
            }
            this.editDefaultParameterEvent.postValue(new Pair<>(deviceId, Integer.valueOf(item.getParameterId())));
            return;
        }
        String deviceId = this.deviceId;
        if (deviceId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceId");
            deviceId = null;
        }
        this.editCustomParameterEvent.postValue(new Pair<>(deviceId, item.getKey()));
    }

    // Orders parameter items by their numeric parameter id.
    private static final class ParameterIdComparator implements Comparator<ZwaveParameterItemViewData> {
        @Override // java.util.Comparator
        public final int compare(ZwaveParameterItemViewData first, ZwaveParameterItemViewData second) {
            // Ascending numeric order; e.g. 3 against 10 gives a negative result, so 3 comes
            // first.
            return ComparisonsKt.compareValues(Integer.valueOf(first.getParameterId()), Integer.valueOf(second.getParameterId()));
        }
    }

    /**
     * Marks back as pressed through the base class; the view argument is only null-checked.
     */
    @Override
    public void bind(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        setIsBackPressed(true);
    }

    @Override
    public MutableLiveData<Boolean> getLoading() {
        return this.backButtonVisible;
    }

    /**
     * Requires initialize to have run; otherwise it throws before anything is posted.
     */
    public final void postDeviceId() {
        SingleLiveEvent<String> deviceIdEvent = this.deviceIdEvent;
        String deviceId = this.deviceId;
        if (deviceId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceId");
            deviceId = null;
        }
        deviceIdEvent.postValue(deviceId);
    }

    /**
     * Does nothing until a delete tap has selected a row. The removal is requested through
     * setGeneralDeviceSetting with the row's key. A true answer reloads the list, while false or
     * an error shows the delete error. The selection stays in place afterwards.
     */
    public final void deleteSelectedParameter() {
        ZwaveParameterItemViewData parameter = this.selectedParameter.getValue();
        if (parameter == null) {
            return;
        }
        String deviceId = null;
        String storedDeviceId = this.deviceId;
        if (storedDeviceId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceId");
        } else {
            deviceId = storedDeviceId;
        }
        safeSubscribe(RxTransformersKt.applyIoMainSingle(this.deviceRepository.setGeneralDeviceSetting(deviceId, parameter.getKey())), new OnDeleteConfirmed(this), new OnDeleteError(this));
    }

    private static final class OnDeleteConfirmed extends Lambda<Unit> implements Function1<Boolean, Unit> {
        private final ZwaveSettingsViewModel viewModel;

        OnDeleteConfirmed(ZwaveSettingsViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Boolean result) {
            handle(result);
            return Unit.INSTANCE;
        }

        /**
         * A null result fails the null check and throws; only true triggers a reload.
         */
        public final void handle(Boolean it) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            if (it.booleanValue()) {
                this.viewModel.reloadParameters();
            } else {
                this.viewModel.showError(R.string.ui8_delete_parameter_error);
            }
        }
    }

    private static final class OnDeleteError extends Lambda<Unit> implements Function1<Throwable, Unit> {
        private final ZwaveSettingsViewModel viewModel;

        OnDeleteError(ZwaveSettingsViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Throwable throwable) {
            handle(throwable);
            return Unit.INSTANCE;
        }

        public final void handle(Throwable it) {
            Intrinsics.checkNotNullParameter(it, "it");
            it.printStackTrace();
            this.viewModel.showError(R.string.ui8_delete_parameter_error);
        }
    }

    public final SingleLiveEvent<Pair<String, String>> getEditCustomParameterEvent() {
        return this.editCustomParameterEvent;
    }

    public final SingleLiveEvent<Pair<String, Integer>> getEditDefaultParameterEvent() {
        return this.editDefaultParameterEvent;
    }

    public final LiveData<Boolean> getEditorVisible() {
        return this.editorVisible;
    }

    public final DiffUtil.ItemCallback<ZwaveParameterItemViewData> getItemDiffCallback() {
        return this.itemDiffCallback;
    }

    public final LiveData<Boolean> getSaveButtonVisible() {
        return this.saveButtonVisible;
    }

    @Override
    public MutableLiveData<CharSequence> getTitle() {
        return this.titleText;
    }

    /**
     * Entry point that must be called before any other method that reads deviceId; each call
     * replaces the id and starts a new load.
     */
    public final void initialize(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.deviceId = deviceId;
        loadParameters(deviceId);
    }

    public final SingleLiveEvent<String> getDeviceIdEvent() {
        return this.deviceIdEvent;
    }

    public final SingleLiveEvent<Pair<String, String>> getRediscoverEvent() {
        return this.rediscoverEvent;
    }

    public final MutableLiveData<Boolean> getLoadingState() {
        return this.loading;
    }

    public final MutableLiveData<Boolean> getResetLoading() {
        return this.resetLoading;
    }

    public final MutableLiveData<List<ZwaveParameterItemViewData>> getParameters() {
        return this.parameters;
    }

    /**
     * Posts (setting id, status) only if a load has found the rediscover setting, otherwise does
     * nothing; e.g. id "abc" with a null status posts ("abc", "").
     */
    public final void emitRediscover() {
        boolean hasRediscoverSetting = true;
        if (this.rediscoverSettingId.length() <= 0) {
            hasRediscoverSetting = false;
        }
        if (hasRediscoverSetting) {
            this.rediscoverEvent.postValue(new Pair<>(this.rediscoverSettingId, this.rediscoverStatus));
        }
    }

    /**
     * Loads again for the stored id through the same path initialize uses; a delete answered true
     * calls this.
     */
    public final void reloadParameters() {
        String deviceId = this.deviceId;
        if (deviceId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceId");
            deviceId = null;
        }
        loadParameters(deviceId);
    }

    /**
     * Asks the repository to reset all settings for the device. The result handler publishes the
     * answer in resetLoading and reloads. The error handler sets resetLoading to false without
     * reloading.
     */
    public final void resetParameters() {
        String deviceId = null;
        String storedDeviceId = this.deviceId;
        if (storedDeviceId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceId");
        } else {
            deviceId = storedDeviceId;
        }
        safeSubscribe(RxTransformersKt.applyIoMainSingle(this.deviceRepository.resetAllDeviceSettings(deviceId)), new OnResetResult(this), new OnResetError(this));
    }

    private static final class OnResetResult extends Lambda<Unit> implements Function1<Boolean, Unit> {
        private final ZwaveSettingsViewModel viewModel;

        OnResetResult(ZwaveSettingsViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Boolean result) {
            handle(result);
            return Unit.INSTANCE;
        }

        /**
         * resetLoading receives the raw result, so it is true after a successful reset and false
         * after a refused one; the list is reloaded in both cases.
         */
        public final void handle(Boolean it) {
            this.viewModel.getResetLoading().setValue(it);
            if (!it.booleanValue()) {
                this.viewModel.showError(R.string.ui8_reset_parameters_error);
            }
            ZwaveSettingsViewModel target = this.viewModel;
            String deviceId = ZwaveSettingsViewModel.deviceIdOf(target);
            if (deviceId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deviceId");
                deviceId = null;
            }
            ZwaveSettingsViewModel.fetchParametersOf(target, deviceId);
        }
    }

    private static final class OnResetError extends Lambda<Unit> implements Function1<Throwable, Unit> {
        private final ZwaveSettingsViewModel viewModel;

        OnResetError(ZwaveSettingsViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Throwable throwable) {
            handle(throwable);
            return Unit.INSTANCE;
        }

        /**
         * A failed reset leaves the list as it was and only reports the error.
         */
        public final void handle(Throwable it) {
            Intrinsics.checkNotNullParameter(it, "it");
            this.viewModel.getResetLoading().setValue(false);
            it.printStackTrace();
            this.viewModel.showError(R.string.ui8_reset_parameters_error);
        }
    }

    public final void showSaveButton() {
        setSaveButtonVisible(true);
    }

    public final void setEditorVisible(boolean value) {
        this.editorVisible.postValue(Boolean.valueOf(value));
    }

    public final void setSaveButtonVisible(boolean value) {
        this.saveButtonVisible.postValue(Boolean.valueOf(value));
    }

    /**
     * Static bridges the nested handler classes call to read deviceId, reach parameters and start
     * a load.
     */
    public static final String deviceIdOf(ZwaveSettingsViewModel viewModel) {
        return viewModel.deviceId;
    }

    public static final MutableLiveData parametersOf(ZwaveSettingsViewModel viewModel) {
        return viewModel.parameters;
    }

    public static final void fetchParametersOf(ZwaveSettingsViewModel viewModel, String deviceId) {
        viewModel.loadParameters(deviceId);
    }

    /**
     * Edit callback stored in every row: forwards the tapped item to emitEditEvent.
     */
    private static final class OnEditClickHandler extends Lambda<Unit> implements Function1<ZwaveParameterItemViewData, Unit> {
        private final ZwaveSettingsViewModel viewModel;

        OnEditClickHandler(ZwaveSettingsViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(ZwaveParameterItemViewData zwaveParameterItemViewData) {
            handle(zwaveParameterItemViewData);
            return Unit.INSTANCE;
        }

        public final void handle(ZwaveParameterItemViewData it) {
            Intrinsics.checkNotNullParameter(it, "it");
            ZwaveSettingsViewModel.emitEditEventOf(this.viewModel, it);
        }
    }

    /**
     * Delete callback stored in every row: forwards the tapped item to beginDelete, which only
     * selects it; nothing is removed until deleteSelectedParameter runs.
     */
    private static final class OnDeleteClickHandler extends Lambda<Unit> implements Function1<ZwaveParameterItemViewData, Unit> {
        private final ZwaveSettingsViewModel viewModel;

        OnDeleteClickHandler(ZwaveSettingsViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(ZwaveParameterItemViewData zwaveParameterItemViewData) {
            handle(zwaveParameterItemViewData);
            return Unit.INSTANCE;
        }

        public final void handle(ZwaveParameterItemViewData it) {
            Intrinsics.checkNotNullParameter(it, "it");
            ZwaveSettingsViewModel.beginDeleteOf(this.viewModel, it);
        }
    }

    /**
     * Bridges from the row callbacks to the private edit and delete steps.
     */
    public static final void emitEditEventOf(ZwaveSettingsViewModel viewModel, ZwaveParameterItemViewData item) {
        viewModel.emitEditEvent(item);
    }

    public static final void beginDeleteOf(ZwaveSettingsViewModel viewModel, ZwaveParameterItemViewData item) {
        viewModel.beginDelete(item);
    }
}
