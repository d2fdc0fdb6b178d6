/*
 * Keeps the state of a dashboard settings screen: an always-on switch and a list of dashboards in
 * which one is marked selected. The constructor reads both settings from the persister, fills the
 * list with the built-in entry that the hub features allow, then calls loadDashboards, which
 * appends the dashboards from GetDashboardsUseCase when that call succeeds. Selecting an item
 * rewrites the list with the new selection and stores the id under the selected-dashboard key,
 * scoped to the controller key. Changing always-on updates its LiveData, persists the value as a
 * string and flags the change through changedLive.
 */
package com.prilenia.uipro.dashboardsettings;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.uipro.dashboard.utils.DashboardUtils;
import com.prilenia.util.FeatureFlags;
import com.prilenia.util.HubState;
import com.prilenia.util.NavigationItem;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.SharedPreferenceFixedPersister;
import com.lordemex.domain.useCases.dashboard.custom.GetDashboardsUseCase;
import com.lordemex.domain.useCases.dashboard.custom.preview.DashboardPreview;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DashboardSettingsViewModel extends BaseViewModel {
   /**
    * String form of the always-on flag as stored; setAlwaysOn keeps it in step with the persisted
    * value.
    */
   private String alwaysOnSetting;
   private final MutableLiveData<Boolean> alwaysOnLive;
   /**
    * Starts false and becomes true once always-on is set through setAlwaysOn.
    */
   private final MutableLiveData<Boolean> changedLive;
   private final MutableLiveData<Boolean> defaultAlwaysOnLive;
   private final GetDashboardsUseCase getDashboardsUseCase;
   private final MutableLiveData<List<DashboardSettingsItemView>> dashboardsLive;
   private String selectedDashboardId;
   private final SharedPreferenceFixedPersister persister;

   public DashboardSettingsViewModel(Application application, GetDashboardsUseCase getDashboardsUseCase, SharedPreferenceFixedPersister persister) {
      super(application);
      this.getDashboardsUseCase = getDashboardsUseCase;
      this.persister = persister;
      this.alwaysOnSetting = persister.get(SharedPreferenceFixedPersister.Keys.AlwaysOnActivated);
      MutableLiveData<Boolean> alwaysOn = new MutableLiveData<>();
      // Boolean.parseBoolean gives false for null or for any text other than "true" (ignoring
      // case), so a missing setting reads as off.
      alwaysOn.setValue(Boolean.parseBoolean(this.getAlwaysOnSetting()));
      this.alwaysOnLive = alwaysOn;
      this.changedLive = new MutableLiveData<>(false);
      MutableLiveData<Boolean> defaultAlwaysOn = new MutableLiveData<>();
      // The switch's default follows the feature flag, independent of the stored setting.
      if (FeatureFlags.isAlwaysOnDefault()) {
         defaultAlwaysOn.setValue(Boolean.TRUE);
      } else {
         defaultAlwaysOn.setValue(false);
      }

      this.defaultAlwaysOnLive = defaultAlwaysOn;
      SharedPreferenceFixedPersister.Keys selectedDashboardKey = SharedPreferenceFixedPersister.Keys.SelectedDashboardId;
      // The selected dashboard is stored per controller key; without a key, "cloud_controller" is
      // used, the same fallback that updateSelection writes with.
      String controllerKey = Injection.provideControllerKey();
      if (controllerKey == null) {
         controllerKey = "cloud_controller";
      }

      String storedDashboardId = persister.get(selectedDashboardKey, controllerKey);
      // With nothing stored for this controller, the default dashboard id is used.
      if (storedDashboardId == null) {
         storedDashboardId = DashboardUtils.getDefaultDashboardId();
      }

      this.selectedDashboardId = storedDashboardId;
      this.dashboardsLive = new MutableLiveData<>();
      // The list first shows only the built-in entry; loadDashboards replaces it if its load
      // succeeds.
      this.dashboardsLive.setValue(this.buildDashboardItems());
      this.loadDashboards();
   }

   public static final ArrayList buildItems(DashboardSettingsViewModel viewModel) {
      return viewModel.buildDashboardItems();
   }

   public static final MutableLiveData getDashboardsLive(DashboardSettingsViewModel viewModel) {
      return viewModel.dashboardsLive;
   }

   public static final String getStringResource(DashboardSettingsViewModel viewModel, int key) {
      return viewModel.getString(key);
   }

   public static final DashboardSettingsItemView toItemView(DashboardSettingsViewModel viewModel, DashboardPreview dashboard) {
      return viewModel.toItemViewData(dashboard);
   }

   /**
    * Builds the single built-in entry the hub features allow, checking custom first, then legacy
    * (which also needs the hasLegacyDashboard resource), then pro; with none of them the list is
    * empty.
    */
   private final ArrayList<DashboardSettingsItemView> buildDashboardItems() {
      ArrayList<DashboardSettingsItemView> items = new ArrayList<>();
      String title;
      if (HubState.hasFeature(NavigationItem.DASHBOARD_CUSTOM)) {
         title = this.getString(R.string.ui8_dashboard_dynamic);
         String selectedId = this.selectedDashboardId;
         boolean selected = false;
         boolean otherSelected;
         // The dynamic entry is selected when the selected id is null or equals "dynamic"; for
         // example, an id of "pro" gives otherSelected true and selected false.
         if (selectedId != null) {
            otherSelected = Intrinsics.areEqual(selectedId, "dynamic") ^ true;
         } else {
            otherSelected = false;
         }

         if (!otherSelected) {
            selected = true;
         }

         items.add(new DashboardSettingsItemView("dynamic", title, selected));
      } else {
         Resources resources = this.getResources();
         if (resources.getBoolean(R.bool.hasLegacyDashboard) && HubState.hasFeature(NavigationItem.DASHBOARD_LEGACY)) {
            title = this.getString(R.string.ui8_legacy_dashboard);
            if (!Intrinsics.areEqual(this.selectedDashboardId, "legacy")) {
               items.add(new DashboardSettingsItemView("legacy", title, false));
            } else {
               items.add(new DashboardSettingsItemView("legacy", title, true));
            }
         } else if (HubState.hasFeature(NavigationItem.DASHBOARD_PRO)) {
            title = this.getString(R.string.ui8_dashboard_pro);
            String selectedId = this.selectedDashboardId;
            boolean selected;
            if (selectedId != null) {
               selected = selectedId.equals("pro");
            } else {
               selected = false;
            }

            items.add(new DashboardSettingsItemView("pro", title, selected));
         }
      }

      return items;
   }

   private static final void stopLoading(DashboardSettingsViewModel viewModel) {
      viewModel.setIsLoading(false);
   }

   private final void updateSelection(String dashboardId) {
      List<DashboardSettingsItemView> currentItems = this.dashboardsLive.getValue();
      List<DashboardSettingsItemView> updatedItems;
      if (currentItems != null) {
         Iterable<DashboardSettingsItemView> iterable = currentItems;
         // Each item is copied with only its selection changed, so exactly the items whose id
         // equals dashboardId end up selected and all others are cleared.
         Collection<DashboardSettingsItemView> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
         Iterator<DashboardSettingsItemView> iterator = iterable.iterator();

         while(iterator.hasNext()) {
            DashboardSettingsItemView it = iterator.next();
            boolean selected;
            if (Intrinsics.areEqual(it.getId(), dashboardId)) {
               selected = true;
            } else {
               selected = false;
            }

            // Mask 3 keeps the item's own id and title, so the null arguments given for them are
            // ignored.
            mapped.add(DashboardSettingsItemView.copy$default(it, null, null, selected, 3, null));
         }

         updatedItems = (List<DashboardSettingsItemView>)mapped;
      } else {
         // With no list yet, the LiveData is set to null, though the selection is still recorded
         // and stored.
         updatedItems = null;
      }

      // The id is recorded before the list is published, so a later load marks the same dashboard
      // in toItemViewData.
      this.selectedDashboardId = dashboardId;
      this.dashboardsLive.setValue(updatedItems);
      String controllerKey = Injection.provideControllerKey();
      if (controllerKey == null) {
         controllerKey = "cloud_controller";
      }

      // Persists under the same controller-scoped key the constructor reads, with the same
      // "cloud_controller" fallback.
      this.persister.set(SharedPreferenceFixedPersister.Keys.SelectedDashboardId, controllerKey, dashboardId);
   }

   private final DashboardSettingsItemView toItemViewData(DashboardPreview dashboard) {
      // A loaded dashboard is marked selected when its id matches the currently selected id,
      // which updateSelection keeps up to date.
      return new DashboardSettingsItemView(dashboard.getId(), dashboard.getName(), Intrinsics.areEqual(dashboard.getId(), this.selectedDashboardId));
   }

   public final String getAlwaysOnSetting() {
      return this.alwaysOnSetting;
   }

   public final LiveData<List<DashboardSettingsItemView>> getDashboards() {
      return this.dashboardsLive;
   }

   public final MutableLiveData<Boolean> getDefaultAlwaysOnLive() {
      return this.defaultAlwaysOnLive;
   }

   public final MutableLiveData<Boolean> getChangedLive() {
      return this.changedLive;
   }

   public final MutableLiveData<Boolean> getAlwaysOnLive() {
      return this.alwaysOnLive;
   }

   public final void loadDashboards() {
      // Skips when DashboardUtils disallows loading or a load is already running, so repeated
      // calls do not start overlapping requests.
      if (!DashboardUtils.canLoadDashboards()) {
         return;
      }

      if (Intrinsics.areEqual(this.isLoading().getValue(), true)) {
         return;
      }

      this.setIsLoading(true);
      // doOnTerminate clears the loading flag on both completion and error; the subscription goes
      // through safeSubscribe with the two handlers below.
      Observable dashboards = this.getDashboardsUseCase.execute(Unit.INSTANCE).doOnTerminate(() -> stopLoading(this));
      this.safeSubscribe(dashboards, new DashboardSettingsViewModel.DashboardsLoadHandler(), new DashboardSettingsViewModel.DashboardsErrorHandler());
   }

   public final void setAlwaysOn(boolean alwaysOn) {
      this.alwaysOnLive.setValue(alwaysOn);
      this.saveAlwaysOn(alwaysOn);
      // The cached string, the LiveData and the persisted value are updated together so all three
      // agree.
      this.alwaysOnSetting = String.valueOf(alwaysOn);
      // changedLive stays true after any call, even when the value passed equals the current one.
      this.changedLive.setValue(true);
   }

   public final void onDashboardSelected(DashboardSettingsItemView itemViewData) {
      this.updateSelection(itemViewData.getId());
   }

   public final void saveAlwaysOn(boolean alwaysOn) {
      this.persister.set(SharedPreferenceFixedPersister.Keys.AlwaysOnActivated, String.valueOf(alwaysOn));
   }

   // Appends the loaded dashboards to the built-in entries.
   private final class DashboardsLoadHandler extends Lambda<Unit> implements Function1<List<DashboardPreview>, Unit> {
      DashboardsLoadHandler() {
         super(1);
      }

      @Override
      public Unit invoke(List<DashboardPreview> dashboards) {
         // The built-in entries are rebuilt from the current selection, not reused, so the result
         // replaces the whole list instead of adding to what is shown.
         ArrayList<DashboardSettingsItemView> items = DashboardSettingsViewModel.buildItems(DashboardSettingsViewModel.this);
         DashboardSettingsViewModel viewModel = DashboardSettingsViewModel.this;
         Collection<DashboardSettingsItemView> dashboardItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dashboards, 10));
         Iterator<DashboardPreview> iterator = dashboards.iterator();
         while (iterator.hasNext()) {
            dashboardItems.add(DashboardSettingsViewModel.toItemView(viewModel, iterator.next()));
         }
         // Built-in entries come first, followed by the loaded dashboards in the order they were
         // returned.
         List<DashboardSettingsItemView> allItems = CollectionsKt.plus(items, dashboardItems);
         DashboardSettingsViewModel.getDashboardsLive(DashboardSettingsViewModel.this).setValue(allItems);
         return Unit.INSTANCE;
      }
   }

   private final class DashboardsErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
      DashboardsErrorHandler() {
         super(1);
      }

      @Override
      public Unit invoke(Throwable it) {
         // Loading is cleared here as well as by doOnTerminate, and a generic unexpected-error
         // message is shown.
         DashboardSettingsViewModel.this.setIsLoading(false);
         DashboardSettingsViewModel viewModel = DashboardSettingsViewModel.this;
         viewModel.showError(DashboardSettingsViewModel.getStringResource(viewModel, R.string.kUnexpectedErrorHappend));
         return Unit.INSTANCE;
      }
   }
}
