/*
 * Binds a view model with three observable fields, plus an action listener, to a layout holding
 * two text inputs, an image, a status text and a button. Setters and field changes set bits in a
 * shared dirty-flag mask under a lock and request a rebind; executeBindings takes and clears that
 * mask, then reads and pushes only the values whose bits are set. Text typed into the two inputs
 * flows back into the view model's fields through the two inverse listeners. Both a button click
 * and the keyboard done action call whatever listener is current. The click and done listeners and
 * the text watchers are attached only in a pass that carries the invalidate-all bit.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements both callback interfaces so the IndexedRunnable and ClickBinding built in the
 * constructor can call back into run and onViewClicked.
 */
public class FragmentSnMacUi8BindingImpl extends ManualAddControllerBinding implements com.prilenia.listeners.IndexedRunnable.IndexCallback, com.prilenia.listeners.ClickBinding.ClickCallback {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6, 7 and 8 of the bindings array, for views found by id rather than
     * by binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.snInput, 6);
        sViewsWithIds.put(com.lordemex.android.R.id.macInput, 7);
        sViewsWithIds.put(com.lordemex.android.R.id.progressBar, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Held here rather than in the superclass; it is set in the constructor and only ever given an
     * image in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView statusIcon;
    // listeners
    private final rx.functions.Action0 inputCallback;
    private final android.view.View.OnClickListener clickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener secondInputWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs after the text of ipInput changes and copies it into viewModel.macAddress; with no
        // view model, or a null macAddress field, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.macAddress.get()
            //         is viewModel.macAddress.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ipInput);
            // localize variables for thread safety
            boolean viewModelMacAddressJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> viewModelMacAddress = null;
            // Reads the field once into a local so that a concurrent setViewModel cannot swap it
            // between the null check and the set.
            com.prilenia.ui8.addcontroller.manual.SNMacObservables viewModel = FragmentSnMacUi8BindingImpl.this.viewModel;

            viewModelMacAddressJavaLangObjectNull = ((viewModel) != (null)) && ((viewModel.macAddress) != (null));
            if (viewModelMacAddressJavaLangObjectNull) {
                viewModelMacAddress = viewModel.macAddress;

                // Setting the field notifies the observer registered under local id 2, which marks
                // bit 0x4 and schedules a rebind that writes the value back to ipInput.
                viewModelMacAddress.set(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener firstInputWatcher = new androidx.databinding.InverseBindingListener() {
        // Mirror of the listener above: copies the text of portInput into viewModel.serialNumber,
        // and that change comes back as bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.serialNumber.get()
            //         is viewModel.serialNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(portInput);
            // localize variables for thread safety
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelSerialNumberJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> viewModelSerialNumber = null;
            com.prilenia.ui8.addcontroller.manual.SNMacObservables viewModel = FragmentSnMacUi8BindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            viewModelSerialNumberJavaLangObjectNull = (viewModelJavaLangObjectNull) && ((viewModel.serialNumber) != (null));
            if (viewModelSerialNumberJavaLangObjectNull) {
                viewModelSerialNumber = viewModel.serialNumber;

                viewModelSerialNumber.set(callbackArg_0);
            }
        }
    };

    public FragmentSnMacUi8BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a nine-slot array: tagged views land at indices 0
        // to 5 and the id-mapped views at 6 to 8.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSnMacUi8BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding tracks, matching local ids 0 to 2
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags the layout used to locate these views.
        this.addButton.setTag(null);
        this.ipInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[4];
        this.statusIcon.setTag(null);
        this.portInput.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        inputCallback = new com.prilenia.listeners.IndexedRunnable(this, 1);
        // Source ids 1 and 2 are passed back to run and onViewClicked, which ignore them.
        clickListener = new com.prilenia.listeners.ClickBinding(this, 2);
        // Forces the first pass to attach listeners and to read and observe every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone selects every branch: for example
                // 0x20 & 0x29 is nonzero, and so are 0x20 & 0x2a and 0x20 & 0x2c.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; this binding has no included bindings to
            // check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only these two variable ids are accepted; any other id returns false, telling the caller
        // this layout declares no such variable.
        if (17 == variableId) {
            setViewModel((com.prilenia.ui8.addcontroller.manual.SNMacObservables) variable);
        }
        else if (24 == variableId) {
            setListener((rx.functions.Action0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prilenia.ui8.addcontroller.manual.SNMacObservables ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of all three field masks, so a new view model re-reads and
            // re-registers every field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable rx.functions.Action0 Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x10 is in no mask tested by executeBindings; the callbacks read this.listener
            // when they fire, so a new listener takes effect with no rebind work.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 is serialNumber, 1 is hintDrawable, 2
        // is macAddress; an unknown id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onFirstTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onIconResChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onSecondTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 stands for a change of the whole observed object
    private boolean onFirstTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSerialNumber, int fieldId) {
        // Only a whole-value change sets bit 0x1; any other fieldId returns false, so no rebind
        // follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for the drawable field, setting bit 0x2.
     */
    private boolean onIconResChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelHintDrawable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for the mac field, setting bit 0x4.
     */
    private boolean onSecondTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMacAddress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a change arriving during this pass
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSerialNumberGet = null;
        java.lang.Integer viewModelHintDrawableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMacAddress = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSerialNumber = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelHintDrawable = null;
        java.lang.String viewModelMacAddressGet = null;
        com.prilenia.ui8.addcontroller.manual.SNMacObservables viewModel = this.viewModel;

        // 0x2f is the union of the three field masks below, so the whole read block is skipped
        // when only the listener bit is set.
        if ((dirtyFlags & 0x2fL) != 0) {
            // 0x29 is 0x20 for invalidate-all, 0x8 for the view model and 0x1 for serialNumber.
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.serialNumber
                    viewModelSerialNumber = viewModel.serialNumber;
                }
                // Called even with null, which drops the observer from a previous view model's
                // field so that only the current field stays observed.
                updateRegistration(0, viewModelSerialNumber);

                if (viewModelSerialNumber != null) {
                    // read viewModel.serialNumber.get()
                    viewModelSerialNumberGet = viewModelSerialNumber.get();
                }
            }
            // 0x2a is 0x20 | 0x8 | 0x2, covering hintDrawable.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.hintDrawable
                    viewModelHintDrawable = viewModel.hintDrawable;
                }
                updateRegistration(1, viewModelHintDrawable);

                if (viewModelHintDrawable != null) {
                    // read viewModel.hintDrawable.get()
                    viewModelHintDrawableGet = viewModelHintDrawable.get();
                }
            }
            // 0x2c is 0x20 | 0x8 | 0x4, covering macAddress.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.macAddress
                    viewModelMacAddress = viewModel.macAddress;
                }
                updateRegistration(2, viewModelMacAddress);

                if (viewModelMacAddress != null) {
                    // read viewModel.macAddress.get()
                    viewModelMacAddressGet = viewModelMacAddress.get();
                }
            }
        }
        // No setter sets 0x20, so this setup runs only after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.addButton.setOnClickListener(clickListener);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnImeDone(this.ipInput, inputCallback);
            // Only the inverse-binding slot is filled; the before, on and after text callbacks are
            // passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ipInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , secondInputWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.portInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , firstInputWatcher);
            com.prilenia.common.binding.OldBaseTextBindingMethods.highlightIfEnabled(this.statusText, this.statusText.getResources().getString(com.lordemex.android.R.string.ui8_m_enter_sn_mac_highlighted_area));
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // With no view model or a null field, viewModelMacAddressGet stays null and ipInput is
            // given null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ipInput, viewModelMacAddressGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The drawable value may be null when the view model or its field is absent.
            com.prilenia.ui.binding.ViewBindingAdapters.setImageResIfNotNull(this.statusIcon, viewModelHintDrawableGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.portInput, viewModelSerialNumberGet);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean listenerJavaLangObjectNull = false;
        // The source id and the clicked view are ignored; the listener is read once into a local
        // so it cannot turn null between the check and the call, and with no listener a click does
        // nothing.
        rx.functions.Action0 listener = this.listener;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.call();
        }
    }
    @Override
    public final void run(int sourceId) {
        // localize variables for thread safety
        boolean listenerJavaLangObjectNull = false;
        // Same body as the click callback: the done action calls the current listener, if any,
        // regardless of the source id.
        rx.functions.Action0 listener = this.listener;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.call();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
        flag 0 (0x1L): viewModel.serialNumber
        flag 1 (0x2L): viewModel.hintDrawable
        flag 2 (0x4L): viewModel.macAddress
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): listener
        flag 5 (0x20L): invalidate all
        flag mapping end*/
}
