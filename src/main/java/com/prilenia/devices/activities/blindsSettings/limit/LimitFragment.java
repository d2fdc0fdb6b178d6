/*
 * Shows the screen for learning a blind's upper or lower travel limit. newInstance stores the
 * device and the lower-limit flag; the flag picks the presenter constructor, and the device is
 * passed to the presenter while the view inflates. The presenter then drives the view through
 * LimitView, writing texts into LimitViewModel. When the presenter reports that the countdown
 * expired, a choice dialog opens: no cancels learning and closes the screen, and yes resets the
 * shown time. The info button appears only in the lower-limit flow.
 */
package com.prilenia.devices.activities.blindsSettings.limit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.base.views.ChooseDialog;
import com.prilenia.databinding.FragmentSetLimitBinding;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.fragments.ConfirmListener;
import com.prilenia.presenter.BaseFragment;
import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public class LimitFragment extends BaseFragment<LimitPresenter> implements LimitView, ConfirmListener, ChoiceCallback {

    /**
     * Request code handed to the expiry dialog.
     */
    public final int requestId = 1;
    /**
     * Full countdown length in seconds, shown again when the user chooses to continue.
     */
    public final int timerSeconds = 30;

    private FragmentSetLimitBinding binding;
    private LimitViewModel viewModel = new LimitViewModel();
    private DeviceWithStaticData device;

    public static LimitFragment newInstance(DeviceWithStaticData device, boolean isLowerLimit) {
        Bundle args = new Bundle();
        args.putSerializable("DEVICE_WITH_STATIC_DATA_KEY", device);
        args.putBoolean("LOWER_LIMIT_KEY", isLowerLimit);
        LimitFragment fragment = new LimitFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void onInfoClicked(@NonNull View v) {
        showLowerLimitInfo();
    }

    /**
     * The dialog is shown before its texts are set, then filled in; it is not cancellable, and
     * this fragment is its confirm listener.
     */
    private void showLowerLimitInfo() {
        AlertMessageDialog alertMessageDialog = new AlertMessageDialog(getActivity());

        alertMessageDialog.setCancelable(false);
        alertMessageDialog.setConfirmListener(this);
        alertMessageDialog.show();

        alertMessageDialog.setOkText(getString(R.string.ui7_got_it));
        alertMessageDialog.setMessageOnly(getString(R.string.ui7_lower_limit_information));
    }

    @Override
    public void setNoteText(int text) {
        // Writes the resolved note string into the timerText field of the view model.
        viewModel.timerText.set(getString(text));
    }

    /**
     * For example, 30 gives 00:30 and 5 gives 00:05; the text goes into upperLimitText.
     */
    @Override
    public void setTimerText(int text) {
        // Seconds are shown as "00:SS", padded to two digits
        viewModel.upperLimitText.set("00:" + (Integer.toString(text).length() > 1 ? text : "0" + text));
    }

    @Override
    protected LimitPresenter createViewModel() {
        // Without arguments the one-argument constructor is used, which leaves lowerLimit false
        // and runs the upper-limit flow.
        if (getArguments() != null) {
            return new LimitPresenterImpl(this, getArguments().getBoolean("LOWER_LIMIT_KEY"));
        }
        return new LimitPresenterImpl(this);
    }

    @Override
    public void goBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void chooseNo(int requestCode) {
        // Sends off to the device to end learning before leaving.
        getViewModel().onLearnCancelled();
        goBack();
    }

    @Override
    public void chooseYes(int requestCode) {
        // Only the shown time returns to 00:30; the presenter restarts its own timer on the next
        // step or stop.
        setTimerText(timerSeconds);
    }

    @Override
    public void showLowerLimitTitle() {
        // Only the lower-limit flow shows the info button, which opens showLowerLimitInfo.
        binding.blindsIncludedLayout.titleTextView.setText(R.string.ui7_lower_limit);

        binding.blindsIncludedLayout.infoButton.setVisibility(View.VISIBLE);
        binding.blindsIncludedLayout.infoButton.setOnClickListener(this::onInfoClicked);
    }

    @Override
    public void setDescriptionText(int text) {
        viewModel.lowerLimitText.set(getString(text));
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

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_limit, container, false);

        binding.setSettingsViewModel(getViewModel());

        // The device must reach the presenter before onViewResumed sends the learn command.
        getViewModel().setDevice(device);

        binding.setBlindsViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.blindsIncludedLayout.backButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showTimeExpired(int text) {

        // Not cancellable, so the user has to answer through the dialog's choices.
        ChooseDialog dialog = new ChooseDialog(getActivity());

        dialog.setCancelable(false);

        dialog.show();

        dialog.setupValues(this, requestId, getString(R.string.ui7_time_expired_dialog_title), getString(text));

    }

    @Override
    public void showUpperLimitTitle() {
        binding.blindsIncludedLayout.titleTextView.setText(R.string.ui7_upper_limit);
    }

    @Override
    public void confirmAction() {

    }
}
