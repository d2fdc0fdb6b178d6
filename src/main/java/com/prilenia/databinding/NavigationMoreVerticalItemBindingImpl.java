/*
 * Binds one vertical more-menu item, putting the view model's item name in the title and routing
 * root clicks to its performClick. setViewModel sets bit 0x1; invalidateAll sets bit 0x2, which
 * also installs a throttled click listener on the root. The click goes through a ClickBinding with
 * source id 1 to onViewClicked.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.moremenu.MoreVerticalItemView;
import com.lordemex.android.R;

public class NavigationMoreVerticalItemBindingImpl extends NavigationMoreVerticalItemBinding implements ClickBinding.ClickCallback{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 2 is the divider, found by its id alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separatingLine1, 2);
    }
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long dirtyFlags = -1L;

    /**
     * In the constructor, root names the parameter, which hides this field; setRootTag there
     * receives the parameter View.
     */
    private final ConstraintLayout root;

    private final View.OnClickListener clickListener;

    public NavigationMoreVerticalItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
                sIncludes, sViewsWithIds));
    }
    private NavigationMoreVerticalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; slot 1 is the title and slot 2 the divider.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (View) bindings[2]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        clickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a view model set during this pass is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final MoreVerticalItemView model = this.viewModel;
        java.lang.String modelItemName = null;

        // Either bit re-reads the name; with no view model the title gets null.
        if (((dirtyFlags & 0x3L) != 0)) {
            if (model != null) {
                modelItemName = model.getItemName();
            }
        }
        // Installed only on a full invalidation.
        if ((dirtyFlags & 0x2L) !=0) {
                ViewBindingAdapters.setOnThrottledClick(this.root, this.clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, modelItemName);
        }
    }
    @Override
    public final void onViewClicked(int id, View v) {
        MoreVerticalItemView viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.performClick();
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x2 is also inside the 0x3 mask, so the first pass sets both the title and the listener.
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((MoreVerticalItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MoreVerticalItemView ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

}
