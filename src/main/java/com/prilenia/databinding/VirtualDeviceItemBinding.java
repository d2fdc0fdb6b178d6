/*
 * Binds a virtual-device list item layout to a CloseViewModel. The public constructor maps the
 * inflated view tree into an eight-slot array, passes the views to the superclass and creates two
 * click listeners, each with its own id. Changes are tracked as bits in dirtyFlags under the
 * binding's monitor: invalidateAll and setViewModel set bits, and executeBindings swaps them to
 * zero before acting. Clicks return through onViewClicked, which reads viewModel at click time.
 */
package com.prilenia.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.virtualdevices.closing.CloseViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public class VirtualDeviceItemBinding extends VirtualDeviceBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array from mapBindings, so R.id.deleteIV lands at index
     * 4 and is cast to ImageView there; slots 0, 1 and 2 are not listed here but the constructor
     * still reads them as the root and the two action views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topIV, 3);
        sViewsWithIds.put(R.id.deleteIV, 4);
        sViewsWithIds.put(R.id.deleteTV, 5);
        sViewsWithIds.put(R.id.descriptionTV, 6);
        sViewsWithIds.put(R.id.bottomIV, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View.OnClickListener closeClickListener;
    @NonNull
    private final android.view.View.OnClickListener secondaryClickListener;
    /**
     * Starts with every bit set, so the binding counts as pending before its first pass; 0x1 marks
     * a new viewModel and 0x2 a full invalidation.
     */
    private long dirtyFlags = -1L;

    public VirtualDeviceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VirtualDeviceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[1], (Button) bindings[2], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (ImageView) bindings[3]);
        secondaryIcon.setTag(null);
        secondaryAction.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 pick the branch in onViewClicked, so each must match its case there.
        closeClickListener = new ClickBinding(this, 1);
        secondaryClickListener = new ClickBinding(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set by another thread during this
            // pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the 0x2 bit attaches listeners; a viewModel change alone (0x1) needs no work here
        // because the listeners look up viewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
                ViewBindingAdapters.setOnThrottledClick(this.secondaryIcon, closeClickListener);
                ViewBindingAdapters.setOnThrottledClick(this.secondaryAction, secondaryClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onViewClicked(int _id, @Nullable View v) {
        switch(_id) {
            case 1: {
                // The local copy keeps the null check and the call on one reference even if
                // setViewModel runs meanwhile.
                CloseViewModel viewModel = this.viewModel;
                final boolean viewModelNotNull = viewModel != null ? true : false;
                if (viewModelNotNull) {

                    viewModel.onCloseClicked();
                }
                break;
            }
            case 2: {
                CloseViewModel viewModel = this.viewModel;
                final boolean viewModelNotNull = viewModel != null ? true : false;
                if (viewModelNotNull) {

                    viewModel.show();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are bound, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variateSet = true;
        // Any other id returns false to tell the caller the variable was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((CloseViewModel) value);
        }
        else {
            variateSet = false;
        }
        return variateSet;
    }

    @Override
    public void setViewModel(@Nullable CloseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
