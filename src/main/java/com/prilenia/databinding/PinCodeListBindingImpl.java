/*
 * Binds the PIN code list layout by mapping three view slots, with the recycler at 1 and the swipe
 * refresh layout at 2, and binds no expressions. The presenter and swipe state setters store their
 * value, set a dirty bit and request a rebind. executeBindings then only clears the flags, so no
 * view is changed by those values.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.prilenia.ui8.devices.pinCodes.PinCodesItemsState;
import com.prilenia.ui8.devices.pinCodes.PinCodesPresenterContract;

import com.lordemex.android.R;

/**
 * Binds layout fragment_pin_code_list_ui8: the PIN code list with pull to refresh.
 */
public class PinCodeListBindingImpl extends PinCodeListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.swipeRefresh, 2);
    }

    /**
     * Starting at -1 makes hasPendingBindings report true until the constructor's invalidateAll
     * replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public PinCodeListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PinCodeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (SwipeRefreshLayout) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks only the initial pass, and executeBindings clears it without touching
            // any view.
            mDirtyFlags = 0x1L;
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
        // Every variable id is refused here, so only the typed setters below store the presenter
        // or swipe state.
        return false;
    }

    @Override
    public void setPresenter(PinCodesPresenterContract presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Both setters share bit 0x2, which no code reads; it keeps hasPendingBindings true
            // until the next pass clears it.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setSwipeViewModel(PinCodesItemsState swipeViewModel) {
        this.swipeViewModel = swipeViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock that hasPendingBindings takes means a pending check never
        // sees a half-finished update.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
