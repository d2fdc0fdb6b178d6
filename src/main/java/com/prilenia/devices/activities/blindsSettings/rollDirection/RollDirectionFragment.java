/*
 * Shows the roll-direction screen for one blind device. The device travels in the fragment's
 * argument bundle and is handed to the presenter when the view is inflated. Both the presenter and
 * a small view model are then bound to the layout. The presenter calls back through
 * showDirectionHint to reveal the second description text, and through close to leave the screen.
 */
package com.prilenia.devices.activities.blindsSettings.rollDirection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.prilenia.presenter.BaseFragment;
import com.prilenia.databinding.BlindsSettingsBinding;
import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public class RollDirectionFragment extends BaseFragment<RollDirectionPresenter> implements RollDirectionView {

    private BlindsSettingsBinding binding;
    /**
     * Holds only the description state; it is created with the fragment, so it already exists when
     * onCreateView binds it.
     */
    private final RollDirectionViewModel viewModel = new RollDirectionViewModel();
    private DeviceWithStaticData device;

    public static RollDirectionFragment newInstance(DeviceWithStaticData device) {
        Bundle args = new Bundle();
        // The key must match the one read in onCreate; Android restores these arguments when it
        // recreates the fragment.
        args.putSerializable("DEVICE_WITH_STATIC_DATA_KEY", device);
        RollDirectionFragment fragment = new RollDirectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showDirectionHint() {
        viewModel.descriptionVisible.set(true);
        viewModel.descriptionText.set(getString(R.string.ui7_roll_direction_description_2));
    }

    @Override protected RollDirectionPresenter createViewModel() {
        return new RollDirectionPresenterImpl(this);
    }

    @Override
    public void close() {
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments the device stays null, and the presenter receives null in
        // onCreateView.
        if (getArguments() != null) {
            device = (DeviceWithStaticData) getArguments().getSerializable("DEVICE_WITH_STATIC_DATA_KEY");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_roll_direction, container, false);

        binding.setBlindsItem(getViewModel());
        // The presenter reads this device in sendCommand and onStateChanged, so it has to be set
        // here before either of them runs.
        getViewModel().setDevice(device);

        binding.setBlindsViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.actionBar.title.setText(R.string.ui7_roll_direction);
        // INVISIBLE hides the cancel button but keeps its space in the layout.
        binding.actionBar.cancelButton.setVisibility(View.INVISIBLE);

        // The first description text is set here; showDirectionHint later swaps in the second text
        // and turns visibility on.
        viewModel.descriptionText.set(getString(R.string.ui7_roll_direction_description_1));
    }

}
