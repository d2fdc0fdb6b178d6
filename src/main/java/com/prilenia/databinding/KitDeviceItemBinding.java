/*
 * Binds one CameraTypeItem to a single clickable TextView: the item's label is shown, and a tap
 * passes the item's device to the item's selection handler. Setters and invalidateAll record what
 * changed as bits in dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and updates only the affected parts of the view. The constructor must call invalidateAll so
 * that the first pass attaches the click listener, which later passes skip.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.dialog.ValueHandler;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;

public class KitDeviceItemBinding extends AddDeviceCameraBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener clickListener;
    private final TextView nameView;
    // bit 0x1: item changed, bit 0x2: initial binding pending
    private long dirtyFlags = -1L;

    public KitDeviceItemBinding(DataBindingComponent bindingComponent, View root) {
        // The layout has one bound view and no includes or id-mapped views, so the array holds
        // only the name TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private KitDeviceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameView = (TextView) bindings[0];
        this.nameView.setTag((Object) null);
        setRootTag(root);
        // Source id 1 is handed back to onViewClicked, which has a single action here and does not
        // check the id.
        clickListener = new com.prilenia.listeners.ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setItem that arrives while bindings
        // run sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final com.prilenia.ui8.adddevice.cameratype.CameraTypeItem viewModel = mViewModel;
        String viewModelLabel = null;

        // Mask 0x3 refreshes the label on either the first pass or an item change. For example,
        // setItem after the first pass leaves only 0x1, so the text updates but the listener is
        // not reattached. With a null item the label is set to null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.label
                viewModelLabel = viewModel.label;
            }
        }
        // The listener object never changes, so it is attached only on the initial pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.nameView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, viewModelLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        final com.prilenia.ui8.adddevice.cameratype.CameraTypeItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.selection
        ValueHandler<KitDevice> viewModelSelection = null;


        // A tap with no item set, or with an item that has no selection handler, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // viewModel.selection
            viewModelSelection = viewModel.selection;

            if (viewModelSelection != null) {
                viewModelSelection.handle(viewModel.device);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted, and a value of another type throws
        // ClassCastException. Other ids return false so the caller knows the variable was not
        // bound here.
        if (BR.viewModel == variableId) {
            setItem((com.prilenia.ui8.adddevice.cameratype.CameraTypeItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item in the inherited field, marks bit 0x1 and asks for a rebind, so the label
     * changes on the next binding pass rather than immediately.
     */
    public void setItem(com.prilenia.ui8.adddevice.cameratype.CameraTypeItem Item) {
        this.mViewModel = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
