/*
 * Presenter for choosing the security modes of a secure device inclusion. submit turns the
 * fragment's encryption choice into a mode list and sends it to the WizardManager, and
 * loadConnectionTypes asks it to stop the security include. Replies come back as wizard events
 * through ConnectionEventForwarder, which onViewResumed registers after injecting the repository.
 * A handled event hides the progress bar and then finishes the activity, pops the wizard or opens
 * a key screen.
 */
package com.prilenia.ui8.adddevice.security.connection;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.ui8.adddevice.security.ConnectionEncryptionType;
import com.prilenia.ui8.adddevice.security.SecurityLevel;
import com.prilenia.ui8.management.WizardManager;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

public class ConnectionPresenterImpl extends BasePresenter<ConnectionView> implements ConnectionPresenter {

    WizardManager repository;

    ConnectionPresenterImpl(ConnectionView view) {
        super(view);
    }

    private Unit handleWizardEvent(WizardEvent wizardEvent) {
        // Events with a null or unlisted name are ignored, leaving the progress bar as it is.
        if (wizardEvent.getEvent() != null) {
            switch (wizardEvent.getEvent()) {
                case "action_busy":
                case "include_finished_error":
                    showProgressBar(false);
                    presenterView.finishScreen();
                    break;
                case "s2_request_device_specific_key":
                    showProgressBar(false);
                    // The event's key array goes to the fragment, which keeps it for the DSK scan
                    // screen.
                    presenterView.showDeviceSpecificKey(wizardEvent.getKey());
                    break;
                case "include_finished":
                    showProgressBar(false);
                    presenterView.goBack();
                    break;
                case "s2_show_device_side_key":
                    showProgressBar(false);
                    presenterView.showDeviceSideKey(wizardEvent.getKey());

                default:
                    break;
            }
        }
        return null;
    }


    private void onLoadError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        presenterView.finishScreen();
    }

    private void onSubmitError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        presenterView.finishScreen();
    }

    @Override
    public void loadConnectionTypes() {
        showProgressBar(true, R.string.ui7_loading_please_wait);

        // Success does nothing here; the screen moves on only through wizard events, while an
        // error finishes the activity.
        addDisposable(repository.stopSecurityInclude()
                .subscribe(resultCommon -> {

                }, throwable -> onLoadError(throwable)));
    }

    @Override
    public void toggleSelection() {
        presenterView.toggleOption();
    }

    public void submitModes(){
        showProgressBar(true, R.string.ui7_loading_please_wait);

        Collection<String> modes;
        // getModes returns the array the fragment read from its arguments.
        List<String> allModes = Arrays.asList(presenterView.getModes());

        // Example with offered modes ACCESS_CONTROL and S0: ENCRYPTED_AND_AUTHENTICATION sends
        // both, ENCRYPTED sends S0 alone, and UNENCRYPTED sends an empty array. The fixed-size
        // list from Arrays.asList is only sent as is, and additions go to the ArrayList.
        if (presenterView.getEncryptionType() == ConnectionEncryptionType.ENCRYPTED_AND_AUTHENTICATION) {
            modes = allModes;
        } else {
            modes = new ArrayList<>();
        }

        // Encryption without authentication keeps only the unauthenticated and S0 modes
        if (presenterView.getEncryptionType() == ConnectionEncryptionType.ENCRYPTED) {
            if (allModes.contains(SecurityLevel.UNAUTHENTICATICATED.getValue())) modes.add(SecurityLevel.UNAUTHENTICATICATED.getValue());
            if (allModes.contains(SecurityLevel.S0.getValue())) modes.add(SecurityLevel.S0.getValue());
        }

        addDisposable(repository.selectAuthenticationMode(modes.toArray(new String[0]))
                .subscribe(resultCommon -> {

                }, throwable -> onSubmitError(throwable)));
    }

    @Override
    public void submit() {
        submitModes();
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // Injection happens here, not in the constructor, so repository is null before onViewResumed.
        DependencyProvider.instance.getInjector().inject(this);
        // The forwarder is registered on every resume, and the returned handle goes to
        // addUiDisposable.
        addUiDisposable(repository.registerWizardEventListener(new ConnectionEventForwarder(this)));
    }

    public Unit onWizardEvent(WizardEvent event) {
        handleWizardEvent(event);
        return null;
    }
}
