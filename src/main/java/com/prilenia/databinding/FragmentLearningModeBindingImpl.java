/*
 * Binds the learning-mode screen: a message TextView follows the view model's description
 * LiveData, and two buttons swap visibility with its learning-mode LiveData. Dirty bits 1 and 2
 * come from the two observed LiveData (local fields 0 and 1), bit 4 from setting the view model
 * and bit 8 from a full invalidate. executeBindings reads only the values whose bits are set.
 * Button clicks arrive through ClickBinding as onViewClicked with a source id, which calls the
 * view model at click time.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.learningmode.LearningModeViewModel;

public class FragmentLearningModeBindingImpl extends BaseLearningModeBinding implements ClickBinding.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final Button mNegativeButton;
    @NonNull
    private final Button mPositiveButton;
    @NonNull
    private final TextView mMessageView;
    @NonNull
    private final ScrollView mRootScroll;
    @Nullable
    private final View.OnClickListener mNegativeClick;
    @NonNull
    private final View.OnClickListener mPositiveClick;
    /**
     * Bit 1 is the description, 2 learning mode, 4 the view model and 8 a full rebind; it is set
     * to all ones in the constructor until invalidateAll narrows it to 8.
     */
    private long mDirtyFlags;

    public FragmentLearningModeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @SuppressLint({"RestrictedApi"})
    private FragmentLearningModeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Two local fields: 0 for the description LiveData and 1 for the learning-mode LiveData,
        // matching onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        this.mRootScroll = (ScrollView) bindings[0];
        this.mRootScroll.setTag(null);
        this.mMessageView = (TextView) bindings[1];
        this.mMessageView.setTag(null);
        this.mPositiveButton = (Button) bindings[2];
        this.mPositiveButton.setTag(null);
        this.mNegativeButton = (Button) bindings[3];
        this.mNegativeButton.setTag(null);
        setRootTag(root);
        // The source ids fixed here are the ones onViewClicked switches on: 1 calls
        // deleteController and 2 calls enableLearningMode.
        this.mPositiveClick = new ClickBinding(this, 2);
        this.mNegativeClick = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is inside masks 13 and 14 and is checked on its own for the listeners, so a full
            // rebind refreshes text, visibility and click listeners.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The casts rely on each local field being registered only with the LiveData read
                // for it in executeBindings.
                return onChangeMessage((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeLearningActive((MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @SuppressLint({"RestrictedApi"})
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LearningModeViewModel viewModel = this.mViewModel;
        boolean learningInactive = false;
        Boolean noValue = null;
        String message = null;
        boolean learningActive;
        // 15 is the union of all four bits; if none is set the reads are skipped and both booleans
        // stay false.
        if ((15 & dirtyFlags) != 0) {
            // 13 is bits 1, 4 and 8: a new description value, a new view model or a full rebind.
            // Example: setViewModel leaves 4, and 4 & 13 is 4, so the description is re-read.
            if ((dirtyFlags & 13) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getDescription();
                } else {
                    data = null;
                }
                // Re-registering on every pass moves the observer to the current view model's
                // LiveData, or clears it when the view model is null.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    message = (String) data.getValue();
                } else {
                    message = null;
                }
            } else {
                message = null;
            }
            // 14 is bits 2, 4 and 8, so a description change alone (bit 1) leaves the buttons'
            // visibility untouched.
            if ((dirtyFlags & 14) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getLearningMode();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                // A null view model, LiveData or value unboxes to false, so learningActive is
                // false and learningInactive is true.
                learningActive = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : noValue);
                learningInactive = ViewDataBinding.safeUnbox(!learningActive);
            } else {
                learningActive = false;
            }
        } else {
            learningActive = false;
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.mMessageView, message);
        }
        // Click listeners are attached only on a full rebind, because they read mViewModel at
        // click time and need no refresh when it changes.
        if ((8 & dirtyFlags) != 0) {
            ViewBindingAdapters.setOnThrottledClick(this.mPositiveButton, this.mNegativeClick);
            ViewBindingAdapters.setOnThrottledClick(this.mNegativeButton, this.mPositiveClick);
        }
        // mPositiveButton shows while learning mode is off and mNegativeButton while it is on, so
        // one of the two is visible after each pass.
        if ((dirtyFlags & 14) != 0) {
            ViewBindingAdapters.setVisibleIf(this.mPositiveButton, learningInactive);
            ViewBindingAdapters.setVisibleIf(this.mNegativeButton, learningActive);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        LearningModeViewModel viewModel;
        // An unknown source id, or a null view model at click time, does nothing.
        if (sourceId != 1) {
            if (sourceId == 2 && (viewModel = this.mViewModel) != null) {
                viewModel.enableLearningMode();
            }
        } else {
            LearningModeViewModel viewModel2 = this.mViewModel;
            if ((viewModel2 != null ? 1 : 0) != 0) {
                viewModel2.deleteController();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted; any other id returns false.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((LearningModeViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable LearningModeViewModel learningModeViewModel) {
        this.mViewModel = learningModeViewModel;
        synchronized (this) {
            // Bit 4 is in both masks 13 and 14, so both LiveData values are re-read from the new
            // view model.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onChangeMessage(MutableLiveData<String> message, int fieldId) {
        // Only field id 0 is acted on; other ids return false and schedule nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLearningActive(MutableLiveData<Boolean> learningActive, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}
