/*
 * Shows a Z-Wave inclusion step and copies presenter updates into a ZWaveViewModel bound to this
 * fragment's own layout. On creation it decides whether the location permission flow applies. The
 * presenter's command bypass is enabled once permission is present, not needed, or the flow
 * completes, and disabled when a permission message or permission error arrives. showStep builds
 * and binds the view model, and later progress, countdown and error calls change that model. The
 * binding and the model are released on both view and fragment destruction.
 */
package com.prilenia.ui8.adddevice.inclusion.step.zwave;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.AddDeviceStepListBinding;
import com.prilenia.fragments.ConfirmListener;
import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub;
import com.prilenia.ui8.adddevice.inclusion.step.BaseStepFragment;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.prilenia.ui8.adddevice.wizard.parent.WizardStepItemFactory;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.prilenia.ui8.utils.permissions.LocationPermissionView;
import com.prilenia.util.DialogHelper;
import com.prilenia.util.Logger;
import com.lordemex.android.R;

public class ZWaveStepFragment
        extends BaseStepFragment<InclusionStepView> implements ZWaveStepView,
        LocationPermissionView, ConfirmListener {
    public static final String TAG = ZWaveStepFragment.class.getName();

    /**
     * Non-null only when the permission flow applies; confirmAction and requestPermissions use it
     * to decide whether to go through that flow.
     */
    LocationPermissionHelper permissionHelper = null;

    /**
     * Separate from the base class binding, because this fragment inflates its own template
     * layout.
     */
    private AddDeviceStepListBinding binding;
    /**
     * Set by showStep and cleared by releaseBinding; the progress, error, spinner and countdown
     * updates write into it.
     */
    private ZWaveViewModel viewModel;

    public static ZWaveStepFragment newInstance(final BaseStepItem stepItem) {
        final ZWaveStepFragment fragment = new ZWaveStepFragment();
        fragment.setArguments(createArguments(stepItem));
        return fragment;
    }

    @Override
    public void showProgress(int progress) {
        // Progress turns the status green, shows the detail area and fills in the percentage
        // message.
        viewModel.statusColor.set(ContextCompat.getColor(getContext(), R.color.status_green));
        viewModel.showDetail.set(true);
        viewModel.message.set(getString(R.string.ui8_device_detected_percentage, progress));
    }

    /**
     * @see ConfirmListener#confirmAction()
     */
    @Override
    public void confirmAction() {
        // Confirming the location warning marks the rationale as shown, if a helper exists.
        if (permissionHelper != null)
            permissionHelper.setRationaleShown(true);
    }

    @Override
    public void onPermissionFlowCompleted() {
        getPresenter().enableBypass();
    }

    @Override
    public void showStep(BaseStepItem stepItem) {
        // The cast needs the factory to return a ZWaveViewModel for this step; the presenter is
        // handed to the factory together with the step.
        viewModel = (ZWaveViewModel) WizardStepItemFactory.createStep(getHostActivity(),
                stepItem,
                getPresenter());

        binding.setViewModel(viewModel);
    }

    @Override
    public void updateCountdown(int minutes, int seconds) {
        // Ignores ticks that arrive while the fragment is not added, is detached or has no host
        // activity.
        if (isAdded()
                && !isDetached()
                && getHostActivity() != null) {
            viewModel.title.set(
                    getString(R.string.pair_device_wizard_counter_format, minutes, seconds));
        }
    }

    @Override
    protected InclusionStepView createViewModel() {
        final WizardCallbackHub stepController =
                FragmentUtils.findParentOrContext(this, WizardCallbackHub.class, false);
        // No presenter is created unless a WizardCallbackHub is found among the parents or the
        // context.
        return stepController != null ? new ZWaveStepPresenter(this, stepController, getStepItem())
                : null;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no host activity it returns before the permission decision, so bypass stays off.
        if (getHostActivity() == null) {
            return;
        }

        // On Android P and later, the three listed device ids go through the location permission
        // flow; every other case enables bypass at once.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                && (getStepItem().pkDevice.equals("1048")
                || getStepItem().pkDevice.equals("1046")
                || getStepItem().pkDevice.equals("1050"))) {
            permissionHelper = new LocationPermissionHelper(getHostActivity(), this, null);
            requestPermissions();
        } else {
            getPresenter().enableBypass();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View containerView;
        binding = DataBindingUtil.inflate(
                inflater, R.layout.item_add_device_step_template1, container, false);

        containerView = binding.getRoot();

        return containerView;
    }

    @Override
    public void onDestroy() {
        // releaseBinding runs from both onDestroyView and onDestroy; it handles a null binding, so
        // the second call only clears fields again.
        releaseBinding();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        releaseBinding();
        super.onDestroyView();
    }

    /**
     * Request permissions if needed
     */
    @Override
    public void requestPermissions() {
        // With no helper, bypass is enabled. With a helper, missing location access shows a
        // warning dialog that reports back to this fragment; otherwise bypass is enabled.
        if (permissionHelper != null) {
            if (!LocationPermissionHelper.hasLocationAccess(getHostActivity())) {
                DialogHelper.showLocationWarning(getHostActivity(), this);
            } else {
                getPresenter().enableBypass();
            }
        } else {
            getPresenter().enableBypass();
        }
    }

    /**
     * @see LocationPermissionView#showPermissionMessage(String)
     */
    @Override
    public void showPermissionMessage(String message) {
        // Turns bypass off, so later commands ask for permission again instead of running.
        getPresenter().disableBypass();
        Logger.toaster.showText(message);
    }

    /**
     * @see LocationPermissionView#showError(Integer)
     */
    @Override
    public void showError(Integer resource) {
        getPresenter().disableBypass();
        // A null resource still disables bypass but shows no text.
        if (resource != null) {
            Logger.toaster.showTextResource(resource);
        }
    }

    @Override
    public void showError() {
        // Error state: the status turns red and the message shows the generic error text.
        viewModel.statusColor.set(ContextCompat.getColor(getContext(), R.color.status_red));
        viewModel.message.set(getString(R.string.error));
    }

    @Override
    public void hideSpinner() {
        viewModel.loading.set(false);

    }

    private void releaseBinding() {
        // Unbinds, then nulls the binding and the model so later updates do not write into a
        // released view.
        if (binding != null) binding.unbind();
        binding = null;
        viewModel = null;
    }
}
