/*
 * Shows a device image, or a progress bar in its place while the item is marked cropped, driven by
 * a DeviceImageItemViewModel. setItem stores the model in the inherited viewModel field and sets
 * flag 0x1, and invalidateAll sets 0x2. executeBindings reads imageSize, cropped and imageUrl once
 * and applies all four view updates when either flag is set. All three views are found through
 * binding tags, so sViewsWithIds is null.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.common.binding.GlideBindingMethods;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.viewmodels.DeviceImageItemViewModel;

public class ProgressImageBinding extends DeviceSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout mboundView0;
    private final ImageView mboundView1;
    private final ProgressBar mboundView2;
    private long mDirtyFlags = -1L;

    public ProgressImageBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the frame, 1 the image, 2 the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProgressImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setItem((DeviceImageItemViewModel) variable);
        }
        else {
            // Any other variable id is rejected by returning false, leaving the current item in
            // place.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(DeviceImageItemViewModel Item) {
        this.viewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceImageItemViewModel item = viewModel;
        String itemImageUrl = null;
        int itemImageSize = 0;
        boolean itemCropped = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the defaults of size 0, not cropped and a null URL, so the image
            // view gets no minimum height and the progress bar is hidden.
            if (item != null) {
                itemImageSize = item.imageSize;
                itemCropped = item.cropped;
                itemImageUrl = item.imageUrl;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setMinimumHeight(this.mboundView1, itemImageSize);
            // The image and the progress bar take opposite conditions: with cropped true the image
            // gets false and the bar true, and the reverse otherwise.
            ViewBindingAdapters.setVisibleIf(this.mboundView1, !itemCropped);
            // Runs even when the URL is null or the image is hidden, since it sits under the same
            // flag check as the other updates.
            GlideBindingMethods.loadImageCached(this.mboundView1, itemImageUrl, Boolean.FALSE);
            ViewBindingAdapters.setVisibleIf(this.mboundView2, itemCropped);
        }
    }

}
