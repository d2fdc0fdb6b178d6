/*
 * Concrete data binding for a network-settings row: it maps seven views from the inflated root,
 * shows a SettingViewData item's name, value text and icons, and forwards row clicks to the item.
 * setItem stores the item and sets a dirty bit. The item's observable fields hasExtraIcon,
 * hasValue and isRedirect report changes through onFieldChange, which sets their own bits.
 * executeBindings takes and clears the bits under the object's lock and updates only the views
 * whose masks match. Clicks come back through a ClickBinding to onViewClicked.
 */
package com.prilenia.databinding;

import android.view.View;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.settings.network.interfacesettings.SettingViewData;

public class NetworkSettingsItemBinding extends NetworkLabelItemBinding implements ClickBinding.ClickCallback {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps two layout view ids to slots 5 and 6 of the array that mapBindings fills, so those
     * views are found by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.lordemex.android.R.id.linearLayout2, 5);
        sViewsWithIds.put(com.lordemex.android.R.id.separator, 6);
    }

    /**
     * Root layout kept only in this class; executeBindings attaches the row's click handler to it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private final android.view.View.OnClickListener mCallback1;

    public NetworkSettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Locates the seven views (array size 7) under the root and hands the array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NetworkSettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three is the count of observable local fields, registered as slots 0 to 2 in
        // executeBindings; array slots 1 to 6 go to the superclass views and slot 0 is the root
        // layout kept here.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // The tags of the mapped views are reset to null once the array has been built.
        this.nameText.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusIcon.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to onViewClicked, which ignores it because this row has a single
        // click target.
        mCallback1 = new ClickBinding(this, 1);
        // Schedules the first bind before any item is set, so that pass writes null texts and
        // false visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone forces a full rebind, because every mask tested in
                // executeBindings (0x1f, 0x18, 0x19, 0x1a, 0x1c, 0x10) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted and routed to setItem, where the cast throws
        // ClassCastException if the value is not a SettingViewData; any other id returns false.
        if (30 == variableId) {
            setItem((SettingViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(SettingViewData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 marks the item itself as changed; it lies in masks 0x18, 0x19, 0x1a and
            // 0x1c, so every item property is reread.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property 30, the same id setVariable accepts, before scheduling the rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for hasExtraIcon, 1 for
        // hasValue, 2 for isRedirect; an unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeSwitchOne((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSwitchThree((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSwitchTwo((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSwitchOne(androidx.databinding.ObservableField<java.lang.Boolean> SwitchOne, int fieldId) {
        // Only a change reported with fieldId 0 counts; bit 0x1 matches only masks 0x1f and 0x19,
        // so only iconView visibility is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwitchThree(androidx.databinding.ObservableField<java.lang.Boolean> SwitchThree, int fieldId) {
        // Bit 0x2 matches only masks 0x1f and 0x1a, so a hasValue change updates nameText
        // visibility without resetting its text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwitchTwo(androidx.databinding.ObservableField<java.lang.Boolean> SwitchTwo, int fieldId) {
        // Bit 0x4 matches only masks 0x1f and 0x1c, so an isRedirect change updates statusIcon
        // visibility alone.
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
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean iconViewItemHasExtraIcon = false;
        com.prilenia.uipro.settings.network.interfacesettings.SettingViewData Item = mItem;
        androidx.databinding.ObservableField<java.lang.Boolean> switchThreeItemIsRedirect1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> iconViewItemHasExtraIcon1 = null;
        java.lang.String detailTextItemName = null;
        java.lang.Integer iconViewItemExtraIcon1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> nameTextItemHasValue1 = null;
        boolean nameTextItemHasValue2 = false;
        java.lang.String nameTextItemValueString1 = null;
        boolean switchThreeItemIsRedirect2 = false;

        // Example: after setItem the flags are 0x8; every inner mask contains 0x8, so all
        // properties are read and every view except the click handler is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (((dirtyFlags & 0x18L) != 0)) {

                // With a null item these locals stay null, so both texts are set to null and the
                // icon call receives a null resource.
                if (Item != null) {
                    // read item.extraIcon
                    iconViewItemExtraIcon1 = Item.getExtraIcon();
                    // read item.valueString
                    nameTextItemValueString1 = Item.getValueString();
                    // read item.name
                    detailTextItemName = Item.getName();
                }
            }
            if (((dirtyFlags & 0x19L) != 0)) {

                if (Item != null) {
                    // read item.hasExtraIcon
                    iconViewItemHasExtraIcon1 = Item.getHasExtraIcon();
                }
                // Runs even when Item is null, pointing slot 0 at the new observable or at null,
                // so a replaced item's old observable no longer feeds this slot.
                updateRegistration(0, iconViewItemHasExtraIcon1);


                // read safeUnbox(item.hasExtraIcon)
                iconViewItemHasExtraIcon = androidx.databinding.ViewDataBinding.safeUnbox(iconViewItemHasExtraIcon1 != null ? iconViewItemHasExtraIcon1.get() : null);
            }
            if (((dirtyFlags & 0x1aL) != 0)) {

                if (Item != null) {
                    // read item.hasValue
                    nameTextItemHasValue1 = Item.getHasValue();
                }
                // Slot 1 tracks hasValue, and its changes return through onFieldChange case 1.
                updateRegistration(1, nameTextItemHasValue1);


                // read safeUnbox(item.hasValue)
                nameTextItemHasValue2 = androidx.databinding.ViewDataBinding.safeUnbox(nameTextItemHasValue1 != null ? nameTextItemHasValue1.get() : null);
            }
            if (((dirtyFlags & 0x1cL) != 0)) {

                if (Item != null) {
                    // read item.isRedirect
                    switchThreeItemIsRedirect1 = Item.getIsRedirect();
                }
                // Slot 2 tracks isRedirect, and its changes return through onFieldChange case 2.
                updateRegistration(2, switchThreeItemIsRedirect1);


                // read safeUnbox(item.isRedirect)
                switchThreeItemIsRedirect2 = androidx.databinding.ViewDataBinding.safeUnbox(switchThreeItemIsRedirect1 != null ? switchThreeItemIsRedirect1.get() : null);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // nameText shows the item's value string, and detailText shows its name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextItemValueString1);
            ViewBindingAdapters.setImageResIfNotNull(this.iconView, iconViewItemExtraIcon1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, detailTextItemName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewBindingAdapters.setVisibleIf(this.nameText, nameTextItemHasValue2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.iconView, iconViewItemHasExtraIcon);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Wired only when bit 0x10 is set, because onViewClicked reads mItem at click time and
            // needs no rewiring when the item changes.
            ViewBindingAdapters.setOnThrottledClick(this.mboundView0, mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBindingAdapters.setVisibleIf(this.statusIcon, switchThreeItemIsRedirect2);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // Reads mItem at click time, so the click acts on the current item and does nothing when
        // no item is set.
        com.prilenia.uipro.settings.network.interfacesettings.SettingViewData item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.invokeClickAction();

        }
    }
    // dirty flags: 0x1 item.hasExtraIcon, 0x2 item.hasValue, 0x4 item.isRedirect, 0x8 item, 0x10 click listener
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
