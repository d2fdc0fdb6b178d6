/*
 * Binds a layout holding a recycler list, a save button and an included toolbar to a
 * BroadlinkCodeViewModel, and tracks pending refreshes in a bitmask. Bit 0x1 marks a change
 * reported by the toolbar binding, 0x2 a new view model and 0x4 a full invalidation.
 * executeBindings takes the mask and clears it under the lock. It attaches the click listener only
 * on a full invalidation, then rebinds the toolbar. A tap on the save button goes through
 * ClickBinding to onViewClicked, which asks the current view model to submit its selection.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.uipro.scenes.editor.action.device.broadlinkcode.BroadlinkCodeViewModel;

public class BroadlinkCodeBinding extends BroadlinkCodeFragmentBinding implements ClickBinding.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the four binding slots: the toolbar layout is included under the root (index
        // 0), and its binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"toolbar_layout"}, new int[] {2}, new int[] {com.lordemex.android.R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // The recycler has an id but no binding expressions, so it is mapped to slot 3 only so it
        // can be looked up.
        sViewsWithIds.put(com.lordemex.android.R.id.codeItemsRV, 3);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener saveClickListener;
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows the mask to 0x4.
     */
    private long dirtyFlags = -1L;

    public BroadlinkCodeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills four slots: 0 root layout, 1 save button, 2
        // toolbar binding, 3 recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BroadlinkCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields; local id 0 is the included toolbar, which
        // onFieldChange dispatches.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (Button) bindings[1]
            , (ScheduleBackTitleBarBinding) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        setContainedBinding(includedToolbar);
        setRootTag(root);
        // listeners
        saveClickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x4 alone makes executeBindings reattach the listener,
                // and the toolbar is invalidated separately just below.
                dirtyFlags = 0x4L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as well, because executeBindings rebinds it in the
        // same pass.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BroadlinkCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BroadlinkCodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The click handler reads this.viewModel when the tap happens, so a new model takes
            // effect without setting the listener again.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar's own observers follow the same lifecycle.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbar((ScheduleBackTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbar(ScheduleBackTitleBarBinding ToolBar, int fieldId) {
        // Only fieldId 0 dirties the mask; any other property id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.saveButton.setOnClickListener(saveClickListener);
        }
        // Runs the toolbar's pending bindings on every pass, whatever the mask holds.
        ViewDataBinding.executeBindingsOn(includedToolbar);
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // Copied to a local so that a concurrent setViewModel cannot swap it between the null
        // check and the call.
        BroadlinkCodeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.submitSelection();
        }
    }
}
