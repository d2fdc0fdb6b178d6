/*
 * Supplies the event picker with two lists of selectable event types, simple and advanced, and
 * turns a picked type into a one-shot signal naming the editor to open. loadEventTypes builds both
 * lists from the type enums' Companion.values helpers and posts them, together with a flag that
 * says whether the advanced list is empty. The connection flag passed to every Companion.values
 * call is read once, at construction. onEventTypeSelected maps a picked type to one of the show*
 * events. EventDiffCallback lets a list adapter match rows by their event type.
 */
package com.prilenia.uipro.scenes.editor.event;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.uipro.scenes.editor.event.data.AdvancedActionEventType;
import com.prilenia.uipro.scenes.editor.event.data.AdvancedActivationEventType;
import com.prilenia.uipro.scenes.editor.event.data.EventType;
import com.prilenia.uipro.scenes.editor.event.data.EventViewData;
import com.prilenia.uipro.scenes.editor.event.data.SelectionType;
import com.prilenia.uipro.scenes.editor.event.data.SimpleActionEventType;
import com.prilenia.uipro.scenes.editor.event.data.SimpleActivationEventType;
import com.prilenia.util.HubState;
import com.prilenia.util.Logger;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EventSelectionViewModel
extends BaseViewModel {
    /**
     * Set once from HubState.isLocalConnection() in the constructor and fixed for this instance's
     * life. A change of connection only takes effect in the lists after a new view model is made.
     */
    private final boolean advancedEventsEnabled;
    private final MutableLiveData<List<EventViewData<?>>> advancedEventItems;
    private final MutableLiveData<Boolean> advancedListEmpty;
    private final DiffUtil.ItemCallback<EventViewData<?>> diffCallback;
    /**
     * Posted with TRUE by onEventTypeSelected for the DEVICE constant of either simple enum.
     */
    private final SingleLiveEvent<Boolean> showDeviceEvent;
    /**
     * Posted with TRUE for the AdvancedActivationEventType GROUP constant.
     */
    private final SingleLiveEvent<Boolean> showGroupEvent;
    /**
     * Posted with TRUE for the SimpleActionEventType HOUSE_MODE constant.
     */
    private final SingleLiveEvent<Boolean> showHouseModeEvent;
    /**
     * Posted with TRUE for the SimpleActionEventType HTTP_REQUEST constant.
     */
    private final SingleLiveEvent<Boolean> showHttpRequestEvent;
    /**
     * Posted with TRUE for the SimpleActionEventType LUA_SCRIPT constant.
     */
    private final SingleLiveEvent<Boolean> showLuaScriptEvent;
    /**
     * Posted with TRUE for the SimpleActivationEventType SCHEDULE constant.
     */
    private final SingleLiveEvent<Boolean> showScheduleEvent;
    private final SingleLiveEvent<Boolean> showVirtualEvent;
    private final MutableLiveData<List<EventViewData<?>>> simpleEventItems;

    public EventSelectionViewModel(Application application) {
        super(application);
        this.diffCallback = new EventDiffCallback();
        this.simpleEventItems = new MutableLiveData<>();
        this.advancedEventItems = new MutableLiveData<>();
        // Written only by loadEventTypes, from the same advanced list that it posts.
        this.advancedListEmpty = new MutableLiveData<>();
        this.showVirtualEvent = new SingleLiveEvent<>();
        this.showDeviceEvent = new SingleLiveEvent<>();
        this.showHouseModeEvent = new SingleLiveEvent<>();
        this.showHttpRequestEvent = new SingleLiveEvent<>();
        this.showLuaScriptEvent = new SingleLiveEvent<>();
        this.showScheduleEvent = new SingleLiveEvent<>();
        this.showGroupEvent = new SingleLiveEvent<>();
        this.advancedEventsEnabled = HubState.isLocalConnection();
    }

    public final MutableLiveData<List<EventViewData<?>>> getAdvancedEventItems() {
        return this.advancedEventItems;
    }

    public final MutableLiveData<Boolean> getAdvancedListEmpty() {
        return this.advancedListEmpty;
    }

    public final DiffUtil.ItemCallback<EventViewData<?>> getDiffCallback() {
        return this.diffCallback;
    }

    public final MutableLiveData<List<EventViewData<?>>> getSimpleEventItems() {
        return this.simpleEventItems;
    }

    public final SingleLiveEvent<Boolean> getShowDeviceEvent() {
        return this.showDeviceEvent;
    }

    public final SingleLiveEvent<Boolean> getShowGroupEvent() {
        return this.showGroupEvent;
    }

    public final SingleLiveEvent<Boolean> getShowHouseModeEvent() {
        return this.showHouseModeEvent;
    }

    public final SingleLiveEvent<Boolean> getShowHttpRequestEvent() {
        return this.showHttpRequestEvent;
    }

    public final SingleLiveEvent<Boolean> getShowLuaScriptEvent() {
        return this.showLuaScriptEvent;
    }

    public final SingleLiveEvent<Boolean> getShowScheduleEvent() {
        return this.showScheduleEvent;
    }

    public final SingleLiveEvent<Boolean> getShowVirtualEvent() {
        return this.showVirtualEvent;
    }

    /**
     * Builds and posts both lists for one selection type. ACTIVATION uses the activation enums and
     * ACTION uses the action enums. The simple lists depend only on advancedEventsEnabled, while
     * the advanced lists also take advancedAvailable. Values go out through postValue, so this may
     * run on any thread. Observers receive them later on the main thread, in the order simple
     * list, advanced list, empty flag. A null selectionType fails at the switch with a
     * NullPointerException.
     */
    public final void loadEventTypes(SelectionType selectionType, boolean advancedAvailable) {
        List<EventViewData<?>> simpleItems;
        switch (selectionType) {
            case ACTIVATION: {
                Iterable<SimpleActivationEventType> types = SimpleActivationEventType.Companion.values(this.advancedEventsEnabled);
                // collectionSizeOrDefault returns the Iterable's size when it is a Collection and
                // 10 otherwise. That number is only the starting capacity, and the list still
                // grows to hold every type.
                simpleItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
                for (SimpleActivationEventType type : types) {
                    // Each row copies the type's icon, title and description and keeps the type
                    // itself, which EventDiffCallback uses as the row's identity.
                    simpleItems.add(new EventViewData<>(type.getIcon(), type.getTitle(), type.getDescription(), type));
                }
                break;
            }
            case ACTION: {
                Iterable<SimpleActionEventType> types = SimpleActionEventType.Companion.values(this.advancedEventsEnabled);
                simpleItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
                for (SimpleActionEventType type : types) {
                    simpleItems.add(new EventViewData<>(type.getIcon(), type.getTitle(), type.getDescription(), type));
                }
                break;
            }
            default:
                // Reached by any selection constant other than ACTIVATION and ACTION. A new
                // selection type therefore needs a branch here and in the second switch.
                throw new NoWhenBranchMatchedException();
        }
        this.simpleEventItems.postValue(simpleItems);
        List<EventViewData<?>> advancedItems;
        switch (selectionType) {
            case ACTIVATION: {
                // Advanced types are filtered by both flags. If none pass, advancedListEmpty is
                // posted TRUE below.
                Iterable<AdvancedActivationEventType> types = AdvancedActivationEventType.Companion.values(advancedAvailable, this.advancedEventsEnabled);
                advancedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
                for (AdvancedActivationEventType type : types) {
                    advancedItems.add(new EventViewData<>(type.getIcon(), type.getTitle(), type.getDescription(), type));
                }
                break;
            }
            case ACTION: {
                Iterable<AdvancedActionEventType> types = AdvancedActionEventType.Companion.values(advancedAvailable, this.advancedEventsEnabled);
                advancedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
                for (AdvancedActionEventType type : types) {
                    advancedItems.add(new EventViewData<>(type.getIcon(), type.getTitle(), type.getDescription(), type));
                }
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.advancedEventItems.postValue(advancedItems);
        // Computed from the local list rather than the LiveData, because postValue has not stored
        // the list yet at this point.
        this.advancedListEmpty.postValue(advancedItems.isEmpty());
    }

    /**
     * Checks the concrete enum class first and then the constant. Constants without a case only
     * log an error and post nothing. A null or any other EventType fails every instanceof check
     * and does nothing. For example, SimpleActionEventType.HOUSE_MODE posts TRUE to
     * showHouseModeEvent. SimpleActivationEventType.DEVICE and SimpleActionEventType.DEVICE both
     * post to showDeviceEvent.
     */
    public final void onEventTypeSelected(EventType eventType) {
        if (eventType instanceof SimpleActivationEventType) {
            switch ((SimpleActivationEventType) eventType) {
                case DEVICE: {
                    this.showDeviceEvent.postValue(Boolean.TRUE);
                    break;
                }
                case SCHEDULE: {
                    this.showScheduleEvent.postValue(Boolean.TRUE);
                    break;
                }
                default: {
                    Logger.e("Not yet Implemented");
                    break;
                }
            }
        } else if (eventType instanceof SimpleActionEventType) {
            switch ((SimpleActionEventType) eventType) {
                case DEVICE: {
                    this.showDeviceEvent.postValue(Boolean.TRUE);
                    break;
                }
                case HOUSE_MODE: {
                    this.showHouseModeEvent.postValue(Boolean.TRUE);
                    break;
                }
                case HTTP_REQUEST: {
                    this.showHttpRequestEvent.postValue(Boolean.TRUE);
                    break;
                }
                case LUA_SCRIPT: {
                    this.showLuaScriptEvent.postValue(Boolean.TRUE);
                    break;
                }
                default: {
                    Logger.e("Not yet Implemented");
                    break;
                }
            }
        } else if (eventType instanceof AdvancedActivationEventType) {
            switch ((AdvancedActivationEventType) eventType) {
                case GROUP: {
                    this.showGroupEvent.postValue(Boolean.TRUE);
                    break;
                }
                default: {
                    Logger.e("Not yet Implemented");
                    break;
                }
            }
        } else if (eventType instanceof AdvancedActionEventType) {
            Logger.e("Not yet Implemented");
        }
    }

    /**
     * Treats two rows as the same item when their event types are equal, and compares their
     * contents with EventViewData.equals. A row that keeps its type but changes its text or icon
     * is therefore rebound in place rather than removed and reinserted.
     */
    public static final class EventDiffCallback
    extends DiffUtil.ItemCallback<EventViewData<?>> {
        EventDiffCallback() {
        }

        @Override
        public boolean areContentsTheSame(EventViewData<?> oldItem, EventViewData<?> newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(EventViewData<?> oldItem, EventViewData<?> newItem) {
            return Intrinsics.areEqual(oldItem.getEventType(), newItem.getEventType());
        }
    }
}
