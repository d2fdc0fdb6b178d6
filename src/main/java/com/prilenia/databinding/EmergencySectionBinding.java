/*
 * Binds a ProtectViewModel to an emergency section: four LiveData values drive the text of two
 * TextViews and the visibility of two icons, a status text and a progress bar. Each LiveData is
 * tracked as a local field with its own dirty bit (1, 2, 4, 8), a new view model sets bit 16 and a
 * full invalidation sets bit 32. Change callbacks and setViewModel only set bits and request a
 * rebind; executeBindings then snapshots the bits, re-reads only the values whose bits are set,
 * re-registers their observers and updates the matching views.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.dashboard.sections.protect.ProtectViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class EmergencySectionBinding extends DialogFragmentProtectServiceBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mRootLayout;
    @NonNull
    private final TextView mStatusText;
    @NonNull
    private final ImageView mIconView;
    @NonNull
    private final TextView mTitleText;
    @NonNull
    private final ProgressBar mProgressBar;
    private long mDirtyFlags;

    public EmergencySectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Nine slots: 0 to 5 are views used below, and 6 to 8 are the three layouts from the
        // static id table that are passed to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private EmergencySectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // Local field count 4 matches the four LiveData slots 0 to 3 dispatched in onFieldChange.
        super(bindingComponent, view, 4, (ImageView) bindings[3], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[6]);
        this.mDirtyFlags = -1;
        this.sectionIcon.setTag(null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleText = (TextView) bindings[1];
        this.mTitleText.setTag(null);
        this.mStatusText = (TextView) bindings[2];
        this.mStatusText.setTag(null);
        this.mIconView = (ImageView) bindings[4];
        this.mIconView.setTag(null);
        this.mProgressBar = (ProgressBar) bindings[5];
        this.mProgressBar.setTag(null);
        setRootTag(view);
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
            // Only bit 32 is set, but 32 is part of every mask tested in executeBindings, so a
            // full invalidation still refreshes every view.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Each slot id here must match the first argument of the corresponding
        // updateLiveDataRegistration call in executeBindings, because the casts rely on that
        // pairing.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeEnabledFlag((SingleLiveEvent<Boolean>) object, fieldId);
            case 2:
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeLoadingFlag((MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // update sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProtectViewModel viewModel = this.mViewModel;
        String statusText;
        boolean requestInFlight;
        boolean buttonTextVisible;
        boolean cancelEnabled;
        String buttonText;
        // 63 covers bits 1 through 32. If none are set, every local gets its default value, and no
        // view is touched because each later mask also lies inside 63.
        if ((63 & dirtyFlags) != 0) {
            // 49 is 32 | 16 | 1, so the alarm text is re-read on full invalidation, on a new view
            // model, or when slot 0 changes. With no view model, the registration is cleared and
            // the text becomes null.
            if ((dirtyFlags & 49) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getAlarmText();
                } else {
                    data = null;
                }
                // Registering or replacing the slot 0 observer is what makes later value changes
                // reach onFieldChange with id 0.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    statusText = (String) data.getValue();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }
            if ((dirtyFlags & 50) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSendAlarmInProgress();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                // safeUnbox turns a missing or null value into false, so with no view model the
                // icon and the progress bar are hidden.
                requestInFlight = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                requestInFlight = false;
            }
            if ((dirtyFlags & 52) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getPanicButtonText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    buttonText = (String) data.getValue();
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }
            if ((dirtyFlags & 56) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getDisableAlarmButton();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                cancelEnabled = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                // The status text is visible only when the disable flag is false, so sectionIcon
                // and mStatusText are never shown together.
                buttonTextVisible = ViewDataBinding.safeUnbox(!cancelEnabled);
            } else {
                cancelEnabled = false;
                buttonTextVisible = false;
            }
        } else {
            buttonText = null;
            statusText = null;
            requestInFlight = false;
            cancelEnabled = false;
            buttonTextVisible = false;
        }
        // View updates use the same masks. For example, a change only in slot 3 (dirty = 8)
        // updates just the visibility of sectionIcon and mStatusText.
        if ((dirtyFlags & 56) != 0) {
            ViewBindingAdapters.setVisibleIf(this.sectionIcon, cancelEnabled);
            ViewBindingAdapters.setVisibleIf(this.mStatusText, buttonTextVisible);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, statusText);
        }
        if ((52 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mStatusText, buttonText);
        }
        if ((dirtyFlags & 50) != 0) {
            // Both views follow the same in-flight flag, so they appear and disappear together.
            ViewBindingAdapters.setVisibleIf(this.mIconView, requestInFlight);
            ViewBindingAdapters.setVisibleIf(this.mProgressBar, requestInFlight);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false and leaves the view model unchanged.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((ProtectViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable ProtectViewModel protectViewModel) {
        this.mViewModel = protectViewModel;
        synchronized (this) {
            // Bit 16 is in all four value masks, so switching the view model re-reads and
            // re-registers all four LiveData values.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onChangeLoadingFlag(MutableLiveData<Boolean> loadingFlag, int fieldId) {
        // Only field id 0 marks the loading value dirty (bit 8). Any other id returns false
        // without changing the flags.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeSubtitle(MutableLiveData<String> subtitle, int fieldId) {
        // Sets bit 4, the bit tested together with 32 and 16 as mask 52 for the button text.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeEnabledFlag(SingleLiveEvent<Boolean> singleLiveEvent, int fieldId) {
        // Sets bit 2, which feeds mask 50 for the icon and progress bar visibility.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeTitle(MutableLiveData<String> title, int fieldId) {
        // Sets bit 1, which feeds mask 49 for the title text.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These three layouts fill slots 6 to 8 and reach the superclass without any binding
        // expressions.
        sparseIntArray.put(R.id.policeLayout, 6);
        sViewsWithIds.put(R.id.fireLayout, 7);
        sViewsWithIds.put(R.id.medicalLayout, 8);
    }
}
