/*
 * Binds a single button layout to a ClickableItem, so a click on the button calls click() on
 * whichever item is current at that moment. Bit 0x1 of mDirtyFlags marks a new item and 0x2 a full
 * invalidation. executeBindings acts only on 0x2, where it attaches the click listener. A new item
 * needs no rebinding work, because the listener reads this.viewModel at click time rather than
 * capturing it.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.learningmode.discovereddevices.items.ClickableItem;

public class SingleButtonBinding extends DiscoveredDeviceBinding
        implements ClickBinding.ClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.view.View.OnClickListener clickListener;
    private long mDirtyFlags;

    public SingleButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // With a count of 1 and no include or id maps, the root button is the only slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SingleButtonBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[0]
        );
        mDirtyFlags = -1L;
        button.setTag(null);
        setRootTag(root);
        // The id 1 given to ClickBinding is never read by onViewClicked.
        clickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Example: after setViewModel alone the flags are 0x1 and 0x1&2 is zero, so the listener
        // attached earlier is kept.
        if ((dirtyFlags & 2) != 0) {
            ViewBindingAdapters.setOnThrottledClick(this.button, clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, dropping any pending 0x1, since a full pass covers it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onViewClicked(int id, View view) {
        ClickableItem clickableItem = this.viewModel;
        if (clickableItem != null) {
            // With no item set, a click does nothing.
            clickableItem.click();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false.
        if (13 == variableId) {
            setViewModel((ClickableItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClickableItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Marks 0x1 and requests a rebind, though executeBindings changes nothing for this
            // bit.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

}
