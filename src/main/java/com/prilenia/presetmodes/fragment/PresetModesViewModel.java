/*
 * Supplies the preset house mode picker: the list of mode rows, the mode to preselect, and the
 * requests that change the house mode. The row list is built once in the constructor from fixed
 * modes, with vacation added only when the hasVacationMode resource flag is on. A chosen row is
 * mapped back to a ModeType in selectMode, which logs analytics and sends the change through the
 * house mode use case, observing on the main scheduler. A false result shows a toast, and an error
 * is logged. Close and back requests are one-shot events for the screen to observe.
 */
package com.prilenia.presetmodes.fragment;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.dashboard.actions.ChangeModeEvent;
import com.prilenia.ui8.dashboard.actions.DashboardModesEvent;
import com.prilenia.ui8.management.HouseModeUseCase;
import com.prilenia.util.Toaster;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode.ModeType;
import com.lordemex.domain.util.AppRxSchedulers;

import io.reactivex.Single;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PresetModesViewModel extends BaseViewModel {

    private final SingleLiveEvent<Boolean> navigationBack;
    private final SingleLiveEvent<Boolean> closeClicked;
    private final DiffUtil.ItemCallback<PresetModesItemViewData> diffCallback;
    private final MutableLiveData<List<PresetModesItemViewData>> items;
    /**
     * Id string of the mode to show as selected; it starts as the away mode and is replaced by
     * updateSelectedMode.
     */
    private String selectedModeId;
    private final HouseModeUseCase houseModeInteractor;
    /**
     * Last mode chosen through selectMode; null until then.
     */
    private HouseMode.ModeType houseMode;
    private final AppRxSchedulers rxSchedulers;
    /**
     * Read once from a boolean resource; it gates the vacation row, the vacation mapping in
     * selectMode and the vacation check in updateSelectedMode.
     */
    private final boolean hasVacationMode;
    private final AnalyticsTracker analyticsManager;

    public PresetModesViewModel(Application application,
                                HouseModeUseCase houseModeInteractor,
                                AppRxSchedulers rxSchedulers,
                                AnalyticsTracker analyticsManager) {

        super(application);

        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(houseModeInteractor, "houseModeInteractor");
        Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.houseModeInteractor = houseModeInteractor;
        this.rxSchedulers = rxSchedulers;
        this.analyticsManager = analyticsManager;
        this.hasVacationMode = getResources().getBoolean(R.bool.hasVacationMode);
        this.closeClicked = new SingleLiveEvent();
        this.navigationBack = new SingleLiveEvent();
        // Each id is the decimal string of a ModeType value, the same form used when rows are
        // built and when they are mapped back.
        this.selectedModeId = String.valueOf(ModeType.AWAY.value);
        this.diffCallback = new PresetModesViewModel.PresetModesDiffCallback();
        this.items = new MutableLiveData(CollectionsKt.emptyList());
        // Runs after items is created, since loadModes writes into it.
        this.loadModes();
    }

    /**
     * Builds home, away and night rows in that order, then vacation when enabled, and publishes
     * them synchronously with setValue.
     */
    private void loadModes() {
        ArrayList modes = new ArrayList();
        modes.add(new PresetModesItemViewData(String.valueOf(ModeType.HOME.value), R.drawable.ic_mymode_home, this.getString(R.string.dashboard_home)));
        modes.add(new PresetModesItemViewData(String.valueOf(ModeType.AWAY.value), R.drawable.ic_mymode_away, this.getString(R.string.dashboard_away)));
        modes.add(new PresetModesItemViewData(String.valueOf(ModeType.NIGHT.value), R.drawable.ic_mymode_night, this.getString(R.string.dashboard_night)));
        if (this.hasVacationMode) {
            modes.add(new PresetModesItemViewData(String.valueOf(ModeType.VACATION.value), R.drawable.ic_mymode_vacation, this.getString(R.string.dashboard_vacation)));
        }

        this.items.setValue(modes);
    }

    public final DiffUtil.ItemCallback<PresetModesItemViewData> getDiffCallback() {
        return this.diffCallback;
    }


    public final MutableLiveData<List<PresetModesItemViewData>> getItems() {
        return this.items;
    }

    public final String getSelectedModeId() {
        return this.selectedModeId;
    }

    public final SingleLiveEvent<Boolean> getNavigationBack() {
        return this.navigationBack;
    }

    /**
     * Fires navigationBack, an event separate from the closeClicked event set by onCloseClicked.
     */
    public final void requestClose() {
        this.navigationBack.setValue(Boolean.TRUE);
    }

    /**
     * Both analytics events are logged before the request is made, so they are recorded even if
     * the change later fails.
     */
    private void changeHouseMode(ModeType modeType) {
        this.analyticsManager.logEvent(new DashboardModesEvent(modeType.name(), modeType.name()));
        this.analyticsManager.logEvent(new ChangeModeEvent(modeType.name()));

        // Results are observed on the main scheduler, so the result handler, which may show a
        // toast, runs there.
        Single houseModeObservable = this.houseModeInteractor.setHouseMode(modeType).
                observeOn(this.rxSchedulers.getMain()).doOnSubscribe(disposable -> { });
        Intrinsics.checkNotNullExpressionValue(houseModeObservable, "houseModeInteractor.chan\u2026Subscribe {\n            }");
        // safeSubscribe gets the shared singleton handlers: one for the Boolean result and one for
        // errors.
        this.safeSubscribe(houseModeObservable, PresetModesViewModel.ModeChangeResultHandler.INSTANCE, PresetModesViewModel.ModeChangeErrorLogger.INSTANCE);
    }

    /**
     * Maps the row id back to a ModeType by comparing it with each mode's value string. Ids that
     * match no mode, and the vacation id when vacation is off, fall back to HOME; for example,
     * with hasVacationMode false the vacation id yields HOME and a home mode change is requested.
     */
    public final void selectMode(PresetModesItemViewData itemViewData) {
        Intrinsics.checkNotNullParameter(itemViewData, "itemViewData");
        String modeId = itemViewData.getId();
        ModeType modeType;
        if (Intrinsics.areEqual(modeId, String.valueOf(ModeType.HOME.value))) {
            modeType = ModeType.HOME;
        } else if (Intrinsics.areEqual(modeId, String.valueOf(ModeType.AWAY.value))) {
            modeType = ModeType.AWAY;
        } else if (Intrinsics.areEqual(modeId, String.valueOf(ModeType.NIGHT.value))) {
            modeType = ModeType.NIGHT;
        } else if (Intrinsics.areEqual(modeId, String.valueOf(ModeType.VACATION.value)) && this.hasVacationMode) {
            modeType = ModeType.VACATION;
        } else {
            modeType = ModeType.HOME;
        }

        this.houseMode = modeType;
        ModeType selectedMode = this.houseMode;
        if (selectedMode != null) {
            this.changeHouseMode(selectedMode);
        }

    }

    /**
     * Keeps any id except vacation as given; vacation is replaced by the home id when
     * hasVacationMode is false, so a vacation id is not preselected while the vacation row is
     * hidden.
     */
    public final void updateSelectedMode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.selectedModeId = !Intrinsics.areEqual(value, String.valueOf(ModeType.VACATION.value)) ?
                value : (this.hasVacationMode ? value : String.valueOf(ModeType.HOME.value));
    }

    public final void onCloseClicked() {
        this.closeClicked.setValue(Boolean.TRUE);
    }

    public final SingleLiveEvent<Boolean> isCloseClicked() {
        return this.closeClicked;
    }

    /**
     * Treats rows with the same name as the same item, and uses full equality to decide whether a
     * matched row must be rebound.
     */
    public static final class PresetModesDiffCallback extends DiffUtil.ItemCallback<PresetModesItemViewData> {

        public boolean areItemsTheSame(PresetModesItemViewData oldItem, PresetModesItemViewData newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getItemName(), newItem.getItemName());
        }

        public boolean areContentsTheSame(PresetModesItemViewData oldItem, PresetModesItemViewData newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        PresetModesDiffCallback() {
        }
    }

    /**
     * Result callback for the mode change; only an explicit false shows the failure toast, so a
     * true or null result does nothing.
     */
    private static final class ModeChangeResultHandler extends Lambda implements Function1 {
        public static final PresetModesViewModel.ModeChangeResultHandler INSTANCE;

        public final void onModeChangeResult(Boolean success) {
            if (Intrinsics.areEqual(success, Boolean.FALSE)) {
                Toaster.INSTANCE.showToast(R.string.ui8_failed_house_mode_changing);
            }

        }

        ModeChangeResultHandler() {
            super(1);
        }

        static {
            PresetModesViewModel.ModeChangeResultHandler handler = new PresetModesViewModel.ModeChangeResultHandler();
            INSTANCE = handler;

        }

        @Override
        public Object invoke(Object result) {
            this.onModeChangeResult((Boolean)result);
            return Unit.INSTANCE;
        }
    }

    /**
     * Error callback that logs the throwable's message through Timber; it shows nothing to the
     * user.
     */
    private static final class ModeChangeErrorLogger extends Lambda implements Function1 {

        public static final PresetModesViewModel.ModeChangeErrorLogger INSTANCE;

        public final void invoke(Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            Timber.e(Intrinsics.stringPlus("changeHouseModeSelection error: ", throwable.getMessage()));
        }

        ModeChangeErrorLogger() {
            super(1);
        }

        static {
            PresetModesViewModel.ModeChangeErrorLogger logger = new PresetModesViewModel.ModeChangeErrorLogger();
            INSTANCE = logger;
        }

        @Override
        public Object invoke(Object throwable) {
            this.invoke((Throwable)throwable);
            return Unit.INSTANCE;
        }
    }
}
