/*
 * Maps the inflated device-ready layout into view fields and keeps them in sync with a
 * DeviceReadyViewModel through four observed LiveData slots and six dirty bits. Setting the view
 * model, a LiveData change or invalidateAll only sets bits and asks for a rebind. executeBindings
 * then takes and clears the bits under the lock, re-reads just the affected LiveData and updates
 * just the affected views. The included loading layout is a contained binding, and invalidation,
 * pending checks, the lifecycle owner and each binding pass are forwarded to it. LiveData values
 * reach the views only after a lifecycle owner is set.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.uipro.smartstart.finish.DeviceReadyViewModel;
import com.prilenia.ui.binding.ViewBindingAdapters;

/**
 * Binds the device-ready screen: four LiveData values from the view model drive the title,
 * description, subtitle visibility and loading overlay, and the actionButton calls loadDashboardIntent.
 */
public class DeviceReadyActivityBindingImpl extends SmartStartFinishBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    private final View.OnClickListener clickListener;

    // Bits 0-3: the view model's LiveData values, bit 4: the view model itself, bit 5: full rebind.
    private long dirtyFlags;
    private final ConstraintLayout constraintLayout;
    private final PlainViewBinding loadingLayout;
    private final ScrollView scrollView;

    static {
        // There are eight binding slots in all; the loading layout is included inside the view at
        // index 1, and its binding fills slot 6.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(1,
            new String[]{
                "loading_layout"
           },
            new int[]{
                6
           },
            new int[]{
                com.lordemex.android.R.layout.loading_layout
           });
        viewsWithIds = new SparseIntArray();
        // checkmarkIV has an id but no binding expression, so it is mapped by id into slot 7.
        viewsWithIds.put(com.lordemex.android.R.id.checkmarkIV, 7);
    }

    public DeviceReadyActivityBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    private DeviceReadyActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] os) {
        // 4 is the number of observed field slots, matching the updateLiveDataRegistration indexes
        // 0 to 3 in executeBindings.
        super(
            bindingComponent,
            view,
            4,
            (ImageView) os[7],
            (TextView) os[3],
            (Button) os[5],
            (TextView) os[4],
            (TextView) os[2]);
        // All bits stay set until invalidateAll at the end of the constructor narrows the flags to
        // the full-rebind bit.
        this.dirtyFlags = -1;
        this.descriptionText.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.scrollView = (ScrollView) os[0];
        this.scrollView.setTag(null);
        this.constraintLayout = (ConstraintLayout) os[1];
        this.constraintLayout.setTag(null);
        this.loadingLayout = (PlainViewBinding) os[6];
        setContainedBinding(this.loadingLayout);
        this.titleText.setTag(null);
        setRootTag(view);
        // Id 1 is passed back to onViewClicked; this binding has only one click target,
        // so the id is ignored there.
        this.clickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading layout also counts, since executeBindings runs it.
        if (this.loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is bit 5, and every mask in executeBindings contains it (49, 50, 52, 56 and 63).
            // So one full invalidation recomputes every view, and it is the only case that
            // attaches the click listener.
            this.dirtyFlags = 32;
        }
        this.loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slots passed to updateLiveDataRegistration: 0 loading, 1 title,
        // 2 description, 3 enabled.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((LiveData) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeCheckmarkVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            default :
                return false;
        }
    }

    private boolean onChangeLoading(LiveData<Boolean> liveData, int fieldId) {
        // Only fieldId 0 is treated as a change of the LiveData; each handler ORs in its own bit
        // (1, 2, 4 or 8) and returns true.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<String> description, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeCheckmarkVisible(androidx.lifecycle.MutableLiveData<Boolean> enabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views update sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleString = null;
        String descriptionString = null;
        boolean subtitleVisible = false;
        boolean loading = false;
        DeviceReadyViewModel deviceReadyViewModel = this.viewModel;
        if ((63 & j) != 0) {
            // 49 is loading bit 1 plus view-model bit 16 plus full bit 32. Example: setViewModel
            // gives 16, and 16 & 49 is non-zero, so the loading LiveData is fetched again from the
            // new model.
            if ((49 & j) != 0) {
                LiveData<Boolean> isLoading = null;
                if (deviceReadyViewModel != null) {
                    isLoading = deviceReadyViewModel.isLoading();
                }
                // Re-registering slot 0 moves observation to the current model's LiveData, or
                // drops it when the model is null.
                updateLiveDataRegistration(0, isLoading);
                // safeUnbox turns a null value into false, so an unset or absent loading value
                // hides the overlay.
                loading = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
            }
            if ((50 & j) != 0) {
                LiveData title = null;
                if (deviceReadyViewModel != null) {
                    title = deviceReadyViewModel.getTitle();
                }
                updateLiveDataRegistration(1, title);
                if (title != null) {
                    titleString = (String) title.getValue();
                }
            }
            if ((52 & j) != 0) {
                LiveData description = null;
                if (deviceReadyViewModel != null) {
                    description = deviceReadyViewModel.getDescription();
                }
                updateLiveDataRegistration(2, description);
                if (description != null) {
                    descriptionString = (String) description.getValue();
                }
            }
            // The enabled LiveData controls the subtitle's visibility, not the actionButton.
            if ((j & 56) != 0) {
                LiveData enabled = null;
                if (deviceReadyViewModel != null) {
                    enabled = deviceReadyViewModel.isEnabled();
                }
                updateLiveDataRegistration(3, enabled);
                // A null or unset value unboxes to false and hides the subtitle.
                subtitleVisible = ViewDataBinding.safeUnbox(enabled != null ? (Boolean) enabled.getValue() : null);
            }
        }
        if ((52 & j) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, descriptionString);
        }
        // The listener is a final field that reads this.viewModel only at click time. So it only
        // needs attaching on a full rebind, and it keeps working across view model changes.
        if ((32 & j) != 0) {
            ViewBindingAdapters.setOnThrottledClick(this.actionButton, this.clickListener);
        }
        if ((56 & j) != 0) {
            ViewBindingAdapters.setVisibleIf(this.subtitleText, subtitleVisible);
        }
        if ((49 & j) != 0) {
            // Visibility is applied to the included layout's root view.
            ViewBindingAdapters.setVisibleIf(this.loadingLayout.getRoot(), loading);
        }
        if ((50 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleString);
        }
        // Runs the included binding's own pending work after this binding's updates.
        ViewDataBinding.executeBindingsOn(this.loadingLayout);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner.
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable was not handled here; a
        // value of another type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((DeviceReadyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DeviceReadyViewModel deviceReadyViewModel) {
        this.viewModel = deviceReadyViewModel;
        synchronized (this) {
            // Bit 16 is in every mask except the click-listener one, so a new view model re-reads
            // and re-registers all four LiveData values.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        DeviceReadyViewModel deviceReadyViewModel = this.viewModel;
        // Clicks made while no view model is set do nothing.
        if (deviceReadyViewModel != null) {
            deviceReadyViewModel.loadDashboardIntent();
        }
    }
}
