/*
 * Loads the Broadlink codes for one device, turns them into list rows, and builds the SetTarget
 * action that sends the chosen code. loadBroadlinkCodes must run first, because it stores the
 * device component that buildHttpActionData reads. It then fetches the codes and marks as selected
 * each code equal to the Value argument of the device's existing actions. The screen reports taps
 * through selectCode, which stores the chosen name and code, and submitSelection turns them into
 * an HttpActionData posted on getActionLiveData. Rows are published on getCodesLiveData and
 * compared by name through getDiffCallback.
 */
package com.prilenia.uipro.scenes.editor.action.device.broadlinkcode;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.devices.components.DeviceItemComponent;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.ui8.dashboard.util.ItemsKt;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.uipro.scenes.editor.action.device.broadlinkcode.BroadlinkCodeAdapter.BroadlinkCodeViewData;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames;
import com.lordemex.data.service.mios.models.cloud.scene.requests.GetGlobalSceneRequest;
import com.lordemex.data.service.mios.models.controller.userdata.device.Device;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam;
import com.lordemex.data.service.mios.ws.atom_device.Item;
import com.lordemex.domain.controller.device.BroadlinkCodesListLoader;
import com.lordemex.domain.useCases.controllers.device.models.BroadlinkCode;
import com.lordemex.domain.useCases.controllers.device.models.BroadlinkCodesList;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BroadlinkCodeViewModel extends BaseViewModel {
    private final BroadlinkCodesListLoader broadlinkCodesListLoader;
    private final DiffUtil.ItemCallback<BroadlinkCodeViewData> diffCallback;
    /**
     * Set by loadBroadlinkCodes. While it is null, buildHttpActionData returns null and
     * submitSelection posts nothing.
     */
    private DeviceTypeComponent deviceComponent;
    private final MutableLiveData<String> titleLiveData;
    private final MutableLiveData<HttpActionData> httpActionLiveData;
    private final MutableLiveData<List<BroadlinkCodeViewData>> codesLiveData;
    /**
     * Both start empty and change only in selectCode. They become the "text" and "Value" arguments
     * of the built action.
     */
    private String selectedName;
    private String selectedCode;

    public final DiffUtil.ItemCallback<BroadlinkCodeViewData> getDiffCallback() {
        return this.diffCallback;
    }

    public final MutableLiveData<HttpActionData> getActionLiveData() { return this.httpActionLiveData; }

    public final MutableLiveData<List<BroadlinkCodeViewData>> getCodesLiveData() { return this.codesLiveData; }

    public final String getSelectedName() { return this.selectedName; }

    public final String getSelectedCode() { return this.selectedCode; }

    public final HttpActionData buildHttpActionData() {
        // The device is reached through the stored component. If the component or its static data
        // is missing, device stays null and the method returns null.
        DeviceItemComponent component = deviceComponent;
        DeviceWithStaticData deviceWithStaticData;
        Device device = null;
        if (component != null && (deviceWithStaticData = component.deviceWithStaticData) != null) {
            device = deviceWithStaticData.getDevice();
        }
        if (device == null) {
            return null;
        }
        HttpActionData.Companion companion = HttpActionData.Companion;
        String deviceType = device.deviceType;
        Intrinsics.checkNotNullExpressionValue(deviceType, "device.deviceType");
        companion.buildIdentifier(deviceType, "SetTarget");
        List<ActionParam> actionParams = new ArrayList<>();
        List<Item> items = null;
        DeviceItemComponent itemsComponent = deviceComponent;
        if (itemsComponent != null && (deviceWithStaticData = itemsComponent.deviceWithStaticData) != null) {
            items = deviceWithStaticData.getItems();
        }
        // Finds the item named by RUN_INFRARED_CODE. When items is null or nothing matches, itemId
        // is null and the "item" parameter carries null.
        Item runInformationItem = ItemsKt.findItemByName(items, ItemsNames.RUN_INFRARED_CODE.getItemName());
        String itemId = runInformationItem != null ? runInformationItem.get_id() : null;
        // The parameters are the target name, the item id, the code as a String Value, and the
        // code's display name as text. For example, a row named "Power" with code "AB12" yields
        // Value "AB12" and text "Power".
        actionParams.add(new ActionParam("name", "newTargetValue"));
        actionParams.add(new ActionParam("item", itemId));
        actionParams.add(new ActionParam("Value", selectedCode));
        actionParams.add(new ActionParam("ValueType", "String"));
        actionParams.add(new ActionParam("text", selectedName));

        // The device id and type plus the "SetTarget" command and the parameter list make up the
        // action.
        return new HttpActionData(device.id, device.deviceType, "SetTarget", actionParams);
    }

    /**
     * Only stores the choice. Nothing is built or posted until submitSelection runs.
     */
    public final void selectCode(BroadlinkCodeViewData codeViewData) {
        Intrinsics.checkNotNullParameter(codeViewData, "codeViewData");
        selectedName = codeViewData.getName();
        selectedCode = codeViewData.getCode();
    }

    public final void submitSelection() {
        // With no loaded device the selection is dropped without any message.
        HttpActionData httpActionData = this.buildHttpActionData();
        if (httpActionData != null) {
            this.getActionLiveData().setValue(httpActionData);
        }
    }

    public final void loadBroadlinkCodes(DeviceTypeComponent deviceTypeComponent) {
        Intrinsics.checkNotNullParameter(deviceTypeComponent, "deviceTypeComponent");
        // The component is stored before the request, so buildHttpActionData can use the device
        // while the codes are still loading.
        deviceComponent = deviceTypeComponent;
        String id = deviceTypeComponent.deviceWithStaticData.getDevice().id;
        Intrinsics.checkNotNullExpressionValue(id, "deviceTypeComponent.deviceWithStaticData.device.id");
        // The request is keyed by device id. doFinally clears the loading flag whether the stream
        // completes, fails or is disposed.
        Observable flow = broadlinkCodesListLoader.getBroadlinkCodesList(new GetGlobalSceneRequest(id)).doFinally(() -> setIsLoading(false));
        Intrinsics.checkNotNullExpressionValue(flow, "getBroadlinkCodesListUse…y { setIsLoading(false) }");
        safeSubscribe(flow, new Function1<BroadlinkCodesList, Unit>() {
            @Override
            public Unit invoke(BroadlinkCodesList it) {
                List<BroadlinkCode> broadlinkCodeList = null;
                Map<String, BroadlinkCode> codesMap;
                // A null response or null map leaves broadlinkCodeList null, so nothing is posted,
                // while an empty map yields and posts an empty list. Only the map's values are
                // kept and its keys are dropped.
                if (it != null && (codesMap = it.getList()) != null) {
                    // For a collection, collectionSizeOrDefault returns its size to presize the
                    // list. The 10 is only the fallback for other iterables.
                    broadlinkCodeList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(codesMap.entrySet(), 10));
                    for (Map.Entry<String, BroadlinkCode> entry : codesMap.entrySet()) {
                        broadlinkCodeList.add(entry.getValue());
                    }
                }

                List<BroadlinkCodeViewData> codeViewDataList = null;
                if (broadlinkCodeList != null) {
                    codeViewDataList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(broadlinkCodeList, 10));
                    for (BroadlinkCode code : broadlinkCodeList) {
                        // Read again for each code. A map that is not a HashMap counts as having
                        // no actions, which leaves codeValue as "".
                        Map<?, ?> actions = deviceTypeComponent.getActions();
                        if (!(actions instanceof HashMap)) {
                            actions = null;
                        }

                        // The "Value" argument of the last configured action holds the current code
                        String codeValue = "";
                        if (actions != null) {
                            // Each action overwrites codeValue, so only the last entry in the
                            // map's iteration order counts. An action without a Value argument
                            // resets it to "".
                            for (Map.Entry<?, ?> action : actions.entrySet()) {
                                ActionParam actionValue = null;
                                // Each action value is cast to HttpActionData, and the cast throws
                                // for any other type.
                                Iterable<ActionParam> arguments = ((HttpActionData) action.getValue()).getArguments();
                                if (arguments != null) {
                                    for (ActionParam param : arguments) {
                                        // The match ignores case, so "value" or "VALUE" also
                                        // count, and the first matching argument wins.
                                        if (StringsKt.equals(param.name, "Value", true)) {
                                            actionValue = param;
                                            break;
                                        }
                                    }
                                }
                                codeValue = actionValue != null && actionValue.value != null ? actionValue.value : "";
                            }
                        }

                        // The stored value is the plain code, as buildHttpActionData writes it. An
                        // empty value marks only codes equal to "" as selected.
                        boolean isSelected = Intrinsics.areEqual(codeValue, code.getCode());
                        String name = code.getName();
                        String broadlinkCodeValue = code.getCode();
                        // Null names and codes become "", because BroadlinkCodeViewData rejects
                        // null.
                        codeViewDataList.add(new BroadlinkCodeViewData(name == null ? "" : name,
                                broadlinkCodeValue != null ? broadlinkCodeValue : "", isSelected));
                    }
                }

                if (codeViewDataList != null) {
                    // Replaces the whole list. The adapter then diffs old and new rows by name.
                    getCodesLiveData().setValue(codeViewDataList);
                }

                return Unit.INSTANCE;
            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Every failure shows the same generic message, and the list keeps its previous
                // value.
                BroadlinkCodeViewModel.this.showError(R.string.kUnexpectedErrorHappend);
                return Unit.INSTANCE;
            }
        });
    }

    public BroadlinkCodeViewModel(Application application, BroadlinkCodesListLoader getBroadlinkCodesListUseCase) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(getBroadlinkCodesListUseCase, "getBroadlinkCodesListUseCase");
        this.broadlinkCodesListLoader = getBroadlinkCodesListUseCase;
        // Rows with the same name count as the same item. Contents are compared through equals on
        // name, code and isSelected, so a change in the flag alone redraws the row.
        this.diffCallback = new DiffUtil.ItemCallback<BroadlinkCodeViewData>() {
            @Override
            public boolean areItemsTheSame(BroadlinkCodeViewData oldItem, BroadlinkCodeViewData newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.getName(), newItem.getName());
            }

            @Override
            public boolean areContentsTheSame(BroadlinkCodeViewData oldItem, BroadlinkCodeViewData newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
        };
        this.titleLiveData = new MutableLiveData<>("");
        this.httpActionLiveData = new MutableLiveData<>();
        this.codesLiveData = new MutableLiveData<>();

        // Empty rather than null, so an action built before any selectCode carries "" for Value
        // and text.
        this.selectedName = "";
        this.selectedCode = "";
    }
}
