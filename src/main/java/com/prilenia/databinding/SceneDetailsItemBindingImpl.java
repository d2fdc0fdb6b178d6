/*
 * Binds a scene action row to an ActionItem: title and description texts, a visibility switch
 * between icon and thermostatLayout driven by the item's editingState ObservableField<Boolean>,
 * and two throttled clicks. setActionData sets bit 0x2, a change of editingState sets bit 0x1
 * through onFieldChange, and invalidateAll sets 0x4. executeBindings takes and clears these bits
 * and updates only the views whose masks match. Clicks go through ClickBinding to onViewClicked,
 * which calls the current ActionItem's redirect or delete handler by source id.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.scenes.details.data.ActionItem;
import com.lordemex.android.R;

public class SceneDetailsItemBindingImpl extends SceneDetailsActionItemBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // These six views have ids but no bound values; mapBindings places them in slots 5 to 10
        // for the superclass fields.
        viewsWithIds.put(R.id.iconIV, 5);
        viewsWithIds.put(R.id.thermostatIV, 6);
        viewsWithIds.put(R.id.thermostatTV, 7);
        viewsWithIds.put(R.id.icon_guideline, 8);
        viewsWithIds.put(R.id.redirectIv, 9);
        viewsWithIds.put(R.id.view2, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout thermostatLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public SceneDetailsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an 11-slot array: slots 0 to 4 come from layout tags, 5 to 10 from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }
    private SceneDetailsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for editingState.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            );
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.descriptionText.setTag(null);
        // thermostatLayout in slot 1 has no superclass field, so it is kept here for setVisibleIf.
        this.thermostatLayout = (android.widget.FrameLayout) bindings[1];
        this.thermostatLayout.setTag(null);
        this.titleText.setTag(null);
        // The field number and the source id differ. mCallback1 carries id 2 and is set on icon,
        // so an icon click reaches the delete branch. mCallback2 carries id 1 and is set on
        // rootLayout, so a row click reaches the redirect branch.
        setRootTag(root);
        // listeners
            mCallback1 = new ClickBinding(this, 2);
            mCallback2 = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of masks 0x7 and 0x6 and alone selects the click wiring, so one
                // full pass refreshes every view.
                mDirtyFlags = 0x4L;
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
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // The ActionItem is read at click time, so a click reaches whichever item is bound then;
        // with none bound, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ActionItem viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.invokeRedirectClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ActionItem viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.invokeDeleteClicked();
                }
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts only variable id 30, routed to setActionData; other ids return false.
            if (30 == variableId) {
                setActionData((ActionItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setActionData(@Nullable ActionItem ActionData) {
        // Bit 0x2 lies in 0x7 and 0x6, so a new item refreshes the texts and re-registers
        // editingState but leaves the click listeners as they are.
        this.mViewModel = ActionData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditingState(((androidx.databinding.ObservableField<Boolean>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEditingState(androidx.databinding.ObservableField<Boolean> ViewModelEditingState, int fieldId) {
        // Only fieldId 0 marks editingState dirty; other ids are reported unhandled and cause no
        // rebind.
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
            // Flags are read and cleared under one lock, so a change arriving during this pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescription = null;
        androidx.databinding.ObservableField<Boolean> viewModelEditingState = null;
        java.lang.Boolean viewModelEditingStateGet = null;
        boolean viewModelEditingStateGetInverseViewBindingAdaptersBooleanToVisibility = false;
        java.lang.String viewModelTitle = null;
        boolean viewModelEditingStateGetBoolean0 = false;
        ActionItem viewModel = mViewModel;

        // Example: an editingState change gives flags 0x1. 0x1 & 0x7 is nonzero, so visibility is
        // recomputed, while 0x1 & 0x6 is 0 and the texts are not re-read.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.editingState
                    viewModelEditingState = viewModel.getEditingState();
                }
                // Registering on every matching pass moves the observer from a previous item's
                // editingState to the current one; a null value clears slot 0.
                updateRegistration(0, viewModelEditingState);


                if (viewModelEditingState != null) {
                    // read viewModel.editingState.get()
                    viewModelEditingStateGet = viewModelEditingState.get();
                }


                // safeUnbox turns a null Boolean into false. A missing item or editingState
                // therefore asks to hide icon and show thermostatLayout, and true does the
                // opposite.
                viewModelEditingStateGetBoolean0 = ViewDataBinding.safeUnbox(viewModelEditingStateGet);
                // This flag is the negation of the one above, so the two views always receive
                // opposite values.
                viewModelEditingStateGetInverseViewBindingAdaptersBooleanToVisibility = ViewDataBinding.safeUnbox(!viewModelEditingStateGetBoolean0);


        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Without an item both strings stay null, which clears both TextViews.
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Clicks are wired only on a full invalidation; the listeners read the item when
            // tapped, so they need no update when it changes.
            ViewBindingAdapters.setOnThrottledClick(this.rootLayout, mCallback2);
            ViewBindingAdapters.setOnThrottledClick(this.icon, mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.icon, viewModelEditingStateGetBoolean0);
            ViewBindingAdapters.setVisibleIf(this.thermostatLayout, viewModelEditingStateGetInverseViewBindingAdaptersBooleanToVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.editingState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
