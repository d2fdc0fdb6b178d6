/*
 * Binds three observable texts of a LimitViewModel into three TextViews, and routes four button
 * clicks and two long clicks to a LimitPresenter. Setters and observable callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later copies and clears those bits and
 * rereads only the values whose bits are set. It registers each observable under a local id, so
 * later changes come back through onFieldChange. Bit 0x40 is the full-rebind bit: invalidateAll
 * sets it, it is part of every mask, and it alone attaches the button listeners. The included
 * title bar is invalidated, queried and executed alongside this binding.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Implements both callback interfaces itself, so each ClickBinding or LongClickBinding built in
 * the constructor calls back here with its own id, and the two callback methods pick the presenter
 * method by that id.
 */
public class FragmentSetLimitBindingImpl extends FragmentSetLimitBinding implements com.prilenia.listeners.LongClickBinding.LongClickCallback, com.prilenia.listeners.ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The included title bar fills slot 8, which the constructor casts to BlindsTitleBarBinding
        // and hands to the superclass.
        sIncludes.setIncludes(0, new String[] {"back_title_bar"},
                new int[] {8},
                new int[] {com.lordemex.android.R.layout.back_title_bar});
        // No views are looked up by id; every bound view comes from the slots mapBindings fills.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows lowerLimitText, refreshed under mask 0x68.
     */
    private final android.widget.TextView mboundView1;
    /**
     * Shows upperLimitText, refreshed under mask 0x61.
     */
    private final android.widget.TextView mboundView4;
    /**
     * Shows timerText, refreshed under mask 0x62.
     */
    private final android.widget.TextView mboundView7;
    // listeners
    private final android.view.View.OnLongClickListener mCallback2;
    /**
     * Listener ids map to presenter calls: 1 down, 2 close (long click), 3 up, 4 open (long
     * click), 5 store, 6 off.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnLongClickListener mCallback4;

    public FragmentSetLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into a 9-slot array, which the private constructor
        // unpacks by casting each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSetLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable ids, 0 to 3, that onFieldChange handles. Slots 2, 3,
        // 6 and 5 become buttons one to four, so button three is slot 6 and button four is slot 5.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (com.prilenia.databinding.BlindsTitleBarBinding) bindings[8]
            );
        this.blindsButtonOne.setTag(null);
        this.blindsButtonTwo.setTag(null);
        this.blindsButtonThree.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.blindsButtonFour.setTag(null);
        // Makes this binding the parent of the title bar; invalidateAll, hasPendingBindings and
        // executeBindings below also forward to it.
        setContainedBinding(blindsIncludedLayout);
        // Tags the root view with this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.prilenia.listeners.LongClickBinding(this, 2);
        mCallback3 = new com.prilenia.listeners.ClickBinding(this, 3);
        mCallback1 = new com.prilenia.listeners.ClickBinding(this, 1);
        mCallback5 = new com.prilenia.listeners.ClickBinding(this, 5);
        mCallback6 = new com.prilenia.listeners.ClickBinding(this, 6);
        mCallback4 = new com.prilenia.listeners.LongClickBinding(this, 4);
        // Runs last, after every listener field is assigned, because the pass it schedules
        // attaches mCallback1 to mCallback6 under bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        blindsIncludedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (blindsIncludedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 20 goes to setSettingsViewModel and BR.viewModel to setBlindsViewModel; any other id
        // returns false and stores nothing, and a value of the wrong type fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (20 == variableId) {
            setSettingsViewModel((com.prilenia.devices.activities.blindsSettings.limit.LimitPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setBlindsViewModel((com.prilenia.devices.activities.blindsSettings.limit.LimitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsViewModel(com.prilenia.devices.activities.blindsSettings.limit.LimitPresenter BlindsSettingsViewModel) {
        // Bit 0x10 is set below, but no mask in executeBindings contains it, so no view is
        // redrawn; the callbacks read mBlindsSettingsViewModel when a button fires, so a new
        // presenter takes effect on the next click.
        this.mBlindsSettingsViewModel = BlindsSettingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Announces the change under id 20, the same id setVariable accepts for this setter.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setBlindsViewModel(com.prilenia.devices.activities.blindsSettings.limit.LimitViewModel BlindsViewModel) {
        this.mBlindsViewModel = BlindsViewModel;
        synchronized(this) {
            // Bit 0x20 lies in the 0x61, 0x62 and 0x68 masks, so a new view model makes the next
            // pass reread and re-register all three text observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        blindsIncludedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 upperLimitText, 1
        // timerText and 3 lowerLimitText, with 2 for title bar changes. Each handler sets its bit
        // only for fieldId 0, a whole-object change; any other fieldId or unknown local id returns
        // false and leaves the flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleFieldC((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeTitleFieldA((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeBackTitleBar((com.prilenia.databinding.BlindsTitleBarBinding) object, fieldId);
            case 3 :
                return onChangeTitleFieldB((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Reached for local id 3, lowerLimitText; bit 0x8 is picked up by mask 0x68.
     */
    private boolean onChangeTitleFieldB(androidx.databinding.ObservableField<java.lang.CharSequence> TitleFieldB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for local id 1, timerText; bit 0x2 is picked up by mask 0x62.
     */
    private boolean onChangeTitleFieldA(androidx.databinding.ObservableField<java.lang.CharSequence> TitleFieldA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for local id 0, upperLimitText; bit 0x1 is picked up by mask 0x61.
     */
    private boolean onChangeTitleFieldC(androidx.databinding.ObservableField<java.lang.CharSequence> TitleFieldC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for local id 2; the title bar's own views refresh through executeBindingsOn at the
     * end of each pass.
     */
    private boolean onChangeBackTitleBar(com.prilenia.databinding.BlindsTitleBarBinding BackTitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock before any read, so a change that arrives
        // mid-pass sets fresh bits and schedules another pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every branch below uses the same view model even if the setter runs during
        // the pass.
        com.prilenia.devices.activities.blindsSettings.limit.LimitViewModel blindsViewModel = mBlindsViewModel;
        java.lang.CharSequence blindsViewModelUpperLimitTextGet = null;
        java.lang.CharSequence blindsViewModelTimerTextGet = null;
        java.lang.CharSequence blindsViewModelLowerLimitTextGet = null;

        // 0x6b joins the full-rebind bit, the view-model bit and the three text bits. When none is
        // set the locals stay null, but the setText calls below are gated by the same bits and are
        // skipped too.
        if ((dirtyFlags & 0x6bL) != 0) {


            // For example, after setBlindsViewModel the flags hold 0x20, and 0x20 & 0x61 is
            // nonzero, so upperLimitText is reread. A timerText change alone sets 0x2, which
            // misses 0x61 and 0x68, so only mboundView7 is refreshed.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read blindsViewModel != null ? blindsViewModel.upperLimitText : null
                    androidx.databinding.ObservableField<java.lang.CharSequence> blindsViewModelUpperLimitText = null;
                    // read blindsViewModel != null ? blindsViewModel.upperLimitText : null
                    blindsViewModelUpperLimitText = ((blindsViewModel) != null) ? blindsViewModel.upperLimitText : null;

                    // Moves the listener for local id 0 onto the current observable, or drops it
                    // when the view model is null; later changes come back as onFieldChange(0,
                    // ...).
                    updateRegistration(0, blindsViewModelUpperLimitText);


                    // A null observable leaves the text null, and the TextView then shows nothing.
                    if (blindsViewModelUpperLimitText != null) {
                        // read blindsViewModel.upperLimitText.get()
                        blindsViewModelUpperLimitTextGet = blindsViewModelUpperLimitText.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read blindsViewModel != null ? blindsViewModel.timerText : null
                    androidx.databinding.ObservableField<java.lang.CharSequence> blindsViewModelTimerText = null;
                    // read blindsViewModel != null ? blindsViewModel.timerText : null
                    blindsViewModelTimerText = ((blindsViewModel) != null) ? blindsViewModel.timerText : null;

                    updateRegistration(1, blindsViewModelTimerText);


                    if (blindsViewModelTimerText != null) {
                        // read blindsViewModel.timerText.get()
                        blindsViewModelTimerTextGet = blindsViewModelTimerText.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read blindsViewModel != null ? blindsViewModel.lowerLimitText : null
                    androidx.databinding.ObservableField<java.lang.CharSequence> blindsViewModelLowerLimitText = null;
                    // read blindsViewModel != null ? blindsViewModel.lowerLimitText : null
                    blindsViewModelLowerLimitText = ((blindsViewModel) != null) ? blindsViewModel.lowerLimitText : null;

                    updateRegistration(3, blindsViewModelLowerLimitText);


                    if (blindsViewModelLowerLimitText != null) {
                        // read blindsViewModel.lowerLimitText.get()
                        blindsViewModelLowerLimitTextGet = blindsViewModelLowerLimitText.get();
                    }
            }
        }
        // Listeners are attached only on a full rebind. Buttons one and two also get long-click
        // listeners; buttons three and four get click listeners only.
        if ((dirtyFlags & 0x40L) != 0) {

            this.blindsButtonOne.setOnClickListener(mCallback1);
            this.blindsButtonOne.setOnLongClickListener(mCallback2);
            this.blindsButtonTwo.setOnClickListener(mCallback3);
            this.blindsButtonTwo.setOnLongClickListener(mCallback4);
            this.blindsButtonThree.setOnClickListener(mCallback6);
            this.blindsButtonFour.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, blindsViewModelLowerLimitTextGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, blindsViewModelUpperLimitTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, blindsViewModelTimerTextGet);
        }
        // Runs the title bar's pending bindings after this layout's, in the same pass.
        ViewDataBinding.executeBindingsOn(blindsIncludedLayout);
    }
    // Listener Stub Implementations
    @Override
    public final boolean onViewLongClicked(int sourceId , View callbackArg_0) {
        // Long clicks come only from ids 2 (button one) and 4 (button two). Each returns the
        // presenter's boolean result, and the result is false when no presenter is set or the id
        // is unknown.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // blindsSettingsViewModel != null
                boolean blindsSettingsViewModelJavaLangObjectNull = false;
                // blindsSettingsViewModel
                com.prilenia.devices.activities.blindsSettings.limit.LimitPresenter blindsSettingsViewModel = mBlindsSettingsViewModel;
                // blindsSettingsViewModel.onOpenTouched()
                boolean blindsSettingsViewModelOnOpenTouchedResult = false;




                blindsSettingsViewModelJavaLangObjectNull = (blindsSettingsViewModel) != (null);
                if (blindsSettingsViewModelJavaLangObjectNull) {


                    blindsSettingsViewModelOnOpenTouchedResult = blindsSettingsViewModel.onOpenTouched();
                }
            return blindsSettingsViewModelOnOpenTouchedResult;
            }
            case 2: {
                // localize variables for thread safety
                // blindsSettingsViewModel != null
                boolean blindsSettingsViewModelJavaLangObjectNull = false;
                // blindsSettingsViewModel
                com.prilenia.devices.activities.blindsSettings.limit.LimitPresenter blindsSettingsViewModel = mBlindsSettingsViewModel;
                // blindsSettingsViewModel.onCloseTouched()
                boolean blindsSettingsViewModelOnCloseTouchedResult = false;




                blindsSettingsViewModelJavaLangObjectNull = (blindsSettingsViewModel) != (null);
                if (blindsSettingsViewModelJavaLangObjectNull) {


                    blindsSettingsViewModelOnCloseTouchedResult = blindsSettingsViewModel.onCloseTouched();
                }
            return blindsSettingsViewModelOnCloseTouchedResult;
            }
        }
        return false;
    }
    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
    // Id 1 is button one and calls onDownPressed, 3 is button two and calls onUpPressed, 5 is
    // button four and calls onStorePressed, and 6 is button three and calls onOffPressed. With no
    // presenter set, a click does nothing.
    switch(sourceId) {
        case 5: {
            // localize variables for thread safety
            // blindsSettingsViewModel != null
            boolean blindsSettingsViewModelJavaLangObjectNull = false;
            // blindsSettingsViewModel
            com.prilenia.devices.activities.blindsSettings.limit.LimitPresenter blindsSettingsViewModel = mBlindsSettingsViewModel;


            blindsSettingsViewModelJavaLangObjectNull = (blindsSettingsViewModel) != (null);
            if (blindsSettingsViewModelJavaLangObjectNull) {




                blindsSettingsViewModel.onStorePressed();
            }
            break;
        }
        case 6: {
            // localize variables for thread safety
            // blindsSettingsViewModel != null
            boolean blindsSettingsViewModelJavaLangObjectNull = false;
            // blindsSettingsViewModel
            com.prilenia.devices.activities.blindsSettings.limit.LimitPresenter blindsSettingsViewModel = mBlindsSettingsViewModel;


            blindsSettingsViewModelJavaLangObjectNull = (blindsSettingsViewModel) != (null);
            if (blindsSettingsViewModelJavaLangObjectNull) {




                blindsSettingsViewModel.onOffPressed();
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // blindsSettingsViewModel != null
            boolean blindsSettingsViewModelJavaLangObjectNull = false;
            // blindsSettingsViewModel
            com.prilenia.devices.activities.blindsSettings.limit.LimitPresenter blindsSettingsViewModel = mBlindsSettingsViewModel;


            blindsSettingsViewModelJavaLangObjectNull = (blindsSettingsViewModel) != (null);
            if (blindsSettingsViewModelJavaLangObjectNull) {




                blindsSettingsViewModel.onUpPressed();
            }
            break;
        }
        case 1: {
            // localize variables for thread safety
            // blindsSettingsViewModel != null
            boolean blindsSettingsViewModelJavaLangObjectNull = false;
            // blindsSettingsViewModel
            com.prilenia.devices.activities.blindsSettings.limit.LimitPresenter blindsSettingsViewModel = mBlindsSettingsViewModel;


            blindsSettingsViewModelJavaLangObjectNull = (blindsSettingsViewModel) != (null);
            if (blindsSettingsViewModelJavaLangObjectNull) {




                blindsSettingsViewModel.onDownPressed();
            }
            break;
        }
    }
}
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blindsViewModel.upperLimitText
        flag 1 (0x2L): blindsViewModel.timerText
        flag 2 (0x4L): blindsIncludedLayout
        flag 3 (0x8L): blindsViewModel.lowerLimitText
        flag 4 (0x10L): blindsSettingsViewModel
        flag 5 (0x20L): blindsViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
