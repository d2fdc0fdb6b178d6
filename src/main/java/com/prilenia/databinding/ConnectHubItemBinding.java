/*
 * Binds one hub row to a HubTypeViewData: a LinearLayout holding an image, a name text, a divider,
 * an edit button and an optional included switch. setViewModel stores the data, marks bit 1 and
 * requests a rebind, while invalidateAll marks bit 2. Whenever either bit is set, executeBindings
 * reads the image, the name and the first-item flag from the data and applies them together.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.ui8.register.freemium.connecthub.HubTypeViewData;
import com.lordemex.android.R;

public class ConnectHubItemBinding extends ConnectHubBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout container;
    @Nullable
    private final RootViewBinding3 includedSwitch;
    @NonNull
    private final View divider;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        // The edit button is found by its id rather than by a tag, and it lands in slot 5 of the
        // six-slot array.
        viewIds.put(R.id.editImageButton, 5);
    }

    public ConnectHubItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HubTypeViewData viewData = super.mViewModel;
        String name = null;
        int imageRes = 0;
        int dividerVisibility = 0;
        long viewModelChanged = dirtyFlags & 3L;
        if (viewModelChanged != 0L) {
            int image;
            boolean first;
            // A null view model gives a null name, image 0 and first false, so the divider ends up
            // hidden.
            if (viewData != null) {
                image = viewData.getImage();
                first = viewData.isFirst();
                name = viewData.getName();
            } else {
                name = null;
                image = 0;
                first = false;
            }

            if (viewModelChanged != 0L) {
                dirtyFlags |= first ? 8L : 4L;
            }

            // The divider is shown only for the first item.
            if (!first) {
                // 8 is View.GONE; the default of 0 is View.VISIBLE.
                dividerVisibility = 8;
            }

            imageRes = image;
        }

        // All three views are set together, so a change to any property rewrites the image, the
        // text and the divider.
        if ((dirtyFlags & 3L) != 0L) {
            this.mImageView.setImageResource(imageRes);
            TextViewBindingAdapter.setText(this.mTextView, name);
            this.divider.setVisibility(dividerVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone passes the mask-3 test, so a full rebind reapplies every view.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes are never handled here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 13 is accepted; other ids return false.
        if (13 == variableId) {
            this.setViewModel((HubTypeViewData)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable HubTypeViewData viewModel) {
        super.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    private ConnectHubItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the ImageButton, ImageView and TextView from slots 5, 2 and 3 to the superclass.
        super(bindingComponent, root, 0, (ImageButton)bindings[5], (ImageView)bindings[2], (TextView)bindings[3]);
        // -1 marks every bit until invalidateAll replaces it with bit 2.
        this.mDirtyFlags = -1L;
        this.mImageView.setTag((Object)null);
        this.mTextView.setTag((Object)null);
        LinearLayout container = (LinearLayout)bindings[0];
        this.container = container;
        container.setTag((Object)null);
        // The included switch is bound only when its root view was found; otherwise the field
        // stays null.
        RootViewBinding3 includedSwitch = bindings[4] != null ? RootViewBinding3.bind((View)bindings[4]) : null;
        this.includedSwitch = includedSwitch;
        this.divider = (View)bindings[1];
        this.divider.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
