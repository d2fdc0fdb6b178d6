/*
 * Binds the select-timezone screen, whose views carry no expressions, so binding work consists of
 * keeping the included title bar binding in step. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the child binding held in listContent,
 * while this binding's own dirty bits are set by invalidateAll and by change reports on local
 * field 0 and are simply cleared when bindings run.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prilenia.ui8.register.account.location.selectTimezone.SelectTimezoneViewModel;

@SuppressLint("WrongConstant")
public class SelectTimezoneBindingImpl extends SelectTimezoneBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Seven binding slots (0–6); the title bar layout included in the root at slot 0 gets its
        // binding stored in slot 2.
        INCLUDES = new IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[] {"back_title_bar"}, new int[] {2},
                new int[] {com.lordemex.android.R.layout.back_title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Id-only views in slots 1 and 3–6; the slot 1 view is wrapped with
        // IncludedLayoutHolder.bind when present and passed as null otherwise.
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.loadingProgressLayout, 1);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.searchBarET, 3);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.searchEditText, 4);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.line, 5);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.timezonesRecyclerView, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SelectTimezoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    private SelectTimezoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (bindings[1] != null) ? IncludedLayoutHolder.bind((android.view.View) bindings[1]) : null
            , (TextInputLayout) bindings[3]
            , (TextInputEditText) bindings[4]
            , (RecyclerView) bindings[6]
            , (com.prilenia.databinding.ItemRowBinding) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers listContent as a child binding so it is rebound with this one.
        setContainedBinding(this.listContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a full rebind and requests one; the child is invalidated as well so both
                // refresh.
                mDirtyFlags = 0x4L;
        }
        listContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or the child still has unapplied changes.
        if (listContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((SelectTimezoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectTimezoneViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 reports through onChangeLoadingState; returning true makes the
                // library schedule a rebind.
                return onChangeLoadingState((com.prilenia.databinding.ItemRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(com.prilenia.databinding.ItemRowBinding LoadingState, int fieldId) {
        // Only fieldId 0 marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner so any LiveData it observes follows the screen's
        // lifecycle.
        listContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read, since no view here depends on them.
            mDirtyFlags = 0;
        }
        // The child's pending bindings are applied in the same pass.
        executeBindingsOn(listContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listContent
        flag 2 (0x4L): null
    flag mapping end*/
}
