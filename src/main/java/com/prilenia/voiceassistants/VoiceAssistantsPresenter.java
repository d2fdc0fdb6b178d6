/*
 * Shows the list of voice-assistant devices and decides whether the user may add another.
 * loadDevices fetches all devices, keeps those that DeviceIconMapper reports as having a VOI
 * account, caches them in devices and shows them. Both refresh and resume trigger it.
 * loadUserRestrictions checks the cached device count against the user's VOI integration limit, so
 * its answer depends on the devices having loaded first. Each subscription is registered with
 * addDisposable.
 */
package com.prilenia.voiceassistants;

import com.prilenia.presenter.BasePresenter;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.prilenia.ui.device.icons.DeviceIconMapper;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.util.FeatureFlags;
import com.lordemex.android.R;
import com.lordemex.domain.userrestrictions.UserRestrictions;
import com.lordemex.domain.userrestrictions.UserRestrictionsRepository;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import timber.log.Timber;

public final class VoiceAssistantsPresenter extends BasePresenter<VoiceAssistantsView> implements RefreshableVoiceAssistantsView {

    @Override
    public void loadDevices() {
        this.showProgressBar(true);

        addDisposable(this.getDeviceNmaRepository().getDevices()
                .subscribe((o) -> onDevicesLoaded(this, o),
                        err -> onDevicesError(this, err)
                ));
    }

    private static final void onDevicesLoaded(VoiceAssistantsPresenter presenter, List it) {
        DeviceIconMapper deviceIconMapper = new DeviceIconMapper();
        // Keep only the devices recognized as voice assistants
        Collection<DeviceWithStaticData> voiceAssistants = new ArrayList<>();
        for (Object device : it) {
            // Devices the mapper does not report as having a VOI account are dropped before
            // caching.
            if (deviceIconMapper.hasVoiAccount((DeviceWithStaticData) device)) {
                voiceAssistants.add((DeviceWithStaticData) device);
            }
        }
        // The cache is replaced wholesale, so the count that onRestrictionsLoaded uses reflects
        // the last successful load.
        presenter.devices = CollectionsKt.toList(voiceAssistants);
        presenter.presenterView.setRefreshing(false);
        presenter.presenterView.showDevices(presenter.devices == null ?
                new ArrayList<>() : presenter.devices);
        presenter.showProgressBar(false);
    }

    private static final void onDevicesError(VoiceAssistantsPresenter presenter, Throwable err) {
        presenter.presenterView.setRefreshing(false);
        presenter.showProgressBar(false);

        Timber.e("Error list: " + err.getMessage());
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // Each resume starts a fresh load, and the list from the previous successful load, if
        // there is one, is also passed to the view.
        this.loadDevices();
        List<DeviceWithStaticData> cachedDevices = this.devices;
        if (cachedDevices != null) {
            this.presenterView.showDevices(cachedDevices);
        }

    }

    @Override
    public void loadUserRestrictions() {
        this.presenterView.setRefreshing(true);
        // With the flag off, no restrictions request is made and the view goes straight to
        // showNoDevices.
        if (FeatureFlags.isEnabled()) {
            addDisposable(this.getGetUserRestrictionsUseCase().getRestrictions()
                    .doFinally(() -> onDevicesFinally(this))
                    .subscribe(o -> onRestrictionsLoaded(this, o),
                            err -> onRestrictionsError(this, err)));

        } else {
            this.presenterView.showNoDevices();
        }
    }

    private static final void onDevicesFinally(VoiceAssistantsPresenter presenter) {
        presenter.presenterView.setRefreshing(false);
    }

    private static final void onRestrictionsLoaded(VoiceAssistantsPresenter presenter, UserRestrictions it) {
        // The count is the cached list's size, or 0 before any successful load; for example, with
        // two cached devices, isAllowed(2) decides between showAddAllowed and showNoDevices.
        if (it.getVoiIntegrations().isAllowed(presenter.devices == null ? 0 : presenter.devices.size())) {
            presenter.presenterView.showAddAllowed();
        } else {
            presenter.presenterView.showNoDevices();
        }
    }

    private static final void onRestrictionsError(VoiceAssistantsPresenter presenter, Throwable err) {
        Timber.e("Failed to load user restrictions: " + err.getMessage());
        // On failure this only logs and shows a generic message, leaving the add and no-devices
        // states as they were.
        presenter.presenterView.showMessage(R.string.kUnexpectedErrorHappend);
    }

    @Override
    public void onRefresh() {
        this.presenterView.setRefreshing(true);
        this.loadDevices();
    }

    @Override
    public void handle(@NotNull DeviceWithStaticData voiDeviceItem) {
        presenterView.openVoiceAssistant(voiDeviceItem);
    }

    public VoiceAssistantsPresenter(@NotNull VoiceAssistantsView view) {
        super(view);
        // loadDevices and loadUserRestrictions read repositories that this injection call is
        // expected to supply, because nothing else in this class assigns them.
        DependencyProvider.instance.getAppComponent().injectVoiceAssistant(this);
    }

    @NotNull
    public final DeviceRepository getDeviceNmaRepository() {
        return this.deviceNmaRepository;
    }

    @NotNull
    public final UserRestrictionsRepository getGetUserRestrictionsUseCase() {
        return this.getUserRestrictionsUseCase;
    }

    @NotNull
    public UserRestrictionsRepository getUserRestrictionsUseCase;
    @NotNull
    public DeviceRepository deviceNmaRepository;
    /**
     * The cache stays null until the first successful device load.
     */
    private List<DeviceWithStaticData> devices;
}
