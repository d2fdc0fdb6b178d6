/*
 * Binds a layout made of a LinearLayout root and one Button to a DetectUrlViewModel, so that
 * pressing the button cancels detection on whichever model is set at that moment. A long of dirty
 * bits tracks what needs rebinding: setting the model raises 0x1 and full invalidation raises 0x2.
 * executeBindings, reached through requestRebind, takes and clears these bits and attaches the
 * click listener only when 0x2 was among them.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui8.adddevice.camera.advanced.DetectUrlViewModel;

public class AddDeviceButtonBinding extends DetectUrlDialogBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final Button button;
    @NonNull
    private final View.OnClickListener callback;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public AddDeviceButtonBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two slots are mapped: slot 0 is the root LinearLayout and slot 1 the button, as the
        // private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, AddDeviceButtonBinding.includes, AddDeviceButtonBinding.viewsWithIds));
    }

    private AddDeviceButtonBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] array) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout)array[0];
        this.rootLayout.setTag(null);
        this.button = (Button)array[1];
        this.button.setTag(null);
        setRootTag(root);
        // The listener is built once and reports source id 1, which onViewClicked ignores.
        this.callback = new ClickBinding(this, 1);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a change that arrives while bindings run raises fresh
            // bits for the next pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        // Only full invalidation attaches the listener; a new model (0x1) needs no work here
        // because the click handler reads the model field at click time.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.button.setOnClickListener(this.callback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void onViewClicked(final int sourceId, final View view) {
        // Reading the field once keeps the null check and the call on the same model even if
        // setDetectModel replaces it meanwhile; with no model a click does nothing.
        final DetectUrlViewModel detectModel = this.detectModel;
        if (detectModel != null) {
            detectModel.cancelDetection();
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        if (BR.viewModel == variableId) {
            this.setDetectModel((DetectUrlViewModel) variable);
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setDetectModel(@Nullable final DetectUrlViewModel detectModel) {
        this.detectModel = detectModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
