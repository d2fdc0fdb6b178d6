/*
 * Puts a single text from the view model into the title of a linear-layout row. The root sits in
 * slot 0 and the title in slot 1 of a two-slot array, found without an id map. setViewModel sets
 * bit 0x1 and invalidateAll sets bit 0x2. executeBindings clears both under the lock and, if
 * either was set, reads the text and writes it to the title.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.ui8.voichat.TextViewData;

public class VoiceChatItemBinding extends VoiChatInboxItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    /**
     * Starts with all bits set, so hasPendingBindings is true before the first pass.
     */
    private long dirtyFlags = -1L;

    public VoiceChatItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private VoiceChatItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.title.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 30 is the id setViewModel reports through notifyPropertyChanged; other ids return
        // false and nothing is stored.
        if (30 == variableId) {
            setViewModel((TextViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TextViewData ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelText = null;
        com.prilenia.ui8.voichat.TextViewData ViewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model leaves the text null, and that null is passed to the title's
            // setter rather than the update being skipped.
            if (ViewModel != null) {
                // read viewModel.text
                viewModelText = ViewModel.getText();
            }
        }
        // Example: after invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so the title
        // is written again even when the view model did not change.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelText);
        }
    }
}
