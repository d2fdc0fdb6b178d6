/*
 * Binds a connection-type selection screen to two variables. The first is a
 * ConnectionTypeViewModel whose four ObservableBooleans set view visibility and whose RadioGroup
 * listener is forwarded to the option group. The second is a ConnectionPresenter that receives two
 * clicks. Setters and observable callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock, re-reads and re-registers just
 * the observables whose bits are set, and writes only the views those bits cover. Static texts and
 * click listeners are applied on the full-invalidation bit, and the presenter is read only when a
 * click arrives.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.security.connection.ConnectionPresenter;
import com.prilenia.ui8.adddevice.security.connection.ConnectionTypeViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class ConnectionTypeBindingImpl extends FragmentS2SelectConnectionBinding implements ClickBinding.ClickCallback {

    /**
     * No included layouts are bound, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two view ids to slots 13 and 14, so mapBindings places those views in the array by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectConnectionDescription, 13);
        sViewsWithIds.put(R.id.otherConnectionIv, 14);
    }
    /**
     * Null until the first pass that finds a non-null checkedChangeListener on the view model.
     */
    private ConnectionTypeBindingImpl.CheckedChangeDelegate mCheckedChangeDelegate;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x40. Bits
     * 0x1 to 0x8 are registration slots 0 to 3, 0x10 the presenter, 0x20 the view model and 0x40
     * full invalidation.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView11;
    @NonNull
    private final Button mboundView12;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final View mboundView7;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;

    /**
     * mapBindings gathers the layout's views from root into a 15-slot array before the private
     * constructor casts them.
     */
    public ConnectionTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ConnectionTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 reserves the four registration slots used by
        // updateRegistration(0..3) in executeBindings. Each array index must hold the view type
        // cast here, or construction throws ClassCastException.
        super(bindingComponent, root, 4
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[8]
            , (View) bindings[9]
            , (TextView) bindings[1]
            , (ImageView) bindings[14]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[6]
            , (RadioGroup) bindings[2]
            , (TextView) bindings[13]
            , (RadioButton) bindings[10]
            );
        this.optionOne.setTag(null);
        this.optionTwo.setTag(null);
        this.separator.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.optionGroup.setTag(null);
        this.optionThree.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickBinding(this, 1);
        mCallback2 = new ClickBinding(this, 2);
        // Forces a full first pass: executeBindings sees 0x40, sets texts and listeners and
        // computes every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. No pending work is lost, because every mask tested in
                // executeBindings includes 0x40, so the full pass covers them all.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the presenter bit 0x10 that no view depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 20 goes to the presenter setter and BR.viewModel to the view-model
            // setter. Any other id returns false. A value of the wrong type throws
            // ClassCastException at the cast.
            if (20 == variableId) {
                setDeviceState((ConnectionPresenter) variable);
            }
            else if (BR.viewModel == variableId) {
                setSelectionState((ConnectionTypeViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDeviceState(@Nullable ConnectionPresenter DeviceState) {
        // Marks 0x10 and schedules a rebind. No mask in executeBindings contains 0x10, so that
        // pass writes no views. The new presenter still takes effect on the next click, because
        // onViewClicked reads mDeviceState directly.
        this.mDeviceState = DeviceState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setSelectionState(@Nullable ConnectionTypeViewModel SelectionState) {
        // Marks 0x20, which lies in every view-model mask (0x61, 0x62, 0x64, 0x68, 0x60). The next
        // pass therefore re-reads all four observables, registers them against the new model and
        // rewraps the checked-change listener.
        this.mSelectionState = SelectionState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is authenticatedSelected, 1
        // expanded, 2 authenticatedAvailable and 3 unauthenticatedVisible, whatever the handler
        // names say. Returning true lets ViewDataBinding schedule a rebind; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRestrictedOptionVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeOptionThreeVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeOptionOneVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeOptionTwoVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRestrictedOptionVisible(ObservableBoolean restrictedOptionVisible, int fieldId) {
        // Only a notice with field id 0 sets the bit; any other field id returns false, so no
        // rebind follows. The three handlers below follow the same rule with bits 0x2, 0x4 and
        // 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeOptionThreeVisible(ObservableBoolean optionThreeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeOptionOneVisible(ObservableBoolean optionOneVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeOptionTwoVisible(ObservableBoolean optionTwoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ConnectionTypeViewModel selectionState = mSelectionState;
        boolean selectionStateOptionTwoVisibleGet;
        boolean selectionStateRestrictedOptionVisibleGet;
        boolean selectionStateOptionThreeVisibleGet;
        boolean selectionStateOptionOneVisibleGet;
        ConnectionTypeBindingImpl.CheckedChangeDelegate selectionStateCheckedChangeListener;

        // 0x6f covers the four observables, the view model and full invalidation. Every later mask
        // is a subset of these bits, so with only the presenter bit 0x10 dirty, all values fall to
        // defaults and no view is touched.
        if ((dirtyFlags & 0x6fL) != 0L) {
            // Example: if only expanded changed, dirty is 0x2. That matches mask 0x62 alone, so
            // only mboundView11 and optionThree are updated.
            if ((dirtyFlags & 0x61L) != 0L) {
                ObservableBoolean selectionStateRestrictedOptionVisible;
                if (selectionState != null) {
                    selectionStateRestrictedOptionVisible = selectionState.authenticatedSelected;
                } else {
                    selectionStateRestrictedOptionVisible = null;
                }
                // Registering slot 0 even with null detaches it from the previous model's
                // observable, so a replaced view model stops sending change notices here.
                updateRegistration(0, selectionStateRestrictedOptionVisible);
                if (selectionStateRestrictedOptionVisible != null) {
                    selectionStateRestrictedOptionVisibleGet = selectionStateRestrictedOptionVisible.get();
                } else {
                    // With no view model or no observable, the value is false, and false is what
                    // the views it drives receive.
                    selectionStateRestrictedOptionVisibleGet = false;
                }
            } else {
                selectionStateRestrictedOptionVisibleGet = false;
            }
            // The listener is a plain field of the view model, not an observable, so it is
            // refreshed only on 0x20 or 0x40 and never on an observable bit.
            if ((dirtyFlags & 0x60L) != 0L) {
                RadioGroup.OnCheckedChangeListener checkedChangeListener;
                if (selectionState != null) {
                    checkedChangeListener = selectionState.checkedChangeListener;
                } else {
                    checkedChangeListener = null;
                }
                if (checkedChangeListener != null) {
                    // the delegate is created once and reused for later rebinds
                    ConnectionTypeBindingImpl.CheckedChangeDelegate checkedChangeDelegate = this.mCheckedChangeDelegate;
                    if (checkedChangeDelegate == null) {
                        checkedChangeDelegate = new ConnectionTypeBindingImpl.CheckedChangeDelegate();
                        this.mCheckedChangeDelegate = checkedChangeDelegate;
                    }
                    // wrap returns the delegate itself here because the listener was checked
                    // non-null. It stores the model's listener inside, so the option group keeps
                    // the same listener object across model changes.
                    selectionStateCheckedChangeListener = checkedChangeDelegate.wrap(checkedChangeListener);
                } else {
                    // A null listener on the model leads to null being passed to
                    // setRadioCheckedListener.
                    selectionStateCheckedChangeListener = null;
                }
            } else {
                selectionStateCheckedChangeListener = null;
            }
            // Same pattern for slot 1 (expanded, bit 0x2), then slot 2 (authenticatedAvailable,
            // 0x4) and slot 3 (unauthenticatedVisible, 0x8).
            if ((dirtyFlags & 0x62L) != 0L) {
                ObservableBoolean selectionStateOptionThreeVisible;
                if (selectionState != null) {
                    selectionStateOptionThreeVisible = selectionState.expanded;
                } else {
                    selectionStateOptionThreeVisible = null;
                }
                updateRegistration(1, selectionStateOptionThreeVisible);
                if (selectionStateOptionThreeVisible != null) {
                    selectionStateOptionThreeVisibleGet = selectionStateOptionThreeVisible.get();
                } else {
                    selectionStateOptionThreeVisibleGet = false;
                }
            } else {
                selectionStateOptionThreeVisibleGet = false;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                ObservableBoolean selectionStateOptionOneVisible;
                if (selectionState != null) {
                    selectionStateOptionOneVisible = selectionState.authenticatedAvailable;
                } else {
                    selectionStateOptionOneVisible = null;
                }
                updateRegistration(2, selectionStateOptionOneVisible);
                if (selectionStateOptionOneVisible != null) {
                    selectionStateOptionOneVisibleGet = selectionStateOptionOneVisible.get();
                } else {
                    selectionStateOptionOneVisibleGet = false;
                }
            } else {
                selectionStateOptionOneVisibleGet = false;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                ObservableBoolean selectionStateOptionTwoVisible;
                if (selectionState != null) {
                    selectionStateOptionTwoVisible = selectionState.unauthenticatedVisible;
                } else {
                    selectionStateOptionTwoVisible = null;
                }
                updateRegistration(3, selectionStateOptionTwoVisible);
                if (selectionStateOptionTwoVisible != null) {
                    selectionStateOptionTwoVisibleGet = selectionStateOptionTwoVisible.get();
                } else {
                    selectionStateOptionTwoVisibleGet = false;
                }
            } else {
                selectionStateOptionTwoVisibleGet = false;
            }
        } else {
            // These defaults are never written to views, because every write below is gated by a
            // mask inside 0x6f.
            selectionStateOptionTwoVisibleGet = false;
            selectionStateOptionThreeVisibleGet = false;
            selectionStateRestrictedOptionVisibleGet = false;
            selectionStateOptionOneVisibleGet = false;
            selectionStateCheckedChangeListener = null;
        }
        // Runs only on full invalidation: texts are loaded from resources and both click listeners
        // are attached once. A later change of view model leaves them in place.
        if ((dirtyFlags & 0x40L) != 0L) {
            OldBaseTextBindingMethods.appendSubtitle(this.optionOne, optionOne.getResources().getString(R.string.ui8_full_device_functionality));
            OldBaseTextBindingMethods.appendSubtitle(this.optionTwo, optionTwo.getResources().getString(R.string.ui8_partial_encryption));
            OldBaseTextBindingMethods.setHighlight(this.titleText, titleText.getResources().getString(R.string.ui8_encryption_technology));
            // mboundView12's clicks carry source id 2 (submit), and rootLayout's carry id 1
            // (toggleSelection).
            this.mboundView12.setOnClickListener(mCallback2);
            this.rootLayout.setOnClickListener(mCallback1);
            OldBaseTextBindingMethods.appendSubtitle(this.subtitleText, subtitleText.getResources().getString(R.string.ui8_restricted_functionality));
            OldBaseTextBindingMethods.appendSubtitle(this.optionThree, optionThree.getResources().getString(R.string.ui8_absent_functionality));
        }
        // Each write uses the same mask that gated the read of its value, so a view is touched
        // only when its value was freshly read. For example, dirty 0x8 updates optionTwo and
        // separator and nothing else.
        if ((dirtyFlags & 0x64L) != 0L) {
            ViewBindingAdapters.setVisibleIf(this.optionOne, selectionStateOptionOneVisibleGet);
            ViewBindingAdapters.setVisibleIf(this.mboundView4, selectionStateOptionOneVisibleGet);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            ViewBindingAdapters.setVisibleIf(this.optionTwo, selectionStateOptionTwoVisibleGet);
            ViewBindingAdapters.setVisibleIf(this.separator, selectionStateOptionTwoVisibleGet);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            ViewBindingAdapters.setVisibleIf(this.mboundView11, selectionStateOptionThreeVisibleGet);
            ViewBindingAdapters.setVisibleIf(this.optionThree, selectionStateOptionThreeVisibleGet);
        }
        // rootLayout is both the target of the toggleSelection click and, with mboundView7, driven
        // by authenticatedSelected.
        if ((dirtyFlags & 0x61L) != 0L) {
            ViewBindingAdapters.setVisibleIf(this.mboundView7, selectionStateRestrictedOptionVisibleGet);
            ViewBindingAdapters.setVisibleIf(this.rootLayout, selectionStateRestrictedOptionVisibleGet);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // Receives the wrapped delegate, or null when the model or its listener is null.
            ViewBindingAdapters.setRadioCheckedListener(this.optionGroup, selectionStateCheckedChangeListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // Reads mDeviceState at click time, so the most recently set presenter is used without
        // waiting for a rebind. A click before any presenter is set does nothing.
        switch(sourceId) {
        case 1: {
            ConnectionPresenter deviceState = mDeviceState;
            if (deviceState != null) {
                deviceState.toggleSelection();
            }
            break;
        }
        case 2: {
            ConnectionPresenter deviceState = mDeviceState;
            if (deviceState != null) {
                deviceState.submit();
            }
            break;
        }
        }
    }

    /**
     * Reusable forwarding listener. wrap stores the target and returns this, or returns null for a
     * null target so the caller can clear the group's listener.
     */
    public static class CheckedChangeDelegate implements RadioGroup.OnCheckedChangeListener {
        private RadioGroup.OnCheckedChangeListener mDelegate;

        public ConnectionTypeBindingImpl.CheckedChangeDelegate wrap(RadioGroup.OnCheckedChangeListener delegate) {
            this.mDelegate = delegate;
            return (delegate == null) ? null : this;
        }

        @Override
        public void onCheckedChanged(RadioGroup callbackArg_0, int callbackArg_1) {
            // Relies on wrap having last stored a non-null target, since the call goes straight to
            // mDelegate.
            mDelegate.onCheckedChanged(callbackArg_0, callbackArg_1);
        }
    }
}
