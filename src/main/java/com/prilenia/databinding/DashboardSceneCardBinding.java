/*
 * Wraps an included scene item layout in a CardView and passes the scene view model on to it. The
 * outer binding holds no observables and keeps a two-bit dirty mask. On each pass it hands the
 * view model to the included binding if the mask is set, then always runs that binding's own
 * pending work. Pending state, invalidation and the lifecycle owner are all passed through to the
 * included binding so the two stay in step.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.uipro.dashboard.sections.scenes.DashboardSceneViewData;

public class DashboardSceneCardBinding extends DashboardSceneItemUiProBinding {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray viewsWithIds;
    private final DashboardSceneBinding sceneItemBinding;
    private final CardView cardView;
    private long dirtyFlags = -1;

    static {
        // Slot 0, the root, includes dashboard_scene_item_layout, and mapBindings stores that
        // layout's binding in slot 1.
        includes.setIncludes(0, new String[]{"dashboard_scene_item_layout"}, new int[]{1},
                new int[]{com.lordemex.android.R.layout.dashboard_scene_item_layout});
        viewsWithIds = new SparseIntArray();
        // removeBtn is found by id into slot 2 and passed to the superclass as a plain View.
        viewsWithIds.put(com.lordemex.android.R.id.removeBtn, 2);
    }

    public DashboardSceneCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private DashboardSceneCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[2]
        );
        this.sceneItemBinding = (DashboardSceneBinding) bindings[1];
        // Registering the included binding as contained ties it to this one for rebinding.
        setContainedBinding(this.sceneItemBinding);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the included one has dirty bits.
        if (sceneItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well, so a full rebind also redraws the scene item.
        sceneItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included layout observe lifecycle-aware data with the
        // same owner.
        sceneItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 30 is the only one accepted. Its value is the view model passed on to the
        // included binding.
        if (30 == variableId) {
            setViewModel((DashboardSceneViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DashboardSceneViewData ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 observable fields, so no change callbacks ever arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DashboardSceneViewData viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setViewModel the flags are 0x1, 0x1 & 0x3 is non-zero, and the
            // included binding receives the same object through setSceneData.
            this.sceneItemBinding.setSceneData(viewModel);
        }
        // Runs on every pass, so changes made only inside the included binding are flushed even
        // when this binding had no bits set.
        ViewDataBinding.executeBindingsOn(this.sceneItemBinding);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
