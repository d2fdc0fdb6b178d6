/*
 * Drives the first-time setup of emergency contacts during service activation. On first start it
 * loads account data and pre-fills only the primary contact from it, leaving both secondary slots
 * empty but passing true for both flags. Saving activates the service with the location data given
 * at construction plus the three contacts, then refreshes the session's services and reports
 * activation to the view. Only the loaded flag and the superclass state are kept across
 * recreation.
 */
package com.prilenia.ui8.services.configure.contacts.initial;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.lordemex.android.R;
import com.prilenia.ui8.services.configure.ConfigureServiceMapper;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactsContract;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactsPresenter;
import com.prilenia.ui8.services.configure.location.ServiceLocationData;
import com.prilenia.ui8.utils.AppSession;
import com.lordemex.domain.account.tasks.AccountDataUseCase;
import com.lordemex.domain.services.ActivateServiceUseCase;

public class ConfigureEmergencyContactsPresenter
        extends EmergencyContactsPresenter {

    private static final String TAG = ConfigureEmergencyContactsPresenter.class.getSimpleName();

    private final ServiceLocationData locationData;
    private boolean activated;
    private boolean loaded;

    public ConfigureEmergencyContactsPresenter(EmergencyContactsContract.EmergencyContactsView view,
                                               ServiceLocationData locationData) {
        super(view);
        this.locationData = locationData;
    }

    @Override
    public void start() {
        super.start();

        // activated is checked first, so an activation that completed while the view was detached
        // is reported on the next start.
        if (activated) {
            view.onServiceActivated();
        } else if (!loaded) {
            loadAccountData();
        }

        updateView();
    }

    private void loadAccountData() {
        // Errors are only logged; loaded stays false, so the next start tries again while the form
        // stays as it was.
        addSubscription(execute(new AccountDataUseCase(), true).subscribe(account -> {
            loaded = true;
            if (account != null) {
                // The primary slot is filled from the account, and both secondary slots start
                // empty.
                showContacts(ConfigureServiceMapper.toEmergencyContact(account), null, null, true, true);
                updateView();
            }
        }, e1 -> Log.e(TAG, "GetAccountDataUseCase error: " + e1.getMessage())));
    }

    @Override
    protected void saveContacts(EmergencyContactData primary, EmergencyContactData secondary1, EmergencyContactData secondary2) {
        // Nothing is checked first: the location data and the contacts passed in go straight into
        // the activation request.
        addSubscription(execute(new ActivateServiceUseCase(ConfigureServiceMapper.toActivationRequest(
                locationData, primary, secondary1, secondary2)), true)
                .subscribe(v -> {
                    // The services refresh is started and tracked as a subscription but not
                    // awaited, so activation is reported without waiting for it.
                    addSubscription(AppSession.getInstance().refreshServices());
                    activated = true;
                    if (isViewAttached()) {
                        view.onServiceActivated();
                    }
                }, e1 -> {
                    showMessage(R.string.error);
                    Log.e(TAG, "error on ActivateServicePlanUseCase: " + e1.getMessage());
                }));
    }

    static class SavedState implements Parcelable {

        final boolean loaded;

        final Parcelable superState;

        protected SavedState(Parcelable superState, boolean loaded) {
            this.superState = superState;
            this.loaded = loaded;
        }

        protected SavedState(Parcel in) {
            this.superState = in.readParcelable(Parcelable.class.getClassLoader());
            this.loaded = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write and read order must match: superState first, then loaded as one byte, 1 or 0.
            dest.writeParcelable(superState, flags);
            dest.writeByte(this.loaded ? (byte) 1 : (byte) 0);
        }

        public static final Creator<ConfigureEmergencyContactsPresenter.SavedState> CREATOR = new Creator<ConfigureEmergencyContactsPresenter.SavedState>() {
            @Override
            public ConfigureEmergencyContactsPresenter.SavedState createFromParcel(Parcel source) {
                return new ConfigureEmergencyContactsPresenter.SavedState(source);
            }

            @Override
            public ConfigureEmergencyContactsPresenter.SavedState[] newArray(int size) {
                return new ConfigureEmergencyContactsPresenter.SavedState[size];
            }
        };
    }

    @Override
    public void restoreState(Parcelable state) {
        // A state of another type is ignored, leaving loaded unchanged and the superclass state
        // unrestored.
        if (state instanceof ConfigureEmergencyContactsPresenter.SavedState) {
            ConfigureEmergencyContactsPresenter.SavedState savedState = (ConfigureEmergencyContactsPresenter.SavedState) state;
            this.loaded = savedState.loaded;
            super.restoreState(savedState.superState);
        }
    }

    @Override
    public Parcelable saveState() {
        return new ConfigureEmergencyContactsPresenter.SavedState(super.saveState(), loaded);
    }
}
