/*
 * Binds one DescriptionRow to a list row made of a root LinearLayout, an icon, a label and a body
 * text, redrawing only when a bit in mDirtyFlags says something changed. setItem and invalidateAll
 * set bits and ask for a rebind, and executeBindings later takes and clears those bits under the
 * lock and copies the row's title, text, icon and color into the views. The body text gets link
 * handling only on a full refresh.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.services.details.description.DescriptionRow;

public class AdditionalServicesDetailsSimpleListItemBindingImpl extends AdditionalServiceDescriptionSimpleListItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sIncludes;
    private final LinearLayout rootLayout;
    private final ImageView iconView;
    private final TextView labelView;
    /**
     * Bit 0x1 marks a new item from setItem and bit 0x2 a full refresh from invalidateAll; the
     * constructor's -1 is replaced by 0x2 before any binding runs.
     */
    private long mDirtyFlags;

    public AdditionalServicesDetailsSimpleListItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings fills a four-slot array: slot 0 the root, 1 the icon, 2 the label and 3 the
        // body text handed to the superclass.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludedLayouts, sIncludes));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The superclass is given a count of 0 observed fields, so there is no field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Reading and zeroing the flags in one locked step means a setItem arriving during binding
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DescriptionRow details = this.details;
        final long n = (mDirtyFlags & 0x3L);
        int textColor = 0;
        CharSequence title = null;
        CharSequence text = null;
        Integer icon = null;
        boolean b = false;
        boolean b2 = false;
        boolean b3 = false;
        if (n != 0x0L) {
            // With a null row every value keeps its default: no text, no icon, color 0, and all
            // three visibility flags false.
            if (details != null) {
                textColor = details.viewType;
                title = details.title;
                text = details.text;
                icon = details.icon;
            }
            b = (title != null);
            b2 = (text != null);
            b3 = (icon != null);
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.text, text);
            ViewBindingAdapters.setVisibleIf(this.text, b2);
            ViewBindingAdapters.setImageResIfNotNull(this.iconView, icon);
            ViewBindingAdapters.setVisibleIf(this.iconView, b3);
            TextViewBindingAdapter.setText(this.labelView, title);
            this.labelView.setTextColor(textColor);
            ViewBindingAdapters.setVisibleIf(this.labelView, b);
        }
        // Example: setItem alone leaves flags at 0x1, which passes the 0x3 check above but not
        // 0x2, so link handling is applied only after construction or invalidateAll.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            OldBaseTextBindingMethods.enableLinkMovement(this.text, true);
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
    public boolean setVariable(final int variableId, final Object details) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false, and a value that is not a
        // DescriptionRow fails the cast.
        if (BR.viewModel == variableId) {
            this.setItem((DescriptionRow)details);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(final DescriptionRow details) {
        this.details = details;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private AdditionalServicesDetailsSimpleListItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (TextView)array[3]);
        this.mDirtyFlags = -1L;
        this.text.setTag((Object)null);
        this.rootLayout = (LinearLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.iconView = (ImageView)array[1];
        this.iconView.setTag((Object)null);
        this.labelView = (TextView)array[2];
        this.labelView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        sIncludedLayouts = null;
        sIncludes = null;
    }
}
