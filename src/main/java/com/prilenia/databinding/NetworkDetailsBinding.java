/*
 * Binds the network details screen, which has a list of interfaces, an empty-state text and an
 * included toolbar binding, with a NetworkInterfaceDetailsViewModel supplied through the abstract
 * setter. Callers create it with inflate, which passes the default binding component on to
 * inflateWithComponent, where the layout is actually inflated.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.settings.network.details.interfaceDetails.NetworkInterfaceDetailsViewModel;
import com.lordemex.android.R;

public abstract class NetworkDetailsBinding extends ViewDataBinding {

    protected NetworkInterfaceDetailsViewModel viewModel;
    public final RecyclerView interfaceList;
    public final TextView emptyText;
    public final ScheduleBackTitleBarBinding toolbar;

    protected NetworkDetailsBinding(Object bindingComponent, View root, int localFieldCount,
                                    RecyclerView interfaceList, TextView emptyText,
                                    ScheduleBackTitleBarBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.interfaceList = interfaceList;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }

    public static NetworkDetailsBinding inflate(LayoutInflater inflater) {
        return NetworkDetailsBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NetworkDetailsBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself; the cast relies on the layout's binding being of this type.
        return (NetworkDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_network_details, null, false, component);
    }

    public abstract void setViewModel(NetworkInterfaceDetailsViewModel viewModel);
}
