/*
 * Binds a layout with a coordinator root, a floating action button, a swipe-refresh container and
 * a recycler view to a ControllerListViewModel and a ControllerSelectView navigator. Setters and
 * observable callbacks set bits in mDirtyFlags and request a rebind. executeBindings then consumes
 * those bits and updates only the views the set bits affect. The button is visible only while the
 * view model's loading observable is true. Clicking it calls showLoading on the navigator, if one
 * is set.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.controllers.select.ControllerListViewModel;
import com.prilenia.ui8.controllers.select.ControllerSelectView;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class ControllersListBinding extends ControllerSelectBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the views with these layout ids at fixed slots in the bindings array: the
     * swipe-refresh layout at 2 and the recycler view at 3.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.controllers_list_recycler_view, 3);
    }

    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final FloatingActionButton refreshFab;
    // OnClickListeners
    @NonNull
    private final View.OnClickListener fabClickListener;

    /**
     * Dirty bits: 1 means the loading observable changed, 2 the navigator was set, 4 the view
     * model was set, 8 a full invalidation. Starting at -1 marks every bit dirty until the
     * constructor's invalidateAll replaces it with 8.
     */
    private long mDirtyFlags = -1L;

    public ControllersListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ControllersListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the loading observable registered
        // in executeBindings.
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[2]);

        // views
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshFab = (FloatingActionButton) bindings[1];
        this.refreshFab.setTag(null);

        // initialize
        setRootTag(root);
        // setup OnClickListeners
        this.fabClickListener = new ClickBinding(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits under the lock means a change flagged during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean viewEnabled = false;
        ObservableBoolean enabled = null;

        ControllerListViewModel viewModel = this.viewModel;
        // Mask 13 covers bits 1, 4 and 8. Example: after setViewModel the flags are 4, and 4 & 13
        // is 4, so the observable is re-read; 4 & 8 is 0, so the click listener is left alone.
        if ((dirtyFlags & 13L) != 0) {
            if (viewModel != null) {
                // read viewModel.loading
                enabled = viewModel.getLoading();
            }
            // Re-registering on each pass moves the listener to the current view model's
            // observable, or drops it when enabled is null.
            updateRegistration(0, enabled);
            // A missing view model or observable counts as false and hides the button.
            viewEnabled = (enabled != null) ? enabled.get() : false;
        }

        // Only invalidateAll sets bit 8, so the listener is attached on the first pass and after
        // each full invalidation.
        if ((dirtyFlags & 8L) != 0) {
            // refreshFab
            this.refreshFab.setOnClickListener(this.fabClickListener);
        }

        if ((dirtyFlags & 13L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.refreshFab, viewEnabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableBoolean Observable, int fieldId) {
        // Only fieldId 0 marks the button dirty; any other id returns false, and no rebind
        // follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // navigator
        boolean navigatorJavaLangObjectNull = (navigator) != null;
        if (navigatorJavaLangObjectNull) {
            navigator.showLoading();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that the variable was not applied here.
        if (20 == variableId) {
            setNavigator((ControllerSelectView) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ControllerListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNavigator(@Nullable ControllerSelectView navigator) {
        this.navigator = navigator;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ControllerListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
