/*
 * Shows the favorite-position screen for one device. The device travels in the fragment arguments,
 * is restored in onCreate, is handed to the presenter while the view inflates, and is then wrapped
 * in a single favorite-mode component that the list adapter shows. The presenter is created
 * through createViewModel; it drives the device and calls goBack to close the screen. Instances
 * must come from newInstance, because the component needs the device.
 */
package com.prilenia.devices.activities.blindsSettings.favoritePosition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.prilenia.devices.adapters.PluginComponentAdapter;
import com.prilenia.databinding.BlindsSettingsListBinding;
import com.prilenia.devices.components.PluginDetailsComponent;
import com.prilenia.presenter.BaseFragment;
import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;
import java.util.Arrays;

public class FavoritePositionFragmentFactory extends BaseFragment<BlindsListHandler> implements FavoritePositionView {

    /**
     * Restored from the arguments in onCreate; it stays null if the fragment was built without
     * newInstance.
     */
    private DeviceWithStaticData device;
    private BlindsSettingsListBinding binding;
    private final BlindsListViewModel viewModel = new BlindsListViewModel();

    /**
     * Builds the one list entry; it reads device, so it must run after onCreate has restored it.
     */
    private PluginDetailsComponent createFavoritePositionComponent() {
        PluginDetailsComponent component = new PluginDetailsComponent();

        component.setId(21);
        component.setDeviceName(device.getDevice().name);
        component.setDeviceWithStaticData(device);
        component.setSetFavoriteMode(true);

        return component;
    }

    public static FavoritePositionFragmentFactory newInstance(DeviceWithStaticData device) {
        Bundle args = new Bundle();
        // onCreate reads the device back with the same key, so both strings must match.
        args.putSerializable("DEVICE_WITH_STATIC_DATA_KEY", device);
        FavoritePositionFragmentFactory fragment = new FavoritePositionFragmentFactory();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BlindsListHandler createViewModel() {
        return new FavoritePositionPresenter(this);
    }

    @Override
    public void goBack() {
        // Guards against a detached fragment, since goBack can be called from a broadcast callback
        // while the fragment is detached.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            device = (DeviceWithStaticData) getArguments().getSerializable("DEVICE_WITH_STATIC_DATA_KEY");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_favorite_position, container, false);
        binding.setItem(getViewModel());
        // Passes the restored device on; the presenter needs it before onViewResumed sends the
        // learn command.
        getViewModel().setDevice(device);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView mTitle = view.findViewById(R.id.titleTextView);
        View backButton = view.findViewById(R.id.backButton);
        mTitle.setText(R.string.ui7_favorite_position);

        // INVISIBLE rather than GONE keeps the button's layout space.
        backButton.setVisibility(View.INVISIBLE);

        PluginComponentAdapter adapter = new PluginComponentAdapter(getActivity());

        binding.listView.setAdapter(adapter);
        // A one-element list; notifyDataSetChanged below refreshes the list once the items are
        // set.
        ArrayList<PluginDetailsComponent> components = new ArrayList<>(Arrays.asList(createFavoritePositionComponent()));
        adapter.setItems(components);
        adapter.notifyDataSetChanged();
    }
}
