/*
 * Binds a vertical container with a title and a subtitle text view to an
 * ObservableConsentGroupHeaderItem, copying its title and description fields into the two views.
 * setConsent marks bit 1 and requests a rebind, while invalidateAll marks bit 2, which also makes
 * links in the subtitle clickable. executeBindings consumes the bits, so text is rewritten only
 * when a new item or a full invalidation is pending.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.ui8.privacy.consent.observable.ObservableConsentGroupHeaderItem;

public class ConsentTextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private final TextView titleText;
    private final TextView subtitleText;
    private ObservableConsentGroupHeaderItem viewModel;
    private long mDirtyFlags;

    {
        mDirtyFlags = -1L;
    }

    public ConsentTextBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ConsentTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means full invalidation. It satisfies both the text mask 3 and the link mask
            // 2, so the constructor's call fills the texts and enables link movement.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false without touching
        // state.
        if (BR.viewModel == variableId) {
            setConsent((ObservableConsentGroupHeaderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setConsent(ObservableConsentGroupHeaderItem consent) {
        // The item's fields are read once per rebind and onFieldChange ignores all changes, so new
        // values inside the same item appear only after setConsent or invalidateAll is called
        // again.
        this.viewModel = consent;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CharSequence viewModelTitle = null;
        CharSequence viewModelDescription = null;
        ObservableConsentGroupHeaderItem consent = this.viewModel;
        // A null item leaves both strings null, so both text views are cleared rather than keeping
        // their old text.
        if (((dirtyFlags & 3L) != 0L) && (consent != null)) {
            viewModelTitle = consent.title;
            viewModelDescription = consent.description;
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelDescription);
        }
        // Example: after only setConsent, dirtyFlags is 1, so 1 & 3 updates the texts while 1 & 2
        // is zero and link movement is not reapplied.
        if ((dirtyFlags & 2L) != 0L) {
            OldBaseTextBindingMethods.enableLinkMovement(this.subtitleText, true);
        }
    }
}
