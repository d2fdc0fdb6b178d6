/*
 * Binds a settings screen: it wires three click listeners to view model actions and shows or hides
 * a divider and footer from the view model's loading LiveData. It also passes the view model to
 * the included title bar binding. Dirty bits are 0x1 for a change in that title bar, 0x2 for a new
 * loading value, 0x4 for a new view model and 0x8 for full invalidation. Local field 0 watches the
 * title bar and local field 1 the loading LiveData, so a lifecycle owner must be set for LiveData
 * updates to arrive. executeBindings applies each group of views only when its bits are set, then
 * flushes the title bar.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.zwavesettings.ZwaveSettingsViewModel;

public class ZwaveSettingsBindingImpl extends ZWaveSettingsBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are twelve slots: layout_back_title_bar is included into slot 7 under root 0, and
        // four ids fill slots 8 to 11; the other slots come from the layout itself.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0
                , new String[]{"layout_back_title_bar"}
                , new int[]{7}
                , new int[]{com.lordemex.android.R.layout.layout_back_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.generalTV, 8);
        sViewsWithIds.put(com.lordemex.android.R.id.listTV, 9);
        sViewsWithIds.put(com.lordemex.android.R.id.descriptionTV, 10);
        sViewsWithIds.put(com.lordemex.android.R.id.parametersItemsRV, 11);
    }
    private final com.prilenia.databinding.RootViewBinding includedBinding2;
    private final View divider;
    private final ConstraintLayout rootLayout;
    private final com.prilenia.databinding.RootViewBinding includedBinding1;
    /**
     * Each listener is created once in the constructor and attached only when bit 0x8 is set.
     */
    private final View.OnClickListener rediscoverClickListener;
    private final View.OnClickListener postDeviceIdClickListener;
    private final View.OnClickListener showSaveClickListener;
    private long dirtyFlags = -1L;

    public ZwaveSettingsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private ZwaveSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (FloatingActionButton) bindings[4]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (RecyclerView) bindings[11]
                , (LinearLayout) bindings[2]
                , (com.prilenia.databinding.LayoutBackTitleBarBinding) bindings[7]
        );
        this.addButton.setTag(null);
        this.emptyState.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each include is bound only if its slot holds a view, so either field can be null.
        this.includedBinding1 = bindings[5] != null ? com.prilenia.databinding.RootViewBinding.bind((View) bindings[5]) : null;
        this.includedBinding2 = bindings[6] != null ? com.prilenia.databinding.RootViewBinding.bind((View) bindings[6]) : null;
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.footer.setTag(null);
        setContainedBinding(this.footerLayout);
        setRootTag(root);
        // listeners
        rediscoverClickListener = new ClickBinding(this, 2);
        // Each ClickBinding carries this binding and an id matching a case in onViewClicked: 2 for
        // rediscover, 3 for post device id and 1 for show save button.
        postDeviceIdClickListener = new ClickBinding(this, 3);
        showSaveClickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // The included title bar is invalidated as well, so a full refresh reaches its views.
        this.footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending work here.
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves mViewModel unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((ZwaveSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ZwaveSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar observes LiveData with the same owner.
        footerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.prilenia.databinding.LayoutBackTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.prilenia.databinding.LayoutBackTitleBarBinding Toolbar, int fieldId) {
        // Only field id 0 counts as a change; other ids return false without setting a bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock lets changes that arrive during this pass
        // set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData ViewModelLoading = null;
        boolean ViewModelLoadingValue = false;
        ZwaveSettingsViewModel ViewModel = mViewModel;

        // Mask 0xe: a new view model, a new loading value or a full invalidation re-reads loading;
        // a title bar change alone (0x1) skips this.
        if ((dirtyFlags & 0xeL) != 0) {
            if (ViewModel != null) {
                // read viewModel.loading
                ViewModelLoading = ViewModel.getLoading();
            }
            // Re-registers local field 1 on the LiveData just read, so replacing the view model
            // moves the observer to the new loading LiveData; a null LiveData leaves nothing
            // observed.
            updateLiveDataRegistration(1, ViewModelLoading);

            // read safeUnbox(viewModel.loading.getValue())
            ViewModelLoadingValue = ViewDataBinding.safeUnbox(ViewModelLoading != null ? (Boolean) ViewModelLoading.getValue() : null);
        }
        // Listeners are attached only on full invalidation, so later passes don't reassign them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.addButton.setOnClickListener(postDeviceIdClickListener);
            ViewBindingAdapters.setOnThrottledClick(this.emptyState, showSaveClickListener);
            ViewBindingAdapters.setOnThrottledClick(this.footer, rediscoverClickListener);
        }
        // Example: loading posts true and onChangeLoading sets 0x2. Since 0x2 & 0xe is nonzero,
        // the divider and footer get setVisibleIf with true. Since 0x2 & 0x8 and 0x2 & 0xc are
        // zero, the listeners and the title bar's view model stay as they were.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapters.setVisibleIf(this.divider, ViewModelLoadingValue);
            ViewBindingAdapters.setVisibleIf(this.footer, ViewModelLoadingValue);
        }
        // Mask 0xc: only a new view model or a full invalidation hands the view model to the title
        // bar.
        if ((dirtyFlags & 0xcL) != 0) {
            this.footerLayout.setViewModel(ViewModel);
        }
        // Runs on every pass, so the title bar flushes its own queued changes.
        ViewDataBinding.executeBindingsOn(this.footerLayout);
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ZwaveSettingsViewModel viewModel = mViewModel;
        // Reads mViewModel once, so the null check and the call use the same reference; with no
        // view model every click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);

        // Source ids come from the ClickBinding instances made in the constructor; an id with no
        // case does nothing.
        switch(sourceId) {
            case 2: {
                // if viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitRediscover();
                }
                break;
            }
            case 3: {
                // if viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.postDeviceId();
                }
                break;
            }
            case 1: {
                // if viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.showSaveButton();
                }
                break;
            }
        }
    }
}
