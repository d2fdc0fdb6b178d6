package com.prilenia.uipro.scenes.editor.action.housemode;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.housemode.settings.ControlItemsBuilder;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.modes.HouseModes;
import com.prilenia.uipro.scenes.details.data.HouseModeActionData;
import com.prilenia.uipro.scenes.editor.action.common.view.DelayPicker;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgsMap;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Edits one "set house mode" action in a scene. Scene actions are grouped by delay, and each group
 * holds a list of action data.
 */
public final class HouseModeActionViewModel extends BaseViewModel implements DelayPicker.OnDelayChangedListener {

    private int delaySeconds;
    private int originalDelay;
    private HttpSceneAction originalAction;
    private final DiffUtil.ItemCallback<HouseModeViewData> diffCallback = new HouseModeDiffCallback();
    private final MutableLiveData<List<HouseModeViewData>> viewDataLiveData = new MutableLiveData<>();
    private final SingleLiveEvent<Pair<HttpSceneAction, HttpSceneAction>> actionLiveData = new SingleLiveEvent<>();
    private HouseMode.ModeType houseMode = HouseMode.ModeType.HOME;
    /**
     * This is replaced in initFromArgs; saveAction works on this list and changes it in place.
     */
    private List<HttpSceneAction> actions = (List<HttpSceneAction>) (new ArrayList());

    /**
     * Method to create an HttpActionData object with one parameter according to the house mode.
     *
     * @param houseMode that will be used for creating the action data.
     * @return actionData object for the set house mode action.
     */
    private HttpActionData createHttpActionData(HouseMode.ModeType houseMode) {
        HubScenesArgsMap setHouseMode = HubScenesArgsMap.SET_HOUSE_MODE;

        // The single parameter "Value" carries the numeric mode as a string, e.g. a mode with
        // value 2 gives "2".
        return new HttpActionData("", setHouseMode.getMethodName(), setHouseMode.getMethodName(), CollectionsKt.listOf(new ActionParam("Value", String.valueOf(houseMode.value))));
    }

    /**
     * Method to create the view data of the different house mode options
     * according to the current state.
     *
     * @return list of house mode view data objects
     */
    private List<HouseModeViewData> buildHouseModeViewData(HouseMode.ModeType selectedMode) {
        Iterable<HouseMode.ModeType> selectableModes = HouseModes.instance.getSelectableModes();
        // The capacity hint is the iterable size, or 10 when the size is unknown.
        ArrayList<HouseModeViewData> viewData = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectableModes, 10));

        for (HouseMode.ModeType mode : selectableModes) {
            int icon = ControlItemsBuilder.getModeIcon(mode);
            int title = ControlItemsBuilder.getModeTitle(mode);
            viewData.add(new HouseModeViewData(icon, title, mode == selectedMode, mode));
        }

        return viewData;
    }

    public HouseModeActionViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Method to refresh the delay in seconds after a change.
     *
     * @param hours   new value of hour
     * @param minutes new value for minutes
     * @param seconds new value for seconds
     */
    @Override
    public void onDelayChanged(int hours, int minutes, int seconds) {
        // Turns the picker fields into total seconds, e.g. 1h 2m 3s gives 3600 + 120 + 3 = 3723.
        delaySeconds = hours * 3600 + minutes * 60 + seconds;
    }

    public final DiffUtil.ItemCallback<HouseModeViewData> getDiffCallback() {
        return diffCallback;
    }

    /**
     * Livedata for the list ui updates.
     */
    public final MutableLiveData<List<HouseModeViewData>> getViewDataLiveData() {
        return viewDataLiveData;
    }

    /**
     * Observable livedata for changes on the http action data.
     */

    public final SingleLiveEvent<Pair<HttpSceneAction, HttpSceneAction>> getActionLiveData() {
        return actionLiveData;
    }

    /**
     * Method to init the action data from navigation args.
     *
     * @param houseModeActionData with the initial info.
     */
    public final void initFromArgs(HouseModeActionData houseModeActionData) {
        Intrinsics.checkNotNullParameter(houseModeActionData, "houseModeActionData");
        houseMode = houseModeActionData.getSelectedHouseMode();
        HttpSceneAction sceneAction = houseModeActionData.getSceneAction();
        if (sceneAction != null) {
            // Both values start equal. saveAction uses originalDelay to find the group that held
            // the old action, and delaySeconds as the target delay.
            delaySeconds = sceneAction.getDelay();
            originalDelay = sceneAction.getDelay();
            originalAction = houseModeActionData.getSceneAction();
        }

        // Works on a new list, so the removals in saveAction leave the list in the arguments
        // unchanged.
        actions = ArraysKt.toMutableList(houseModeActionData.getExistingActions());
        List<HouseModeViewData> viewData = buildHouseModeViewData(houseMode);
        viewDataLiveData.postValue(viewData);
    }

    /**
     * Method to determine whether a http scene action is Set HouseMode action.
     *
     * @param action of an action type.
     */
    private static boolean isSetHouseModeAction(HttpActionData action) {
        Intrinsics.checkNotNullParameter(action, "action");
        return Intrinsics.areEqual(action.getAction(), HubScenesArgsMap.SET_HOUSE_MODE.getMethodName());
    }

    /**
     * Method to save the selected house modes action with it's updated (or not) delay and house mode.
     */
    public final void saveAction() {
        // When editing, first removes every set house mode entry from the first group whose delay
        // matches the original delay. Without this, saving again at the same delay would hit the
        // duplicate check below.
        if (originalAction != null) {
            Iterator<HttpSceneAction> iterator = actions.iterator();
            HttpSceneAction originalDelayAction = null;

            while (iterator.hasNext()) {
                HttpSceneAction sceneAction = iterator.next();
                // Only the first group with a matching delay is used.
                if (sceneAction.getDelay() == originalDelay) {
                    originalDelayAction = sceneAction;
                    break;
                }
            }

            if (originalDelayAction != null) {
                List<HttpActionData> originalActions = originalDelayAction.getActions();
                if (originalActions != null) {
                    originalActions.removeIf((HttpActionData action) -> isSetHouseModeAction(action));
                }
            }
        }

        HttpActionData actionData = createHttpActionData(houseMode);
        Iterator<HttpSceneAction> iterator = actions.iterator();
        HttpSceneAction delayAction;
        // Finds the first group whose delay equals the new delay, or null if there is none.
        do {
            if (!iterator.hasNext()) {
                delayAction = null;
                break;
            }

            delayAction = iterator.next();
        } while (delayAction.getDelay() != delaySeconds);


        boolean actionExists = false;
        if (delayAction != null) {
            List<HttpActionData> delayActions = delayAction.getActions();
            if (delayActions != null && !delayActions.isEmpty()) {
                Iterator<HttpActionData> actionIterator = delayActions.iterator();

                while (actionIterator.hasNext()) {
                    HttpActionData existingAction = actionIterator.next();
                    // A duplicate is any entry in that group with the same service, not only one
                    // with the same mode.
                    if (Intrinsics.areEqual(existingAction.getService(), actionData.getService())) {
                        actionExists = true;
                        break;
                    }
                }
            }
        }

        if (actionExists) {
            showError(R.string.ui7_scenes_action_already_exists);
        } else {
            // The new action is emitted together with the original one, which is null when
            // creating, so the observer can replace or add it.
            HttpSceneAction newAction = new HttpSceneAction(delaySeconds, CollectionsKt.mutableListOf(new HttpActionData[]{actionData}));
            actionLiveData.postValue(new Pair<>(originalAction, newAction));
        }
    }

    /**
     * Method to set a new house mode value according to the radio button
     * that was selected.
     *
     * @param newHouseMode that was selected.
     */
    public final void setHouseMode(HouseMode.ModeType newHouseMode) {
        // Only updates state; nothing is emitted until saveAction runs.
        Intrinsics.checkNotNullParameter(newHouseMode, "newHouseMode");
        houseMode = newHouseMode;
    }

}
