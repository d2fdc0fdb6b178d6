/*
 * Binds a card layout that includes the device-item layout as a nested header binding, handing the
 * DashboardDeviceItemViewModel set here down to that header. Three dirty bits drive rebinding: 0x1
 * when the header reports field change 0, 0x2 when a section is set and 0x4 on full invalidation.
 * executeBindings clears the bits, pushes the section into the header when 0x2 or 0x4 was set, and
 * always runs the header's own bindings afterwards. Invalidation, pending checks and the lifecycle
 * owner are passed through to the header as well.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.uipro.dashboard.sections.devices.DashboardDeviceItemViewModel;
import com.lordemex.android.R;

public class DashboardRemoveItemBinding extends DashboardSectionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final CardView cardView;
    private long dirtyFlags = -1L;

    static {
        // Three slots: slot 0 is the card root, slot 1 holds the included layout's binding and
        // slot 2 the remove button, the one view found by id.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[] { "dashboard_device_item_layout" }, new int[] { 1 }, new int[] { R.layout.dashboard_device_item_layout });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.removeBtn, 2);
    }

    public DashboardRemoveItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, DashboardRemoveItemBinding.includes, DashboardRemoveItemBinding.viewsWithIds));
    }

    private DashboardRemoveItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] array) {
        // The count of 1 reserves one observed local field; onFieldChange treats local field 0 as
        // the header binding.
        super(bindingComponent, root, 1, (DashboardDeviceItemLayoutBinding) array[1], (View) array[2]);
        // Linking the header as a contained binding routes its rebind requests through this
        // binding.
        this.setContainedBinding(this.header);
        this.cardView = (CardView) array[0];
        this.cardView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    private boolean onChangeItem(final DashboardDeviceItemLayoutBinding item, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final DashboardDeviceItemViewModel section = this.section;
        // Mask 0x6 covers a new section (0x2) and full invalidation (0x4): after setSection the
        // bits are 0x2, and 0x2 & 0x6 = 0x2, so the header gets the model; a header-only change
        // (0x1) skips this and only re-executes the header.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.header.setViewModel(section);
        }
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The header can have pending work while this binding has none, so both are checked.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Invalidating the header too makes its views refresh with the section on the next pass.
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0 is handled; a header change with field id 0 sets bit 0x1 and returns
        // true, which asks the base class to rebind.
        return localFieldId == 0 && this.onChangeItem((DashboardDeviceItemLayoutBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner viewLifecycleOwner) {
        super.setLifecycleOwner(viewLifecycleOwner);
        this.header.setLifecycleOwner(viewLifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        // Variable id 30 is the only one accepted, the same id setSection announces through
        // notifyPropertyChanged; any other id returns false.
        if (30 == variableId) {
            this.setSection((DashboardDeviceItemViewModel) variable);
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setSection(@Nullable final DashboardDeviceItemViewModel section) {
        this.section = section;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }
}
