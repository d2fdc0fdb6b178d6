/*
 * Drives a screen listing the stored codes of one device. loadCodesForDevice resolves the device's
 * run item id, fetches the codes list, keeps it in codesList and posts one InfraredCodeViewData
 * per code to codeItems. Each entry's callbacks route back here: run sends the code to the device
 * through HubDeviceRequests, while edit and delete only post events for an observer.
 * deleteCodeById sends the removal and then filters codeItems. codesList is shared state attached
 * to the edit, publish and type-selection events. From construction on, WizardEvent broadcasts
 * that carry an error message are shown as errors.
 */
package com.prilenia.ui8.infraredcodes.codeslist;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.controller.requests.HubDeviceRequests;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ErrorDetails;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent;
import com.lordemex.data.service.mios.models.cloud.scene.requests.GetGlobalSceneRequest;
import com.lordemex.data.service.mios.ws.atom_device.Item;
import com.lordemex.domain.controller.device.BroadlinkCodesListLoader;
import com.lordemex.domain.controller.device.SetBroadlinkCodeUseCase;
import com.lordemex.domain.useCases.controllers.device.models.BroadlinkCode;
import com.lordemex.domain.useCases.controllers.device.models.BroadlinkCodesList;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The ChoiceCallback answers become a type choice posted on codeTypeSelection.
 */
public final class InfraredCodesViewModel extends BaseViewModel implements ChoiceCallback {
    private final HubDeviceRequests deviceNmaDataSource;
    private final BroadlinkCodesListLoader getBroadlinkCodesListUseCase;
    private final BroadcastManager broadcastApp;
    private final DiffUtil.ItemCallback<InfraredCodesAdapter.InfraredCodeViewData> diffCallback;
    /**
     * Last fetched list. It starts as an empty map and is replaced on every successful load, so
     * the events that carry it reflect the most recent load.
     */
    private BroadlinkCodesList codesList;
    /**
     * Id of the device item whose name matches ItemsNames.RUN_INFRARED_CODE. It is set by
     * loadCodesForDevice and is null before that or when the device has no such item; while it is
     * null, runCode sends nothing.
     */
    private String itemId;
    private final SingleLiveEvent<BroadlinkCodesList> codesListEvent;
    /**
     * Pairs the code being edited with the whole current list.
     */
    private final SingleLiveEvent<Pair<BroadlinkCode, BroadlinkCodesList>> editCodeEvent;
    /**
     * Carries only a uuid. Nothing is removed until deleteCodeById is called.
     */
    private final SingleLiveEvent<String> deleteCodeEvent;
    private MutableLiveData<List<InfraredCodesAdapter.InfraredCodeViewData>> codeItems;
    /**
     * The first value is "IR" after chooseNo and "RF" after chooseYes, each paired with the
     * current list.
     */
    private final MutableLiveData<Pair<String, BroadlinkCodesList>> codeTypeSelection;

    public InfraredCodesViewModel(Application application, HubDeviceRequests deviceNmaDataSource, BroadlinkCodesListLoader getBroadlinkCodesListUseCase, BroadcastManager broadcastApp) {
        super(application);
        this.deviceNmaDataSource = deviceNmaDataSource;
        this.getBroadlinkCodesListUseCase = getBroadlinkCodesListUseCase;
        this.broadcastApp = broadcastApp;
        // Items are never reported as the same, so every submitted list is rebound in full.
        this.diffCallback = new DiffUtil.ItemCallback<InfraredCodesAdapter.InfraredCodeViewData>() {
            @Override
            public boolean areItemsTheSame(InfraredCodesAdapter.InfraredCodeViewData oldItem, InfraredCodesAdapter.InfraredCodeViewData newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(InfraredCodesAdapter.InfraredCodeViewData oldItem, InfraredCodesAdapter.InfraredCodeViewData newItem) {
                return false;
            }
        };
        this.codesListEvent = new SingleLiveEvent<>();
        this.editCodeEvent = new SingleLiveEvent<>();
        this.deleteCodeEvent = new SingleLiveEvent<>();
        this.codeItems = new MutableLiveData<>();
        this.codeTypeSelection = new MutableLiveData<>();
        // Gives codesList a value before any load, so publishCodes and the choice callbacks post
        // an empty list rather than null.
        this.codesList = new BroadlinkCodesList(MapsKt.emptyMap());
        final class WizardEventSubscriber extends Lambda<Unit> implements Function1<WizardEvent, Unit> {
            public WizardEventSubscriber() {
                super(1);
            }

            @Override
            public Unit invoke(WizardEvent wizardEvent) {
                handleEvent(wizardEvent);
                return Unit.INSTANCE;
            }

            /**
             * Events without error details, or with details but a null message, are ignored.
             */
            public final void handleEvent(WizardEvent event) {
                ErrorDetails errorDetails = event.getErrorDetails();
                if (errorDetails == null) {
                    return;
                }
                String message = errorDetails.getMessage();
                if (message != null) {
                    InfraredCodesViewModel.this.showError(message);
                }
            }
        }
        // Subscribing in the constructor covers the view model's whole life. A failure of the
        // broadcast stream itself only prints its stack trace through PrintStackTraceAction.
        safeSubscribe(broadcastApp.observeBroadcast(WizardEvent.class), new WizardEventSubscriber(), PrintStackTraceAction.INSTANCE);
    }

    private static final void onCommandSent(ResultCommon result) {
        // Nothing to do once the command has been accepted.
    }

    /**
     * Error path of runCode: prints the stack trace and shows the generic command-failed string.
     */
    private static final void onCommandFailed(InfraredCodesViewModel viewModel, Throwable error) {
        error.printStackTrace();
        viewModel.showError(R.string.ui7_Command_failed);
    }

    /**
     * A code whose uuid is null posts nothing, so the observer never hears of it.
     */
    private final void deleteCode(BroadlinkCode code) {
        String uuid = code.getUuid();
        if (uuid != null) {
            getDeleteCodeEvent().postValue(uuid);
        }
    }

    private final void editCode(BroadlinkCode code) {
        this.editCodeEvent.postValue(new Pair<>(code, this.codesList));
    }

    /**
     * The device is addressed by the stored item id, not the device id. Success goes to
     * onCommandSent and failure to onCommandFailed.
     */
    private final void runCode(BroadlinkCode code) {
        String itemId = this.itemId;
        if (itemId != null) {
            HubDeviceRequests dataSource = getDeviceNmaDataSource();
            String commandCode = code.getCode();
            // Precondition: the code text must be non-null; otherwise checkNotNull throws before
            // any request is sent.
            Intrinsics.checkNotNull(commandCode);
            dataSource.sendCommandToDevice(itemId, commandCode).subscribe(it -> onCommandSent(it), it -> onCommandFailed(this, it));
        }
    }

    /**
     * Called from doFinally, so loading is cleared whether the removal succeeds, fails or is
     * disposed.
     */
    private static final void hideLoadingAfterSave(InfraredCodesViewModel viewModel) {
        viewModel.setIsLoading(false);
    }

    /**
     * Posts whatever codesList holds now, which is the empty initial list if no load has finished.
     */
    public final void publishCodes() {
        this.codesListEvent.postValue(this.codesList);
    }

    public final void deleteCodeById(final String codeId) {
        // The removal request is built from codeId alone, with the constant 1 and three null
        // arguments.
        io.reactivex.Observable request = new SetBroadlinkCodeUseCase(new BroadlinkCode(codeId, null, null, null, 1)).sendBroadlinkCode().doFinally(() -> hideLoadingAfterSave(this));
        final class RemoveCodeSubscriber extends Lambda<Unit> implements Function1<Boolean, Unit> {
            public RemoveCodeSubscriber() {
                super(1);
            }

            @Override
            public Unit invoke(Boolean result) {
                handleResult(result);
                return Unit.INSTANCE;
            }

            /**
             * Filters by id rather than position, so every entry with that id goes. For example,
             * entries a, b, c with codeId b post a, c. If codeItems has no value yet, null is
             * posted.
             */
            public final void handleResult(Boolean result) {
                MutableLiveData<List<InfraredCodesAdapter.InfraredCodeViewData>> items = InfraredCodesViewModel.this.getCodeItems();
                List<InfraredCodesAdapter.InfraredCodeViewData> current = InfraredCodesViewModel.this.getCodeItems().getValue();
                ArrayList<InfraredCodesAdapter.InfraredCodeViewData> remaining;
                if (current == null) {
                    remaining = null;
                } else {
                    remaining = new ArrayList<>();
                    for (InfraredCodesAdapter.InfraredCodeViewData item : current) {
                        if (!Intrinsics.areEqual(item.getId(), codeId)) {
                            remaining.add(item);
                        }
                    }
                }
                items.postValue(remaining);
            }
        }
        final class DeleteCodeErrorSubscriber extends Lambda<Unit> implements Function1<Throwable, Unit> {
            public DeleteCodeErrorSubscriber() {
                super(1);
            }

            @Override
            public Unit invoke(Throwable error) {
                handleError(error);
                return Unit.INSTANCE;
            }

            public final void handleError(Throwable error) {
                // Any failure shows the same generic error string.
                InfraredCodesViewModel.this.showError(R.string.kUnexpectedErrorHappend);
            }
        }
        safeSubscribe(request, new RemoveCodeSubscriber(), new DeleteCodeErrorSubscriber());
    }

    public final SingleLiveEvent<BroadlinkCodesList> getCodesListEvent() {
        return this.codesListEvent;
    }

    public final MutableLiveData<List<InfraredCodesAdapter.InfraredCodeViewData>> getCodeItems() {
        return this.codeItems;
    }

    @Override
    public void chooseNo(int optionSelected) {
        // Like chooseYes, this ignores optionSelected; only which method runs decides the type.
        this.codeTypeSelection.postValue(new Pair<>("IR", this.codesList));
    }

    @Override
    public void chooseYes(int optionSelected) {
        this.codeTypeSelection.postValue(new Pair<>("RF", this.codesList));
    }

    public final HubDeviceRequests getDeviceNmaDataSource() {
        return this.deviceNmaDataSource;
    }

    public final DiffUtil.ItemCallback<InfraredCodesAdapter.InfraredCodeViewData> getDiffCallback() {
        return this.diffCallback;
    }

    public final SingleLiveEvent<String> getDeleteCodeEvent() {
        return this.deleteCodeEvent;
    }

    public final SingleLiveEvent<Pair<BroadlinkCode, BroadlinkCodesList>> getEditCodeEvent() {
        return this.editCodeEvent;
    }

    public final MutableLiveData<Pair<String, BroadlinkCodesList>> getCodeTypeSelection() {
        return this.codeTypeSelection;
    }

    private static final void hideLoadingAfterFetch(InfraredCodesViewModel viewModel) {
        viewModel.setIsLoading(false);
    }

    /**
     * Steps: find the run item and store its id, fetch the codes list by device id, then map each
     * code to a view data and post the result. Loading is cleared in doFinally on every outcome.
     */
    public final void loadCodesForDevice(DeviceWithStaticData deviceWithStaticData) {
        Object match;
        List<Item> items = deviceWithStaticData.getItems();
        String itemId = null;
        // A device with no item list leaves itemId null.
        if (items != null) {
            Iterator<Item> it = items.iterator();
            while (true) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                match = it.next();
                // Takes the first item whose name matches; areEqual tolerates a null item name.
                if (Intrinsics.areEqual(((Item) match).getName(), ItemsNames.RUN_INFRARED_CODE.getItemName())) {
                    break;
                }
            }
            Item item = (Item) match;
            if (item != null) {
                itemId = item.get_id();
            }
        }
        // Stored even when null, so the previous device's id cannot be reused by runCode.
        this.itemId = itemId;
        BroadlinkCodesListLoader broadlinkCodesListLoader = this.getBroadlinkCodesListUseCase;
        // The device id is wrapped in a GetGlobalSceneRequest for the loader.
        io.reactivex.Observable request = broadlinkCodesListLoader.getBroadlinkCodesList(new GetGlobalSceneRequest(deviceWithStaticData.getDevice().id)).doFinally(() -> hideLoadingAfterFetch(this));
        final class CodesListSubscriber extends Lambda<Unit> implements Function1<BroadlinkCodesList, Unit> {
            public CodesListSubscriber() {
                super(1);
            }

            @Override
            public Unit invoke(BroadlinkCodesList broadlinkCodesList) {
                handleCodesList(broadlinkCodesList);
                return Unit.INSTANCE;
            }

            public final void handleCodesList(BroadlinkCodesList codesList) {
                List list;
                Map<String, BroadlinkCode> codesById;
                Set<Map.Entry<String, BroadlinkCode>> entrySet;
                // The list is stored before mapping, so codesList is replaced even if its map
                // turns out to be null and nothing is posted.
                InfraredCodesViewModel.this.setCodesList(codesList);
                codesById = codesList.getList();
                // A null map leaves codeItems at its previous value.
                if (codesById == null || (entrySet = codesById.entrySet()) == null) {
                    list = null;
                } else {
                    InfraredCodesViewModel viewModel = InfraredCodesViewModel.this;
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entrySet, 10));
                    Iterator entryIterator = entrySet.iterator();
                    while (entryIterator.hasNext()) {
                        // Only the values are kept; the entries appear in the map's iteration
                        // order.
                        arrayList.add((BroadlinkCode) ((Map.Entry) entryIterator.next()).getValue());
                    }
                    list = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    Iterator codeIterator = arrayList.iterator();
                    while (codeIterator.hasNext()) {
                        BroadlinkCode broadlinkCode = (BroadlinkCode) codeIterator.next();
                        // Null fields become "" because InfraredCodeViewData.hashCode dereferences
                        // every field. For example, a code with uuid "a1", a null name, type "t"
                        // and code "x" yields ("a1", "", "t", "x").
                        String uuid = broadlinkCode.getUuid();
                        if (uuid == null) {
                            uuid = "";
                        }
                        String name = broadlinkCode.getName();
                        if (name == null) {
                            name = "";
                        }
                        String type = broadlinkCode.getType();
                        if (type == null) {
                            type = "";
                        }
                        String code = broadlinkCode.getCode();
                        if (code == null) {
                            code = "";
                        }
                        // The callbacks capture the original BroadlinkCode and ignore their
                        // argument, so runCode, editCode and deleteCode see the raw fields,
                        // including a null uuid rather than "".
                        list.add(new InfraredCodesAdapter.InfraredCodeViewData(uuid, name, type, code,
                                data -> {
                                    viewModel.runCode(broadlinkCode);
                                    return Unit.INSTANCE;
                                },
                                data -> {
                                    viewModel.editCode(broadlinkCode);
                                    return Unit.INSTANCE;
                                },
                                data -> {
                                    viewModel.deleteCode(broadlinkCode);
                                    return Unit.INSTANCE;
                                }));
                    }
                }
                if (list == null) {
                    return;
                }
                InfraredCodesViewModel.this.getCodeItems().postValue(list);
            }
        }
        final class CodesListErrorSubscriber extends Lambda<Unit> implements Function1<Throwable, Unit> {
            public CodesListErrorSubscriber() {
                super(1);
            }

            @Override
            public Unit invoke(Throwable error) {
                handleError(error);
                return Unit.INSTANCE;
            }

            public final void handleError(Throwable error) {
                // Any fetch failure shows the generic error string; loading is still cleared by
                // doFinally.
                InfraredCodesViewModel.this.showError(R.string.kUnexpectedErrorHappend);
            }
        }
        safeSubscribe(request, new CodesListSubscriber(), new CodesListErrorSubscriber());
    }

    /**
     * Replacing the list here changes what later edit, publish and type-selection events carry,
     * but does not touch codeItems.
     */
    public final void setCodesList(BroadlinkCodesList broadlinkCodesList) {
        this.codesList = broadlinkCodesList;
    }
}
