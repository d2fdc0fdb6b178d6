/*
 * Wraps a card whose content is an included camera item layout, passes the section view model down
 * to that child binding and keeps the child in step. Dirty bits are 0x1 for a change reported by
 * the child, 0x2 for a new view model and 0x4 for full invalidation. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also forward to the header child. executeBindings
 * hands over the view model when bit 0x2 or 0x4 is set, then always runs the child's pending
 * bindings.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class DashboardCameraBinding extends DashboardCameraItemUiProBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are three slots: the card root in 0, the included dashboard_camera_item_layout
        // binding in 1 under root 0, and the remove button in 2 from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[]{"dashboard_camera_item_layout"}
                , new int[]{1}
                , new int[]{com.lordemex.android.R.layout.dashboard_camera_item_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.removeBtn, 2);
    }

    private final CardView cardView;
    private long dirtyFlags = -1L;

    public DashboardCameraBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private DashboardCameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the header binding, which
        // setContainedBinding registers.
        super(bindingComponent, root, 1
                , (com.prilenia.databinding.DashboardCameraItemLayoutBinding) bindings[1]
                , (View) bindings[2]
        );
        setContainedBinding(this.header);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh reaches the header's own views.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work for this binding.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (30 == variableId) {
            setViewModel((com.prilenia.uipro.dashboard.sections.camera.DashboardSectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.prilenia.uipro.dashboard.sections.camera.DashboardSectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCameraItem((com.prilenia.databinding.DashboardCameraItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCameraItem(com.prilenia.databinding.DashboardCameraItemLayoutBinding CameraItem, int fieldId) {
        // Only field id 0 from the header sets bit 0x1; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.prilenia.uipro.dashboard.sections.camera.DashboardSectionViewModel ViewModel = mViewModel;

        // Mask 0x6: a child change alone (0x1) runs the child's bindings without calling
        // setSection again.
        if ((dirtyFlags & 0x6L) != 0) {
                this.header.setSection(ViewModel);
        }
        // Runs even when no bit matched, so the header flushes any changes it queued on its own.
        ViewDataBinding.executeBindingsOn(this.header);
    }
}
