/*
 * Binds a TitleViewModel's observable title to an image view, passing the title string to
 * loadImage as the icon's image source. Setting the model, or a change in the title, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, re-registers the title field in observer slot 0 and reloads the icon. The container and
 * the icon come from mapped views 0 and 1.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.dashboard.configuredashboard.model.TitleViewModel;

public class ConfigureDashboardImageItemUiProBindingImpl extends ConfigureDashboardBinding {

    /**
     * With no included layouts and no id map, mapBindings finds both views only through their
     * binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout container;
    private final ImageView icon;
    /**
     * Pending-change bits, read and written only inside synchronized (this).
     */
    private long mDirtyFlags;

    public ConfigureDashboardImageItemUiProBindingImpl(DataBindingComponent component, View root) {
        // The 2 is the number of mapped views, which fill bindings[0] and bindings[1].
        this(component, root, ViewDataBinding
                .mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * One observed field, the title, is in slot 0.
     */
    private ConfigureDashboardImageItemUiProBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1);
        this.mDirtyFlags = -1L;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit alone and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full rebind, bit 2 the view model and bit 1 the title; 7 covers all
            // three.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Here the view model variable id is 30, unlike the other item bindings, which use 31.
        if (30 == variableId) {
            setViewModel((TitleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TitleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 marks the title dirty and returns true; any other id returns false and
     * schedules no rebind.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String title = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Because the bits are cleared inside the lock, a change that arrives during the rest
            // of this pass sets new bits and gets its own pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        TitleViewModel viewModel = this.viewModel;
        // Both the registration and the load run on any dirty bit; a null title field leaves title
        // null.
        if ((dirtyFlags & 7) != 0) {
            ObservableField<String> titleGet = null;
            if (viewModel != null) {
                titleGet = viewModel.getTitle();
            }
            // Registering null, when there is no model or no title field, detaches the observer
            // from any earlier field.
            updateRegistration(0, titleGet);
            if (titleGet != null) {
                title = titleGet.get();
            }
        }
        // Example: a title change alone leaves dirtyFlags at 1, and 1 & 7 is nonzero, so the icon
        // is reloaded with the new string.
        if ((dirtyFlags & 7) != 0) {
            // The title string is passed to loadImage as the image source for the icon.
            ViewBindingAdapters.loadImage(this.icon, title, null);
        }
    }
}
