/*
 * Shows a cancelable, untitled dialog that lists camera device types and passes the chosen one up
 * to a host listener. The presenter loads the devices and drives this fragment through showDevices
 * and setLoading, which write into the view model that the layout is bound to. Pull-to-refresh
 * calls back into the presenter. Each row item carries the presenter as its selection handler, so
 * tapping a row reaches the presenter's handle method, which calls openDevice here.
 */
package com.prilenia.ui8.adddevice.cameratype;

import static java.util.Collections.emptyList;
import static java.util.Objects.nonNull;
import static rx.Observable.from;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.prilenia.presenter.BaseScreenFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.DeviceListBindingBase;
import com.prilenia.ui8.adddevice.inclusion.steps.device.KitDeviceLabels;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;

import java.util.Collection;
import java.util.List;

public class CameraTypeFragment extends BaseScreenFragment<CameraTypePresenter> implements CameraTypeView {

    public static final String TAG = CameraTypeFragment.class.getName();
    /**
     * Created once per fragment and bound in onCreateView; showDevices and setLoading change it in
     * place, and the bound layout reacts to those changes.
     */
    private final CameraTypeViewModel viewModel = new CameraTypeViewModel();

    /**
     * Implemented by whatever hosts this dialog; openDevice looks for it among the parent
     * fragments or the context.
     */
    public interface OnDeviceSelectedListener {
        void onDeviceSelected(final KitDevice device);
    }

    public static CameraTypeFragment newInstance() {
        return new CameraTypeFragment();
    }

    private void onRefresh() {
        getPresenter().refresh();
    }

    private CameraTypeItem toItem(final KitDevice device) {
        return new CameraTypeItem(KitDeviceLabels.displayName(device), device, getPresenter());
    }

    @Override
    public void openDevice(final KitDevice device) {
        // If no host implementing the listener is found and the lookup returns null, the selection
        // is dropped without error.
        final OnDeviceSelectedListener onDeviceSelectedListener = FragmentUtils.findParentOrContext(this, OnDeviceSelectedListener.class, false);
        if (nonNull(onDeviceSelectedListener)) {
            onDeviceSelectedListener.onDeviceSelected(device);
        }
    }

    @Override
    public void showDevices(final List<KitDevice> devices) {
        // Clearing first means each call replaces the rows, so repeated calls on resume or refresh
        // never duplicate entries.
        viewModel.items.clear();
        // Runs synchronously on the calling thread; an empty devices list gives an empty
        // collection, and firstOrDefault supplies an empty list if nothing is emitted.
        final Collection<CameraTypeItem> items = from(devices).map(this::toItem).toList().toBlocking().firstOrDefault(emptyList());
        viewModel.items.addAll(items);
    }

    @Override
    public void setLoading(final boolean loading) {
        viewModel.loading.set(loading);
    }

    @Override
    protected CameraTypePresenter createViewModel() {
        // Reads the OEM name, firmware language, environment and wizard version from resources;
        // the presenter passes them to a new wizard data source on every refresh.
        return new CameraTypePresenterImpl(this, getString(R.string.kitDeviceOemName), getString(R.string.firmware_language), getResources().getString(R.string.environment), getResources().getInteger(R.integer.wizardVersion));
    }

    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shown without a title bar in the Dialog95 style, and the user can cancel it.
        setStyle(STYLE_NO_TITLE, R.style.Dialog95);
        setCancelable(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final @Nullable ViewGroup container, final @Nullable Bundle savedInstanceState) {
        final DeviceListBindingBase binding = DeviceListBindingBase.inflate(inflater);
        // Swipe-to-refresh only asks the presenter to reload; the presenter, not this fragment,
        // turns the loading flag off again when the load succeeds or fails.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }
}
