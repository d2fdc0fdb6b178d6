/*
 * Presenter for the location-permission step. It passes permission requests on to the view. On
 * every resume it sets the icon, the skip-button visibility and the description visibility, based
 * on the controller type resolved from SelectedControllerStorage. Navigation, success and failure
 * all end in refreshView from AccountBasePresenter.
 */
package com.prilenia.ui8.register.account.location.permission;

import com.prilenia.ui8.controllerselection.SelectedControllerStorage;
import com.prilenia.ui8.register.account.AccountBasePresenter;
import com.prilenia.ui8.utils.ControllerTypes;
import com.prilenia.util.FeatureFlags;
import com.lordemex.android.R;

class LocationPermissionPresenterImpl extends AccountBasePresenter<LocationPermissionView> implements LocationPermissionPresenter {
    /**
     * Resource flag passed in by the fragment; it decides visibility only for controller types
     * outside the six special-cased ones.
     */
    private final boolean showDescription;

    LocationPermissionPresenterImpl(LocationPermissionView view, boolean showDescription) {
        super(view);
        this.showDescription = showDescription;
    }

    @Override
    public void navigateNext() {
        refreshView();
    }

    @Override
    public void onSuccess() {
        refreshView();
    }

    @Override
    public void onFailure() {
        refreshView();
    }

    @Override
    public void requestPermission() {
        presenterView.requestLocationPermission();
    }

    /**
     * Starts from the generic setup drawable. The first two types switch to the location drawable
     * unless FeatureFlags.useDefaultSetupIcon() is set, the next four always switch, and any other
     * type keeps the default.
     */
    private void applyIcon() {
        int resource = R.drawable.setup;
        switch (getLocationPlatform()) {
            case EzloSecure:
                if (!FeatureFlags.useDefaultSetupIcon()) {
                    resource = R.drawable.ezlo_location_setup;
                }
                break;
            case EzloPlus:
                if (!FeatureFlags.useDefaultSetupIcon()) {
                    resource = R.drawable.ezlo_location_setup;
                }
                break;
            case Atom:
            case PlugHub:
            case Alexa:
            case Google:
                resource = R.drawable.ezlo_location_setup;
                break;
            default:
        }

        presenterView.setIconResource(resource);
    }

    private ControllerTypes.ControllerType getLocationPlatform() {
        // Resolved afresh on each call from the stored serial number and platform, so each of the
        // three apply methods does its own lookup.
        return ControllerTypes.resolveTypeBySerial(SelectedControllerStorage.getSerialNumber(), null, SelectedControllerStorage.getPlatform());
    }

    private void applyDescriptionVisibility() {
        boolean visible;
        // The same six types listed in applyIcon hide the description; any other type falls back
        // to showDescription.
        switch (getLocationPlatform()) {
            case EzloSecure:
            case EzloPlus:
            case Atom:
            case PlugHub:
            case Alexa:
            case Google:
                visible = false;
                break;
            default:
                visible = showDescription;
                break;
        }

        presenterView.setDescriptionVisible(visible);
    }

    private void applySkipVisibility() {
        boolean visible;
        // Skip is hidden for those six types and shown for every other type.
        switch (getLocationPlatform()) {
            case EzloSecure:
            case EzloPlus:
            case Atom:
            case PlugHub:
            case Alexa:
            case Google:
                visible = false;
                break;
            default:
                visible = true;
        }

        presenterView.setSkipVisible(visible);
    }

    @Override
    public void onViewResumed() {
        // Base handling runs first. Then the icon, skip and description settings are pushed to the
        // view, and none of them depends on another.
        super.onViewResumed();
        applyIcon();
        applySkipVisibility();
        applyDescriptionVisibility();
    }
}
