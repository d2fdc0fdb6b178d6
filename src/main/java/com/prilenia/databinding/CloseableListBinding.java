/*
 * Binds a closable list dialog layout so that a tap on its icon calls onCloseClicked on the
 * current AddElementsViewModel. The constructor collects seven views through mapBindings, hands
 * them to the superclass and builds one ClickBinding whose callback is this object.
 * executeBindings then passes that callback to the icon. mDirtyFlags is guarded by synchronizing
 * on this: bit 0x1 is set by setViewModel and bit 0x2 by invalidateAll.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.addelements.AddElementsViewModel;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class CloseableListBinding extends DashboardAddElementsDialogFragmentBinding implements ClickBinding.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * executeBindings copies this value and zeroes it inside the lock, so a bit set during a
     * rebind is kept for the next pass.
     */
    private long mDirtyFlags;
    private final View.OnClickListener mCallback;

    public CloseableListBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the full-invalidation bit triggers this. A new view model (bit 0x1) does not
        // re-attach the listener, because onViewClicked reads viewModel at click time.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            ViewBindingAdapters.setOnThrottledClick(this.icon, mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void onViewClicked(final int sourceId, final View view) {
        final AddElementsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onCloseClicked();
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object viewModel) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((AddElementsViewModel)viewModel);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final AddElementsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private CloseableListBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (TextView)array[3], (ImageView)array[1], (RecyclerView)array[5], (View)array[4], (View)array[6], (ImageView)array[2]);
        // All bits are set here, but invalidateAll at the end replaces them with 0x2 before it
        // requests the rebind.
        this.mDirtyFlags = -1L;
        this.icon.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(view);
        this.mCallback = (View.OnClickListener)new ClickBinding((ClickBinding.ClickCallback)this, 1);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.topIV, 2);
        CloseableListBinding.sViewsWithIds.put(R.id.addTV, 3);
        CloseableListBinding.sViewsWithIds.put(R.id.separatingLine1, 4);
        CloseableListBinding.sViewsWithIds.put(R.id.itemsRV, 5);
        CloseableListBinding.sViewsWithIds.put(R.id.separatingLine2, 6);
    }
}
