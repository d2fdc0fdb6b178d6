/*
 * Binds a permission-denied screen: a root layout, a status text view and two buttons. setListener
 * supplies an object whose observable permissionMessage fills the text, and setViewModel supplies
 * a presenter that receives the button clicks. Setters and field-change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and updates
 * only the views they cover. The two click listeners are attached once, on the initial bind.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui8.addcontroller.qr.permission.PermissionDeniedPresenter;
import com.prilenia.ui8.addcontroller.qr.permission.PermissionDeniedViewModel;

public class AddDeviceQrBindingImpl extends FragmentPermissionsDeniedBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // bit 0: listener text, bit 1: viewModel, bit 2: listener, bit 3: initial bind
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView statusText;
    private final Button firstButton;
    private final Button secondButton;
    /**
     * Each ClickBinding carries a source id (1 or 2) that onViewClicked uses to tell the buttons
     * apart.
     */
    private final View.OnClickListener mSecondClickListener;
    private final View.OnClickListener mFirstClickListener;

    public AddDeviceQrBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 4 views of the layout into the array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AddDeviceQrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching registration slot 0 used in
        // executeBindings.
        super(bindingComponent, root, 1);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        statusText = (TextView) bindings[1];
        statusText.setTag(null);
        firstButton = (Button) bindings[2];
        firstButton.setTag(null);
        secondButton = (Button) bindings[3];
        secondButton.setTag(null);
        setRootTag(root);
        mSecondClickListener = new ClickBinding(this, 2);
        mFirstClickListener = new ClickBinding(this, 1);
        // Schedules the first bind, which is the only pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces any other set bits, because bit 3 alone already makes
            // executeBindings refresh the text and the listeners.
            mDirtyFlags = 8;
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
        boolean variableSet = true;
        // Id 20 is routed to the presenter and BR.viewModel to the text source. An unknown id
        // returns false and changes nothing.
        if (20 == variableId) {
            setViewModel((PermissionDeniedPresenter) variable);
        } else if (BR.viewModel == variableId) {
            setListener((PermissionDeniedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PermissionDeniedPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        // Bit 1 is outside every mask in executeBindings, so this rebind changes no view. The
        // presenter is only read when a click arrives.
        super.requestRebind();
    }

    public void setListener(PermissionDeniedViewModel model) {
        this.listener = model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelText(ObservableField<String> viewModelText, int fieldId) {
        // Only fieldId 0 marks the text dirty. Any other id returns false, which triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so a change made during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PermissionDeniedViewModel model = listener;
        String viewModelTextText = null;
        ObservableField<String> viewModelText = null;

        // Example: the first bind after setListener gives 8|4 = 12, and 12 & 0xd is non-zero. A
        // later text change gives 1, and 1 & 0xd is also non-zero. setViewModel alone gives 2, and
        // 2 & 0xd = 0, so the text is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            if (model != null) {
                viewModelText = model.permissionMessage;
            }
            // Registering null when no listener is set drops any earlier observation, so an old
            // field no longer triggers rebinds.
            updateRegistration(0, viewModelText);

            if (viewModelText != null) {
                viewModelTextText = viewModelText.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelTextText);
        }
        // Only bit 3, which is set by invalidateAll, attaches the listeners. Text-only changes
        // leave them in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.firstButton.setOnClickListener(mFirstClickListener);
            this.secondButton.setOnClickListener(mSecondClickListener);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The presenter is read at click time, so a click before setViewModel, or after it
                // is set to null, does nothing.
                PermissionDeniedPresenter viewModel = this.viewModel;
                boolean viewModelNotNull3 = viewModel != null;
                if (viewModelNotNull3) {
                    viewModel.onSettingsClicked();
                }
                break;
            }
            case 2: {
                PermissionDeniedPresenter viewModel = this.viewModel;
                boolean viewModelNotNull4 = viewModel != null;
                if (viewModelNotNull4) {
                    viewModel.onDismissClicked();
                }
                break;
            }
        }
    }
}
