/*
 * Keeps the state of a screen where the user picks, removes and configures dashboards, and exposes
 * it through LiveData and one-shot events. The list starts with up to two built-in entries, legacy
 * and pro, each gated by feature checks; when dashboards are enabled, remote previews are fetched
 * and appended after them. Selecting an item rewrites the list so one id is flagged and stores
 * that id under a per-controller preference key, mirrored in selectedDashboardId, which every item
 * builder reads. Opening the configurator first checks user restrictions against the current list
 * size, then runs the setup use case and reports its string result. The base class's isLoading
 * flag is shared by reload, removal and restriction checks, and it also gates postConfiguratorUrl.
 */
package com.prilenia.uipro.customdashboard.selection;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.uipro.dashboard.utils.DashboardUtils;
import com.prilenia.util.FeatureFlags;
import com.prilenia.util.HubState;
import com.prilenia.util.NavigationItem;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.SharedPreferenceFixedPersister;
import com.lordemex.domain.userrestrictions.UserRestriction;
import com.lordemex.domain.userrestrictions.UserRestrictions;
import com.lordemex.domain.userrestrictions.UserRestrictionsRepository;
import com.lordemex.domain.useCases.dashboard.custom.GetDashboardsUseCase;
import com.lordemex.domain.useCases.dashboard.custom.KioskBounceKeyUseCase;
import com.lordemex.domain.useCases.dashboard.custom.SetDashboardUseCase;
import com.lordemex.domain.useCases.dashboard.custom.preview.DashboardPreview;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * The view model for the select dashboard screen.
 *
 * Upon initialization, if dashboards are enabled, the {@link GetDashboardsUseCase} is executed to get
 * the available dashboards. The built-in legacy and pro dashboards are then merged with them into the
 * dashboard list and exposed through dashboards livedata.
 */
public final class DashboardSelectionViewModel extends BaseViewModel {

    private final GetDashboardsUseCase getDashboardsUseCase;
    /**
     * Used by removeDashboard, which calls execute(id) to delete a dashboard remotely before
     * dropping it from the local list.
     */
    private final SetDashboardUseCase removeDashboardUseCase;
    /**
     * Runs the configurator setup, always with the argument "dynamic"; its string result is posted
     * to errorMessage.
     */
    private final KioskBounceKeyUseCase setupConfiguratorUseCase;
    /**
     * Source of the user restrictions that loadUserRestrictions compares against the current
     * dashboard count.
     */
    private final UserRestrictionsRepository getUserRestrictionsUseCase;
    /**
     * Stores the selected dashboard id keyed by the controller key; the constructor reads it and
     * persistSelectedDashboard writes it.
     */
    private final SharedPreferenceFixedPersister persister;

    /**
     * Rows are matched by id, so a reloaded or reselected item with the same id is updated in
     * place rather than removed and reinserted; whether its row is rebound depends on
     * SelectDashboardViewData.equals.
     */
    private final DiffUtil.ItemCallback<SelectDashboardViewData> diffCallback = new DiffUtil.ItemCallback<SelectDashboardViewData>() {
        @Override
        public boolean areItemsTheSame(@NonNull SelectDashboardViewData oldItem,
                                       @NonNull SelectDashboardViewData newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull SelectDashboardViewData oldItem,
                                          @NonNull SelectDashboardViewData newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Holds the enabled check taken once at construction and is not updated anywhere in this
     * class, while loadDashboards and loadUserRestrictions query DashboardUtils again on each
     * call.
     */
    private final MutableLiveData<Boolean> dashboardEnabled;
    private final MutableLiveData<List<SelectDashboardViewData>> dashboards;
    /**
     * Set only after a successful load, to true when there are neither built-in nor remote
     * dashboards; it stays unset while dashboards are disabled and is not recomputed after a
     * removal.
     */
    private final MutableLiveData<Boolean> dashboardListEmpty;
    private final SingleLiveEvent<String> errorMessage;
    /**
     * True from the start of loadConfiguratorUrl until its result or error arrives;
     * checkDashboardAccess ignores calls while it is true, so only one setup runs at a time.
     */
    private final MutableLiveData<Boolean> configuratorLoading;
    private final MutableLiveData<String> configuratorUrl;
    /**
     * Fired with true when the dashboard count reaches the restriction limit, in place of running
     * the configurator.
     */
    private final SingleLiveEvent<Boolean> showUpgradePrompt;

    /**
     * One callback instance shared by every list item, built-in or remote; invoking it with an id
     * runs selectDashboard.
     */
    private final Function1<String, Unit> onDashboardSelected;

    /**
     * In-memory copy of the persisted selection, read by buildDefaultDashboards and
     * toDashboardItem to set each item's selected flag; it can be null when neither a stored nor a
     * default id exists.
     */
    private String selectedDashboardId;

    /**
     * Dependencies arrive through SelectionViewModelFactory; construction reads the stored
     * selection, publishes the built-in list at once and then starts the remote load.
     */
    public DashboardSelectionViewModel(Application application,
                                       GetDashboardsUseCase getDashboardsUseCase,
                                       SetDashboardUseCase removeDashboardUseCase,
                                       KioskBounceKeyUseCase setupConfiguratorUseCase,
                                       UserRestrictionsRepository getUserRestrictionsUseCase,
                                       SharedPreferenceFixedPersister persister) {
        super(application);
        this.dashboards = new MutableLiveData<>();
        this.errorMessage = new SingleLiveEvent<>();
        this.configuratorUrl = new MutableLiveData<>();
        this.configuratorLoading = new MutableLiveData<>();
        this.dashboardListEmpty = new MutableLiveData<>();
        this.showUpgradePrompt = new SingleLiveEvent<>();
        this.dashboardEnabled = new MutableLiveData<>(DashboardUtils.isDashboardEnabled());

        this.getDashboardsUseCase = getDashboardsUseCase;
        this.removeDashboardUseCase = removeDashboardUseCase;
        this.setupConfiguratorUseCase = setupConfiguratorUseCase;
        this.getUserRestrictionsUseCase = getUserRestrictionsUseCase;
        this.persister = persister;

        // Falls back to "cloud_controller" when no controller key is provided;
        // persistSelectedDashboard uses the same fallback, so reads and writes hit the same
        // preference entry.
        String controllerKey = Injection.provideControllerKey();
        if (controllerKey == null) {
            controllerKey = "cloud_controller";
        }

        selectedDashboardId = persister.get(SharedPreferenceFixedPersister.Keys.SelectedDashboardId,
                controllerKey);
        // A missing stored id falls back to the app default, so the null check in loadDashboards
        // only applies when that default is also null.
        if (selectedDashboardId == null) {
            selectedDashboardId = DashboardUtils.getDefaultDashboardId();
        }

        // Assigned before the initial list is built, because buildDefaultDashboards hands this
        // field to every item; built later, the items would hold null here.
        onDashboardSelected = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String id) {
                selectDashboard(id);
                return Unit.INSTANCE;
            }
        };

        // Initially, only add the built-in dashboards.
        this.dashboards.setValue(buildDefaultDashboards());

        // Returns at once when dashboards are disabled, leaving only the built-in entries in the
        // list.
        loadDashboards();
    }

    /**
     * Gets the livedata for dashboard list.
     */
    public final MutableLiveData<List<SelectDashboardViewData>> getDashboards() {
        return dashboards;
    }

    /**
     * Gets the item callback needed to calculate the diff for the recycler view.
     */
    public final DiffUtil.ItemCallback<SelectDashboardViewData> getDiffCallback() {
        return diffCallback;
    }

    public final MutableLiveData<Boolean> getDashboardListEmpty() {
        return dashboardListEmpty;
    }

    /**
     * Gets the event that receives the result of the configurator setup, or an empty string on failure.
     */
    public final SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    /**
     * Gets the livedata for configurator loading state.
     */
    public final MutableLiveData<Boolean> getConfiguratorLoading() {
        return configuratorLoading;
    }

    /**
     * Gets the livedata for the dashboard id posted through {@link #postConfiguratorUrl(String)}.
     */
    public final MutableLiveData<String> getConfiguratorUrl() {
        return configuratorUrl;
    }

    public final SingleLiveEvent<Boolean> getShowUpgradePrompt() { return showUpgradePrompt; }

    public final MutableLiveData<Boolean> getDashboardEnabled() {
        return dashboardEnabled;
    }

    /**
     * Loads the dashboards and merges them with the built-in ones.
     */
    public final void loadDashboards() {
        // Skipped when dashboards are disabled, and also while isLoading is true, which removals
        // and restriction checks set too, so a reload requested during them is dropped, not
        // queued.
        if (!DashboardUtils.isDashboardEnabled()) return;
        if (Objects.equals(isLoading().getValue(), true)) return;

        setIsLoading(true);

        // doOnTerminate clears the loading flag on both completion and error.
        Observable<List<DashboardPreview>> dashboardsSingle = getDashboardsUseCase.execute(Unit.INSTANCE)
                .doOnTerminate(() -> setIsLoading(false));

        Function1<List<DashboardPreview>, Unit> dashboardsLoaded = new Function1<List<DashboardPreview>, Unit>() {
            @Override
            public Unit invoke(List<DashboardPreview> dashboards) {
                // The built-in entries are rebuilt rather than taken from the current list, so
                // their selected flags reflect the latest selectedDashboardId; for example legacy
                // and pro enabled plus three previews gives five items, legacy first.
                List<SelectDashboardViewData> currentDashboards = buildDefaultDashboards();

                List<SelectDashboardViewData> mappedDynamicDashboards = new ArrayList<>();

                for (DashboardPreview dashboardPreview : dashboards) {
                    mappedDynamicDashboards.add(toDashboardItem(dashboardPreview));
                }

                List<SelectDashboardViewData> dynamicDashboards = CollectionsKt.plus(currentDashboards, mappedDynamicDashboards);

                // Only when there is no selection at all is the first entry's id stored; the items
                // above were already built, so their selected flags come from before this call.
                if (selectedDashboardId == null) {
                    SelectDashboardViewData firstDashboard = CollectionsKt.firstOrNull(dynamicDashboards);
                    if (firstDashboard != null) {
                        String firstDashboardId = firstDashboard.getId();
                        if (firstDashboardId != null) {
                            persistSelectedDashboard(firstDashboardId);
                        }
                    }
                }

                // Replaces the whole list; dashboardListEmpty is true only when both the built-in
                // and the remote part are empty.
                DashboardSelectionViewModel.this.dashboards.setValue(dynamicDashboards);
                DashboardSelectionViewModel.this.dashboardListEmpty.setValue(dynamicDashboards.isEmpty());
                return Unit.INSTANCE;
            }
        };

        Function1<Throwable, Unit> loadError = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                // On failure the list already published stays as it is and only the generic error
                // is shown.
                showError(getString(R.string.kUnexpectedErrorHappend));
                return Unit.INSTANCE;
            }
        };

        safeSubscribe(dashboardsSingle, dashboardsLoaded, loadError);
    }

    /**
     * Unless the configurator is already loading, loads the user restrictions.
     *
     * When they are loaded, the restrictions are compared against the actual number of dashboards
     * loaded and if the limit is reached, the upgrade prompt is shown through showUpgradePrompt;
     * otherwise the configurator is set up.
     */
    public final void checkDashboardAccess() {
        // Ignored while the configurator setup is still running, so repeated taps don't start a
        // second setup.
        if (Objects.equals(configuratorLoading.getValue(), true)) return;
        loadUserRestrictions();
    }

    /**
     * Removes a dashboard and drops it from the dashboard list.
     *
     * @param id The dashboard id.
     */
    public final void removeDashboard(@NonNull String id) {
        // There is no isLoading guard here; each request clears the shared flag when it
        // terminates.
        setIsLoading(true);

        Observable<Boolean> removeDashboard = removeDashboardUseCase.execute(id).doOnTerminate(() -> setIsLoading(false));

        Function1<Boolean, Unit> onRemoved = new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean removed) {
                // The Boolean result is not checked, so any successful emission drops the id from
                // the local list.
                removeDashboardFromList(id);
                return Unit.INSTANCE;
            }
        };

        Function1<Throwable, Unit> removeError = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                showError(getString(R.string.kUnexpectedErrorHappend));
                return Unit.INSTANCE;
            }
        };

        safeSubscribe(removeDashboard, onRemoved, removeError);
    }

    public final void postConfiguratorUrl(String url) {
        // The url is dropped only while isLoading is true and the url is non-null; a null url
        // always passes through, and any url passes when nothing is loading, so a tap during a
        // dashboard reload is ignored.
        boolean configuratorActivity = Objects.equals(isLoading().getValue(), true) && url != null;
        if (!configuratorActivity) {
            configuratorUrl.setValue(url);
        }
    }

    private void loadUserRestrictions() {
        // With dashboards disabled, the restriction check is skipped and the configurator is set
        // up directly.
        if (!DashboardUtils.isDashboardEnabled()) {
            loadConfiguratorUrl();
            return;
        }
        setIsLoading(true);

        // doFinally clears the flag after success, error or disposal.
        Observable<UserRestrictions> restrictions = getUserRestrictionsUseCase.getRestrictions()
                .doFinally(() -> setIsLoading(false));

        Function1<UserRestrictions, Unit> restrictionsLoaded = new Function1<UserRestrictions, Unit>() {
            @Override
            public Unit invoke(UserRestrictions userRestrictions) {
                UserRestriction dashboardRestriction = userRestrictions.getDashboards();

                List<SelectDashboardViewData> dashboardList = dashboards.getValue();

                // The count includes the built-in entries: legacy and pro plus three remote
                // dashboards give 5, which is what isLimitReached receives; a null list counts as
                // 0.
                int dashboardCount = dashboardList == null ? 0 : dashboardList.size();

                boolean limitReached = dashboardRestriction.isLimitReached(dashboardCount);

                if (limitReached) {
                    showUpgradePrompt.setValue(true);
                } else {
                    loadConfiguratorUrl();
                }

                return Unit.INSTANCE;
            }
        };

        Function1<Throwable, Unit> restrictionsLoadError = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                // After a failure the error is logged and shown, and no configurator setup
                // follows.
                Timber.e("Get user restrictions failure: " + throwable.getMessage());
                showError(R.string.kUnexpectedErrorHappend);
                return Unit.INSTANCE;
            }
        };

        safeSubscribe(restrictions, restrictionsLoaded, restrictionsLoadError);
    }

    private void removeDashboardFromList(String id) {
        List<SelectDashboardViewData> dashboardList = dashboards.getValue();

        // Filters every item with the given id into a new list; an unknown id yields an equal
        // list, and a null list stays null.
        dashboards.setValue(dashboardList == null ? null : dashboardList.stream()
                .filter(dashboard -> !Objects.equals(dashboard.getId(), id))
                .collect(Collectors.toList()));
    }

    /**
     * Rewrites every item so that only those whose id equals dashboardId are selected, then stores
     * the id; an id that isn't in the list leaves all items unselected but is still stored.
     */
    private void selectDashboard(@NonNull String dashboardId) {
        List<SelectDashboardViewData> dashboardList = dashboards.getValue();

        // Only the selected flag changes, the other values are kept.
        dashboards.setValue(dashboardList == null ? null : dashboardList.stream()
                .map(dashboard -> SelectDashboardViewData.copy$default(dashboard,
                        null,
                        null,
                        Objects.equals(dashboard.getId(), dashboardId),
                        null,
                        null,
                        27, null
                ))
                .collect(Collectors.toList()));

        persistSelectedDashboard(dashboardId);
    }

    private void loadConfiguratorUrl() {
        // Set before subscribing, so checkDashboardAccess rejects further calls until one of the
        // callbacks below clears it.
        this.configuratorLoading.setValue(true);

        Function1<String, Unit> urlLoaded = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String url) {
                // Both outcomes reset configuratorLoading and post to errorMessage; observers tell
                // success from failure by the empty string posted on error.
                configuratorLoading.setValue(false);
                errorMessage.setValue(url);
                return Unit.INSTANCE;
            }
        };

        Function1<Throwable, Unit> urlError = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                Timber.e("Failed to send Dashboard Configurator parameters: " + throwable.getMessage());
                configuratorLoading.setValue(false);
                errorMessage.setValue("");
                return Unit.INSTANCE;
            }
        };

        safeSubscribe(setupConfiguratorUseCase.execute("dynamic"), urlLoaded, urlError);
    }

    private void persistSelectedDashboard(@NonNull String dashboardId) {
        // An unchanged id returns early and writes nothing; otherwise the in-memory copy is
        // updated before the preference write, so later item builds see the new selection.
        if (Objects.equals(dashboardId, selectedDashboardId)) return;
        selectedDashboardId = dashboardId;

        String controllerKey = Injection.provideControllerKey();
        if (controllerKey == null) {
            controllerKey = "cloud_controller";
        }

        persister.set(SharedPreferenceFixedPersister.Keys.SelectedDashboardId, controllerKey, dashboardId);
    }

    /**
     * The selected flag comes from selectedDashboardId; the click callback ignores the id it
     * receives and posts this preview's id through postConfiguratorUrl, so the loading gate
     * applies.
     */
    private SelectDashboardViewData toDashboardItem(@NonNull DashboardPreview preview) {
        Function1<String, Unit> onDashboardClicked = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String id) {
                postConfiguratorUrl(preview.getId());
                return Unit.INSTANCE;
            }
        };

        return new SelectDashboardViewData(preview.getId(),
                preview.getName(),
                Objects.equals(preview.getId(), selectedDashboardId),
                this.onDashboardSelected,
                onDashboardClicked);
    }

    private List<SelectDashboardViewData> buildDefaultDashboards() {
        List<SelectDashboardViewData> dashboards = new ArrayList<>();

        // Legacy is added only when the legacy flag isn't disabled and the hub has that feature,
        // while pro needs only its feature; both get a null click callback and keep the order
        // legacy, then pro.
        if (!FeatureFlags.isLegacyDisabled() && HubState.hasFeature(NavigationItem.DASHBOARD_LEGACY)) {
            SelectDashboardViewData legacyDashboard = new SelectDashboardViewData(
                    "legacy",
                    getString(R.string.ui8_legacy_dashboard),
                    Objects.equals("legacy", selectedDashboardId),
                    onDashboardSelected,
                    null
            );

            dashboards.add(legacyDashboard);
        }

        if (HubState.hasFeature(NavigationItem.DASHBOARD_PRO)) {
            SelectDashboardViewData proDashboard = new SelectDashboardViewData(
                    "pro",
                    getString(R.string.ui8_dashboard_pro),
                    Objects.equals("pro", selectedDashboardId),
                    onDashboardSelected,
                    null
            );

            dashboards.add(proDashboard);
        }

        return dashboards;
    }
}
