/*
 * Builds the menu of add entries and turns taps into one-shot navigation events. The constructor
 * creates every event channel, then loadAddElements picks entries by permission checks and the pro
 * feature flag and posts the list to items. Each entry's click action calls a static onXClicked
 * method, which calls a private method that posts true to the matching SingleLiveEvent. Observers
 * read the list and the events through the getters; close is posted directly by onCloseClicked.
 */
package com.prilenia.addelements;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.permission.PermissionChecker;
import com.prilenia.permission.UserRoleChecker;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.util.FeatureFlags;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.configuration.Identity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AddElementsViewModel extends BaseViewModel {
    private final DiffUtil.ItemCallback<AddElementItemView> diffCallback;

    /**
     * Starts as an empty list, so observers get a non-null value before the list posted by
     * loadAddElements arrives.
     */
    private final MutableLiveData<List<AddElementItemView>> items;

    /**
     * Each SingleLiveEvent here carries one true per tap; no code in this class posts false.
     */
    private final SingleLiveEvent<Boolean> addDeviceEvent;

    private final SingleLiveEvent<Boolean> manageFavoritesEvent;

    private final SingleLiveEvent<Boolean> manageSectionsEvent;

    private final SingleLiveEvent<Boolean> settingsEvent;

    private final SingleLiveEvent<Boolean> addSceneEvent;

    private final SingleLiveEvent<Boolean> addUserEvent;

    private final SingleLiveEvent<Boolean> closeClicked;

    public AddElementsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.diffCallback = new AddElementDiffCallback();
        this.items = new MutableLiveData<>(CollectionsKt.emptyList());
        this.addDeviceEvent = new SingleLiveEvent<>();
        this.addSceneEvent = new SingleLiveEvent<>();
        this.addUserEvent = new SingleLiveEvent<>();
        this.manageFavoritesEvent = new SingleLiveEvent<>();
        this.manageSectionsEvent = new SingleLiveEvent<>();
        this.settingsEvent = new SingleLiveEvent<>();
        this.closeClicked = new SingleLiveEvent<>();

        // Runs once, during construction, so the entries are not rebuilt later when permissions or
        // the pro flag change.
        loadAddElements();
    }

    private final void loadAddElements() {
        // The order of adds sets the display order: device, scene, user, then the three pro
        // entries. For example, with only the end-user permission and the pro flag off, the list
        // holds a single add-user entry.
        final ArrayList<AddElementItemView> items = new ArrayList<>();

        boolean hasPermission192 = PermissionChecker.hasPermission192();
        if (hasPermission192) {
            // Each entry's Function0 holds the enclosing view model through
            // AddElementsViewModel.this and forwards the tap to the matching static handler.
            items.add(new AddElementItemView(R.drawable.device_nav_icon, getString(R.string.kAddDevice), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    invokeAction();
                    return Unit.INSTANCE;
                }

                public final void invokeAction() {
                    AddElementsViewModel.onAddDeviceClicked(AddElementsViewModel.this);
                }
            }));
        }

        boolean hasPermission202 = PermissionChecker.hasPermission202();
        if (hasPermission202) {
            items.add(new AddElementItemView(R.drawable.scene_nav_icon, getString(R.string.kAddScene), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    invokeAction();
                    return Unit.INSTANCE;
                }

                public final void invokeAction() {
                    AddElementsViewModel.onAddSceneClicked(AddElementsViewModel.this);
                }
            }));
        }

        boolean hasPermission = UserRoleChecker.hasPermission(Identity.Permission.UserPermissionEndUser);
        if (hasPermission) {
            items.add(new AddElementItemView(R.drawable.user_nav_icon, getString(R.string.kAddUser), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    invokeAction();
                    return Unit.INSTANCE;
                }

                public final void invokeAction() {
                    AddElementsViewModel.onAddUserClicked(AddElementsViewModel.this);
                }
            }));
        }

        // The favorites, sections and settings entries are added together or not at all.
        boolean proEnabled = FeatureFlags.isProEnabled();
        if (proEnabled) {
            items.add(new AddElementItemView(R.drawable.manage_devices_icon, getString(R.string.ui8_manage_favorites), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    invokeAction();
                    return Unit.INSTANCE;
                }

                public final void invokeAction() {
                    AddElementsViewModel.onManageFavoritesClicked(AddElementsViewModel.this);
                }
            }));

            items.add(new AddElementItemView(R.drawable.reorder_items_icon, getString(R.string.ui8_manage_sections), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    invokeAction();
                    return Unit.INSTANCE;
                }

                public final void invokeAction() {
                    AddElementsViewModel.onManageSectionsClicked(AddElementsViewModel.this);
                }
            }));

            items.add(new AddElementItemView(R.drawable.ic_settings_pro, getString(R.string.ui7_go_to_settings), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    invokeAction();
                    return Unit.INSTANCE;
                }

                public final void invokeAction() {
                    AddElementsViewModel.onSettingsClicked(AddElementsViewModel.this);
                }
            }));
        }

        // postValue hands the list to the main thread, so observers receive it on a later
        // main-loop pass rather than during the constructor; this is the only write to items.
        this.items.postValue(items);
    }

    /**
     * Static entry point used by the add-device click action; it forwards to the private post
     * method.
     */
    static public final void onAddDeviceClicked(final AddElementsViewModel viewModel) {
        viewModel.postAddDevice();
    }

    private final void postAddDevice() {
        this.addDeviceEvent.postValue(true);
    }

    static public final void onManageFavoritesClicked(final AddElementsViewModel viewModel) {
        viewModel.postFavoritesOrSections();
    }

    /**
     * Reads the pro flag at tap time, not when the list was built: favorites event when the flag
     * is set, otherwise sections event.
     */
    private final void postFavoritesOrSections() {
        if (FeatureFlags.isProEnabled()) {
            this.manageFavoritesEvent.postValue(true);
        } else {
            this.manageSectionsEvent.postValue(true);
        }
    }

    static public final void onManageSectionsClicked(final AddElementsViewModel viewModel) {
        viewModel.postSectionsOrFavorites();
    }

    /**
     * Reads the pro flag at tap time: sections event when the flag is set, otherwise favorites
     * event.
     */
    private final void postSectionsOrFavorites() {
        if (FeatureFlags.isProEnabled()) {
            this.manageSectionsEvent.postValue(true);
        } else {
            this.manageFavoritesEvent.postValue(true);
        }
    }

    static public final void onSettingsClicked(final AddElementsViewModel viewModel) {
        viewModel.postSettings();
    }

    private final void postSettings() {
        this.settingsEvent.postValue(true);
    }

    static public final void onAddSceneClicked(final AddElementsViewModel viewModel) {
        viewModel.postAddScene();
    }

    private final void postAddScene() {
        this.addSceneEvent.postValue(true);
    }

    static public final void onAddUserClicked(final AddElementsViewModel viewModel) {
        viewModel.postAddUser();
    }

    private final void postAddUser() {
        this.addUserEvent.postValue(true);
    }

    public final DiffUtil.ItemCallback<AddElementItemView> getDiffCallback() {
        return this.diffCallback;
    }

    public final MutableLiveData<List<AddElementItemView>> getItems() {
        return this.items;
    }

    public final SingleLiveEvent<Boolean> getAddDeviceEvent() {
        return this.addDeviceEvent;
    }

    public final SingleLiveEvent<Boolean> getManageFavoritesEvent() {
        return this.manageFavoritesEvent;
    }

    public final SingleLiveEvent<Boolean> getManageSectionsEvent() {
        return this.manageSectionsEvent;
    }

    public final SingleLiveEvent<Boolean> getSettingsEvent() {
        return this.settingsEvent;
    }

    public final SingleLiveEvent<Boolean> getAddSceneEvent() {
        return this.addSceneEvent;
    }

    public final SingleLiveEvent<Boolean> getAddUserEvent() {
        return this.addUserEvent;
    }

    public final SingleLiveEvent<Boolean> isCloseClicked() {
        return this.closeClicked;
    }

    /**
     * Posts true to closeClicked, which isCloseClicked exposes to observers.
     */
    public final void onCloseClicked() {
        this.closeClicked.postValue(true);
    }
}
