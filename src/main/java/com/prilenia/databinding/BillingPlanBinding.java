/*
 * Binds one billing plan row. It pushes a BillingPlanItemViewModel's name, extra title and
 * description into three text views and its observable isChecked into a check box, and it writes
 * user toggles of the check box back into isChecked. Each change is recorded as a bit in
 * mDirtyFlags under a lock: 0x1 means isChecked changed, 0x2 means a new view model and 0x4 means
 * a full invalidate. When the requested rebind runs executeBindings, that method clears the bits
 * and refreshes only the views they cover. The isChecked observable is registered again on each
 * pass, so its changes reach onFieldChange and set bit 0x1.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.ui8.services.billing.BillingPlanItemViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class BillingPlanBinding extends BillingOptionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the price group is located by its id, into slot 5 of the bindings array. This is
        // why mapBindings below is asked for 6 slots.
        sViewsWithIds.put(R.id.billing_plan_price_group, 5);
    }
    // views
    private final RelativeLayout mboundView0;
    private final TextView mboundView3;
    private final TextView mboundView4;

    public BillingPlanBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the root and its bound views into a 6-slot array, whose entries 0 to 5 the
        // private constructor casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BillingPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves a single observed-field slot: slot 0, where executeBindings
        // registers isChecked. Array slots 1, 2 and 5 become the inherited check box, title text
        // and price group.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[5]
            );
        this.checkBox.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4, so the first pass sets every view and
        // attaches the check box listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every test in executeBindings (0x7, 0x6 and
                // 0x4) includes bit 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has views to refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((BillingPlanItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(BillingPlanItemViewModel ViewModel) {
        // The model goes into the inherited mBillingState field, which executeBindings and
        // checkedListener both read at the moment they run.
        this.mBillingState = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the texts and isChecked. The views change only
            // when the requested rebind runs, not here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable: the isChecked instance of the current view
        // model.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean EnabledChanged, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence viewModelName = null;
        boolean viewModelIsChecked = false;
        ObservableBoolean viewModelIsCheckedGet = null;
        CharSequence viewModelDescription = null;
        CharSequence viewModelExtraTitle = null;
        BillingPlanItemViewModel viewModel = mBillingState;

        // Example: a toggle that only flips isChecked leaves 0x1. That value passes this 0x7 test
        // but fails the 0x6 test, so the texts keep their values and only the check box is
        // refreshed.
        if ((dirtyFlags & 0x7L) != 0) {

                // Texts are read only for a new model or a full invalidate. With a null model they
                // stay null, and the three text views are given null.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                    // read viewModel.extraTitle
                    viewModelExtraTitle = viewModel.extraTitle;
                }

                if (viewModel != null) {
                    // read viewModel.isChecked
                    viewModelIsCheckedGet = viewModel.isChecked;
                }

                // Registering again on each pass moves observation from an old model's isChecked
                // to the current model's.
                updateRegistration(0, viewModelIsCheckedGet);

                // A missing model or observable leaves the check box set to unchecked (false).
                if (viewModelIsCheckedGet != null) {
                    // read viewModel.isChecked.get()
                    viewModelIsChecked = viewModelIsCheckedGet.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelIsChecked);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The inverse listener is attached only on a full invalidate (bit 0x4), which the
            // constructor always requests. It reads mBillingState when it fires, so a later model
            // swap needs no reattachment.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelName);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelExtraTitle);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelDescription);
        }
    }
    // writes the check box state back into viewModel.isChecked
    private InverseBindingListener checkedListener  = new InverseBindingListener(){

        // Copies the check box state into the current model's isChecked, and does nothing if the
        // model or the observable is null. If the value actually changes, the observable notifies
        // slot 0, bit 0x1 is set, and a rebind writes the same value back to the box.
        @Override
        public void onChange(){
            boolean isCheckedIsCheckedGet = checkBox.isChecked();
            BillingPlanItemViewModel viewModel = mBillingState;
            boolean viewModelJavaLangObjectNull = false;
            ObservableBoolean viewModelIsCheckedGet = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelIsCheckedGet = viewModel.isChecked;
                if ((viewModelIsCheckedGet) != (null)) {
                    // viewModel.isChecked.set(isChecked)
                    viewModelIsCheckedGet.set((isCheckedIsCheckedGet));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isChecked
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
