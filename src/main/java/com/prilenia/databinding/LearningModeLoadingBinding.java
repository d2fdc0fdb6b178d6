/*
 * Binds a loading screen layout to a LearningModeLoadingViewModel. setViewModel stores the model
 * and marks it changed; executeBindings then reads six LiveData values from it, registers each in
 * its own observer slot, and pushes the values into view text and visibility, while two click
 * callbacks call back into the model. Each bit of mDirtyFlags marks one changed input: change
 * handlers set bits, and executeBindings copies and clears them under a lock, then updates only
 * the views whose masks match. An included toolbar binding receives the same view model, lifecycle
 * owner and invalidation, and is rebound at the end of every pass.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.learningmode.loading.LearningModeLoadingViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class LearningModeLoadingBinding extends LoadingBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final Button mboundView8;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Starting with all bits set makes hasPendingBindings true before any pass, though the
     * constructor's invalidateAll then replaces this with 0x100.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Registers layout_back_title_bar as included at the root, so slot 9 of the bindings array
        // receives the LayoutBackTitleBarBinding that the constructor casts it to.
        sIncludes.setIncludes(0, new String[]{"layout_back_title_bar"}, new int[]{9},
                new int[]{R.layout.layout_back_title_bar});
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id rather than by binding tag, so they are not part of
        // the tag clearing in the constructor.
        sViewsWithIds.put(R.id.loadingPB, 10);
        sViewsWithIds.put(R.id.separatingLine, 11);
        sViewsWithIds.put(R.id.guideline1, 12);
    }

    public LearningModeLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LearningModeLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 reserves observer slots 0 to 6, matching the cases in onFieldChange;
        // executeBindings uses slots 0, 1 and 3 to 6 for LiveData.
        super(bindingComponent, root, 7
                , (Button) bindings[6], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[4], (Guideline) bindings[12]
                , (TextView) bindings[2], (ProgressBar) bindings[10], (View) bindings[11], (LayoutBackTitleBarBinding) bindings[9]
        );
        this.cancelButton.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        this.progressText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (Button) bindings[8];
        this.mboundView8.setTag(null);
        // Marks the toolbar binding as contained in this one; the view model, lifecycle owner,
        // invalidation and rebinding are forwarded to it explicitly by the methods below.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // The ids given here are the sourceId values switched on in onViewClicked: 1 runs
        // requestStart and 2 runs loadAndStart.
        mCallback2 = new ClickBinding(this, 2);
        mCallback1 = new ClickBinding(this, 1);
        // Leaves only 0x100 set. That bit makes the first pass attach the click listeners and,
        // because every mask below includes it, read all six LiveData values even before a view
        // model is set.
        invalidateAll();
    }

    /**
     * Handles slot 0, which executeBindings registers to getTimedOut(). A LiveData change (fieldId
     * 0) sets bit 0x1 so the next pass refreshes that visibility, and returning true asks the base
     * class to schedule a rebind.
     */
    private boolean onLoadingChanged(MutableLiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2 by setting 0x4. That bit lies outside 0x1fb and every view mask, so on its
     * own it only leads to the toolbar rebind at the end of a pass.
     */
    private boolean onBarChanged(LayoutBackTitleBarBinding LayoutBackTitleBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 4 (getStatusText()) by setting 0x10, which the 0x190 mask turns into a new
     * titleText value.
     */
    private boolean onSubtitleChanged(MutableLiveData<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 3 (getKeyText()) by setting 0x8, which the 0x188 mask uses to refresh
     * statusText and the footerText highlight.
     */
    private boolean onTitleChanged(MutableLiveData<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1 (getKeyListText()) by setting 0x2, which the 0x182 mask uses to reset the
     * footerText text.
     */
    private boolean onMessageChanged(MutableLiveData<String> Message, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 5 (getKeyShown()) by setting 0x20, which the 0x1a0 mask uses to update the
     * visibility of mboundView3.
     */
    private boolean onButtonEnabledChanged(MutableLiveData<Boolean> ButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 6 (getLearning()) by setting 0x40, which the 0x1c0 mask uses to update the
     * visibility of progressText.
     */
    private boolean onProgressVisibleChanged(MutableLiveData<Boolean> ProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the change handlers use, so a change
        // that arrives during this pass sets a fresh bit and triggers another pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LearningModeLoadingViewModel ViewModel = mViewModel;
        java.lang.String viewModelKeyListTextGetValue;
        java.lang.String viewModelStatusTextGetValue;
        boolean viewModelKeyShownBoolean;
        boolean viewModelLearningBoolean;
        boolean viewModelTimedOutBoolean;
        java.lang.String viewModelKeyTextGetValue;

        // 0x1fb covers every input bit except 0x4. Each inner mask is one value's own bit plus
        // 0x80 (new view model) and 0x100 (full invalidate). Example: after setViewModel the flags
        // hold 0x80, so all six reads run; if later only keyText changes, the flags hold 0x8 and
        // only the 0x188 block re-reads.
        if ((dirtyFlags & 0x1fbL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<Boolean> viewModelTimedOut;
                if (ViewModel != null) {
                    // read ViewModel.timedOut
                    viewModelTimedOut = ViewModel.getTimedOut();
                } else {
                    viewModelTimedOut = null;
                }
                // Re-registering on every read moves the slot 0 observer onto whatever LiveData
                // the current model returns, so the old model's LiveData no longer triggers
                // rebinds.
                updateLiveDataRegistration(0, viewModelTimedOut);
                // A null LiveData or a null value unboxes to false, and that false is what
                // setVisibleIf receives below.
                viewModelTimedOutBoolean = safeUnbox(viewModelTimedOut != null ? viewModelTimedOut.getValue() : null);
            } else {
                viewModelTimedOutBoolean = false;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<String> viewModelKeyListText;
                if (ViewModel != null) {
                    // read ViewModel.keyListText
                    viewModelKeyListText = ViewModel.getKeyListText();
                } else {
                    viewModelKeyListText = null;
                }
                updateLiveDataRegistration(1, viewModelKeyListText);
                if (viewModelKeyListText != null) {
                    viewModelKeyListTextGetValue = viewModelKeyListText.getValue();
                } else {
                    viewModelKeyListTextGetValue = null;
                }
            } else {
                viewModelKeyListTextGetValue = null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<String> viewModelKeyText;
                if (ViewModel != null) {
                    // read ViewModel.keyText
                    viewModelKeyText = ViewModel.getKeyText();
                } else {
                    viewModelKeyText = null;
                }
                updateLiveDataRegistration(3, viewModelKeyText);
                if (viewModelKeyText != null) {
                    viewModelKeyTextGetValue = viewModelKeyText.getValue();
                } else {
                    viewModelKeyTextGetValue = null;
                }
            } else {
                viewModelKeyTextGetValue = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<String> viewModelStatusText;
                if (ViewModel != null) {
                    // read ViewModel.statusText
                    viewModelStatusText = ViewModel.getStatusText();
                } else {
                    viewModelStatusText = null;
                }
                updateLiveDataRegistration(4, viewModelStatusText);
                if (viewModelStatusText != null) {
                    viewModelStatusTextGetValue = viewModelStatusText.getValue();
                } else {
                    viewModelStatusTextGetValue = null;
                }
            } else {
                viewModelStatusTextGetValue = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<Boolean> viewModelKeyShown;
                if (ViewModel != null) {
                    // read ViewModel.keyShown
                    viewModelKeyShown = ViewModel.getKeyShown();
                } else {
                    viewModelKeyShown = null;
                }
                updateLiveDataRegistration(5, viewModelKeyShown);
                viewModelKeyShownBoolean = safeUnbox(viewModelKeyShown != null ? viewModelKeyShown.getValue() : null);
            } else {
                viewModelKeyShownBoolean = false;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<Boolean> viewModelLearning;
                if (ViewModel != null) {
                    // read ViewModel.learning
                    viewModelLearning = ViewModel.getLearning();
                } else {
                    viewModelLearning = null;
                }
                updateLiveDataRegistration(6, viewModelLearning);
                viewModelLearningBoolean = safeUnbox(viewModelLearning != null ? viewModelLearning.getValue() : null);
            } else {
                viewModelLearningBoolean = false;
            }
        } else {
            // These defaults are never used by a view update, because every mask checked below
            // lies inside 0x1fb.
            viewModelKeyTextGetValue = null;
            viewModelKeyListTextGetValue = null;
            viewModelTimedOutBoolean = false;
            viewModelStatusTextGetValue = null;
            viewModelLearningBoolean = false;
            viewModelKeyShownBoolean = false;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are attached only on a full invalidate (0x100), since each callback is
            // fixed for the life of the binding and reads mViewModel only when clicked.
            ViewBindingAdapters.setOnThrottledClick(this.cancelButton, mCallback1);
            ViewBindingAdapters.setOnThrottledClick(this.mboundView8, mCallback2);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelStatusTextGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelKeyTextGetValue);
            // footerText gets keyText through setNormalHighlight here and its text from
            // keyListText in the 0x182 block; a new view model or a full invalidate runs both
            // blocks.
            OldBaseTextBindingMethods.setNormalHighlight(this.footerText, viewModelKeyTextGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The same timed-out value drives the visibility of both detailText and mboundView8.
            ViewBindingAdapters.setVisibleIf(this.detailText, viewModelTimedOutBoolean);
            ViewBindingAdapters.setVisibleIf(this.mboundView8, viewModelTimedOutBoolean);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, viewModelKeyListTextGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.progressText, viewModelLearningBoolean);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.mboundView3, viewModelKeyShownBoolean);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The toolbar receives the model only when the model itself changes or everything is
            // invalidated, not on LiveData changes.
            this.toolbarLayout.setViewModel(ViewModel);
        }
        // Runs the toolbar's own pending bindings at the end of every pass, whatever bits were
        // set.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included toolbar has unbound changes.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        // Invalidates the toolbar too, so both layouts are fully rebound; requestRebind then
        // schedules the next executeBindings.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot number used with updateLiveDataRegistration; a slot
        // with no case returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onMessageChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return onBarChanged((LayoutBackTitleBarBinding) object, fieldId);
            case 3:
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 4:
                return onSubtitleChanged((MutableLiveData<String>) object, fieldId);
            case 5:
                return onButtonEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onProgressVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData bindings observe under the same owner, since data
        // binding observes LiveData only while a lifecycle owner is set.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((LearningModeLoadingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LearningModeLoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x80 is in every read mask and in the toolbar mask 0x180, so the next pass
            // re-reads all six LiveData from the new model and hands it to the toolbar. A null
            // model yields null text and false visibility values.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    @UiThread
    public final void onViewClicked(int sourceId, View callbackArg) {
        // Reads the model once into a local so the null test and the call use the same instance; a
        // click with no model set, or with an unknown sourceId, does nothing.
        LearningModeLoadingViewModel ViewModel = mViewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;


        switch (sourceId) {
            case 1: {
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.requestStart();
                }
                break;
            }
            case 2: {
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.loadAndStart();
                }
                break;
            }
        }
    }
}
