/*
 * Loads one device with its static data and finds the first "select" control to learn two things:
 * the command that sets a mood, and the state variable that holds the mood list. It then parses
 * that list and the current scene id from the device state and pushes row view models to the view.
 * Picking a mood sends the command with the mood id. On success it updates the scene id and
 * rebuilds the rows, so the chosen row becomes selected and disabled. If the presenter is not
 * started, onViewResumed shows the rows later.
 */
package com.prilenia.ui8.devices.moodsList;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.core.viewmodel.CollectionUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.device.DeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.Display;
import com.lordemex.data.utils.Json;
import com.lordemex.data.utils.ParseUtils;
import com.lordemex.domain.controller.device.SendHttpCommand;
import com.lordemex.domain.devices.DeviceByIdUseCase;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MoodListPresenter extends BasePresenter<MoodListDataView> implements MoodListView {

    private ControlStateCommand selectedCommand;
    private List<SceneOption> moods = new ArrayList<>();
    private String deviceId;
    private Display selectedDisplay;
    /**
     * Stays 0 until the device state supplies CurrentSelectedScene; an unparseable value becomes
     * -1.
     */
    private int currentSceneId;

    protected MoodListPresenter(MoodListDataView presenterView, String deviceId) {
        super(presenterView);
        this.deviceId = deviceId;
        // take(1) keeps only the first device emission, so later device updates do not refresh the
        // moods.
        addSubscription(
                executeUseCase(new DeviceByIdUseCase(deviceId))
                        .take(1)
                        .subscribe(deviceWithSd -> {
                            onDataLoaded(presenterView, deviceWithSd);
                        })
        );
    }

    /**
     * An empty string or a JSON parse failure yields an empty list, and the failure is only
     * printed; a null string throws NullPointerException at isEmpty.
     */
    private static List<SceneOption> parseMoods(String moods) {
        List<SceneOption> result = new ArrayList<>();
        if (!moods.isEmpty() ) {
            try {
                result = Json.get().listFromJson(moods, SceneOption.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Example: with currentSceneId 3 and mood ids 1 and 3, row 3 is selected and disabled and row
     * 1 is enabled and unselected.
     */
    private List<MoodItemViewModel> toViewModels(Iterable<SceneOption> availableMoods) {
        List<MoodItemViewModel> result = new ArrayList<>();
        for (SceneOption mood : availableMoods) {
            boolean selected = mood.getId() == currentSceneId;
            MoodItemViewModel moodItemViewModel = new MoodItemViewModel(mood.getName().getText(),
                    mood, MoodListPresenter.this, selected, !selected);
            result.add(moodItemViewModel);
        }
        return result;
    }

    /**
     * When any guard fails, moods and currentSceneId keep their previous values.
     */
    private void applyDeviceState(HttpDevice device) {
        if (selectedDisplay != null && selectedDisplay.service != null && device != null &&
                device.states.containsKey(selectedDisplay.service)) {
            Map<String, HttpDeviceState> currentServiceState = device.states.get(this.selectedDisplay.service);
            if (selectedDisplay.variable != null && currentServiceState != null) {
                // The scene id comes from a fixed variable name in the display's service, whatever
                // selectedDisplay.variable is.
                DeviceState currentSceneState = currentServiceState.get("CurrentSelectedScene");
                if (currentSceneState != null) {
                    currentSceneId = ParseUtils.safeParseInteger(currentSceneState.value, -1);
                }

                // The display's variable names the state whose value is the JSON mood list.
                DeviceState state = currentServiceState.get(selectedDisplay.variable);
                if (state!=null) {
                    moods = MoodListPresenter.parseMoods(state.value);
                }
            }
        }
    }

    /**
     * Scans the controls in order and stops at the first whose type equals "select", ignoring
     * case. Only that control's first state is read, and a null command or display there leaves
     * the previous value.
     */
    private void readControlCommand(StaticDataItem staticData) {
        if (staticData != null && staticData.tab != null && !CollectionUtils.isNullOrEmpty(staticData.tab.control)) {
            for (DeviceControl control : staticData.tab.control) {
                if ("select".equalsIgnoreCase(control.controlType)) {
                    if (!CollectionUtils.isNullOrEmpty(control.states)) {
                        DeviceControlState controlState = control.states.get(0);
                        if (controlState != null) {
                            if (controlState.controlStateCommand != null) {
                                selectedCommand = controlState.controlStateCommand;
                            }
                            if (controlState.display != null) {
                                selectedDisplay = controlState.display;
                            }
                        }
                    }
                    // only the first "select" control is used
                    return;
                }
            }
        }
    }

    private void onDataLoaded(MoodListDataView view, DeviceWithStaticData deviceWithSd) {
        // Must run before applyDeviceState, which needs the selectedDisplay set here.
        readControlCommand(deviceWithSd.getStaticDataItem());

        applyDeviceState(deviceWithSd.getDevice());
        // If not started, onViewResumed shows the moods later.
        if (isStarted()) {
            // An empty mood list pushes nothing, so the view keeps whatever it showed.
            if (!moods.isEmpty()) {
                view.showMoods(toViewModels(moods));
            }
        }

    }

    /**
     * Updates the scene id locally instead of reloading the device, then rebuilds the rows from
     * the cached moods.
     */
    private void onSelectSuccess(SceneOption mood, Object result) {
        showProgressBar(false);
        currentSceneId = mood.getId();
        if (isStarted()) {
            presenterView.showMoods(toViewModels(moods));
        }
    }

    private void onSelectError(Throwable throwable) {
        showProgressBar(false);
        showMessage(R.string.cannot_send_command_to_node);
    }

    @Override
    public void selectController(SceneOption mood) {
        // Does nothing unless the command has an action, a service and at least one parameter.
        if (selectedCommand == null || selectedCommand.parameters == null || selectedCommand.parameters.isEmpty() ||
                selectedCommand.action == null || selectedCommand.service == null) {
            return;
        }
        List<ControlStateCommandParametersItem> params = new ArrayList<>();
        // Only the first parameter's name is used, with the mood id as its string value: mood id 7
        // gives one parameter whose value is "7".
        params.add(new ControlStateCommandParametersItem(selectedCommand.parameters.get(0).name, String.valueOf(mood.getId())));
        showProgressBar(true);
        executeUseCase(
                new SendHttpCommand(selectedCommand.action, this.deviceId, selectedCommand.service, params)
        )
                .subscribe(
                        r -> MoodListPresenter.this.onSelectSuccess(mood, r),
                        throwable -> MoodListPresenter.this.onSelectError(throwable)
        );
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        if (!moods.isEmpty()) {
            presenterView.showMoods(toViewModels(moods));
        }
    }
}
