/*
 * Wraps a constraint layout that holds a single image view, found by its resource id, with no
 * variables or expressions to bind. The dirty flag only records whether a binding pass is still
 * pending.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lordemex.android.R;

public class UnknownDeviceBinding extends IconBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsIds;
    
    static {
        (viewsIds = new SparseIntArray()).put(R.id.unknownIV, 1);
    }
    
    /**
     * Root layout in slot 0 of the mapBindings array. The image registered under unknownIV is slot
     * 1 and goes to the superclass.
     */
    @NonNull
    private final ConstraintLayout layout;
    private long dirtyFlags;
    
    public UnknownDeviceBinding(@NonNull final DataBindingComponent dtb, @NonNull final View view) {
        // Two slots: the root and the one mapped image.
        this(dtb, view, ViewDataBinding.mapBindings(dtb, view, 2, UnknownDeviceBinding.includes, UnknownDeviceBinding.viewsIds));
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing is the whole pass, since no view has a bound value.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    private UnknownDeviceBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View rootView, @NonNull final Object[] array) {
        super(bindingComponent, rootView, 0, (ImageView)array[1]);
        // Stays -1 only until invalidateAll resets it to 1.
        this.dirtyFlags = -1L;
        (this.layout = (ConstraintLayout)array[0]).setTag((Object)null);
        this.setRootTag(rootView);
        this.invalidateAll();

    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
