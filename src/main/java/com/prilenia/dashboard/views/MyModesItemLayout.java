/*
 * Shows the house-mode buttons and keeps them in step with the configuration streamed by the
 * injected use case. Two streams feed onConfigUpdated, which stores the shared config, redraws and
 * opens or closes an ArmWaitDialog while a change is pending: the state stream is started at
 * inflate, and the update stream is tied to resume and pause. A click resolves its mode, then
 * either asks for a preset review or, for DEVICE items, sends the mode command. The view also
 * serves as the dialog's callback.
 */
package com.prilenia.dashboard.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.ui.list.items.PageMode;
import com.prilenia.housemode.callbacks.ArmWaitCallback;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.dashboard.actions.DashboardModesEvent;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.management.HouseModeUseCase;
import com.prilenia.util.Toaster;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.housemode.NegatedModeQuery;
import com.lordemex.domain.housemode.config.HouseModeConfig;
import com.lordemex.domain.util.AppRxSchedulers;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class MyModesItemLayout extends FrameLayout implements LifecycleObserver, ArmWaitCallback {

    /**
     * Maps each mode value to its button view. Clicks are resolved back to a mode by matching view
     * ids against these entries, and only keys present here can be highlighted.
     */
    protected final Map<Integer, View> modeButtons = new HashMap<>();
    private final Map<Integer, View> modeUpperLabels = new HashMap<>();

    private boolean showUpperLabel;
    protected ListComponent item;

    protected View progressView;
    /**
     * Package-private so the injector can assign it; it supplies the house-mode streams and the
     * commands.
     */
    HouseModeUseCase presenter;
    AppRxSchedulers houseModeManager;
    AnalyticsTracker commandHandler;
    /**
     * The mode to send next; it is set by clicks and copied from config once loading stops.
     */
    protected int selectedMode;

    /**
     * Holds the one in-flight mode or arm command; starting another disposes the previous one, so
     * only the latest result is handled.
     */
    private Disposable commandSubscription;
    private Disposable configSubscription;
    private Disposable updateSubscription;
    /**
     * The last configuration from either stream. It is null until the first emission, and while it
     * is null, clicks are ignored and sendModeCommand does nothing.
     */
    private HouseModeConfig config;

    private ModeSelectionListener modesClickListener = new ModeSelectionListener() {
        @Override
        public void onModeSelected(int mode) {
            if (config != null) {
                setSelectedMode(mode);
                // When mode setting is negated, the change waits for confirmation in the preset
                // dialog instead of being applied now.
                if (NegatedModeQuery.isModeSettingNegated()) {
                    showPresetDialog();
                } else {
                    refreshState();
                }
            }
        }
    };
    protected ArmWaitDialog waitDialog;
    private AlertMessageDialog presetDialog;

    private final OnClickListener itemClickListener = view -> onModeButtonClicked(view);

    public MyModesItemLayout(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        // Runs in the constructor so the injected fields are set before onFinishInflate subscribes
        // to the presenter.
        injectDependencies();
    }

    private void onArmCommandError(Throwable throwable) throws Exception {
        showCommandFailure();
    }

    private void onModeButtonClicked(View view) {
        // reverse lookup the appropriate mode for the button
        int selectedMode = 0;
        // The local selectedMode stays 0 when no button id matches, and 0 is then passed to the
        // listener.
        for (Map.Entry<Integer, View> mode : modeButtons.entrySet()) {
            if (view.getId() == mode.getValue().getId()) {
                selectedMode = mode.getKey();
                break;
            }
        }

        if (modesClickListener != null) {
            modesClickListener.onModeSelected(selectedMode);
        }
    }

    private void applyPresetSettings() {
        // The reset runs on the io scheduler and its errors are swallowed by onErrorComplete.
        // refreshState runs right after subscribing, not when the reset completes.
        presenter.resetHouseModes()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe();
        refreshState();
    }

    private void subscribeToUpdates() {
        // Errors are only logged, and the stream then stops until connectListener subscribes
        // again.
        updateSubscription = presenter.observeHouseModes()
                .observeOn(houseModeManager.getMain())
                .subscribe(e -> onConfigUpdated(e),
                        throwable -> timber.log.Timber.e(throwable, "Update config failure"));
    }

    private void showCommandFailure() {
        // Disposes and clears the current command, then shows the failure toast.
        if (commandSubscription != null) {
            commandSubscription.dispose();
        }
        commandSubscription = null;
        Toaster.INSTANCE.show(R.string.ui7_Command_failed);
    }

    private void trackModeChange() {
        // Logs a move from the current mode (OTHER before any config) to selectedMode. It runs
        // before the command is sent, so the event is logged whether or not the command succeeds.
        HouseMode.ModeType mode = config != null ? config.getCurrentHouseMode() : HouseMode.ModeType.OTHER;
        HouseMode.ModeType target = HouseMode.ModeType.fromValue(selectedMode);
        commandHandler.logEvent(new DashboardModesEvent(
                mode.name(), target.name()));
    }

    private void showWaitDialog() {
        // The context must be an Activity or this cast throws; a finishing activity gets no
        // dialog.
        Activity localActivity = (Activity) getContext();
        if (localActivity.isFinishing()) {
            return;
        }
        // A dialog is created only when none is showing, so repeated loading updates do not stack
        // dialogs.
        if (waitDialog == null || !waitDialog.isShowing()) {
            waitDialog = new ArmWaitDialog(getContext(), this);
            waitDialog.show();
        }
    }

    private void showPresetDialog() {
        // Replaces any preset dialog already on screen, so at most one is visible.
        if (presetDialog != null && presetDialog.isShowing()) {
            presetDialog.dismiss();
            presetDialog = null;
        }
        presetDialog = new AlertMessageDialog(getContext());
        presetDialog.setConfirmListener(() -> applyPresetSettings());
        presetDialog.show();
        presetDialog.setTitleAndMessage(getResources().getString(R.string.ui7_popup_header_message), getResources().getString(R.string.ui7_review_preset_mode_settings));
    }

    private void observeConfig() {
        configSubscription = presenter.getHouseModeStates()
                .observeOn(houseModeManager.getMain())
                .subscribe(e -> onConfigUpdated(e),
                        throwable -> timber.log.Timber.e(throwable, "observe_update"));
    }

    private void onConfigUpdated(final HouseModeConfig e) {
        timber.log.Timber.d("Config update: %s", e);
        // A null value is stored too; it leaves the UI unchanged and closes any wait dialog.
        this.config = e;
        updateUi();
        // The dialog shows only while loading, when the previous mode is not OTHER and the current
        // mode is not HOME. For example, loading from HOME to AWAY shows it, while loading to HOME
        // or any update that is not loading dismisses it.
        if (e != null
                && e.isLoading()
                && e.getPreviousHouseMode() != HouseMode.ModeType.OTHER
                && e.getCurrentHouseMode() != HouseMode.ModeType.HOME) {
            showWaitDialog();
        } else {
            dismissWaitDialog();
        }
    }

    private void updateUi() {
        timber.log.Timber.d("configUiChanges: ");

        if (config == null) {
            return;
        }

        // While loading, the spinner shows and selectedMode keeps its value. Once loading stops,
        // selectedMode follows the reported mode unless that mode is OTHER.
        if (config.isLoading()) {
            progressView.setVisibility(VISIBLE);
        } else {
            progressView.setVisibility(GONE);
            if (config.getCurrentHouseMode() != HouseMode.ModeType.OTHER) {
                setSelectedMode(config.getCurrentHouseMode().value);
            }
        }
        setModesEnabled(!config.isLoading());
        // Highlights the reported mode, not selectedMode; a value with no entry in modeButtons
        // leaves every button unselected.
        setupSelectedMode(config.getCurrentHouseMode().value);
    }

    private void dismissWaitDialog() {
        // Clears the field only when a dialog was showing. Dismissing here never calls
        // onArmCancelled, so no arm command is sent.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }

    private void sendModeCommand() {
        if (config == null) {
            return;
        }
        if (commandSubscription != null && !commandSubscription.isDisposed()) {
            commandSubscription.dispose();
        }
        trackModeChange();
        // A false result and an error both end in showCommandFailure.
        commandSubscription = presenter.setHouseMode(HouseMode.ModeType.fromValue(selectedMode))
                .observeOn(houseModeManager.getMain())
                .subscribe(e -> onModeCommandResult(e), throwable -> onModeCommandError(throwable));
    }

    private void sendArmCommand() {
        if (commandSubscription != null && !commandSubscription.isDisposed()) {
            commandSubscription.dispose();
        }
        // Sent when the user cancels the wait dialog. It is handled like the mode command: a false
        // result or an error shows the failure toast.
        commandSubscription = presenter.isHouseModeEnabled()
                .observeOn(houseModeManager.getMain())
                .subscribe(e -> onArmCommandResult(e), throwable -> onArmCommandError(throwable));
    }

    private void refreshState() {
        if (item == null) {
            return;
        }
        // Only DEVICE items send the mode command; other kinds just redraw.
        if (item.getKind().equals(PageMode.DEVICE)) {
            applySelectedMode();
        }
        updateUi();
    }

    private void updateUpperLabels() {
        View upperLabel;
        for (Map.Entry<Integer, View> modeUpperLabelMapItem : modeUpperLabels.entrySet()) {
            upperLabel = modeUpperLabelMapItem.getValue();
            if (upperLabel != null) {
                if (showUpperLabel) {
                    // only the label keyed 1 is shown, the others keep their space
                    upperLabel.setVisibility(modeUpperLabelMapItem.getKey() == 1 ? VISIBLE : INVISIBLE);
                } else {
                    upperLabel.setVisibility(GONE);
                }
            }
        }
    }

    private void setSelectedMode(int mode) {
        selectedMode = mode;
    }

    private void onModeCommandResult(final Boolean called) throws Exception {
        if (!called) {
            showCommandFailure();
        }
    }

    private void onModeCommandError(Throwable throwable) throws Exception {
        showCommandFailure();
    }

    private void onArmCommandResult(final Boolean called) throws Exception {
        if (!called) {
            showCommandFailure();
        }
    }

    /**
     * Runs on ON_RESUME of whichever lifecycle this observer is added to, and is paired with
     * disconnectListener on ON_PAUSE.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void connectListener() {
        subscribeToUpdates();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void disconnectListener() {
        if (updateSubscription != null) {
            updateSubscription.dispose();
        }
    }

    @Override
    public int getArmWaitTime() {
        // Returns 0 before any config arrives, which gives the wait dialog a zero-length timer
        // that closes it at once.
        if (config == null) {
            return 0;
        }
        return config.getModeChangeDelay();
    }

    @Override
    public void onArmCancelled() {
        sendArmCommand();
    }

    protected void applySelectedMode() {
        sendModeCommand();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the command stream, the state stream and the wait dialog here; the update stream is
        // left to the lifecycle callbacks.
        if (commandSubscription != null) {
            commandSubscription.dispose();
        }
        if (configSubscription != null) {
            configSubscription.dispose();
        }
        dismissWaitDialog();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Read before initViews, because initViews ends with updateUpperLabels, which uses this
        // flag.
        showUpperLabel = getContext().getResources().getBoolean(R.bool.has_upperhint_mode_text);

        initViews();
    }

    public void injectDependencies() {
        DependencyProvider.instance.getAppComponent().injectMyModesItem(this);
    }

    protected void initViews() {
        // Looked up unconditionally so it can be hidden when vacation mode is off. In that case it
        // joins neither map, so it is never highlighted.
        View vacationModeView = findViewById(R.id.vacationModeTextView);
        boolean hasVacationMode = getResources().getBoolean(R.bool.hasVacationMode);

        progressView = findViewById(R.id.progressItemLayout);

        modeButtons.put(HouseMode.ModeType.HOME.value, findViewById(R.id.houseModeTextView));
        modeButtons.put(HouseMode.ModeType.AWAY.value, findViewById(R.id.awayModeTextView));
        modeButtons.put(HouseMode.ModeType.NIGHT.value, findViewById(R.id.nightModeTextView));
        if (hasVacationMode) {
            modeButtons.put(HouseMode.ModeType.VACATION.value, vacationModeView);
        } else {
            vacationModeView.setVisibility(GONE);
        }

        // Views missing from the layout come back null and are skipped, both here and in the other
        // loops.
        for (View btn : modeButtons.values()) {
            if (btn != null) {
                btn.setOnClickListener(itemClickListener);
            }
        }

        modeUpperLabels.put(HouseMode.ModeType.HOME.value, findViewById(R.id.houseModeUpperView));
        modeUpperLabels.put(HouseMode.ModeType.AWAY.value, findViewById(R.id.awayModeUpperView));
        modeUpperLabels.put(HouseMode.ModeType.NIGHT.value, findViewById(R.id.nightModeUpperView));
        if (hasVacationMode) {
            modeUpperLabels.put(HouseMode.ModeType.VACATION.value, findViewById(R.id.vacationModeUpperView));
        }

        // Subscribed only after the maps and progressView are set, since each emission redraws
        // them.
        observeConfig();
        updateUpperLabels();
    }

    public void setModesClickListener(ModeSelectionListener modesClickListener) {
        this.modesClickListener = modesClickListener;
    }

    public void setModesEnabled(boolean enabled) {
        for (View btn : modeButtons.values()) {
            if (btn != null) {
                btn.setEnabled(enabled);
            }
        }
    }

    protected void setShowUpperLabel(boolean showUpperLabel) {
        this.showUpperLabel = showUpperLabel;
        updateUpperLabels();
    }

    public void setupItemComponent(final ListComponent item) {
        this.item = item;
        // A null item is stored too, which makes refreshState do nothing.
        if (item == null) {
            return;
        }
        updateUi();
        // After binding, the update stream stops, and only the state stream from initViews keeps
        // feeding config until the next resume.
        if (updateSubscription != null) {
            updateSubscription.dispose();
        }
    }

    public void setupSelectedMode(int currentMode) {
        // Clears every button first, so exactly one button or none ends up selected.
        for (View modeButton : modeButtons.values()) {
            if (modeButton != null) {
                modeButton.setSelected(false);
            }
        }

        final View selectedButton = modeButtons.get(currentMode);
        if (selectedButton != null) {
            selectedButton.setSelected(true);
        }

        setupUpperLabels(currentMode);
    }

    private void setupUpperLabels(int currentMode) {
        View upperLabel;
        // With labels on, the label keyed 1 always shows and the current mode's label is added;
        // for example, current mode 2 leaves labels 1 and 2 visible. With labels off, nothing
        // changes here.
        if (showUpperLabel) {
            for (Map.Entry<Integer, View> modeUpperLabelMapItem : modeUpperLabels.entrySet()) {
                upperLabel = modeUpperLabelMapItem.getValue();
                if (upperLabel != null) {
                    upperLabel.setVisibility(modeUpperLabelMapItem.getKey() == 1 ? VISIBLE : INVISIBLE);
                }
            }

            // Set the selected mode upper label to visible
            upperLabel = modeUpperLabels.get(currentMode);
            if (upperLabel != null) {
                upperLabel.setVisibility(VISIBLE);
            }
        }
    }

    public interface ModeSelectionListener {
        /**
         * Receives a key of modeButtons, or 0 when the clicked view matched none.
         */
        void onModeSelected(int modeValue);
    }
}
