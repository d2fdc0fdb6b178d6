/*
 * Binds an event selection view model to a screen with two event lists and an included toolbar,
 * and shows typeList according to the negated advancedListEmpty LiveData. The LiveData (slot 0)
 * and the toolbar binding (slot 1) report through onFieldChange, while setEventType and
 * invalidateAll set their own bits. executeBindings takes and clears the bits, then runs the
 * toolbar's pending bindings. The toolbar also receives this binding's invalidation and lifecycle
 * owner.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public class EventsBinding extends SceneEventTypeSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sWorkflowsEvents;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        // 5 views in all; toolbar_layout is included under the root and its binding takes index 2.
        sWorkflowsEvents = new ViewDataBinding.IncludedLayouts(5);
        sWorkflowsEvents.setIncludes(
            0, new String[] {"toolbar_layout"}
            , new int[] {2}
            , new int[] {com.lordemex.android.R.layout.toolbar_layout});
        // The two lists are found by id at indices 3 and 4; indices 0 and 1 are the root and
        // typeList, whose tags the constructor clears.
        sViewIds = new SparseIntArray();
        sViewIds.put(com.lordemex.android.R.id.eventsRv, 3);
        sViewIds.put(com.lordemex.android.R.id.advancedEventsRv, 4);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts at -1; invalidateAll in the constructor replaces it with 0x8, which mask 0xd
     * includes.
     */
    private long dirtyFlags = -1L;
    public EventsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sWorkflowsEvents, sViewIds));
    }
    /**
     * Slot 1, the toolbar binding, sets 0x2, which mask 0xd does not contain, so the bit only
     * affects hasPendingBindings until the next pass.
     */
    private boolean onEventsChanged(@NonNull ScheduleBackTitleBarBinding suffix, int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0, the advancedListEmpty LiveData, sets 0x1 so the 0xd branch re-reads it.
     */
    private boolean onEnabledChanged(@NonNull androidx.lifecycle.MutableLiveData<Boolean> suffix, int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock so a change during the pass schedules another
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so the whole pass uses the same view model.
        final com.prilenia.uipro.scenes.editor.event.EventSelectionViewModel eventType = this.eventType;
        LiveData<Boolean> eventTypeAdvancedListEmpty = null;
        java.lang.Boolean eventTypeAdvancedListEmptyF = null;
        boolean eventTypeAdvancedListEmptyFNotF = false;

        // Mask 0xd = advancedListEmpty (0x1) + view model (0x4) + full invalidation (0x8).
        if ((dirtyFlags & 0xd) != 0) {

                if (eventType != null) {
                    // read eventType.advancedListEmpty
                    eventTypeAdvancedListEmpty = eventType.getAdvancedListEmpty();
                }
            // Moves the slot 0 observer to the current LiveData, or registers null when there is
            // no view model.
            updateLiveDataRegistration(0, eventTypeAdvancedListEmpty);


            // A null LiveData or value unboxes to false, so the negation is true: with no value,
            // typeList is passed true.
            if (eventTypeAdvancedListEmpty != null) {
                // read eventType.advancedListEmpty.getValue()
                eventTypeAdvancedListEmptyF = eventTypeAdvancedListEmpty.getValue();
            }


            // read !eventType.advancedListEmpty.getValue()
            eventTypeAdvancedListEmptyFNotF = !androidx.databinding.ViewDataBinding.safeUnbox(eventTypeAdvancedListEmptyF);
        }
        // An empty advanced list (true) passes false to setVisibleIf for typeList.
        if ((dirtyFlags & 0xd) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.typeList, eventTypeAdvancedListEmptyFNotF);
        }
        // Runs the toolbar binding's pending work on every pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.includedTitle);
    }
    /**
     * Pending if any local bit is set or the toolbar binding still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Replaces the bits with 0x8 rather than ORing it in, then invalidates the toolbar and
     * schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        includedTitle.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the advancedListEmpty LiveData, and slot 1 is cast to the toolbar binding
        // type; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onEventsChanged((ScheduleBackTitleBarBinding) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same owner so its LiveData follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedTitle.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted and routed to setEventType; other ids return false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setEventType((com.prilenia.uipro.scenes.editor.event.EventSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in mask 0xd, so a new view model re-reads and re-registers advancedListEmpty.
     */
    @Override
    public void setEventType(@Nullable com.prilenia.uipro.scenes.editor.event.EventSelectionViewModel eventType) {
        this.eventType = eventType;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * 2 local field slots; the views are passed in the parent's parameter order.
     */
    private EventsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (ScheduleBackTitleBarBinding) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeList.setTag(null);
        // Makes the toolbar binding a child of this one, so it is rebound through this binding.
        setContainedBinding(this.includedTitle);
        setRootTag(root);
        // Full invalidation so the first pass binds typeList and the toolbar.
        invalidateAll();
    }
}
// flag mapping
//   flag 0 (0x1L): eventType.advancedListEmpty
//   flag 1 (0x2L): includedTitle
//   flag 2 (0x4L): eventType
//   flag 3 (0x8L): invalidateAll
//flag mapping end
