/*
 * Binds a congratulation screen whose LinearLayout root includes a device-info layout and a button
 * layout, and pushes the EULA presenter and view model set here down into both included bindings.
 * Each setter marks a dirty bit (1 for the view model, 2 for the presenter, 4 for a full
 * invalidation) and requests a rebind. executeBindings then clears the bits under the lock,
 * forwards only what is marked, and runs the includes' own bindings.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.ui8.addcontroller.eula.EulaPresenter;
import com.prilenia.ui8.addcontroller.eula.EulaViewModel;
import com.lordemex.android.R;

public class CongratulationBinding extends FragmentCongratulationUi8Binding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FragmentCongratulationDeviceInfoUi8Binding deviceInfoInclude;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final FragmentCongratulationButtonUi8Binding buttonInclude;
    private long mDirtyFlags;

    static {
        // Registers both includes under the root at slot 0 and places them at slots 1 and 2 of the
        // three-slot array that mapBindings fills; no views are looked up by id.
        IncludedLayouts includes = new IncludedLayouts(3);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"fragment_congratulation_device_info_ui8", "fragment_congratulation_button_ui8"}, new int[]{1, 2}, new int[]{R.layout.fragment_congratulation_device_info_ui8, R.layout.fragment_congratulation_button_ui8});
        sViewsWithIds = null;
    }

    public CongratulationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        EulaPresenter presenter;
        long viewModelChanged;
        EulaViewModel viewModel;
        // Taking and clearing the bits under the lock means a setter running meanwhile marks a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        viewModel = this.eulaViewModel;
        presenter = this.eulaPresenter;
        // Mask 5 is bits 1 and 4, so the view model is forwarded after setEulaViewModel or
        // invalidateAll.
        viewModelChanged = 5L & dirtyFlags;
        // Mask 6 is bits 2 and 4, so the current presenter is handed to both includes after
        // setEulaPresenter or invalidateAll.
        if ((dirtyFlags & 6L) != 0L) {
            this.deviceInfoInclude.setEulaViewModel(presenter);
            this.buttonInclude.setEulaItem(presenter);
        }

        if (viewModelChanged != 0L) {
            this.deviceInfoInclude.setEulaPresenter(viewModel);
            this.buttonInclude.setEulaPage(viewModel);
        }

        // Runs the includes now so their views show the values just forwarded in this same pass.
        executeBindingsOn(this.deviceInfoInclude);
        executeBindingsOn(this.buttonInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in either include also counts, even when this binding's own bits are clear.
        return this.deviceInfoInclude.hasPendingBindings() || this.buttonInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone falls inside both masks of executeBindings, so one pass re-forwards both
            // the presenter and the view model.
            this.mDirtyFlags = 4L;
        }

        this.deviceInfoInclude.invalidateAll();
        this.buttonInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observables are registered, so this always returns false.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.deviceInfoInclude.setLifecycleOwner(lifecycleOwner);
        this.buttonInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 20 is the view model and 4 the presenter. Any other id returns false, and a value of
        // the wrong type throws ClassCastException.
        if (20 == variableId) {
            this.setEulaViewModel((EulaViewModel)variable);
        } else {
            if (4 != variableId) {
                return false;
            }

            this.setEulaPresenter((EulaPresenter)variable);
        }

        return true;
    }

    @Override
    public void setEulaPresenter(@Nullable EulaPresenter presenter) {
        this.eulaPresenter = presenter;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setEulaViewModel(@Nullable EulaViewModel viewModel) {
        this.eulaViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    private CongratulationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll below narrows them to bit 4.
        this.mDirtyFlags = -1L;
        this.deviceInfoInclude = (FragmentCongratulationDeviceInfoUi8Binding)bindings[1];
        this.setContainedBinding(this.deviceInfoInclude);
        LinearLayout container = (LinearLayout)bindings[0];
        this.container = container;
        container.setTag((Object)null);
        this.buttonInclude = (FragmentCongratulationButtonUi8Binding)bindings[2];
        this.setContainedBinding(this.buttonInclude);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
