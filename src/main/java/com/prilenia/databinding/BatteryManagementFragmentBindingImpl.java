/*
 * Binds the battery management screen to a BatteryViewModel. executeBindings reads nine LiveData
 * values from the model, registers an observer on each, and pushes the values into a progress bar,
 * an icon, several texts, two layouts passed opposite visibility flags, and the swipe-refresh
 * state. Bits of mDirtyFlags record what changed: bits 0 to 8 stand for one LiveData each, bit 9
 * for a new model and bit 10 for a full invalidation. Observer callbacks arrive through
 * onFieldChange, which sets the matching bit so the base class schedules a rebind. A
 * pull-to-refresh reaches onRefreshAt, which asks the model to refresh.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.listeners.RefreshBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.batterymanagement.BatteryViewModel;

/**
 * Implements RefreshBinding.RefreshCallback so that the listener built in the constructor, with
 * this binding as its callback, can report a refresh back here.
 */
public class BatteryManagementFragmentBindingImpl extends BatteryManagementBinding implements RefreshBinding.RefreshCallback {

    /**
     * This layout has no included layouts, so mapBindings is given null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 9 to 14 of the bindings array. Slots 0 to 8 are the tagged views
        // whose tags the constructor clears, which is why mapBindings is asked for 15 slots.
        sViewsWithIds.put(com.lordemex.android.R.id.separatingLine1, 9);
        sViewsWithIds.put(com.lordemex.android.R.id.timeIV, 10);
        sViewsWithIds.put(com.lordemex.android.R.id.separatingLine2, 11);
        sViewsWithIds.put(com.lordemex.android.R.id.guideline1, 12);
        sViewsWithIds.put(com.lordemex.android.R.id.batteryIconIV, 13);
        sViewsWithIds.put(com.lordemex.android.R.id.batteryNotConnectedTV, 14);
    }

    // views
    @NonNull
    private final ConstraintLayout mainLayout;
    /**
     * Gets the negation of the flag that mainLayout gets, both set under the same mask in
     * executeBindings.
     */
    @NonNull
    private final ConstraintLayout secondaryLayout;
    // listeners
    private final SwipeRefreshLayout.OnRefreshListener callback;

    public BatteryManagementFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private BatteryManagementFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots, matching local field ids 0 to 8 in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 9
                , (ImageView) bindings[2]
                , (ImageView) bindings[13]
                , (ProgressBar) bindings[5]
                , (TextView) bindings[14]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (Guideline) bindings[12]
                , (View) bindings[9]
                , (View) bindings[11]
                , (SwipeRefreshLayout) bindings[0]
                , (TextView) bindings[7]
                , (ImageView) bindings[10]
                , (TextView) bindings[6]
        );
        // Clears the tag that each bound view carried so that mapBindings could find it.
        this.batteryIcon.setTag(null);
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        this.lastUpdateText.setTag(null);
        this.mainLayout = (ConstraintLayout) bindings[1];
        this.mainLayout.setTag(null);
        this.secondaryLayout = (ConstraintLayout) bindings[8];
        this.secondaryLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyText.setTag(null);
        this.warningText.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        callback = new RefreshBinding(this, 1);
        // Replaces the all-ones start value of mDirtyFlags before the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is bit 10 and is part of every mask in executeBindings, so the next pass
            // re-reads all nine values and also re-attaches the refresh listener.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, even a single LiveData change, counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setBatteryViewModel((BatteryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBatteryViewModel(@Nullable BatteryViewModel BatteryViewModel) {
        this.batteryViewModel = BatteryViewModel;
        synchronized (this) {
            // Bit 9 (0x200) is in every 0x6xx mask, so the next pass re-fetches all nine LiveData
            // from the new model and moves each registration to it. The refresh listener is tied
            // only to 0x400, so it is not re-attached.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so each case must stay
        // paired with the same getter in executeBindings: slot 0 is isLoading, slot 5 is
        // getBatteryAvailable, slot 8 is getRemainingTimeText, and so on.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeViewModelProgressDrawable((androidx.lifecycle.MutableLiveData<Drawable>) object, fieldId);
            case 4:
                return onChangeViewModelBatteryText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7:
                return onChangeViewModelIconText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // fieldId 0 is how a LiveData value change arrives. It sets bit 0 and returns true, which
        // makes the base class schedule a rebind; any other fieldId is ignored. The eight helpers
        // below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000001L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000002L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000004L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgressDrawable(androidx.lifecycle.MutableLiveData<Drawable> ViewModelProgressDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000008L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBatteryText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBatteryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000010L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000020L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000040L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIconText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIconText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000080L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // mDirtyFlags is copied and cleared under the lock, so a change that lands during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BatteryViewModel viewModel = this.batteryViewModel;
        // These defaults are what reach the views when the model or a LiveData is null: false, 0
        // or null.
        boolean viewModelLoadingGet = false;
        java.lang.String viewModelTitleGet = null;
        int viewModelProgressGet = 0;
        Drawable viewModelProgressDrawableGet = null;
        java.lang.String viewModelBatteryTextGet = null;
        boolean viewModelVisibleGet = false;
        boolean viewModelVisibleGetBooleanInversion = false;
        java.lang.Integer viewModelColorGet = null;
        java.lang.String viewModelIconTextGet = null;
        java.lang.String viewModelSubtitleGet = null;

        // 0x7ff covers all eleven bits, and each inner mask is one LiveData bit plus 0x200 and
        // 0x400. Example: if only the title LiveData fires, dirtyFlags is 0x2, so only the 0x602
        // block runs and only warningText is set. After setBatteryViewModel, 0x200 makes all nine
        // blocks run.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<java.lang.Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.isLoading();
                }
                // Moves the slot 0 observer to the current LiveData, or drops it when no model is
                // set, so a replaced model stops driving these views.
                updateLiveDataRegistration(0, viewModelLoading);
                // safeUnbox turns a missing model, LiveData or value into false, so setRefreshing
                // then gets false.
                viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getUsageLabel();
                }
                updateLiveDataRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<java.lang.Integer> viewModelProgress = null;
                if (viewModel != null) {
                    viewModelProgress = viewModel.getBatteryLevel();
                }
                updateLiveDataRegistration(2, viewModelProgress);
                // A null level unboxes to 0, so setProgress then gets 0.
                viewModelProgressGet = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<Drawable> viewModelProgressDrawable = null;
                if (viewModel != null) {
                    viewModelProgressDrawable = viewModel.getBatteryIcon();
                }
                updateLiveDataRegistration(3, viewModelProgressDrawable);
                if (viewModelProgressDrawable != null) {
                    viewModelProgressDrawableGet = viewModelProgressDrawable.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<java.lang.String> viewModelBatteryText = null;
                if (viewModel != null) {
                    viewModelBatteryText = viewModel.getBatteryLevelText();
                }
                updateLiveDataRegistration(4, viewModelBatteryText);
                if (viewModelBatteryText != null) {
                    viewModelBatteryTextGet = viewModelBatteryText.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<java.lang.Boolean> viewModelVisible = null;
                if (viewModel != null) {
                    viewModelVisible = viewModel.getBatteryAvailable();
                }
                updateLiveDataRegistration(5, viewModelVisible);
                viewModelVisibleGet = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
                // The inverted flag drives secondaryLayout. A true value passes true to mainLayout
                // and false to secondaryLayout; a null value passes false and true.
                viewModelVisibleGetBooleanInversion = ViewDataBinding.safeUnbox(!viewModelVisibleGet);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<java.lang.Integer> viewModelColor = null;
                if (viewModel != null) {
                    // The Integer stays boxed, so a null value reaches setImageResIfNotNull as
                    // null and not as 0.
                    viewModelColor = viewModel.getBatteryIconRes();
                }
                updateLiveDataRegistration(6, viewModelColor);
                if (viewModelColor != null) {
                    viewModelColorGet = viewModelColor.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<java.lang.String> viewModelIconText = null;
                if (viewModel != null) {
                    viewModelIconText = viewModel.getRemainingTimeLabel();
                }
                updateLiveDataRegistration(7, viewModelIconText);
                if (viewModelIconText != null) {
                    viewModelIconTextGet = viewModelIconText.getValue();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData<java.lang.String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getRemainingTimeText();
                }
                updateLiveDataRegistration(8, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x640L) != 0) {
            // Views are written only after all values are read, each under the same mask that read
            // its value, so a view whose bit is clear keeps its previous content.
            ViewBindingAdapters.setImageResIfNotNull(this.batteryIcon, viewModelColorGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.progressBar.setProgress(viewModelProgressGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.progressBar.setProgressDrawable(viewModelProgressDrawableGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelIconTextGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.lastUpdateText, viewModelBatteryTextGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.mainLayout, viewModelVisibleGet);
            ViewBindingAdapters.setVisibleIf(this.secondaryLayout, viewModelVisibleGetBooleanInversion);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Only the invalidateAll bit attaches the listener. The listener object is final, so a
            // new model does not need it attached again.
            ViewBindingAdapters.setOnRefreshListener(this.refreshLayout, callback);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            ViewBindingAdapters.setRefreshing(this.refreshLayout, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.warningText, viewModelTitleGet);
        }
    }

    // callback impls
    @Override
    public final void onRefreshAt(int position) {
        // localize variables for thread safety
        BatteryViewModel batteryViewModel = this.batteryViewModel;
        // batteryViewModel != null
        boolean batteryViewModelJavaLangObjectNull = false;

        // With no model set, a refresh request does nothing.
        batteryViewModelJavaLangObjectNull = (batteryViewModel) != (null);
        if (batteryViewModelJavaLangObjectNull) {
            batteryViewModel.refresh();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BatteryViewModel.loading
        flag 1 (0x2L): BatteryViewModel.title
        flag 2 (0x4L): BatteryViewModel.progressValue
        flag 3 (0x8L): BatteryViewModel.progressDrawable
        flag 4 (0x10L): BatteryViewModel.batteryText
        flag 5 (0x20L): BatteryViewModel.visible
        flag 6 (0x40L): BatteryViewModel.color
        flag 7 (0x80L): BatteryViewModel.iconText
        flag 8 (0x100L): BatteryViewModel.subtitle
        flag 9 (0x200L): BatteryViewModel
        flag 10 (0x400L): invalidateAll
    flag mapping end*/
}
