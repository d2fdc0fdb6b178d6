/*
 * Concrete data binding for a scene activation row showing an ActivationItem's icon, description,
 * negation marker and observable title, with two click targets. setItem stores the item and sets
 * bit 0x2, the title observable reports through onFieldChange as bit 0x1, and invalidateAll sets
 * 0x4. executeBindings takes and clears these bits under the lock and rewrites only the views
 * whose masks match. Clicks on the container and on the badge icon reach onViewClicked with source
 * ids 1 and 2.
 */
package com.prilenia.databinding;

import android.view.View;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.uipro.scenes.details.data.ActivationItem;

public class SceneRedirectBinding extends SceneActivationItemBinding implements ClickBinding.ClickCallback {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only redirectIv is mapped by id, to slot 7 of the eight-entry array that mapBindings
        // fills.
        sViewsWithIds.put(com.lordemex.android.R.id.redirectIv, 7);
    }

    private final android.widget.LinearLayout mboundView0;

    private final android.widget.TextView mboundView5;

    private final android.view.View.OnClickListener mCallback3;

    private final android.view.View.OnClickListener mCallback4;

    public SceneRedirectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SceneRedirectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the title state registered as slot 0; array slots 1 to 4, 6
        // and 7 go to the superclass views, and slots 0 and 5 are kept here.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.badgeIcon.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Badge clicks carry source id 2 and container clicks carry source id 1, matching the
        // cases in onViewClicked.
        mCallback3 = new ClickBinding(this, 2);
        mCallback4 = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in every mask tested in executeBindings (0x7, 0x6, 0x4), so it forces a
                // full rebind as well as wiring the listeners.
                mDirtyFlags = 0x4L;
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
        // Only id 30 is accepted and routed to setItem; other ids return false.
        if (30 == variableId) {
            setItem((ActivationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ActivationItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 matches masks 0x7 and 0x6 but not 0x4, so a new item is redrawn without rewiring
            // the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        // Only fieldId 0 marks the title as changed; other ids return false and cause no rebind.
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
        // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsNegated = false;
        int itemIcon = 0;
        java.lang.String itemDescription = null;
        java.lang.String nameGet = null;
        com.prilenia.uipro.scenes.details.data.ActivationItem Item = mItem;
        androidx.databinding.ObservableField<java.lang.String> Name = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Example: a title-only change leaves flags 0x1; 0x1 & 0x6 is zero, so icon,
            // description and negation are neither reread nor written, and those views keep their
            // current content.
            if (((dirtyFlags & 0x6L) != 0)) {

                if (Item != null) {
                    // read item.isNegated
                    itemIsNegated = Item.isNegated();
                    // read item.description
                    itemDescription = Item.getDescription();
                    // read item.icon
                    itemIcon = Item.getIcon();
                }
            }
            // Runs for any dirty bit, so the title observable is looked up and re-registered on
            // every pass; a null item registers null and the subtitle becomes null.
            if (Item != null) {
                // read item.titleState
                Name = Item.getTitleState();
            }
            updateRegistration(0, Name);
            if (Name != null) {
                // read item.titleState.get()
                nameGet = Name.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // titleText receives the item's description, while the observable title goes to
            // subtitleText below.
            com.prilenia.ui.binding.ViewBindingAdapters.setImageResIfNotNull(this.iconView, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemDescription);
            // mboundView5, kept only in this class, is made visible according to the item's
            // negation flag.
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.mboundView5, itemIsNegated);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Wired only under 0x4, because the handlers read mItem at click time and need no
            // rewiring when the item changes.
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.container, mCallback4);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.badgeIcon, mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, nameGet);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // Read once per click, so the handler acts on the current item and does nothing when none
        // is set.
        com.prilenia.uipro.scenes.details.data.ActivationItem item = mItem;



        // Source ids other than 1 and 2 fall through the switch and do nothing.
        switch(sourceId) {
            case 1: {
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.invokeDeleteClicked();
                }
                break;
            }
            case 2: {
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.invokeRedirectClicked();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 item title state, 0x2 item, 0x4 click listeners
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
