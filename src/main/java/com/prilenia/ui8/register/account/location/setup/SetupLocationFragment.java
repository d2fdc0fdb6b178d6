/*
 * Hosts the location-setup screen: it adds a map child and a search child, binds a SetupViewState
 * to the layout, and relays user input to a SetupLocationPresenter built in createViewModel. The
 * presenter calls back through the view methods to show addresses, switch loading flags and
 * navigate. For the save flows and onFinished, the fragment finds its host through the parent
 * chain or the context. Search selections and taps on the map's my-location button both end up in
 * the presenter. The geofence switch is two-way: a property callback copies isVisible into the
 * presenter, and the presenter sets it through setSwitchChecked.
 */
package com.prilenia.ui8.register.account.location.setup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.LocationSetupBinding;
import com.prilenia.fragments.ConfirmListener;
import com.prilenia.geofencing.utils.GeofenceUtils;
import com.prilenia.ui8.controllers.ControllersListActivity;
import com.prilenia.ui8.register.account.SetupAccountStepFragment;
import com.prilenia.ui8.register.account.AccountDataWrapperSaver;
import com.prilenia.ui8.register.account.LocationSaveActions;
import com.prilenia.ui8.register.account.geocoding.location.GoogleAddressSource;
import com.prilenia.ui8.register.account.location.setup.search.SearchLocationFragment;
import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.prilenia.ui8.utils.permissions.LocationPermissionView;
import com.prilenia.util.DialogHelper;
import com.prilenia.util.Logger;
import com.lordemex.android.R;

import java.util.Objects;

public class SetupLocationFragment extends SetupAccountStepFragment<SetupLocationActions, Enum>
        implements SetupLocationView, SearchLocationFragment.AddressSelectionListener, BackPressListener,
        LocationPermissionView, ConfirmListener {

    /**
     * Contract for the enclosing activity or parent fragment. FragmentUtils lookups return null
     * when nothing implements it, and each caller here then does nothing or returns null.
     */
    public interface SetupLocationHost extends SetupAccountStepFragment.NavigationListener {
        AccountDataWrapperSaver getRegistrationFlow();

        LocationSaveActions getMailingFlow();

        void onFinished();
    }

    /**
     * Observable UI state bound to the layout; it exists from construction, so onCreate can attach
     * the switch callback before any view is inflated.
     */
    private final SetupViewState viewModel = new SetupViewState();
    private LocationSetupBinding binding;
    private LocationPermissionHelper locationPermissionHelper;
    /**
     * Permission status sampled once in onCreate; it stays false when no activity is attached at
     * that point.
     */
    private boolean hasLocationPermission;
    private AlertMessageDialog errorDialog;

    /**
     * The address is stored only when non-null, so createViewModel reads null for it.
     * requestLocation becomes the presenter's permissionRequested; false makes the presenter ask
     * for permission on its first resume.
     */
    public static SetupLocationFragment newInstance(@Nullable final AppAddress initialAddress, boolean requestLocation) {
        SetupLocationFragment fragment = new SetupLocationFragment();
        Bundle args = new Bundle();
        if (initialAddress != null) {
            args.putParcelable("initial_address", initialAddress);
        }
        args.putBoolean("is_permission_requested", requestLocation);
        fragment.setArguments(args);
        return fragment;
    }

    private void applyPermissionState() {
        // This writes the permission state into isEmpty; onCreate sets hasLocationPermission first.
        viewModel.isEmpty.set(hasLocationPermission);
    }

    private void observeLocationChanges() {
        // Every change of the switch state, whether made by the user or by setSwitchChecked, is
        // copied into the presenter's addToGeofences flag.
        viewModel.isVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getViewModel().setAddToGeofences(viewModel.isVisible.get());
            }
        });
    }

    private void addMapFragment(Bundle savedInstanceState) {
        // A null bundle means a fresh start. On recreation the child fragment manager restores the
        // earlier map child, so it is not replaced.
        if (savedInstanceState == null) {
            SetupMapFragment fragment = SetupMapFragment.newInstance();
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.mapContainer, fragment)
                    .commit();
        }
    }

    private void addSearchFragment(Bundle savedState) {
        // Same fresh-start guard as addMapFragment, for the search child.
        if (savedState == null) {
            SearchLocationFragment fragment = SearchLocationFragment.newInstance();
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.searchLocationFrame, fragment)
                    .commit();
        }
    }

    @Override
    public void showAddress(AppAddress address) {
        viewModel.isEmpty.set(true);
        // A trailing comma is trimmed, e.g. "abc," becomes "abc". The map is moved only when the
        // map child can be found.
        viewModel.text.set(address.country.replaceAll(",$", ""));
        SetupMapFragment mapFragment = (SetupMapFragment) getChildFragmentManager().findFragmentById(R.id.mapContainer);
        if (mapFragment != null) {
            mapFragment.setLatLng(address.latLng);
        }
    }

    @Override
    public void requestLocationPermission() {
        // This fragment is passed to the warning as its ConfirmListener. Nothing is shown when
        // access is already granted or when onCreate found no activity.
        if (locationPermissionHelper != null && !LocationPermissionHelper.hasLocationAccess(getActivity())) {
            DialogHelper.showLocationWarning(getActivity(), this);
        }
    }

    @Override
    public void showError(int detailsErrorMessage) {
        if (!isDetached()) {
            // Any dialog still open is dismissed first, so at most one error dialog is on screen.
            // This int overload shows a dialog, while showError(Integer) below shows a toast. An
            // int constant, such as the one the presenter passes for a duplicate geofence, selects
            // this overload because an exact primitive match wins over boxing.
            if (errorDialog != null && errorDialog.isShowing()) {
                errorDialog.dismiss();
                errorDialog = null;
            }

            errorDialog = new AlertMessageDialog(getContext());
            errorDialog.show();
            errorDialog.setTitleAndMessage(getResources().getString(R.string.ui7_error),
                    getString(detailsErrorMessage));
        }
    }

    @Override
    protected SetupLocationActions createViewModel() {
        Context context = getContext();
        // Without a context no presenter is built, and null is returned.
        if (context == null) {
            return null;
        }

        Bundle arguments = getArguments();
        AppAddress initialAddress = (arguments == null) ? null : arguments.getParcelable("initial_address");
        // Missing arguments count as permission not yet requested.
        boolean permissionRequested = (arguments != null) && arguments.getBoolean("is_permission_requested");

        return new SetupLocationPresenter(this, new GoogleAddressSource(context), initialAddress, permissionRequested);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onPermissionFlowCompleted() {
        // Runs when the permission flow ends. The my-location layer is enabled only if the map is
        // ready and access was granted; then onViewReady starts the presenter's current-address
        // lookup.
        SetupMapFragment mapFragment = (SetupMapFragment) getChildFragmentManager().findFragmentById(R.id.mapContainer);
        if (mapFragment != null && mapFragment.getMap() != null && LocationPermissionHelper.hasLocationAccess(getContext())) {
            mapFragment.getMap().setMyLocationEnabled(true);
        }
        getViewModel().onViewReady();
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (viewModel != null) {
            viewModel.isFocused.set(isLoading);
        }
    }

    @Override
    public String getColor() {
        return GeofenceUtils.getAccentColorHex(getContext());
    }

    @Override
    public void confirmAction() {
        if (locationPermissionHelper != null) {
            // Clears the helper's rationale flag once the user confirms the warning dialog.
            locationPermissionHelper.setRationaleShown(false);
        }
    }

    @Override
    public AccountDataWrapperSaver getRegistrationFlow() {
        // The host is found through parent fragments or the context. This returns null when none
        // implements SetupLocationHost, and the presenter then skips the account save.
        SetupLocationHost parent = FragmentUtils.findParentOrContext(this, SetupLocationHost.class, false);
        return parent == null ? null : parent.getRegistrationFlow();
    }

    @Override
    public void displayAddressDetails(AppAddress address) {
        // Reveals the confirmation footer and hides the action bar. With postalCode "A", state "B"
        // and line2 "C", the note reads "A B, C".
        binding.container.setVisibility(View.VISIBLE);
        binding.footerSubtitle.setText(address.city);
        binding.footerNote.setText(String.format("%s %s, %s", address.postalCode, address.state, address.line2));
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }

    @Override
    public void showPermissionMessage(String message) {
        if (!isDetached() && message != null) {
            setLoading(false);
            // The background-location prompt is dropped when hasGeofenceOnChooseLocation is false,
            // the same resource that gates the switch in setGeofenceEnabled. Any other message
            // clears loading and is shown as a toast.
            if (Objects.equals(message, getString(R.string.ui8_grant_background_location_permission)) &&
                    !getResources().getBoolean(R.bool.hasGeofenceOnChooseLocation)) {
                return;
            }
            Logger.INSTANCE.showToast(message);
        }
    }

    @Override
    public void onBackPressed() {
        // Restores the first located address, or looks it up again when there is none.
        getViewModel().onReset();
    }

    @Override
    public void showError(Integer messageId) {
        // Same filtering as showPermissionMessage, but by resource id; a null id is ignored.
        if (!isDetached() && messageId != null) {
            setLoading(false);
            if (messageId == R.string.ui8_grant_background_location_permission &&
                    !getResources().getBoolean(R.bool.hasGeofenceOnChooseLocation)) {
                return;
            }
            Logger.INSTANCE.showToastResource(messageId);
        }
    }

    @Override
    public LocationSaveActions getMailingFlow() {
        SetupLocationHost parent = FragmentUtils.findParentOrContext(this, SetupLocationHost.class, false);
        return parent == null ? null : parent.getMailingFlow();
    }

    @Override
    public String getHomeName() {
        return getString(R.string.ui8_m_home);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addMapFragment(savedInstanceState);
        addSearchFragment(savedInstanceState);
        observeLocationChanges();
        if (getActivity() != null) {
            hasLocationPermission = LocationPermissionHelper.hasLocationAccess(getActivity());
            locationPermissionHelper = new LocationPermissionHelper(getActivity(), this);
        }
        applyPermissionState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both the presenter and the state object go into the binding, so layout actions reach the
        // presenter directly.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setup_location_ui8, container, false);
        binding.setSetupPresenter(getViewModel());
        binding.setSetupViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The binding is released with the view; displayAddressDetails uses it and so needs a live
        // view.
        binding = null;
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
            errorDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Clears any saving spinner left over from before the pause.
        setLoading(false);
        super.onResume();
    }

    @Override
    public void onFinished() {
        // Loading is cleared before control passes to the host.
        setLoading(false);
        SetupLocationHost parent = FragmentUtils.findParentOrContext(this, SetupLocationHost.class, false);
        if (parent != null) {
            parent.onFinished();
        }
    }

    @Override
    public void setLoadingMode(boolean loadingMode) {
        // isBusy covers the current-address lookup, separate from isFocused, which setLoading uses
        // during saving.
        viewModel.isBusy.set(loadingMode);
    }

    @Override
    public void onAddressSelected(AppAddress address) {
        // A search result replaces the presenter's selection, which the presenter then draws
        // through showAddress.
        getViewModel().setSelectedAddress(address);
    }

    @Override
    public void openControllers() {
        startActivity(ControllersListActivity.newIntent(getContext()));
    }

    @Override
    public void setSwitchChecked(boolean isChecked) {
        viewModel.isVisible.set(isChecked);
    }

    @Override
    public void setGeofenceEnabled(Boolean addedFromAccount) {
        // The switch is checked and enabled only when both the hub flag and the
        // hasGeofenceOnChooseLocation resource are true. For example, true and false give
        // setSwitchChecked(false) and a disabled switch.
        boolean isVisible = getResources().getBoolean(R.bool.hasGeofenceOnChooseLocation);
        setSwitchChecked(addedFromAccount && isVisible);
        viewModel.isEnabled.set(addedFromAccount && isVisible);
    }
}
