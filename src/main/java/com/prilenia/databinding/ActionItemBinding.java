/*
 * Connects a dialog layout of one frame and three views to an ErrorDialogFragment item, copying
 * its text into the two text views and calling its dismissWithAction when the button is clicked.
 * setItem, or a field-0 notice from the registered item, sets dirty bits and asks for a rebind.
 * executeBindings then reads and clears those bits under the object lock and updates only the
 * views the set bits cover.
 */
package com.prilenia.databinding;

import com.prilenia.listeners.ClickBinding.ClickCallback;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds an ErrorDialogFragment's titleText and subtitle and routes the negative button's click to it.
 */
public class ActionItemBinding extends com.prilenia.databinding.DialogButtonsBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final FrameLayout mboundView0;
    /**
     * Built once in the constructor with source id 1 and this binding as the callback, so clicks
     * reach onViewClicked; it is attached to the button only on a full rebind.
     */
    private final View.OnClickListener mCallback2;

    public ActionItemBinding(
            DataBindingComponent bindingComponent,
            View root) {
        // With no id table, mapBindings fills four slots from the tagged views: slot 0 is the root
        // frame, and slots 1 to 3 are passed to the parent constructor in the order it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }
    private ActionItemBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                );
        // Tags are cleared once the views are mapped, and invalidateAll comes last so the first
        // full bind is queued only after every view field is set.
        this.positiveButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        mCallback2 = new com.prilenia.listeners.ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for everything; it is the only bit that wires the click listener,
                // while the text update runs for either 0x1 or 0x2.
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
        // Only id 32 is accepted, the same id setItem announces; any other id leaves state
        // untouched and returns false.
        if (32 == variableId) {
            setItem((com.prilenia.ui8.error.fragment.ErrorDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.prilenia.ui8.error.fragment.ErrorDialogFragment Item) {
        // Registers the item as observed field 0, so its change notices come back through
        // onFieldChange and onItemChanged.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((com.prilenia.ui8.error.fragment.ErrorDialogFragment) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(com.prilenia.ui8.error.fragment.ErrorDialogFragment Item, int fieldId) {
        // Only field id 0 from the item marks it dirty; other ids return false and cause no
        // rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        com.prilenia.ui8.error.fragment.ErrorDialogFragment item = mItem;
        String itemSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no item, both strings stay null, so both text views are cleared on the next
                // bind.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subtitle
                    itemSubtitle = item.getMessage();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.positiveButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, itemTitle);
        }
    }

    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
        // item
        com.prilenia.ui8.error.fragment.ErrorDialogFragment item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = (item) != (null);
        // With no item set, the click does nothing; sourceId is not checked because this binding
        // has one callback.
        if (itemJavaLangObjectNull) {

            item.dismissWithAction();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
