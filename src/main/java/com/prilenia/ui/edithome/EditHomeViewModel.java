/*
 * Supplies the edit-home menu: two entries whose tap actions fire navigation events, plus a
 * one-shot close event. The entries are built once in the constructor and published through items,
 * and each carries a callback into this view model. Which navigation event an entry fires depends
 * on FeatureFlags.isFlagEnabled, checked at tap time, and only the favorites entry logs an
 * analytics event.
 */
package com.prilenia.ui.edithome;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.dashboard.actions.DashboardManageDevicesEvent;
import com.prilenia.util.FeatureFlags;
import com.lordemex.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class EditHomeViewModel extends BaseViewModel {

    /**
     * One-shot events the screen observes in order to navigate; each tap sets TRUE.
     */
    private final SingleLiveEvent<Boolean> favoritesNavigation;
    private final SingleLiveEvent<Boolean> sectionsNavigation;
    /**
     * Set only by onCloseClicked and exposed through isCloseClicked.
     */
    private final SingleLiveEvent<Boolean> closeClicked;
    private final AnalyticsTracker analyticsManager;
    private final DiffUtil.ItemCallback<EditHomeItemViewData> diffCallback;
    private final MutableLiveData<List<EditHomeItemViewData>> items;

    public EditHomeViewModel(Application application, AnalyticsTracker analyticsManager) {

        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.analyticsManager = analyticsManager;
        this.closeClicked = new SingleLiveEvent();
        this.favoritesNavigation = new SingleLiveEvent();
        this.sectionsNavigation = new SingleLiveEvent();
        this.diffCallback = new EditHomeViewModel.EditHomeDiffCallback();
        this.items = new MutableLiveData<>(CollectionsKt.emptyList());
        this.loadMenuItems();
    }

    /**
     * Order sets the display: favorites is position 0 and sections is position 1, the row that
     * gets the adapter's extra separator.
     */
    private void loadMenuItems() {
        ArrayList menuItems = new ArrayList();
        menuItems.add(new EditHomeItemViewData(R.drawable.manage_devices_icon,
                this.getString(R.string.ui8_manage_favorites), (Function0)(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        EditHomeViewModel.this.openFavorites();
                        return Unit.INSTANCE;
                    }
                })));
        menuItems.add(new EditHomeItemViewData(R.drawable.reorder_items_icon,
                this.getString(R.string.ui8_manage_sections), (Function0)(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        EditHomeViewModel.this.openSections();
                        return Unit.INSTANCE;
                    }
                })));
        this.items.setValue(menuItems);
    }

    public final void onCloseClicked() {
        this.closeClicked.setValue(Boolean.TRUE);
    }

    /**
     * With the flag on, the favorites entry fires sectionsNavigation; with it off, it fires
     * favoritesNavigation. The analytics event is logged in either case.
     */
    private void openFavorites() {
        this.analyticsManager.logEvent(DashboardManageDevicesEvent.INSTANCE);
        if(FeatureFlags.isFlagEnabled()){
            this.sectionsNavigation.setValue(Boolean.TRUE);
        } else{
            this.favoritesNavigation.setValue(Boolean.TRUE);
        }
    }

    /**
     * Mirror of openFavorites: flag on fires favoritesNavigation, flag off fires
     * sectionsNavigation, and no analytics event is logged here.
     */
    private void openSections() {
        if(FeatureFlags.isFlagEnabled()){
            this.favoritesNavigation.setValue(Boolean.TRUE);
        } else{
            this.sectionsNavigation.setValue(Boolean.TRUE);
        }
    }

    public final DiffUtil.ItemCallback<EditHomeItemViewData> getDiffCallback() {
        return this.diffCallback;
    }

    public final MutableLiveData<List<EditHomeItemViewData>> getItems() {
        return this.items;
    }

    public final SingleLiveEvent<Boolean> getFavoritesNavigation() {
        return this.favoritesNavigation;
    }

    public final SingleLiveEvent<Boolean> getSectionsNavigation() {
        return this.sectionsNavigation;
    }

    public final SingleLiveEvent<Boolean> isCloseClicked() {
        return this.closeClicked;
    }

    /**
     * Matches entries by name and rebinds them when equals differs; since equals compares the
     * click callbacks, a rebuilt list with fresh callbacks counts as changed.
     */
    public static final class EditHomeDiffCallback extends DiffUtil.ItemCallback<EditHomeItemViewData> {
        public boolean areItemsTheSame(EditHomeItemViewData oldItem, EditHomeItemViewData newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getItemName(), newItem.getItemName());
        }

        public boolean areContentsTheSame(EditHomeItemViewData oldItem, EditHomeItemViewData newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        EditHomeDiffCallback() {
        }
    }

}
