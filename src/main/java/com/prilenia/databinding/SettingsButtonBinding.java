/*
 * Binds a settings item with a frame root, a progress bar and a button to a
 * SettingsButtonItemView: while an update is in progress the bar shows and the button is disabled,
 * and the button text comes from the item. Setting the item marks dirty bit 1 and a full
 * invalidation marks bit 2. executeBindings reads and clears the bits under the lock, refreshes
 * view state for either bit and installs the throttled click listener only for bit 2. Clicks
 * return through ClickBinding to onViewClicked, which calls performUpgradeClick on the current
 * item.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.settingsmenu.SettingsButtonItemView;

public class SettingsButtonBinding extends SettingsButtonItemBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * With no id map, mapBindings finds all 3 views by their tags: root at 0, progress bar at 1,
     * button at 2.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /*
     * views fields
     */
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ProgressBar progressBar;
    /*
     * listeners
     */
    @NonNull
    private final OnClickListener clickListener;
    private long dirtyFlags = -1L;

    public SettingsButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                                                                 INCLUDES, VIEWS_WITH_IDS));
    }

    private SettingsButtonBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[2]);
        rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        settingsButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and resetting inside the lock means a setViewModel call racing with this
            // pass sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String viewModelButtonText = null;
        boolean viewModelIsUpdateInProgress = false;
        boolean viewModelIsNotUpdateInProgress = false;
        SettingsButtonItemView viewModel = pinCodesViewModel;

        // Mask 3 covers both bits; after invalidateAll alone the flags are 2 and 3 & 2 = 2, so
        // view state is refreshed too. A null item leaves the text null and in-progress false,
        // giving an enabled button and a hidden bar.
        if ((3 & dirtyFlags) != 0) {
            if (viewModel != null) {
                // read viewModel.buttonText
                viewModelButtonText = viewModel.getButtonText();
                // read viewModel.isUpdateInProgress
                viewModelIsUpdateInProgress = viewModel.isUpdateInProgress();
            }
            // read !viewModel.isUpdateInProgress
            viewModelIsNotUpdateInProgress = !viewModelIsUpdateInProgress;
        }

        if ((3 & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisibleIf(this.progressBar, viewModelIsUpdateInProgress);
            this.settingsButton.setEnabled(viewModelIsNotUpdateInProgress);
            TextViewBindingAdapter.setText(this.settingsButton, viewModelButtonText);
        }
        // Only bit 2 attaches the listener, so a later setViewModel, which sets just bit 1, skips
        // this step.
        if ((2 & dirtyFlags) != 0) {
            ViewBindingAdapters.setOnThrottledClick(this.settingsButton, clickListener);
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
            // Assigning 2 rather than OR-ing still reaches both blocks in executeBindings, because
            // mask 3 includes bit 2.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onViewClicked(final int sourceId, final View view) {
        // pinCodesViewModel != null
        boolean pinCodesViewModelJavaLangObjectNull = (pinCodesViewModel) != (null);


        if (pinCodesViewModelJavaLangObjectNull) {


            pinCodesViewModel.performUpgradeClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 30 is the item's variable id; any other id returns false and leaves the binding
        // untouched.
        if (30 == variableId) {
            setViewModel((SettingsButtonItemView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsButtonItemView viewModel) {
        this.pinCodesViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
}
