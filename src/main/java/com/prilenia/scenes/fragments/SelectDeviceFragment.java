/*
 * Shows the controller's devices so the user can pick one for a new scene program, and opens
 * EventsActivity for the tapped device. onCreate injects the repository. onCreateView inflates the
 * layout, runs initViews (filter, view-mode toggle, list model, adapter, row listener), then
 * refreshAll(true) to load devices. Each list the repository emits reloads the filter, refreshes
 * the model, hides the progress view if it was shown, and copies the model's items into the
 * adapter. Subclasses change behaviour through the protected hooks loadDevices,
 * getDeviceListModel, isMultiSelectEnabled, refreshDataSource and initViews.
 */
package com.prilenia.scenes.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prilenia.dropdown.ComponentListAdapter;
import com.prilenia.fragments.DeviceListController;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.devicegroups.ViewModeToggle;
import com.prilenia.actionbuilder.SceneGroupLoader;
import com.prilenia.actionbuilder.SceneItemBuilder;
import com.prilenia.scene.model.DeviceEntry;
import com.prilenia.scenes.activities.EventsActivity;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.lordemex.android.R;
import com.lordemex.domain.repositories.base.DeviceRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectDeviceFragment extends RefreshableSceneFragment implements DeviceListController {
    /**
     * Filled by injection in onCreate, before onCreateView starts the first load that uses it.
     */
    @Inject
    DeviceRepository deviceRepository;

    protected ListView deviceListView;
    protected SceneGroupLoader deviceFilter;
    protected SceneItemBuilder deviceListModel;
    /**
     * Holds load subscriptions. onDestroyView clears it so later emissions do not touch views that
     * no longer exist, and clear leaves it usable for a new view.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    private View progressLayout;
    private LinearLayout viewByLayout;
    protected ComponentListAdapter deviceAdapter;

    /**
     * Only rows whose adapter id is 6 and whose value is a DeviceEntry open the events screen,
     * passing the device's idPK as "DeviceParam".
     */
    private void onDeviceItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (id == 6L) {
            ListComponent component = (ListComponent)deviceAdapter.getItem(position);
            if (component.getValue() != null && component.getValue() instanceof DeviceEntry) {
                Intent eventsActivity =  new Intent(getActivity(), EventsActivity.class);
                DeviceEntry selectedDevice = ((DeviceEntry) component.getValue());
                eventsActivity.putExtra("DeviceParam", selectedDevice.getDevice().getDevice().idPK);
                getActivity().startActivity(eventsActivity);
            }
        }
    }

    /**
     * The filter is reloaded before the model built over it is refreshed. After that, the adapter
     * is refilled from the model.
     */
    private void onDevicesLoaded(boolean withProgress, List devices) throws Exception {
        getDeviceFilter().reload();
        getDeviceListModel().refresh();
        if (withProgress) {
            showLoading(false);
        }
        refreshDataSource();
    }

    /**
     * Errors are only logged and the list keeps its old items. The progress view is still hidden
     * so the screen does not stay in the loading state.
     */
    private void onDevicesError(boolean withProgress, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (withProgress) {
            showLoading(false);
        }
    }

    /**
     * Swaps the list and the progress view, and disables the view-by row and each of its direct
     * children while loading.
     */
    public void showLoading(boolean show) {
        if (show) {
            deviceListView.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            deviceListView.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }
        // disable contents while loading
        viewByLayout.setEnabled(!show);
        for (int i = 0; i < viewByLayout.getChildCount(); i++) {
            viewByLayout.getChildAt(i).setEnabled(!show);
        }
    }


    /**
     * With withProgress true, the progress view is shown here and the matching callback hides it.
     * With false, the list updates silently.
     */
    protected void loadDevices(boolean withProgress) {
        if (withProgress) {
            showLoading(true);
        }
        RxSubscriptionsKt.addTo(deviceRepository.getDevicesStream()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(list -> onDevicesLoaded(withProgress, list),
                    throwable -> onDevicesError(withProgress, throwable)),
            disposables);
    }

    public SceneGroupLoader getDeviceFilter() {
        return deviceFilter;
    }

    public SceneItemBuilder getDeviceListModel() {
        return deviceListModel;
    }

    protected void initDeviceListModel() {
        deviceListModel = new SceneItemBuilder(deviceFilter);
    }


    /**
     * Hidden devices are included exactly when multi-select is enabled: true by default, false in
     * the action subclass.
     */
    protected ViewModeToggle initDeviceFilter(View view) {
        deviceFilter = new SceneGroupLoader(getActivity(), this);
        deviceFilter.setIncludeHidden(isMultiSelectEnabled());
        return new ViewModeToggle(deviceFilter, view);
    }


    /**
     * Views are looked up first, then the filter, then the model, since the model's constructor
     * takes deviceFilter and would get null if built earlier. The adapter is set before the row
     * listener.
     */
    protected void initViews(View view) {
        TextView titleTextView = view.findViewById(R.id.titleTextView);
        if (titleTextView != null) {
            titleTextView.setText(getString(R.string.ui7_scene_create_program_select_device));
        }
        view.findViewById(R.id.listTextView).setVisibility(View.GONE);
        TextView typeList = view.findViewById(R.id.typeTextView);
        typeList.setBackgroundResource(R.drawable.category_button_right_selector);

        deviceListView = view.findViewById(R.id.devicesListView);
        progressLayout = view.findViewById(R.id.progressLayout);
        viewByLayout = view.findViewById(R.id.viewByLayout);

        ViewModeToggle toggle = initDeviceFilter(view);
        toggle.bind(null);

        initDeviceListModel();

        deviceAdapter = new ComponentListAdapter(getActivity());
        deviceListView.setAdapter(deviceAdapter);
        // Wraps the private handler; subclasses that set their own listener after calling this
        // replace it.
        deviceListView.setOnItemClickListener((AdapterView.OnItemClickListener)(adapterView, v, pos, id) -> {
            onDeviceItemClick(adapterView, v, pos, id);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DependencyProvider.instance.getAppComponent().injectSelectDevice(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView =  inflater.inflate(R.layout.fragment_step_one_select_device, container, false);
        initViews(rootView);
        // The load starts only after initViews, because its callbacks use the list and progress
        // views.
        refreshAll(true);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void refreshAll(boolean withProgress) {
        loadDevices(withProgress);
    }

    /**
     * Hands the adapter a fresh copy of the model's items, then redraws the list.
     */
    public void refreshDataSource() {
        deviceAdapter.replaceItems(new ArrayList<>(getDeviceListModel().getItems()));
        deviceAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean showOnlyFavorites() { return false; }

    /**
     * Default true; it decides whether the device filter includes hidden devices.
     */
    protected boolean isMultiSelectEnabled() {
        return true;
    }
}
