/*
 * Drives the location-permission setup screen. It creates LocationPermissionPresenterImpl and
 * binds both the presenter and a LocationPermissionState to the layout. It copies the presenter's
 * setter calls into that state so the bound views update. A permission request checks access
 * through LocationPermissionHelper and shows a warning dialog when access is missing. The outcome
 * goes back to the presenter as onSuccess or onFailure. The helper exists only if a host activity
 * was available in onCreate.
 */
package com.prilenia.ui8.register.account.location.permission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilenia.databinding.AllowLocationPermissionBinding;
import com.prilenia.fragments.ConfirmListener;
import com.prilenia.ui8.register.account.SetupAccountStepFragment;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.prilenia.util.DialogHelper;
import com.prilenia.util.Logger;
import com.lordemex.android.R;

public class AllowLocationPermissionFragment extends SetupAccountStepFragment<LocationPermissionPresenter, Enum>
        implements LocationPermissionView, com.prilenia.ui8.utils.permissions.LocationPermissionView, ConfirmListener {
    /**
     * Bound to the layout in onCreateView; the set* callbacks below write into it.
     */
    private LocationPermissionState observables = new LocationPermissionState();
    private LocationPermissionHelper locationHelper;

    public static AllowLocationPermissionFragment newInstance() {
        return new AllowLocationPermissionFragment();
    }

    @Override
    protected LocationPermissionPresenter createViewModel() {
        return new LocationPermissionPresenterImpl(this, getResources().getBoolean(R.bool.show_location_description));
    }

    @Override
    public void setSkipVisible(boolean origin) {
        observables.skipVisible.set(origin);
    }

    @Override
    public void setDescriptionVisible(boolean origin) {
        observables.descriptionVisible.set(origin);
    }

    @Override
    public void setIconResource(int origin) {
        observables.iconResource.set(origin);
    }

    @Override
    public void requestLocationPermission() {
        // With no helper, or when access is already granted, the request counts as a success. Only
        // a missing permission with a helper present shows the warning, with this fragment as its
        // confirm listener.
        if(locationHelper != null && !LocationPermissionHelper.hasLocationAccess(getHostActivity()))
            DialogHelper.showLocationWarning(getHostActivity(), this);
        else
            getViewModel().onSuccess();
    }

    @Override
    public void showError(final Integer errorMessageId) {
        // The presenter hears about the failure before any toast, so it refreshes even when no
        // message id is given.
        getViewModel().onFailure();
        if (errorMessageId != null) {
            Logger.toaster.showToast(errorMessageId);
        }
    }

    @Override
    public void showPermissionMessage(String message) {
        getViewModel().onFailure();
        // The toast is skipped once the fragment is detached or when the message is null.
        if (!isDetached() && message != null) {
            Logger.toaster.showToast(message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ui8_m_setup_location);
        if(getHostActivity() != null) {
            locationHelper = new LocationPermissionHelper(getHostActivity(), this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AllowLocationPermissionBinding binding = AllowLocationPermissionBinding.inflate(inflater, container, false);
        binding.setPresenter(getViewModel());
        binding.setViewModel(observables);
        // Takes its first value from the same resource flag given to the presenter. The
        // presenter's onViewResumed may later replace it based on the controller type.
        observables.descriptionVisible.set(getResources().getBoolean(R.bool.show_location_description));
        return binding.getRoot();
    }

    @Override
    public void onPermissionFlowCompleted() {
        getViewModel().onSuccess();
    }

    @Override
    public void confirmAction() {
        // Confirming the warning dialog marks the rationale as shown on the helper.
        if (locationHelper != null)
            locationHelper.setRationaleShown(true);
    }
}
