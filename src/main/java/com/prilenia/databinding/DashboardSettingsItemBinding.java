/*
 * Binds one dashboard settings list item, a radio button inside a constraint layout, to a
 * DashboardSettingsItemView. The item's title becomes the button text, and isSelected sets the
 * checked state. No observables are registered, so the view refreshes only when setSettings or
 * invalidateAll sets a dirty bit and a binding pass runs.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.uipro.dashboardsettings.DashboardSettingsItemView;

public class DashboardSettingsItemBinding extends DashboardSettingsListItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;

    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a new settings item and bit 0x2 a full invalidation. The value -1 marks
     * everything dirty until the constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;

    public DashboardSettingsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean booleanIsSelected = false;
        String stringTitle = null;
        DashboardSettingsItemView item = this.settings;
        // Either bit reloads both values. With a null item, the button gets null text and is
        // unchecked.
        long mask = dirtyFlag & 3L;
        if (mask != 0L) {
            if (item == null) {
                // pass
            } else {
                booleanIsSelected = item.isSelected();
                stringTitle = item.getTitle();
            }
        }

        if (mask != 0L) {
            TextViewBindingAdapter.setText(this.radioButton, stringTitle);
            CompoundButtonBindingAdapter.setChecked(this.radioButton, booleanIsSelected);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bits. That is enough because mask 3 in
            // executeBindings treats both bits alike.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are zero local fields and no observable is registered, so there is nothing to
        // react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 13 is accepted, the same id that setSettings notifies.
        if (13 == variableId) {
            setSettings((DashboardSettingsItemView) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettings(DashboardSettingsItemView item) {
        this.settings = item;
        synchronized (this) {
            this.dirtyFlags |= 0x0001L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    private DashboardSettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] assists) {
        // Two views were mapped: index 0 is the root layout and index 1 the radio button that the
        // superclass owns.
        super(bindingComponent, root, 0, (android.widget.RadioButton) assists[1]);
        this.rootLayout = (ConstraintLayout) assists[0];
        this.rootLayout.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

}
