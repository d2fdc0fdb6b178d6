/*
 * Binds a doorbell history view model to a video player, a thumbnail image, a loading indicator
 * and an included title bar row. Observer callbacks and setViewModel set bits in mDirtyFlags under
 * the object lock. executeBindings takes and clears those bits, re-reads only the LiveData whose
 * own bit or the view-model bit is set, then applies visibility and image loading for the same
 * bits. The player and thumbnail are shown as opposites of one showImage value. Pending checks,
 * invalidation, lifecycle owner changes and each binding pass are also passed on to the included
 * row.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.prilenia.cameras.ezlodoorbellhistory.EzloDoorbellHistoryDisplayViewModel;
import com.prilenia.ui.binding.ViewBindingAdapters;

public class DoorbellHistoryBinding extends ActivityEzloDoorbellHistoryDisplayBinding {
    /**
     * Bit map: 0x1 image URL, 0x2 loading, 0x4 included title bar, 0x8 showImage, 0x10 view model,
     * 0x20 full rebind set by invalidateAll.
     */
    private long mDirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sViewsWithIds = null;
        // The included title bar layout fills slot 4 of the bindings array, nested in the root at
        // slot 0, and is passed up as itemRow.
        DoorbellHistoryBinding.sIncludes.setIncludes(0, new String[] { "back_title_bar" }, new int[] { 4 }, new int[] { com.lordemex.android.R.layout.back_title_bar });
    }
    private final ProgressBar loadingIndicator;
    private final ConstraintLayout rootLayout;

    public DoorbellHistoryBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: root 0, player 1, loading indicator 2, thumbnail 3, included row 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private DoorbellHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields, ids 0 to 3, which onFieldChange dispatches.
        super(bindingComponent, root, 4, (StyledPlayerView) bindings[1],
                (ImageView) bindings[3], (ItemRowBinding) bindings[4]);
        // invalidateAll at the end of the constructor overwrites this with 0x20.
        this.mDirtyFlags = -1L;
        this.playerView.setTag((Object)null);
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag((Object)null);
        (this.loadingIndicator = (ProgressBar) bindings[2]).setTag((Object)null);
        this.thumbnailView.setTag((Object)null);
        this.setContainedBinding((ViewDataBinding) super.itemRow);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EzloDoorbellHistoryDisplayViewModel viewModel = super.viewModel;
        boolean isLoading = false;
        boolean showImage = false;
        String imageUrl = null;
        boolean showPlayer;
        LiveData<String> data;
        LiveData<Boolean> loadingData, showImageData;

        // 0x3b covers every bit except 0x4, so a change only in the title bar skips all reads here
        // and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0x3bL) != 0L) {
            // 0x31 is the URL bit plus 0x10 and 0x20; re-registering slot 0 on each such pass
            // moves the observer to whatever LiveData the current view model returns.
            if ((dirtyFlags & 0x31L) != 0L) {
                data = null;
                if (viewModel != null) {
                    data = viewModel.getImageUrl();
                }
                this.updateLiveDataRegistration(0, (LiveData)data);
                if (data != null) {
                    imageUrl = data.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                loadingData = null;
                if (viewModel != null) {
                    loadingData = viewModel.isLoading();
                }
                this.updateLiveDataRegistration(1, (LiveData)loadingData);
                // safeUnbox turns a null value into false, so an unset loading state hides the
                // indicator.
                isLoading = ViewDataBinding.safeUnbox((loadingData != null) ? loadingData.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                showImageData = null;
                if (viewModel != null) {
                    showImageData = viewModel.getShowImage();
                }
                this.updateLiveDataRegistration(3, (LiveData)showImageData);
                showImage = ViewDataBinding.safeUnbox((showImageData != null) ? showImageData.getValue() : null);
                // Example: showImage true gives showPlayer false, so the thumbnail shows and the
                // player hides; a null value gives the reverse.
                showPlayer = ViewDataBinding.safeUnbox(!showImage);
            }
            else {
                // These false defaults never reach the views, because the visibility block below
                // runs only under the same 0x38 test that computes the real values.
                showPlayer = false;
            }
        }
        else {
            showPlayer = false;
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            ViewBindingAdapters.setVisibleIf(this.playerView, showPlayer);
            ViewBindingAdapters.setVisibleIf(this.thumbnailView, showImage);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            ViewBindingAdapters.setVisibleIf(this.loadingIndicator, isLoading);
        }
        // Example: flags 0x1 after a URL change skip the player and loading blocks and only load
        // the thumbnail, with a null URL when the view model or its LiveData is null.
        if ((dirtyFlags & 0x31L) != 0L) {
            ViewBindingAdapters.loadImage(this.thumbnailView, imageUrl, null);
        }
        // Runs on every pass, whatever bits were set here, so the included row applies its own
        // pending changes.
        ViewDataBinding.executeBindingsOn((ViewDataBinding) super.itemRow);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending change in the included row counts too, even when this binding's own flags are
        // clear.
        if (super.itemRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        // The included row is invalidated as well, so a full rebind also refreshes the title bar.
        super.itemRow.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId matches the first argument given to updateLiveDataRegistration: 0 URL, 1
        // loading, 3 showImage; 2 is the included row.
        switch (localFieldId) {
            case 0: {
                return this.onImageUrlChanged((androidx.lifecycle.MutableLiveData<String>)observable, fieldId);
            }
            case 1: {
                return this.onLoadingChanged((LiveData<Boolean>)observable, fieldId);
            }
            case 2: {
                return this.onBackTitleBarChanged((ItemRowBinding)observable, fieldId);
            }
            case 3: {
                return this.onShowImageChanged((androidx.lifecycle.MutableLiveData<Boolean>)observable, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onImageUrlChanged(androidx.lifecycle.MutableLiveData<String> s, int fieldId) {
        // Only fieldId 0 marks the URL bit; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onShowImageChanged(androidx.lifecycle.MutableLiveData<Boolean> s, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onLoadingChanged(LiveData<Boolean> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onBackTitleBarChanged(ItemRowBinding backTitleBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included row gets the same owner so its LiveData observers follow the same
        // lifecycle.
        super.itemRow.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            this.setViewModel((EzloDoorbellHistoryDisplayViewModel)variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(EzloDoorbellHistoryDisplayViewModel vm) {
        super.viewModel = vm;
        // 0x10 lies inside 0x31, 0x32 and 0x38, so the next pass re-reads and re-registers all
        // three LiveData from the new view model.
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
