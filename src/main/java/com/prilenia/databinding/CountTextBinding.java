/*
 * Binds one ServiceItem row: the item's title string resource goes into a text view, and a click
 * anywhere on the row passes the item's service to the item's listener. setViewModel and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings later copies and
 * clears those bits under the lock before touching any view. No observable fields are registered,
 * so a change to titleRes inside the same item is only shown once the item is set again or
 * everything is invalidated.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.servicescatalog.AlternativeService;
import com.prilenia.ui8.servicescatalog.ServiceItem;

public class CountTextBinding extends SimpleItemBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView countText;
    private final View.OnClickListener clickListener;
    // 0x1 view model, 0x2 rebind all
    private long dirtyFlags = -1L;

    public CountTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds the 2 bound views under the root, the LinearLayout and the TextView,
        // and returns them in an array indexed by binding slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CountTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);
        setRootTag(root);
        // Source id 1 comes back in onViewClicked. The listener is created once here and attached
        // on a full rebind.
        clickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the rebind-all bit 0x2 is set. Both masks in executeBindings include it, so
                // a full rebind attaches the click listener and also refreshes the text.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelAlternativeServiceTitleRes = 0;
        // item holds the last value passed to setViewModel.
        ServiceItem viewModel = item;

        // Mask 0x3 matches a view-model change (0x1) or a full rebind (0x2). A null item leaves
        // the resource id at 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelAlternativeServiceTitleRes = viewModel.titleRes;
            }
        }
        // The listener is attached only on a full rebind because it reads item when clicked, not
        // when bound.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.countText.setText(viewModelAlternativeServiceTitleRes);
        }
    }
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // item is read at click time, so the click acts on whichever item is bound now. A null
        // item or a null listener makes the click do nothing.
        final ServiceItem serviceItem = item;
        if((serviceItem != null)){
            final ValueHandler<AlternativeService> callback = serviceItem.listener;
            if((callback != null)){
                callback.handle(serviceItem.service);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only the viewModel variable id is accepted. Any other id returns false, telling the
            // caller that the variable does not belong to this layout.
            if (BR.viewModel == variableId) {
                setViewModel((ServiceItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(ServiceItem viewModel) {
        // The item is stored before bit 0x1 is set, so the next executeBindings sees the new
        // value. Observers of the viewModel property are then notified and a rebind is scheduled.
        this.item = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
