/*
 * Binds the freemium billing view model to a plans screen: one ObservableBoolean from
 * getPlanSelected enables the restore button, and three click listeners send close, cancel and
 * continue calls to the view model. setViewModel, invalidateAll and onFieldChange set bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears the bits, re-registers the
 * boolean when 0x1, 0x2 or 0x4 is set, and wires the listeners and link movement only on a full
 * invalidation.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.listeners.ClickBinding.ClickCallback;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class BillingPlansBinding extends FreemiumBillingBinding implements ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sBillingPlans;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; all 7 views come from the id table below or from tags.
        sBillingPlans = null;
        // Only the toolbar container (5) and the plans list (6) are found by id; indices 0 to 4
        // are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.toolbarRL, 5);
        sViewsWithIds.put(com.lordemex.android.R.id.billingPlansRV, 6);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout2;

    /**
     * Listeners with ids 1, 2 and 3, created once in the constructor; 1 goes to closeButton, 2 to
     * billingButton and 3 to restoreButton.
     */
    @NonNull
    private final android.view.View.OnClickListener firstClickListener;
    @NonNull
    private final android.view.View.OnClickListener secondClickListener;
    @NonNull
    private final android.view.View.OnClickListener thirdClickListener;

    /**
     * Starts at -1, then the constructor's invalidateAll sets exactly 0x4, a bit that both masks
     * contain.
     */
    private long dirtyFlags = -1L;
    public BillingPlansBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sBillingPlans, sViewsWithIds));
    }
    /**
     * Slot 0 holds the ObservableBoolean; field id 0 sets bit 0x1, which triggers the 0x7
     * branches, and other ids are ignored.
     */
    private boolean onEnabledChanged(@NonNull androidx.databinding.ObservableBoolean suffix, int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock so changes arriving during the pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean enabled = null;
        final com.prilenia.ui8.register.freemium.billing.FreemiumBillingViewModel viewModel = this.viewModel;
        boolean viewModelA0P = false;

        // Mask 0x7 = boolean changed (0x1) + view model replaced (0x2) + full invalidation (0x4).
        if ((dirtyFlags & 0x7) != 0) {

                if (viewModel != null) {
                    // read viewModel.getRestoreEnabled()
                    enabled = viewModel.getPlanSelected();
                }
            // Follows the current ObservableBoolean; a null view model registers null, so the old
            // boolean is no longer observed.
            updateRegistration(0, enabled);


            // A null boolean leaves viewModelA0P false, so without a view model restoreButton is
            // disabled.
            if (enabled != null) {
                // read viewModel.getRestoreEnabled().get()
                viewModelA0P = enabled.get();
            }
        }
        // Listeners and link movement do not depend on data, so only a full invalidation applies
        // them.
        if ((dirtyFlags & 0x4) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.billingButton, this.secondClickListener);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.closeButton, this.firstClickListener);
            com.prilenia.common.binding.OldBaseTextBindingMethods.enableLinkMovement(this.titleView, true);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.restoreButton, this.thirdClickListener);
        }
        // restoreButton is enabled only while the getPlanSelected value is true.
        if ((dirtyFlags & 0x7) != 0) {

            this.restoreButton.setEnabled(viewModelA0P);
        }
    }
    /**
     * No included bindings, so only the local bits count.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    /**
     * Slot 0 is the only registration; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Routes by id: 1 (closeButton) calls fireClose, 2 (billingButton) calls fireCancel and 3
     * (restoreButton) calls onContinue. Other ids and a null view model do nothing.
     */
    @Override
    public final void onViewClicked(int sourceView, android.view.View callbackArg_0) {
        switch(sourceView) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.prilenia.ui8.register.freemium.billing.FreemiumBillingViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.fireClose();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.prilenia.ui8.register.freemium.billing.FreemiumBillingViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.fireCancel();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.prilenia.ui8.register.freemium.billing.FreemiumBillingViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onContinue();
                }
                break;
            }
        }
    }
    /**
     * Accepts only BR.viewModel; other ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.ui8.register.freemium.billing.FreemiumBillingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in mask 0x7, so a new view model re-reads and re-registers the boolean.
     */
    @Override
    public void setViewModel(@Nullable com.prilenia.ui8.register.freemium.billing.FreemiumBillingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Passes 1 local field slot; the view casts follow the parent's parameter order.
     */
    private BillingPlansBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.billingButton.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.titleView.setTag(null);
        this.restoreButton.setTag(null);
        setRootTag(root);
        // Each ClickBinding gets this binding as callback and its own id for the switch in
        // onViewClicked.
        this.firstClickListener = new ClickBinding(this, 1); 
        this.secondClickListener = new ClickBinding(this, 2); 
        this.thirdClickListener = new ClickBinding(this, 3); 
        // Full invalidation so the first pass sets listeners, link movement and the enabled state.
        invalidateAll();
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.getRestoreEnabled()
//   flag 1 (0x2L): viewModel
//   flag 2 (0x4L): invalidateAll
//flag mapping end
