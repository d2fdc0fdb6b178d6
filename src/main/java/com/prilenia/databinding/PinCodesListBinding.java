/*
 * Binds a pin code list screen to two view models: one supplies the observable list of pin code
 * items and its item binding, and the other receives add-button clicks. Setters and list change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views whose bits are set. The list is
 * observed in local field slot 0, so a change to its contents comes back through onFieldChange and
 * marks it dirty again.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.devices.pinCodes.PinCodeItemViewModel;
import com.prilenia.ui8.pincodemanagement.pincodes.PinCodeListActions;
import com.prilenia.ui8.pincodemanagement.pincodes.PinCodeListViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class PinCodesListBinding extends PinCodesBinding implements ClickBinding.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mClickListener;
    /**
     * Bits: 1 means the list contents changed, 2 the actions view model was set, 4 the list view
     * model was set, and 8 a full rebind was requested. It starts at -1 and invalidateAll in the
     * constructor sets it to 8.
     */
    private long mDirtyFlags;
    private final Button mAddButton;
    private final TextView mEmptyText;
    private final FrameLayout mRootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the swipe refresh layout is looked up by id, into slot 4. Slots 0 to 3 hold the
        // tagged views, whose tags the constructor then clears.
        sparseIntArray.put(R.id.swipeRefreshLayout, 4);
    }

    public PinCodesListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PinCodesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local field slots, matching the single
        // updateRegistration(0, ...) in executeBindings.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[4]);
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mRootLayout = frameLayout;
        frameLayout.setTag(null);
        Button button = (Button) bindings[2];
        this.mAddButton = button;
        button.setTag(null);
        TextView textView = (TextView) bindings[3];
        this.mEmptyText = textView;
        textView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Built with this binding as its callback and source id 1; onViewClicked never looks at
        // the source id.
        this.mClickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits. Bit 8 alone passes both the 13 and the 8
            // masks in executeBindings, so the list is reloaded and the click listener is set.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returning true reports a bound value as changed, which leads to a rebind. Any fieldId other
     * than 0 is ignored.
     */
    private boolean onChangePinCodes(DiffObservableList<PinCodeItemViewModel> pinCodes, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangePinCodes((DiffObservableList) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 20 is the same property id that setPincodesListViewModel reports to
        // notifyPropertyChanged. Any unmatched id returns false, so the variable is not applied.
        if (20 == variableId) {
            setPincodesListViewModel((PinCodeListActions) variable);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setPincodeViewModel((PinCodeListViewModel) variable);
        }
        return true;
    }

    @Override
    public void setPincodesListViewModel(PinCodeListActions pincodeListViewModel) {
        this.pincodeListViewModel = pincodeListViewModel;
        synchronized (this) {
            // Bit 2 is in neither mask that executeBindings tests, so setting only this view model
            // refreshes no view. Clicks still see it because onViewClicked reads the field when it
            // runs.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setPincodeViewModel(PinCodeListViewModel pincodeViewModel) {
        this.pincodeViewModel = pincodeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        DiffObservableList<PinCodeItemViewModel> pinCodes = null;
        ItemBinding itemBinding = null;
        // With no view model or a null list, listEmpty stays false, so the empty text is hidden rather
        // than shown.
        boolean listEmpty = false;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Copy and clear happen under one lock, so bits set while bindings run are kept for
            // the next pass.
            this.mDirtyFlags = 0;
        }
        PinCodeListViewModel viewModel = this.pincodeViewModel;
        // Mask 13 is bits 1, 4 and 8. Example: after setPincodeViewModel alone, j is 4, so 13 & 4
        // = 4 reloads the list while 8 & 4 = 0 leaves the click listener alone.
        if ((13 & j) != 0) {
            if (viewModel != null) {
                pinCodes = viewModel.items;
                itemBinding = viewModel.itemBinding;
            }
            // Called even when pinCodes is null, so slot 0 stops observing a list left from an
            // earlier view model.
            updateRegistration(0, pinCodes);
            if (pinCodes != null) {
                listEmpty = pinCodes.isEmpty();
            }
        }
        if ((8 & j) != 0) {
            this.mAddButton.setOnClickListener(this.mClickListener);
        }
        if ((j & 13) != 0) {
            ViewBindingAdapters.setVisibleIf(this.mEmptyText, listEmpty);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, pinCodes, null, null, null, null);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // Null until setPincodesListViewModel is called, so a click before then does nothing.
        PinCodeListActions viewModel = this.pincodeListViewModel;
        if (viewModel != null) {
            viewModel.onAddPinCodeClicked();
        }
    }
}
