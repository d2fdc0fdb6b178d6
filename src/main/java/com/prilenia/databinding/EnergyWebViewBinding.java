/*
 * Exposes a web view and a loading progress bar inside a frame layout, found by resource id, and
 * accepts an EnergyMonitoringViewModel through setVariable or setViewModel. The view model is only
 * stored: no expression in this layout reads it, so setting it marks nothing dirty and requests no
 * rebind. executeBindings therefore only clears the flags left by invalidateAll.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.prilenia.uipro.energymonitoring.EnergyMonitoringViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class EnergyWebViewBinding extends EnergyMonitoringBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsIds;
    
    static {
        (viewsIds = new SparseIntArray()).put(R.id.energyWebView, 1);
        // Slot 1 is the web view and slot 2 the progress bar, matching the casts in the private
        // constructor; the root frame takes slot 0.
        EnergyWebViewBinding.viewsIds.put(R.id.loadingPB, 2);
    }
    
    @NonNull
    private final FrameLayout container;
    private long dirtyFlags;
    
    public EnergyWebViewBinding(@NonNull final DataBindingComponent dtb, @NonNull final View view) {
        // Three slots: the root plus the two mapped views.
        this(dtb, view, ViewDataBinding.mapBindings(dtb, view, 3, EnergyWebViewBinding.includes, EnergyWebViewBinding.viewsIds));
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings
            // clears it.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        final boolean variableSet = false;
        // Any id other than BR.viewModel returns false, telling the caller this layout does not
        // declare that variable.
        if (BR.viewModel != variableId) {
            return variableSet;
        }
        this.setViewModel((EnergyMonitoringViewModel)variable);
        return true;
    }
    
    @Override
    public void setViewModel(@Nullable final EnergyMonitoringViewModel viewModel) {
        // No dirty bit or rebind request follows, because nothing on screen is bound to the view
        // model.
        this.viewModel = viewModel;
    }
    
    private EnergyWebViewBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View rootView, @NonNull final Object[] array) {
        super(bindingComponent, rootView, 0, (WebView)array[1], (ProgressBar)array[2]);
        // Stays -1 only until invalidateAll narrows it to 2.
        this.dirtyFlags = -1L;
        (this.container = (FrameLayout)array[0]).setTag((Object)null);
        this.setRootTag(rootView);
        this.invalidateAll();

    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
