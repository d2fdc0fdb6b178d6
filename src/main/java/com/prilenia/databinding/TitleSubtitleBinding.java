/*
 * Shows a ReportedIpItem's name, ip and mac in three text views. Setting the item sets a dirty bit
 * and requests a rebind, and executeBindings copies the three plain fields into the views. No
 * observables are registered, so later changes to the item's fields show only after it is set
 * again or the binding is invalidated.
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

import com.prilenia.ui8.adddevice.inclusion.steps.device.ip.ReportedIpItem;

public class TitleSubtitleBinding extends AddDeviceItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView detailText;
    /**
     * Bit layout: 0x1 new item, 0x2 full invalidate. -1 holds both bits until invalidateAll in the
     * constructor.
     */
    private long dirtyFlags = -1;

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because the item's fields are read directly.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }
    @Override
    protected void executeBindings() {
        String titleText;
        String subTitleText;
        long dirtyFlagsCopy;
        String detailText;
        synchronized(this) {
            dirtyFlagsCopy = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ReportedIpItem titleField = this.viewModel;
        subTitleText = null;
        titleText = null;
        detailText = null;

        // A null item leaves all three strings null, so the next step clears all three views.
        if ((dirtyFlagsCopy & 3) != 0 && titleField != null) {
            detailText = titleField.mac;
            subTitleText = titleField.ip;
            titleText = titleField.name;
        }

        if ((dirtyFlagsCopy & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
            TextViewBindingAdapter.setText(this.subtitleText, subTitleText);
            TextViewBindingAdapter.setText(this.detailText, detailText);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            boolean hasPending = this.dirtyFlags != 0L;
            return hasPending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone matches mask 3, so one invalidate rewrites all three texts.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registrations, no observable change can reach this method.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean result = true;
        if (BR.viewModel == variableId) {
            this.setProgressItemViewModel((ReportedIpItem)value);
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Bit 0x1 is within mask 3, so each call rewrites all three texts, even with the same item.
     */
    public void setProgressItemViewModel(ReportedIpItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();

    }
}
