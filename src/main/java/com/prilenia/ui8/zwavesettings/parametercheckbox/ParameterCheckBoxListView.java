/*
 * A LinearLayout that shows a device setting's enum options as a checkbox list and gives the
 * checked keys as its value. The constructor inflates the group binding, gets the view model
 * through a lazy holder and resolves the lifecycle owner from the context at once. setupViews must
 * then be called: it creates the adapter, loads the setting into the view model and starts
 * observing its items. Taps go back to the view model's toggleItem, and getValue reads the checked
 * keys from the view model.
 */
package com.prilenia.ui8.zwavesettings.parametercheckbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.ParameterCheckboxGroupBinding;
import com.prilenia.ui8.zwavesettings.factory.ZwaveViewModelFactory;
import com.prilenia.ui8.zwavesettings.parametergeneralview.ParameterValueHolder;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.ViewModelLazyHolder;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class ParameterCheckBoxListView extends LinearLayout implements ParameterValueHolder {
    private final ViewModelLazyHolder<ParameterCheckBoxViewModel> viewModelProvider;
    private final Lazy lifecycleOwner;
    private final Lazy activity;
    private final ParameterCheckboxGroupBinding binding;
    /**
     * Null until setupViews runs. observeItems uses it on every delivery, so observing starts only
     * after it is assigned.
     */
    private ParameterCheckBoxAdapter adapter;

    private final void observeItems() {
        // Each items emission is handed to the adapter, which diffs it against the shown list.
        // LiveData stops delivering once the lifecycle owner is destroyed.
        this.getParameterViewModel().getItems().observe(this.getLifecycleOwner(), items -> this.adapter.submitList(items));
    }

    private final LifecycleOwner getLifecycleOwner() {
        return (LifecycleOwner)this.lifecycleOwner.getValue();
    }

    public FragmentActivity getActivity() {
        return (FragmentActivity)this.activity.getValue();
    }

    @Override
    public BaseViewModel getViewModel() {
        return this.getParameterViewModel();
    }

    @Override
    public Object getValue() {
        return this.getParameterViewModel().getCheckedNames();
    }

    public ParameterCheckBoxViewModel getParameterViewModel() {
        return this.viewModelProvider.getViewModel();
    }

    public final void setupViews(final DeviceSetting deviceSettings) {
        this.adapter = new ParameterCheckBoxAdapter(this.getParameterViewModel().getDiffCallback(), it -> {
            ParameterCheckBoxListView.this
                    .getParameterViewModel()
                    .toggleItem(it);
            return Unit.INSTANCE;
        });
        RecyclerView recyclerView = this.binding.checkboxList;
        recyclerView.setAdapter(this.adapter);
        // Loading the setting before observing means the observer's first delivery is the
        // populated list rather than the initial empty one.
        this.getParameterViewModel().setDeviceSetting(deviceSettings);
        this.observeItems();
    }

    public ParameterCheckBoxListView(Context context,
                                     AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.viewModelProvider = new ViewModelLazyHolder(context, ParameterCheckBoxViewModel.class, new ZwaveViewModelFactory());
        ParameterCheckboxGroupBinding inflated = ParameterCheckboxGroupBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflated;
        this.lifecycleOwner = LazyKt.lazy(new ContextLifecycleOwnerInitializer(context));
        this.activity = LazyKt.lazy(new ContextActivityInitializer(context));
        // Reading the lazy here forces ContextLifecycleOwnerInitializer during construction, so a
        // context that is not a LifecycleOwner makes the constructor throw.
        this.binding.setLifecycleOwner(this.getLifecycleOwner());
        this.binding.setViewModel(this.getParameterViewModel());
    }
}
