/*
 * Binds one scene device row: the view data's name goes into a text view and its selected flag
 * goes into a check box. The two values are Observable objects registered with updateRegistration,
 * so their changes reach onFieldChange, set a dirty bit and request a rebind without any lifecycle
 * owner. executeBindings copies and clears the bits, re-reads only the dirty values and writes
 * them to their views.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.uipro.scenes.editor.devices.data.SceneDeviceViewData;

/**
 * Layout for devices of a scene.
 *
 * The check box shows whether the device is selected.
 */
public class SceneDeviceItemBinding extends SceneDeviceCheckItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon and thermostat views are found by id into slots 3 to 5 and receive no bound
        // values.
        sViewsWithIds.put(com.lordemex.android.R.id.iconIV, 3);
        sViewsWithIds.put(com.lordemex.android.R.id.thermostatIV, 4);
        sViewsWithIds.put(com.lordemex.android.R.id.thermostatTV, 5);
    }

    private final ConstraintLayout mRoot;


    public SceneDeviceItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // Dirty flags to trigger an update when the viewData changes
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Dirty bits are 1 for selected, 2 for name, 4 for replaced view data and 8 for a full
            // refresh. Assigning 8 replaces the initial all-ones value, and 8 lies inside both
            // masks in executeBindings.
            mDirtyFlags = 8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // 30 is the id of the viewData variable
        if (30 == variableId) {
            // A value of another type throws ClassCastException, and other ids return false.
            setViewData((SceneDeviceViewData) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    // Changes of the observed fields are captured and a dirty flag is set to trigger a binding update.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the selected ObservableBoolean and slot 1 is the name ObservableField,
        // matching the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeName((ObservableField<String>) object, fieldId);
        }

        return false;
    }

    private boolean onChangeSelected(ObservableBoolean isSelected, int fieldId) {
        // Set dirty bit whenever field is changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeName(ObservableField<String> viewName, int fieldID) {
        // Only field id 0 sets the name bit; other ids leave the flags untouched and return false.
        if (fieldID == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void setViewData(SceneDeviceViewData viewData) {
        this.viewData = viewData;
        synchronized (this) {
            // Bit 4 makes both values be re-read from the new view data and moves both
            // registrations to its fields.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    // Applies the observed values of the view data to the views.
    @Override
    protected void executeBindings() {
        long dirtyBits = 0;
        boolean isSelected = false;
        String viewName = null;
        synchronized (this) {
            // Copying and clearing under the lock keeps changes that arrive mid-update for the
            // next pass.
            dirtyBits = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SceneDeviceViewData inner = viewData;

        // Example: only the name changed, so dirtyBits is 2. Mask 0xd misses and 0xe hits, so only
        // the name is re-read and written to nameView while the check box keeps its state.
        if ((dirtyBits & 0xf) != 0 ) {
            if ((dirtyBits & 0xd) != 0 ) {
                // With no view data, the slot is unregistered and isSelected stays false, so the
                // box is unchecked.
                ObservableBoolean field = inner != null ? inner.isSelected() : null;
                updateRegistration(0, field);
                if (field != null) {
                    isSelected = field.get();
                }
            }
            if ((dirtyBits & 0xe) != 0 ) {
                ObservableField<String> field = inner != null ? inner.getName() : null;
                updateRegistration(1, field);
                if (field != null) {
                    viewName = field.get();
                }
            }
        }

        if ((dirtyBits & 0xe) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewName);
        }
        if ((dirtyBits & 0xd) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, isSelected);
        }
    }

    private SceneDeviceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the ImageView from slot 3, the name TextView from slot 1, the
        // CheckBox from slot 2 and the thermostat views from slots 4 and 5. The 2 is the count of
        // observable slots.
        super(bindingComponent, root, 2, (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.CheckBox) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // Tags are cleared only on the root and the two views that receive bound values.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.nameView.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the first pass registers both fields and fills both views.
        invalidateAll();
    }

}
