/*
 * Binds a filter selector card that has no data variables. The constructor pulls six views from
 * the inflated layout, hands the radio group, three radio buttons and a separator to
 * RadioGroupBinding, and keeps the card root privately. After that, the binding lifecycle only
 * clears a single invalidateAll flag.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FilterByBinding extends RadioGroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        // Ids map to slots 1 to 5; slot 0 is the CardView root, which is not in this table.
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.radioGroup, 1);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.filter_by_room_btn, 2);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.filter_by_type_btn, 3);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.filter_by_list_separator, 4);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.filter_by_list_btn, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public FilterByBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5, so an id given slot 6 needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    private FilterByBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow RadioGroupBinding's parameter order, not slot order: slot 5 comes first
        // and slot 1, the radio group, comes last.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The root card is not passed to RadioGroupBinding; clearing its tag removes the marker
        // mapBindings relied on.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables for this layout, any id is reported as bound and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind, so the pass only resets the flags, which makes hasPendingBindings
        // return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
