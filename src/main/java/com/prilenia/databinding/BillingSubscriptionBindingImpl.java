/*
 * Binds a subscription footer layout (a root ConstraintLayout, a check box, a price text and two
 * buttons) to a BillingPlanFooterViewModel, and sends clicks and checks to that model's presenter.
 * Four ObservableBoolean fields of the model are registered as local fields 0 to 3, and each
 * change ORs one bit into mDirtyFlags. setViewModel adds bit 0x10 and invalidateAll sets bit 0x20.
 * executeBindings takes and clears the flags under the lock, rereads only the values whose masks
 * match, and pushes them into the views. User events come back through ClickBinding and
 * CheckedChangeBinding source ids into onViewClicked and onCheckedAt.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.prilenia.listeners.CheckedChangeBinding;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.services.billing.BillingPlanFooterViewModel;
import com.prilenia.ui8.services.billing.BillingPlanPresenter;

public class BillingSubscriptionBindingImpl extends BillingCheckBinding implements ClickBinding.ClickCallback, CheckedChangeBinding.CheckedCallback {

    /**
     * Both tables are null, so mapBindings finds all five views by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // writes the checkbox state back into the view model
    private InverseBindingListener mCheckedBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the box's current state and stores it in viewModel.isLoading, the same
            // ObservableBoolean that executeBindings later feeds to setChecked. A null model or a
            // null field drops the change without effect.
            boolean mAutoRenewIsChecked = checkBox.isChecked();
            BillingPlanFooterViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            ObservableBoolean viewModelIsAgreed = null;
            boolean viewModelJavaLangObjectNull1 = false;



            viewModelJavaLangObjectNull1 = (viewModel) != (null);
            if (viewModelJavaLangObjectNull1) {




                viewModelIsAgreed = viewModel.isLoading;

                viewModelJavaLangObjectNull = (viewModelIsAgreed) != (null);
                if (viewModelJavaLangObjectNull) {




                    // If the value actually changes, set() notifies the registration in slot 1.
                    // That sets dirty bit 0x2 and schedules a rebind that pushes the same value
                    // back to the box.
                    viewModelIsAgreed.set(((mAutoRenewIsChecked)));
                }
            }
        }
    };
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 are the four observed fields, 0x10 is a new view model and 0x20
     * is a full rebind. The initial -1 (all bits) is replaced by 0x20 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final TextView mPriceText;
    @NonNull
    private final Button mBuyButton;
    // listeners
    private final View.OnClickListener mBuyListener;
    private final View.OnClickListener mCancelListener;
    private final CompoundButton.OnCheckedChangeListener mCheckedListener;
    private final View.OnClickListener mPriceListener;

    public BillingSubscriptionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BillingSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are passed for the observed booleans. The views at binding indices 3
        // and 1 become the parent's button and checkBox; index 0 is the root, 2 the price text and
        // 4 the second button.
        super(bindingComponent, root, 4
            , (Button) bindings[3]
            , (CheckBox) bindings[1]
            );
        // The binding tags were only needed by mapBindings to locate the views, so each one is
        // cleared after capture.
        this.button.setTag(null);
        this.checkBox.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mPriceText = (TextView) bindings[2];
        this.mPriceText.setTag(null);
        this.mBuyButton = (Button) bindings[4];
        this.mBuyButton.setTag(null);
        setRootTag(root);
        // listeners
        mBuyListener = new ClickBinding(this, 3);
        // Each listener carries the source id that its callback receives: 2 for the price text, 3
        // and 4 for the two buttons, and 1 for the check box.
        mCancelListener = new ClickBinding(this, 4);
        mCheckedListener = new CheckedChangeBinding(this, 1);
        mPriceListener = new ClickBinding(this, 2);
        // This only schedules the first bind; the views receive values when executeBindings later
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough, because 0x20 falls inside every mask
                // executeBindings tests (0x31, 0x32, 0x34, 0x38). This one bit reruns every block
                // and is the only bit that attaches the listeners and the strike-through.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a lone 0x10 left by setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and leaves the binding
        // untouched.
        if (BR.viewModel == variableId) {
            setViewModel((BillingPlanFooterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BillingPlanFooterViewModel ViewModel) {
        // Bit 0x10 is in all four field masks, so a new model rereads every field and moves every
        // registration to the new model's observables. A null model binds false to the check box
        // and enabled state, hides the root, and sets the first button to GONE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot is the index given to updateRegistration in executeBindings: 0 is isVisible, 1
        // is isLoading, 2 is isProgressVisible and 3 is isEnabled. The handlers are matched by
        // slot only.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelActive((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPending((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTrial((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
        // An ObservableBoolean reports fieldId 0 from set(). Any other id returns false, and no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActive(ObservableBoolean ViewModelActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPending(ObservableBoolean ViewModelPending, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrial(ObservableBoolean ViewModelTrial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillingPlanFooterViewModel viewModel = mViewModel;
        boolean viewModelIsVisibleGet = false;
        boolean viewModelIsAgreedGet = false;
        int viewModelIsProgressVisibleViewVisibleViewGone = 0;
        boolean viewModelIsEnabledGet = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 is the field bit 0x1 plus 0x10 and 0x20. A lone isVisible change (flags
            // 0x1) enters only this block and the matching view block below.
            if ((dirtyFlags & 0x31L) != 0) {

                    ObservableBoolean viewModelIsVisible = ((viewModel) != (null)) ? viewModel.isVisible : null;
                    // Moves slot 0's listener from any previously observed object to this one, or
                    // removes it when the value is null, so later isVisible changes set bit 0x1.
                    updateRegistration(0, viewModelIsVisible);


                    if (viewModelIsVisible != null) {
                        viewModelIsVisibleGet = viewModelIsVisible.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    ObservableBoolean viewModelIsAgreed = ((viewModel) != (null)) ? viewModel.isLoading : null;
                    updateRegistration(1, viewModelIsAgreed);


                    if (viewModelIsAgreed != null) {
                        viewModelIsAgreedGet = viewModelIsAgreed.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    ObservableBoolean viewModelIsProgressVisible = ((viewModel) != (null)) ? viewModel.isProgressVisible : null;
                    updateRegistration(2, viewModelIsProgressVisible);


                    boolean viewModelIsProgressVisibleGet = false;
                    if (viewModelIsProgressVisible != null) {
                        viewModelIsProgressVisibleGet = viewModelIsProgressVisible.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsProgressVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // true maps to View.VISIBLE; false, or a missing model or field, maps to
                    // View.GONE.
                    viewModelIsProgressVisibleViewVisibleViewGone = ((viewModelIsProgressVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    ObservableBoolean viewModelIsEnabled = ((viewModel) != (null)) ? viewModel.isEnabled : null;
                    updateRegistration(3, viewModelIsEnabled);


                    if (viewModelIsEnabled != null) {
                        viewModelIsEnabledGet = viewModelIsEnabled.get();
                    }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // button gets the listener with id 3, and mBuyButton the one with id 4. Keep
            // these pairings when renaming.
            this.button.setOnClickListener(mBuyListener);
            // Both the CheckedChangeBinding and the inverse listener are attached. A user toggle
            // first reaches onCheckedAt (and from there the presenter) and then writes isLoading
            // through mCheckedBinding.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, mCheckedListener, mCheckedBinding);
            this.mPriceText.setOnClickListener(mPriceListener);
            // Strike-through is a constant, so it is applied only on a full rebind.
            ViewBindingAdapters.setStrikeThrough(this.mPriceText, true);
            this.mBuyButton.setOnClickListener(mCancelListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.button.setVisibility(viewModelIsProgressVisibleViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // setChecked touches the box only when its state differs, which stops the write-back
            // from mCheckedBinding from looping.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelIsAgreedGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.mRoot, viewModelIsVisibleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null model or field leaves viewModelIsEnabledGet false, which disables mBuyButton.
            this.mBuyButton.setEnabled(viewModelIsEnabledGet);
        }
    }
    // callback impls
    @Override
    public final void onCheckedAt(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId is not read here; the single checked binding uses id 1. The new state goes to
        // presenter.setAgreed, and nothing happens when the model or presenter is null.
        BillingPlanFooterViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        BillingPlanPresenter viewModelPresenter = null;
        boolean viewModelJavaLangObjectNull1 = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelPresenter = viewModel.presenter;

            viewModelJavaLangObjectNull1 = (viewModelPresenter) != (null);
            if (viewModelJavaLangObjectNull1) {




                viewModelPresenter.setAgreed(callbackArg_1);
            }
        }
    }
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // The presenter is fetched at click time, so a model swapped after binding is honoured. A
        // null model or presenter makes any click do nothing, and an id not listed is ignored.
        switch(sourceId) {
            case 2:
            {
                BillingPlanFooterViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    BillingPlanPresenter viewModelPresenter = viewModel.presenter;
                    if ((viewModelPresenter) != (null)) {
                        viewModelPresenter.onLoadError();
                    }
                }
                break;
            }
            case 3:
            {
                BillingPlanFooterViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    BillingPlanPresenter viewModelPresenter = viewModel.presenter;
                    if ((viewModelPresenter) != (null)) {
                        viewModelPresenter.onBackPressed();
                    }
                }
                break;
            }
            case 4:
            {
                BillingPlanFooterViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    BillingPlanPresenter viewModelPresenter = viewModel.presenter;
                    if ((viewModelPresenter) != (null)) {
                        viewModelPresenter.onContinueClicked();
                    }
                }
                break;
            }
        }
    }
}
