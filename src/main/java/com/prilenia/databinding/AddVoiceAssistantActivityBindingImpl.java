/*
 * Generated binding that shows the add-voice-assistant list in its RecyclerView. Setting the
 * listener variable, or a change in the observed items list, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits, reads adapter, items and item
 * binding from the listener, and pushes visibility and adapter onto the RecyclerView.
 * invalidateAll in the constructor schedules the first full pass.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class AddVoiceAssistantActivityBindingImpl extends AddVoiceAssistantActivityBinding {

        private static final ViewDataBinding.IncludedLayouts sIncludes;
        private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final com.prilenia.databinding.IncludedLayoutBinding includedBinding;

    // one bit per binding that still has to be evaluated
    private long mDirtyFlags = -1;

    public AddVoiceAssistantActivityBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings collects 3 views from the inflated layout: index 0 the root LinearLayout, 1
        // the RecyclerView, and 2 the included layout's root, which may be absent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AddVoiceAssistantActivityBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The 1 reserves one observed-field slot, slot 0, which executeBindings points at the
        // current items list.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.includedBinding = bindings[2] != null ? com.prilenia.databinding.IncludedLayoutBinding.bind((View) bindings[2]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the initial -1 with the full-rebind bit
                // 0x8, which falls inside the 0xd mask that executeBindings checks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setAssistant((com.prilenia.ui8.voiceassistants.addvoiceassistant.AddVoiceAssistantListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setListener((com.prilenia.ui8.voiceassistants.addvoiceassistant.AddVoiceAssistantListBindings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAssistant(@Nullable com.prilenia.ui8.voiceassistants.addvoiceassistant.AddVoiceAssistantListener assistant) {
        this.assistant = assistant;
    }

    @Override
    public void setListener(@Nullable com.prilenia.ui8.voiceassistants.addvoiceassistant.AddVoiceAssistantListBindings assistantGroup) {
        this.listener = assistantGroup;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.prilenia.ui8.voiceassistants.addvoiceassistant.AddVoiceAssistantItemViewModel> items, int fieldId) {
        // Only a change reported with field id 0 marks the list dirty and returns true, so a
        // rebind is requested; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = null;
        com.prilenia.ui8.voiceassistants.addvoiceassistant.AddVoiceAssistantListBindings assistantGroup = this.listener;
        me.tatarka.bindingcollectionadapter2.ItemBinding assistantGroupItemBinding = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAssistantGroupItemsIsEmpty = false;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList assistantGroupItems = null;

        if ((dirtyFlags & 0xdL) != 0) {
            if (assistantGroup != null) {
                adapter = assistantGroup.getAdapter();
                assistantGroupItems = assistantGroup.getDiffCallback();
                assistantGroupItemBinding = assistantGroup.getItemBinding();
            }
            // Moves slot 0 onto the current list, so edits to a replaced list stop arriving. A
            // null list, as when the listener is null, leaves nothing observed in that slot.
            updateRegistration(0, assistantGroupItems);

            // the list is shown while it has items; a missing list counts as empty
            androidxDatabindingViewDataBindingSafeUnboxAssistantGroupItemsIsEmpty = !ViewDataBinding.safeUnbox((assistantGroupItems != null) ? assistantGroupItems.isEmpty() : null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Worked through: 3 items make isEmpty false, so true is passed; an empty list passes
            // false; with no list, the null result unboxes to false and is negated to true.
            // setAdapter then gets all-null arguments when the listener is null.
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxAssistantGroupItemsIsEmpty);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, assistantGroupItemBinding, assistantGroupItems, adapter, null, null, null);
        }
    }
}
