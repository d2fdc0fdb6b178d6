/*
 * Binds a single clickable TextView to a MoreDevicesButtonItem. A full invalidation installs a
 * throttled click listener through ViewBindingAdapters. Each click reaches onViewClicked, which
 * reads the current view model and invokes its action when both exist. Because the view model is
 * read only at click time, setViewModel never has to touch the view.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.smartstart.more.MoreDevicesItem;

public class ClickableTextBinding extends TextViewBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // listeners
    private final View.OnClickListener clickListener;
    // every binding starts out dirty
    private long dirtyFlags = 0xffffffffffffffffL;

    public ClickableTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 from invalidateAll is checked; bit 1 from setViewModel needs no view work
        // because the action is looked up when the view is clicked.
        if ((dirtyFlags & 2L) != 0) {
            ViewBindingAdapters.setOnThrottledClick(textView, clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onViewClicked(int id, android.view.View v) {
        // viewModel
        MoreDevicesItem.MoreDevicesButtonItem viewModel = this.viewModel;
        // A null view model or a null action leaves the click with no effect.
        if ((viewModel != null)) {
            // viewModel.action
            kotlin.jvm.functions.Function0<kotlin.Unit> action = viewModel.getAction();
            if ((action) != null) {
                // viewModel.action.invoke()
                action
                        .invoke();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 30 is accepted and any other id returns false; a value of the wrong
        // type fails the cast.
        if (30 == variableId) {
            setViewModel((MoreDevicesItem.MoreDevicesButtonItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MoreDevicesItem.MoreDevicesButtonItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    private ClickableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single mapped view at index 0 goes to the superclass, which exposes it as textView;
        // there are no local observable fields.
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickBinding(this, 1);
        invalidateAll();
    }


}
