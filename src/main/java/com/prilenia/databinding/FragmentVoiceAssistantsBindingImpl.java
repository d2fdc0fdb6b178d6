/*
 * Binds the voice-assistant list screen to a VoiceAssistantListBindings model and a
 * RefreshableVoiceAssistantsView handler. The model's isEmpty observable drives the swipe-refresh
 * indicator. Its observable item list drives the RecyclerView adapter and decides whether the
 * empty view or the list is shown. Setters and observable callbacks set bits in mDirtyFlags,
 * mapped in the comment at the end of the class, and request a rebind. executeBindings consumes
 * those bits and updates only the views tied to them, while the add button forwards clicks to the
 * handler read at click time.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.voiceassistants.RefreshableVoiceAssistantsView;
import com.prilenia.voiceassistants.VoiceAssistantItemViewModel;
import com.prilenia.voiceassistants.VoiceAssistantListBindings;

public class FragmentVoiceAssistantsBindingImpl extends VoiceAssistantsBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no views listed by id, all five views are located through their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final FloatingActionButton addButton;
    // listeners
    @Nullable
    private final View.OnClickListener addClickListener;

    public FragmentVoiceAssistantsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array; indices 0 to 4 are cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentVoiceAssistantsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 2 observable slots: slot 0 for isEmpty and slot 1 for the item list, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (SwipeRefreshLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addButton = (FloatingActionButton) bindings[4];
        this.addButton.setTag(null);
        this.swipeRefresh.setTag(null);
        this.emptyView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.addClickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones field initializer with 0x10, which every mask in
                // executeBindings contains, so the first pass updates every view and attaches the
                // click listener.
                mDirtyFlags = 0x10L;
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
            // The numeric id selects the handler and BR.viewModel the model; any other id returns
            // false.
            if (20 == variableId) {
                setItem((RefreshableVoiceAssistantsView) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((VoiceAssistantListBindings) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable RefreshableVoiceAssistantsView Item) {
        this.handler = Item;
        synchronized(this) {
            // 0x4 appears in no executeBindings mask, so a new handler changes no view; it is read
            // only when the add button is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }


    @Override
    public void setViewModel(@Nullable VoiceAssistantListBindings ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x19 and 0x1a, so a new model re-reads isEmpty and the list and
            // re-registers both observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeIsEmpty((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VoiceAssistantItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsEmpty(ObservableBoolean IsEmpty, int fieldId) {
        // Only fieldId 0, the whole-object notification, sets the bit; other ids return false and
        // cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VoiceAssistantItemViewModel> Items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits set by changes during this pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsEmpty = null;
        boolean viewModelIsEmptyBoolean = false;
        boolean viewModelItemsBoolean = false;
        boolean itemsIsEmpty = false;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VoiceAssistantItemViewModel> viewModelItemsValue = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemsItemBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelItemsAdapter = null;
        com.prilenia.voiceassistants.VoiceAssistantListBindings viewModel = this.viewModel;

        // 0x1b covers invalidate, model, isEmpty and items, so a handler-only change skips all
        // model reads.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmpty()
                        viewModelIsEmpty = viewModel.isEmpty();
                    }
                    // A null value unregisters slot 0 from the previous model's observable.
                    updateRegistration(0, viewModelIsEmpty);


                    if (viewModelIsEmpty != null) {
                        // read viewModel.isEmpty().get()
                        viewModelIsEmptyBoolean = viewModelIsEmpty.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // The item list, item binding and adapter are all read from the same model in
                    // one step, so the adapter call below never mixes values from two models.
                    if (viewModel != null) {
                        // read viewModel.Items
                        viewModelItemsValue = viewModel.getDiffCallback();
                        // read viewModel.ItemBinding
                        viewModelItemsItemBinding = viewModel.getItemBinding();
                        // read viewModel.Adapter
                        viewModelItemsAdapter = viewModel.getAdapter();
                    }
                    // Registering the list routes its change notifications to onChangeItems
                    // through slot 1.
                    updateRegistration(1, viewModelItemsValue);


                    // A null list counts as not empty; itemsIsEmpty below holds the opposite of
                    // viewModelItemsBoolean, so it is true when the list has items or is missing.
                    if (viewModelItemsValue != null) {
                        // read viewModel.Items.isEmpty()
                        viewModelItemsBoolean = viewModelItemsValue.isEmpty();
                    }


                    // read !viewModel.Items.isEmpty()
                    itemsIsEmpty = !viewModelItemsBoolean;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on the first bind or after invalidateAll.
            this.addButton.setOnClickListener(this.addClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The refreshing indicator follows the isEmpty value, which is false when there is no
            // model.
            com.prilenia.ui.binding.ViewBindingAdapters.setRefreshing(this.swipeRefresh, viewModelIsEmptyBoolean);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The empty view and the RecyclerView get opposite visibility; for example a list of 3
            // items hides emptyView and shows recyclerView.
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.emptyView, viewModelItemsBoolean);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.recyclerView, itemsIsEmpty);
            // The item binding, list and adapter are passed together so the RecyclerView is wired
            // from one model's values.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemsItemBinding, viewModelItemsValue, viewModelItemsAdapter, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // handler
        com.prilenia.voiceassistants.RefreshableVoiceAssistantsView handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Every click is forwarded because sourceId is not checked; without a handler the click
        // does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if(handlerJavaLangObjectNull) {
            // handler.loadUserRestrictions()
            handler.loadUserRestrictions();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEmpty()
        flag 1 (0x2L): viewModel.Items
        flag 2 (0x4L): handler
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
