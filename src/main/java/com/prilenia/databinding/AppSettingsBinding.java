/*
 * Looks up the views of an app settings dialog but never fills them. The id table maps five child
 * ids to slots in a six-slot array, with slot 0 as the root layout, and the parent constructor
 * receives the typed views from those slots. An UpdateFirmwareViewModel can be set through
 * setVariable, but no view reads it, so a rebind only clears the dirty bits.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;
import com.lordemex.android.BR;

public class AppSettingsBinding extends com.prilenia.databinding.DialogAppSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers decide which array entry each typed view comes from in the private
        // constructor; changing one means changing the matching cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appSettingsTitleTV, 1);
        sViewsWithIds.put(R.id.appSettingsSwitchTV, 2);
        sViewsWithIds.put(R.id.appSettingsSwitch, 3);
        sViewsWithIds.put(R.id.appSettingsMessageTV, 4);
        sViewsWithIds.put(R.id.closeBtn, 5);
    }

    public AppSettingsBinding(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }
    private AppSettingsBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Zero observed fields, because nothing in this layout listens for changes.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (Switch) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (Button) bindings[5]
                , (ConstraintLayout) bindings[0]
                );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Matched against the generated BR.viewModel id; any other id returns false.
        if (BR.viewModel == variableId) {
            setSettings((com.prilenia.uipro.dashboard.sections.firmware.UpdateFirmwareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettings(com.prilenia.uipro.dashboard.sections.firmware.UpdateFirmwareViewModel Settings) {
        // Stores the model without setting a dirty bit or asking for a rebind, since no bound
        // expression depends on it.
        this.viewModel = Settings;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the bits set by invalidateAll so hasPendingBindings turns false; no view is
            // touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settings
        flag 1 (0x2L): null
    flag mapping end*/
}
