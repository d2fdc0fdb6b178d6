/*
 * Drives editing of existing emergency contacts. On first start it loads the rapid-response
 * settings, keeps the first site's transmitter code along with the mapped contacts and passcodes,
 * and shows up to three contacts. Saving is offered only when the contacts on screen differ from
 * the loaded list. A save sends them with the stored transmitter code and passcodes, then closes
 * the view. The loaded data and flag survive recreation through SavedState, which nests the
 * superclass state, so saveState and restoreState must stay paired.
 */
package com.prilenia.ui8.services.configure.contacts.edit;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.lordemex.android.R;
import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.ui8.services.configure.ConfigureServiceMapper;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactsContract;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactsPresenter;
import com.lordemex.domain.services.RapidResponseSettingsUseCase;
import com.lordemex.domain.services.SaveEmergencyContactsUseCase;

import java.util.ArrayList;
import java.util.List;

public class EditEmergencyContactsPresenter
        extends EmergencyContactsPresenter {

    private static final String TAG = EditEmergencyContactsPresenter.class.getSimpleName();

    /**
     * Taken from the first site only; it stays null when the account has no sites, and
     * saveContacts then sends nothing.
     */
    private String transmitterCode;
    private List<EmergencyContactData> contacts;
    private List<String> passcodes;

    /**
     * Set once a load returns successfully, even with a null account, so a later start does not
     * reload.
     */
    private boolean loaded;
    private boolean saved;

    public EditEmergencyContactsPresenter(EmergencyContactsContract.EmergencyContactsView view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();

        // saved is checked before loading, so a presenter whose save completed while the view was
        // detached closes the view on its next start.
        if (saved) {
            view.close();
        } else if (!loaded) {
            addSubscription(execute(new RapidResponseSettingsUseCase(), true).subscribe(account -> {
                loaded = true;
                if (account != null) {
                    if (account.sites.size() > 0) {
                        transmitterCode = account.sites.get(0).transmitterCode;
                    }
                    contacts = ConfigureServiceMapper.toEmergencyContacts(account);
                    passcodes = ConfigureServiceMapper.toPasscodes(account);
                    // Slots two and three get null and a false flag when absent; for two loaded
                    // contacts c0 and c1 this passes (c0, c1, null, true, false).
                    showContacts(contacts.get(0),
                            contacts.size() > 1 ? contacts.get(1) : null,
                            contacts.size() > 2 ? contacts.get(2) : null,
                            contacts.size() > 1,
                            contacts.size() > 2);
                    updateView();
                }
            }, e1 -> {
                // A failed load shows a generic error and closes the screen; loaded stays false.
                Log.e(TAG, "GetAccountDataUseCase error: " + e1.getMessage());
                showMessage(R.string.error);
                view.close();
            }));
        }

        // Runs on every start, whether or not a load happened; the success callback calls it again
        // once the data is in.
        updateView();
    }

    @Override
    protected boolean canSave() {
        // contacts is null until a load finishes, so nothing can be saved before then.
        if (super.canSave() && contacts != null) {
            // Rebuilds the on-screen list in the same order as the loaded one and skips empty
            // secondary slots. A loaded [A, B] against an unchanged screen gives [A, B], so save
            // stays disabled; editing B to B' makes the lists differ.
            List<EmergencyContactData> current = new ArrayList<>();
            current.add(getPrimaryContact());

            EmergencyContactData contact = getSecondContact();
            if (contact != null) {
                current.add(contact);
            }
            contact = getThirdContact();
            if (contact != null) {
                current.add(contact);
            }

            return !CollectionUtils.areEqual(contacts, current);
        }
        return false;
    }

    @Override
    protected void saveContacts(EmergencyContactData primary, EmergencyContactData secondary1, EmergencyContactData secondary2) {
        // Unless both were loaded, the method returns without sending or reporting anything.
        if (transmitterCode != null && passcodes != null) {
            addSubscription(execute(new SaveEmergencyContactsUseCase(
                    ConfigureServiceMapper.toSettingsRequest(primary, secondary1, secondary2, transmitterCode, passcodes)), true)
                    .subscribe(v -> {
                        // The flag is set before the attachment check, so start closes the view
                        // later if it is detached now.
                        saved = true;
                        if (isViewAttached()) {
                            view.close();
                        }
                    }, e1 -> {
                        Log.e(TAG, "SaveEmergencyContactsDataUseCase error: " + e1.getMessage());
                        showMessage(R.string.error);
                    }));
        }
    }

    /*
            state
     */

    static class SavedState implements Parcelable {

        private List<EmergencyContactData> contacts;
        final List<String> passcodes;
        final String transmitterCode;

        final boolean loaded;

        final Parcelable superState;

        protected SavedState(Parcelable superState,
                             List<EmergencyContactData> contacts,
                             List<String> passcodes,
                             String transmitterCode,
                             boolean loaded) {
            this.superState = superState;
            this.contacts = contacts;
            this.passcodes = passcodes;
            this.transmitterCode = transmitterCode;
            this.loaded = loaded;
        }

        protected SavedState(Parcel in) {
            this.superState = in.readParcelable(Parcelable.class.getClassLoader());
            this.contacts = in.createTypedArrayList(EmergencyContactData.CREATOR);
            this.passcodes = in.createStringArrayList();
            this.transmitterCode = in.readString();
            this.loaded = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // superState goes first and the read side reads it first; all five values must keep
            // the same order on both sides, with loaded stored as one byte.
            dest.writeParcelable(superState, flags);
            dest.writeTypedList(this.contacts);
            dest.writeStringList(this.passcodes);
            dest.writeString(this.transmitterCode);
            dest.writeByte(this.loaded ? (byte) 1 : (byte) 0);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    @Override
    public void restoreState(Parcelable state) {
        // Any other state type is ignored entirely, including its superclass part.
        if (state instanceof SavedState) {
            SavedState savedState = (SavedState) state;
            this.contacts = savedState.contacts;
            this.passcodes = savedState.passcodes;
            this.transmitterCode = savedState.transmitterCode;
            this.loaded = savedState.loaded;
            super.restoreState(savedState.superState);
        }
    }

    @Override
    public Parcelable saveState() {
        // Wraps the superclass state together with this presenter's loaded data so restoreState
        // can unpack both.
        return new SavedState(super.saveState(), contacts, passcodes, transmitterCode, loaded);
    }
}
