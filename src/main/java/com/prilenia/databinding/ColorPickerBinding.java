/*
 * Binds a color dialog's two buttons: the positive button calls save and the negative button calls
 * close on the current view model. This goes through ClickBinding listeners with source ids 1 and
 * 2, which report back to onViewClicked. The three picker sub-layouts get their own bindings at
 * construction. No value is observed, so executeBindings only installs the listeners.
 */
package com.prilenia.databinding;

import com.prilenia.listeners.ClickBinding;

public class ColorPickerBinding extends SetColorDialogBinding implements ClickBinding.ClickCallback {

    /**
     * No layouts are included, so mapBindings receives null here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.colorWarmPicker, 4);
        sViewsWithIds.put(com.lordemex.android.R.id.colorColdPicker, 5);
        sViewsWithIds.put(com.lordemex.android.R.id.colorPicker, 6);
        sViewsWithIds.put(com.lordemex.android.R.id.titleTextView, 7);
    }

    private final android.widget.ScrollView scrollRoot;
    private final android.widget.LinearLayout contentLayout;
    private final android.view.View.OnClickListener coldPickerClickListener;
    private final android.view.View.OnClickListener warmPickerClickListener;

    public ColorPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the listeners are attached once. The 0x1 bit from
        // setViewModel changes nothing here because the listeners read mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.positiveButton.setOnClickListener(warmPickerClickListener);
            this.negativeButton.setOnClickListener(coldPickerClickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.prilenia.devices.colorpicker.ColorPickerContract viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNotNull = false;


        // Id 1 comes from warmPickerClickListener on positiveButton, and id 2 from
        // coldPickerClickListener on negativeButton. Any other id does nothing, and so does a
        // click while the view model is null.
        switch(sourceId) {
            case 1: {

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.save();
                }
                break;
            }
            case 2: {

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 20 is the only variable id this binding accepts, and it is routed to setViewModel; any
        // other id returns false.
        if (20 == variableId) {
            setViewModel((com.prilenia.devices.colorpicker.ColorPickerContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.prilenia.devices.colorpicker.ColorPickerContract ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    private ColorPickerBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               android.view.View view,
                               Object[] bindings
    ) {
        // Local field count 0 means nothing is observed. Each picker slot may be absent, so a
        // nested binding is created only when mapBindings found a view there; otherwise it is
        // null.
        super(bindingComponent, view, 0
                , bindings[5] != null ? com.prilenia.databinding.ColorTemperatureBinding.bind((android.view.View) bindings[5]) : null
                , bindings[6] != null ? com.prilenia.databinding.RgbBulbControlBinding.bind((android.view.View) bindings[6]) : null
                , bindings[4] != null ? com.prilenia.databinding.ColorTemperatureBinding.bind((android.view.View) bindings[4]) : null
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[7]
        );

        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        setRootTag(view);
        // listeners
        this.warmPickerClickListener = new com.prilenia.listeners.ClickBinding(this, 1);
        this.coldPickerClickListener = new com.prilenia.listeners.ClickBinding(this, 2);
        // Bind to view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, no field change can call for a rebind.
        return false;
    }
}
