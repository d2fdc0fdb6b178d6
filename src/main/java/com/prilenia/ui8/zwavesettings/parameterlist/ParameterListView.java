/*
 * Shows a device setting's enum options as a radio list and reports the chosen option's value key.
 * The constructor inflates the layout and binds it to the activity's lifecycle and to
 * ParameterListViewModel. setupViews must then run before any list can appear: it builds the
 * adapter with the setting's current value, loads the enum into the view model and starts
 * observing it. Items flow from the view model into the adapter. A click flows back through
 * selectItem into selectedItem, whose observer stores the key that getValue returns.
 */
package com.prilenia.ui8.zwavesettings.parameterlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.RadioButtonParameterBinding;
import com.prilenia.ui8.zwavesettings.parametergeneralview.ParameterValueHolder;
import com.prilenia.ui8.zwavesettings.factory.ZwaveViewModelFactory;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.ViewModelLazyHolder;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ParameterListView extends LinearLayout implements ParameterValueHolder {
    private RadioButtonAdapter adapter;
    private final Lazy activityDelegate;
    private final RadioButtonParameterBinding binding;
    private final Lazy lifecycleOwnerDelegate;
    private String selectedValue;
    /**
     * Field initializers run after the LinearLayout super constructor, so getContext() already
     * returns the constructor's context here.
     */
    private final ViewModelLazyHolder<ParameterListViewModel> viewModelProvider = new ViewModelLazyHolder<>(getContext(), ParameterListViewModel.class, new ZwaveViewModelFactory());

    private final void observeViewModel() {
        // The lifecycle owner is the context itself, so these observers stop with that activity
        // and need no manual removal.
        getParameterListViewModel().getItems().observe(getLifecycleOwner(), list -> onItemsChanged(this, list));
        getParameterListViewModel().getSelectedItem().observe(getLifecycleOwner(), itemViewData -> onSelectedItemChanged(this, itemViewData));
    }

    private static final void onItemsChanged(ParameterListView parameterListView, List list) {
        Intrinsics.checkNotNullParameter(parameterListView, "this$0");
        ListAdapter listAdapter = parameterListView.adapter;
        if (listAdapter == null) {
            // Throws if the items observer fires before setupViews has created the adapter; the
            // null assignment after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            listAdapter = null;
        }
        listAdapter.submitList(list);
    }

    private static final void onSelectedItemChanged(ParameterListView parameterListView, ParameterRadioButtonItemViewData parameterRadioButtonItemViewData) {
        Intrinsics.checkNotNullParameter(parameterListView, "this$0");
        // This is the only place selectedValue changes, so it stays null until the user clicks an
        // option even when the adapter preselected one from the setting's current value.
        parameterListView.selectedValue = parameterRadioButtonItemViewData.getValue();
    }

    private final LifecycleOwner getLifecycleOwner() {
        return (LifecycleOwner) this.lifecycleOwnerDelegate.getValue();
    }

    public FragmentActivity getActivity() {
        return (FragmentActivity) this.activityDelegate.getValue();
    }

    @Override
    public Object getValue() {
        // Returns the value key of the last clicked option, or null before any click.
        return this.selectedValue;
    }

    public BaseViewModel getViewModel() {
        return getParameterListViewModel();
    }

    public final void setupViews(DeviceSetting deviceSettings) {
        Intrinsics.checkNotNullParameter(deviceSettings, "deviceSettings");
        Object value = deviceSettings.getValue();
        // Only a String current value can be matched against the option keys; any other type
        // becomes null, so no option is preselected. For example, an Integer 5 does not match the
        // key "5".
        this.adapter = new RadioButtonAdapter(getParameterListViewModel().getDiffCallback(), value instanceof String ? (String) value : null, itemViewData -> {
            getParameterListViewModel().selectItem(itemViewData);
            return Unit.INSTANCE;
        });
        RecyclerView recyclerView = this.binding.recyclerView;
        RadioButtonAdapter radioButtonAdapter = this.adapter;
        if (radioButtonAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            radioButtonAdapter = null;
        }
        recyclerView.setAdapter(radioButtonAdapter);
        // loadSetting sets the items synchronously, so the observer registered next receives the
        // full list on its first callback and submits it to the adapter.
        getParameterListViewModel().loadSetting(deviceSettings);
        observeViewModel();
    }

    public ParameterListView(Context context, AttributeSet attributeSet, int defStyleAttrs) {
        super(context, attributeSet, defStyleAttrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // The binding is attached to this view, so its root becomes this layout's child.
        RadioButtonParameterBinding inflatedBinding = RadioButtonParameterBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflatedBinding;
        this.lifecycleOwnerDelegate = LazyKt.lazy(new LifecycleOwnerProvider(context));
        this.activityDelegate = LazyKt.lazy(new ActivityProvider(context));
        // Must follow the delegate assignments above, since getLifecycleOwner reads
        // lifecycleOwnerDelegate.
        inflatedBinding.setLifecycleOwner(getLifecycleOwner());
        inflatedBinding.setItem(getParameterListViewModel());
    }

    public ParameterListViewModel getParameterListViewModel() {
        return this.viewModelProvider.getViewModel();
    }

    public ParameterListView(Context context, AttributeSet attributeSet, int defStyleAttrs, int defaultsMask, DefaultConstructorMarker marker) {
        // Mask 2 alone replaces only attributeSet with null and keeps defStyleAttrs; mask 4 alone
        // resets only defStyleAttrs to 0.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttrs);
    }
}
