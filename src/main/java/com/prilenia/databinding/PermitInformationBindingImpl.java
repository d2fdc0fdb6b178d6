/*
 * Binds a permit-information screen to a PermitInformationViewModel with seven observables and to
 * a PermitInformationPresenterContract that handles four clicks. Two inverse listeners copy user
 * edits back into the model: the check box state into permitCheckBoxChecked and the input text
 * into permitNumber. Setters and observable callbacks only set bits in mDirtyFlags;
 * executeBindings takes and clears them, re-reads and re-registers the observables whose bits are
 * set, and writes just the matching views. The message layout mboundView8 is shown when the permit
 * is rejected or not required, and permitNotRequired is read on demand through an extra bit set
 * during the pass.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.services.permitInformation.PermitInformationPresenterContract;
import com.prilenia.ui8.services.permitInformation.PermitInformationViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class PermitInformationBindingImpl extends PermitInformationBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the error-message text view is placed by id, at slot 13; mapBindings fills the
        // other slots from the layout itself.
        sViewsWithIds.put(R.id.permitNumberErrorMessageTextView, 13);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @Nullable
    private final DeviceHeaderBinding mboundView12;
    @NonNull
    private final Button mboundView11;
    @NonNull
    private final CheckBox mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final Button mboundView9;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback4;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private InverseBindingListener checkBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the check box state back into permitInfo
            boolean checked = mboundView5.isChecked();
            PermitInformationViewModel permitInfo = mPermitInfo;
            if (permitInfo != null) {
                ObservableBoolean permitCheckBoxChecked = permitInfo.permitCheckBoxChecked;
                if (permitCheckBoxChecked != null) {
                    permitCheckBoxChecked.set(checked);
                }
            }
        }
    };
    @NonNull
    private InverseBindingListener permitNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the typed permit number back into permitInfo
            String permitNumberText = TextViewBindingAdapter.getTextString(input);
            PermitInformationViewModel permitInfo = mPermitInfo;
            if (permitInfo != null) {
                ObservableField<String> permitNumber = permitInfo.permitNumber;
                if (permitNumber != null) {
                    permitNumber.set(permitNumberText);
                }
            }
        }
    };
    /**
     * Starts with all bits set and is replaced by 0x200 in the constructor. Bits 0x1 to 0x40 are
     * registration slots 0 to 6, 0x80 the presenter, 0x100 the view model and 0x200 full
     * invalidation. 0x400 and 0x800 are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PermitInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's views from root into a 14-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PermitInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 7 matches registration slots 0 to 6 used in executeBindings.
        super(bindingComponent, root, 7
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = bindings[12] != null ? DeviceHeaderBinding.bind((View) bindings[12]) : null;
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView5 = (CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.input.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickBinding(this, 4);
        mCallback2 = new ClickBinding(this, 2);
        mCallback3 = new ClickBinding(this, 3);
        mCallback1 = new ClickBinding(this, 1);
        // Forces a full first pass on 0x200, which attaches listeners and texts and computes every
        // view value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings includes 0x200, so the
                // full pass redoes whatever work a cleared bit asked for.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 20 routes to the presenter and BR.viewModel to the view model. Any other
            // id returns false and changes nothing, and a wrongly typed value throws
            // ClassCastException at the cast.
            if (20 == variableId) {
                setPermitState((PermitInformationPresenterContract) variable);
            }
            else if (BR.viewModel == variableId) {
                setPermitInfo((PermitInformationViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPermitState(@Nullable PermitInformationPresenterContract PermitState) {
        // Bit 0x80 is in no mask of executeBindings, so the rebind writes no views. Clicks read
        // mPermitState directly, so the new presenter is used at once.
        this.mPermitState = PermitState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setPermitInfo(@Nullable PermitInformationViewModel PermitInfo) {
        // Bit 0x100 is in every view-model mask (0x305, 0x302, 0x304, 0x308, 0x310, 0x320, 0x340),
        // so a new model causes all seven observables to be re-read and registered against it.
        this.mPermitInfo = PermitInfo;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateRegistration: 0 permitRejected, 1 permitNumber, 2 permitNotRequired,
        // 3 permitFormVisible, 4 permitDate, 5 permitCheckBoxEnabled and 6 permitCheckBoxChecked.
        // Each handler sets bit 1<<slot, so slot 6 sets 0x40. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangePermitRejected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePermitNumber((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangePermitNotRequired((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePermitFormVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePermitDate((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangePermitCheckBoxEnabled((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePermitCheckBoxChecked((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangePermitRejected(ObservableBoolean permitRejected, int fieldId) {
        // Only field id 0 marks the bit; other ids return false and schedule nothing. The six
        // handlers below keep the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangePermitNumber(ObservableField<String> permitNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangePermitNotRequired(ObservableBoolean permitNotRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangePermitFormVisible(ObservableBoolean permitFormVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangePermitDate(ObservableField<String> permitDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangePermitCheckBoxEnabled(ObservableBoolean permitCheckBoxEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangePermitCheckBoxChecked(ObservableBoolean permitCheckBoxChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means changes that arrive mid-pass set
        // fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PermitInformationViewModel permitInfo = mPermitInfo;
        boolean permitRejectedGet;
        String permitNumberGet;
        ObservableBoolean permitNotRequired;
        boolean permitFormVisibleGet;
        String permitDateGet;
        boolean permitCheckBoxEnabledGet;
        boolean permitCheckBoxCheckedGet;
        boolean permitNotRequiredGet;

        // 0x37f is every bit that feeds a view. With only the presenter bit 0x80 dirty, the pass
        // falls to defaults and writes nothing.
        if ((dirtyFlags & 0x37fL) != 0L) {
            // 0x305 covers permitRejected, permitNotRequired, a new view model and full
            // invalidation, which are the inputs that can change the message layout.
            long rejectedFlags = dirtyFlags & 0x305L;
            if (rejectedFlags != 0L) {
                ObservableBoolean permitRejected;
                if (permitInfo != null) {
                    permitRejected = permitInfo.permitRejected;
                } else {
                    permitRejected = null;
                }
                // Registering with null detaches slot 0 from the old model's observable, so a
                // replaced model no longer triggers rebinds.
                updateRegistration(0, permitRejected);
                if (permitRejected != null) {
                    permitRejectedGet = permitRejected.get();
                } else {
                    permitRejectedGet = false;
                }
                // 0x400 means permitNotRequired is still needed for the message layout
                if (permitRejectedGet) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            } else {
                permitRejectedGet = false;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                ObservableField<String> permitNumber;
                if (permitInfo != null) {
                    permitNumber = permitInfo.permitNumber;
                } else {
                    permitNumber = null;
                }
                updateRegistration(1, permitNumber);
                if (permitNumber != null) {
                    permitNumberGet = permitNumber.get();
                } else {
                    permitNumberGet = null;
                }
            } else {
                permitNumberGet = null;
            }
            // permitNotRequired is declared outside this block so the 0x400 block below can
            // register and read the same slot 2 when this block was skipped.
            if ((dirtyFlags & 0x304L) != 0L) {
                if (permitInfo != null) {
                    permitNotRequired = permitInfo.permitNotRequired;
                } else {
                    permitNotRequired = null;
                }
                updateRegistration(2, permitNotRequired);
                if (permitNotRequired != null) {
                    permitNotRequiredGet = permitNotRequired.get();
                } else {
                    permitNotRequiredGet = false;
                }
            } else {
                permitNotRequired = null;
                permitNotRequiredGet = false;
            }
            // Each remaining observable follows the same pattern: it is read only under its own
            // bit, 0x100 or 0x200, and a null model or field gives false or null.
            if ((dirtyFlags & 0x308L) != 0L) {
                ObservableBoolean permitFormVisible;
                if (permitInfo != null) {
                    permitFormVisible = permitInfo.permitFormVisible;
                } else {
                    permitFormVisible = null;
                }
                updateRegistration(3, permitFormVisible);
                if (permitFormVisible != null) {
                    permitFormVisibleGet = permitFormVisible.get();
                } else {
                    permitFormVisibleGet = false;
                }
            } else {
                permitFormVisibleGet = false;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                ObservableField<String> permitDate;
                if (permitInfo != null) {
                    permitDate = permitInfo.permitDate;
                } else {
                    permitDate = null;
                }
                updateRegistration(4, permitDate);
                if (permitDate != null) {
                    permitDateGet = permitDate.get();
                } else {
                    permitDateGet = null;
                }
            } else {
                permitDateGet = null;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                ObservableBoolean permitCheckBoxEnabled;
                if (permitInfo != null) {
                    permitCheckBoxEnabled = permitInfo.permitCheckBoxEnabled;
                } else {
                    permitCheckBoxEnabled = null;
                }
                updateRegistration(5, permitCheckBoxEnabled);
                if (permitCheckBoxEnabled != null) {
                    permitCheckBoxEnabledGet = permitCheckBoxEnabled.get();
                } else {
                    permitCheckBoxEnabledGet = false;
                }
            } else {
                permitCheckBoxEnabledGet = false;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                ObservableBoolean permitCheckBoxChecked;
                if (permitInfo != null) {
                    permitCheckBoxChecked = permitInfo.permitCheckBoxChecked;
                } else {
                    permitCheckBoxChecked = null;
                }
                updateRegistration(6, permitCheckBoxChecked);
                if (permitCheckBoxChecked != null) {
                    permitCheckBoxCheckedGet = permitCheckBoxChecked.get();
                } else {
                    permitCheckBoxCheckedGet = false;
                }
            } else {
                permitCheckBoxCheckedGet = false;
            }
        } else {
            // These defaults never reach a view, because every write below is gated by a mask
            // inside 0x37f.
            permitNumberGet = null;
            permitNotRequired = null;
            permitDateGet = null;
            permitRejectedGet = false;
            permitCheckBoxEnabledGet = false;
            permitFormVisibleGet = false;
            permitCheckBoxCheckedGet = false;
            permitNotRequiredGet = false;
        }

        // Example: only permitRejected changed, to false, so dirty is 0x1 and the 0x304 block was
        // skipped. This block reads permitNotRequired, say true, and the message layout below
        // becomes visible. Registering slot 2 again keeps its change notices arriving.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (permitInfo != null) {
                permitNotRequired = permitInfo.permitNotRequired;
            }
            updateRegistration(2, permitNotRequired);
            if (permitNotRequired != null) {
                permitNotRequiredGet = permitNotRequired.get();
            }
        }
        long rejectedFlags = dirtyFlags & 0x305L;
        // Only meaningful when 0x305 matched. The result is true if rejected, otherwise the
        // not-required value, so a rejected permit shows the layout without permitNotRequired
        // being read.
        boolean messageLayoutVisible = rejectedFlags != 0L ? permitRejectedGet ? true : permitNotRequiredGet : false;
        if ((dirtyFlags & 0x308L) != 0L) {
            // The form-visibility value drives both mboundView10 and container together.
            ViewBindingAdapters.setVisibleIf(this.mboundView10, permitFormVisibleGet);
            ViewBindingAdapters.setVisibleIf(this.container, permitFormVisibleGet);
        }
        if ((dirtyFlags & 0x200L) != 0L) {
            // Full invalidation only. This attaches the four click listeners, the check box's
            // inverse listener with no plain checked-change listener, the phone-link text and the
            // input's text watcher with only its after-change inverse listener. All of them
            // survive later view-model changes.
            this.mboundView11.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback2);
            CompoundButtonBindingAdapter.setListeners(this.mboundView5, null, checkBoxListener);
            OldBaseTextBindingMethods.setPhoneLink(this.mboundView6, mboundView6.getResources().getString(R.string.ui8_permit_not_required_phone));
            this.mboundView9.setOnClickListener(mCallback3);
            this.titleText.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, permitNumberListener);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            // setChecked and setEnabled are gated separately, so a change of permitCheckBoxEnabled
            // alone leaves the checked state untouched.
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, permitCheckBoxCheckedGet);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            this.mboundView5.setEnabled(permitCheckBoxEnabledGet);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            // mboundView6 follows permitNotRequired alone and mboundView7 follows permitRejected
            // alone, while mboundView8 combines the two.
            ViewBindingAdapters.setVisibleIf(this.mboundView6, permitNotRequiredGet);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            ViewBindingAdapters.setVisibleIf(this.mboundView7, permitRejectedGet);
        }
        if (rejectedFlags != 0L) {
            ViewBindingAdapters.setVisibleIf(this.mboundView8, messageLayoutVisible);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            // permitDate is shown as titleText's text. Clicking titleText (source 1) sends that
            // same stored date to onPermitDateChanged.
            TextViewBindingAdapter.setText(this.titleText, permitDateGet);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            // A null permitNumber is passed as null. TextViewBindingAdapter.setText skips the
            // write when the input already holds equal content, which ends the round trip started
            // by permitNumberListener.
            TextViewBindingAdapter.setText(this.input, permitNumberGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // Each case reads the current presenter and model at click time. A case that needs both
        // does nothing when either is null or when a required observable field is null, but the
        // values those fields hold may still be null.
        switch(sourceId) {
        case 1: {
            PermitInformationPresenterContract permitState = mPermitState;
            PermitInformationViewModel permitInfo = mPermitInfo;
            if (permitState != null && permitInfo != null) {
                ObservableField<String> permitDate = permitInfo.permitDate;
                if (permitDate != null) {
                    permitState.onPermitDateChanged(permitDate.get());
                }
            }
            break;
        }
        // Submits the value stored in permitCheckBoxChecked, which checkBoxListener updates from
        // the box, rather than reading the check box directly.
        case 2: {
            PermitInformationPresenterContract permitState = mPermitState;
            PermitInformationViewModel permitInfo = mPermitInfo;
            if (permitState != null && permitInfo != null) {
                ObservableBoolean permitCheckBoxChecked = permitInfo.permitCheckBoxChecked;
                if (permitCheckBoxChecked != null) {
                    permitState.onSubmitPermit(permitCheckBoxChecked.get());
                }
            }
            break;
        }
        case 3: {
            // Closing needs only the presenter, so it works even before a view model is set.
            PermitInformationPresenterContract permitState = mPermitState;
            if (permitState != null) {
                permitState.closeView();
            }
            break;
        }
        case 4: {
            // Saving needs both permitNumber and permitDate objects present; their current values
            // are passed in that order.
            PermitInformationPresenterContract permitState = mPermitState;
            PermitInformationViewModel permitInfo = mPermitInfo;
            if (permitState != null && permitInfo != null) {
                ObservableField<String> permitNumber = permitInfo.permitNumber;
                if (permitNumber != null) {
                    String permitNumberGet = permitNumber.get();
                    ObservableField<String> permitDate = permitInfo.permitDate;
                    if (permitDate != null) {
                        permitState.savePermitInfo(permitNumberGet, permitDate.get());
                    }
                }
            }
            break;
        }
        }
    }
}
