/*
 * Binds a TextViewData's text into the messageText view of an outbox chat row. Nothing in the view
 * model is observed here. setViewModel sets bit 0x1, invalidateAll sets 0x2, and executeBindings
 * calls getText only when one of those bits (mask 0x3) is set. A change inside the same
 * TextViewData therefore appears only after setViewModel or invalidateAll is called again.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.ui8.voichat.TextViewData;

public class VoiChatOutboxItemBindingImpl extends VoiChatOutboxItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView1;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public VoiChatOutboxItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private VoiChatOutboxItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        // Index 0 is the root layout and index 1 the message text, matching the count of 2 given
        // to mapBindings.
        this.mboundView1 = (LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextViewData viewModelText = mViewModel;
        @Nullable
        java.lang.String viewModelTextText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the text null, so setText clears the view.
                if (viewModelText != null) {
                    // read ViewModel.text
                    viewModelTextText = viewModelText.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelTextText);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 30 is accepted. Any other id returns false, so the caller knows the
        // variable was not set here.
        if (30 == variableId) {
            setViewModel((TextViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TextViewData ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
}
