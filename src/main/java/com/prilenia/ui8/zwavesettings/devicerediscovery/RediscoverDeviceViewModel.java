/*
 * Backs a screen that starts a device rediscovery and follows its progress. initialize stores the
 * id and current status of the rediscovery setting. saveSetting sends a null value for that id
 * through DeviceRepository. Broadcasts of DeviceSettingValueUpdated, subscribed from the
 * constructor, then update statusText and finished for that same id. The status strings map to
 * display labels through the nested SyncStatus enum.
 */
package com.prilenia.ui8.zwavesettings.devicerediscovery;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;
import com.prilenia.ui8.base.viewmodel.TitledScreen;
import com.prilenia.uipro.base.BaseViewModel;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceSettingValueUpdated;
import com.lordemex.domain.util.RxTransformersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RediscoverDeviceViewModel extends BaseViewModel implements TitledScreen {
    /**
     * Set only by initialize. Until then it is null, and saveSetting does nothing.
     */
    private String rediscoverSettingId;
    private MutableLiveData<java.lang.String> statusText;
    private final BroadcastManager broadcastApp;
    private final DeviceRepository deviceRepository;
    private final MutableLiveData<java.lang.Boolean> finished;
    private final MutableLiveData<java.lang.CharSequence> title;
    private final MutableLiveData<java.lang.Boolean> backEnabled;
    private final MutableLiveData<java.lang.Boolean> saveEnabled;

    public RediscoverDeviceViewModel(Application application, DeviceRepository deviceRepository, BroadcastManager broadcastApp) {
        super(application);
        this.deviceRepository = deviceRepository;
        this.broadcastApp = broadcastApp;
        statusText = new MutableLiveData("");
        // Starts as true, so the screen counts as finished until initialize or a broadcast says
        // the status is pending.
        finished = new MutableLiveData<>(true);
        title = new MutableLiveData(getString(com.lordemex.android.R.string.ui8_rediscover_device));
        backEnabled = new MutableLiveData(true);
        MutableLiveData<java.lang.Boolean> saveEnabled = new MutableLiveData<>();
        saveEnabled.setValue(true);
        this.saveEnabled = saveEnabled;
        // The broadcast subscription starts before initialize has set rediscoverSettingId.
        this.subscribeToUpdates();
    }

    @Override
    public void bind(View v) {
        setIsBackPressed(true);
    }

    public MutableLiveData<java.lang.Boolean> getBackEnabled() {
        return this.backEnabled;
    }

    public final DeviceRepository getDeviceRepository() {
        return deviceRepository;
    }

    public final MutableLiveData<java.lang.String> getStatusText() {
        return statusText;
    }

    /**
     * Example: status "pending" posts finished false and the text "Pending device wake up". Status
     * "synced" posts finished true and the text "Synchronized".
     */
    public final void initialize(String rediscoverSettingId, String rediscoverSettingStatus) {
        this.rediscoverSettingId = rediscoverSettingId;
        // The raw status is posted first so that an unknown key such as "foo" still shows as
        // "foo". For a known key, the label posted by updateStatusText follows it.
        this.statusText.postValue((rediscoverSettingStatus));
        // Only the pending key counts as unfinished. A null, unknown, synced or failed status
        // gives true.
        this.finished.postValue(!Intrinsics.areEqual(rediscoverSettingStatus, SyncStatus.PENDING.getStatusKey()));
        this.updateStatusText(rediscoverSettingStatus);
    }

    public final MutableLiveData<java.lang.Boolean> getFinished() {
        return finished;
    }

    /**
     * Sends a null value for the stored setting id. A false result or an error shows the edit
     * error, and a true result changes nothing here.
     */
    public final void saveSetting() {
        java.lang.String id = rediscoverSettingId;
        if (id != null) {
            safeSubscribe(RxTransformersKt.applyIoMainSingle(getDeviceRepository().saveDeviceSettingValue(id, null)), (Function1)(new Function1() {
                public Object invoke(Object value) {
                    this.onSaveResult((Boolean)value);
                    return Unit.INSTANCE;
                }

                public final void onSaveResult(Boolean success) {
                    if (!success) {
                        showError(com.lordemex.android.R.string.ui8_edit_parameter_error);
                    }

                }
            }), (Function1)(new Function1() {
                public Object invoke(Object value) {
                    this.invoke((Throwable)value);
                    return Unit.INSTANCE;
                }

                public final void invoke(Throwable throwable) {
                    showError(com.lordemex.android.R.string.ui8_edit_parameter_error);
                    throwable.printStackTrace();
                }
            }));
        }

    }

    /**
     * Searches the SyncStatus values in order for a matching key. A null status or a key with no
     * match leaves statusText unchanged.
     */
    private final void updateStatusText(String status) {
        if (status != null) {
            RediscoverDeviceViewModel.SyncStatus[] statuses = RediscoverDeviceViewModel.SyncStatus.values();
            int length = statuses.length;
            int index = 0;

            SyncStatus syncStatus;
            while(true) {
                if (index >= length) {
                    syncStatus = null;
                    break;
                }

                syncStatus = statuses[index];
                if (Intrinsics.areEqual(syncStatus.getStatusKey(), status)) {
                    break;
                }

                ++index;
            }

            if (syncStatus != null) {
                statusText.postValue(syncStatus.getStatusLabel());
            }
        }

    }

    private final void subscribeToUpdates() {
        safeSubscribe(broadcastApp.observeBroadcast(DeviceSettingValueUpdated.class), (Function1)(new Function1() {
            public Object invoke(Object value) {
                this.onSettingUpdated((DeviceSettingValueUpdated)value);
                return Unit.INSTANCE;
            }

            public final void onSettingUpdated(DeviceSettingValueUpdated settingUpdate) {
                // Ignores updates for other settings. Because areEqual treats two nulls as equal,
                // an update with a null id also matches before initialize has run.
                if (Intrinsics.areEqual(settingUpdate.get_id(), rediscoverSettingId)) {
                    updateStatusText(settingUpdate.getStatus());
                    // Uses the same pending-means-unfinished rule as initialize.
                    finished.postValue(!Intrinsics.areEqual(settingUpdate.getStatus(), SyncStatus.PENDING.getStatusKey()));
                }

            }
        }), (Function1)StackTracePrinter.INSTANCE);
    }

    @Override
    public MutableLiveData<java.lang.CharSequence> getTitle() {
        return title;
    }

    // Nothing on this screen loads in the background, so the flag stays false.
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    @Override
    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * statusKey is the string that incoming statuses are compared against, and statusLabel is the
     * text shown for it.
     */
    public static enum SyncStatus {
        SYNCED("synced", "Synchronized"),
        PENDING("pending", "Pending device wake up"),
        FAILED("failed", "Sync failed");

        private final String statusKey;
        private final String statusLabel;


        SyncStatus(String statusKey, String statusLabel) {
            this.statusKey = statusKey;
            this.statusLabel = statusLabel;
        }

        public final String getStatusKey() {
            return this.statusKey;
        }

        public final String getStatusLabel() {
            return this.statusLabel;
        }
    }
}
