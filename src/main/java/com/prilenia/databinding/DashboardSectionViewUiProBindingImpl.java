/*
 * Builds the binding in two steps: the public constructor has mapBindings fill a six-slot view
 * array using the static id table, and the private constructor passes slots 1 to 5 to the
 * superclass and keeps slot 0 as the card root. It ends with invalidateAll, which sets the flags
 * and requests a rebind. A pass of executeBindings then clears the flags, after which
 * hasPendingBindings reports false.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.dashboard.sections.DashboardSectionViewModel;
import com.prilenia.uipro.dashboard.sections.utils.DashboardCircleIndicator;
import com.lordemex.android.R;

/**
 * Binding for a dashboard section. It has no binding expressions, so the view model is only
 * stored.
 */
public class DashboardSectionViewUiProBindingImpl extends DashboardSectionViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the array from mapBindings. The indices must match the
     * casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    private final CardView rootView;

    /**
     * Nonzero means a pass is pending. The constructor sets -1, and invalidateAll then replaces it
     * with 2 until executeBindings clears it.
     */
    private long mDirtyFlags;

    public DashboardSectionViewUiProBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // 6 slots cover the root at 0 plus the five table entries at 1 to 5, so the count must
        // stay above the highest index.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field count of 0 means no observable is ever registered, so no change can mark
        // anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so a pass only clears the flags.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object viewModel) {
        boolean variableSet = true;
        // Here the view model variable id is 3, not 31 as in the other bindings.
        if (3 == variableId) {
            this.setViewModel((DashboardSectionViewModel)viewModel);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model without dirty bits or a rebind, since nothing in the layout reads it.
     */
    @Override
    public void setViewModel(final DashboardSectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private DashboardSectionViewUiProBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot 5 is circleIndicator, 3 itemsRV, 4 noItemsTV, 2 selectItemsIB and 1 titleTV, as the
        // static table assigns them.
        super(dataBindingComponent, view, 0, (DashboardCircleIndicator)array[5], (RecyclerView)array[3], (TextView)array[4], (ImageButton)array[2], (TextView)array[1]);
        this.mDirtyFlags = -1L;
        this.rootView = (CardView)array[0];
        this.rootView.setTag((Object)null);
        this.setRootTag(view);
        // Runs last, so the first rebind is requested only after every field is assigned.
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.titleTV, 1);
        DashboardSectionViewUiProBindingImpl.sViewsWithIds.put(R.id.selectItemsIB, 2);
        DashboardSectionViewUiProBindingImpl.sViewsWithIds.put(R.id.itemsRV, 3);
        DashboardSectionViewUiProBindingImpl.sViewsWithIds.put(R.id.noItemsTV, 4);
        DashboardSectionViewUiProBindingImpl.sViewsWithIds.put(R.id.circleIndicator, 5);
    }
}
