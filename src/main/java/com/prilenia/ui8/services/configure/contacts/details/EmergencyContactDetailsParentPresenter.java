/*
 * Presenter for the emergency contact details screen. Editing is chosen when a contact was
 * supplied. In that case it rebuilds the whole contact list with the edited entry swapped in and
 * sends it through SaveEmergencyContactsUseCase; otherwise it sends only the new contact through
 * AddEmergencyContactsUseCase. When the user session store already holds emergency contacts,
 * updateContact writes there and finishes at once without any network call. Registered
 * SavingStateListeners are told when a save starts and ends. If any are registered, the use case
 * runs without the presenter's own loading indicator. The view gets the result through
 * finishWithResult, and only while the presenter is started; otherwise onViewResumed delivers it
 * later, because dataChanged is set.
 */
package com.prilenia.ui8.services.configure.contacts.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.dialog.UserSessionStore;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.services.EditEmergencyContactsRequest;
import com.lordemex.domain.services.AddEmergencyContactsUseCase;
import com.lordemex.domain.services.SaveEmergencyContactsUseCase;
import com.lordemex.domain.usecase.UseCase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import rx.Observable;
import com.prilenia.util.Logger;

public class EmergencyContactDetailsParentPresenter extends BasePresenter<EmergencyContactDetailsView>
        implements EmergencyContactDetailsPresenter, StateHolder<EmergencyContactDetailsParentPresenter.SavedState> {

    private final String transmitterCode;
    private final EmergencyContactData originalContact;
    /**
     * The latest contact, starting as the original; it is replaced after a successful save, a
     * session-store update or a state restore.
     */
    private EmergencyContactData currentContact;
    private final ArrayList<String> existingPassCodes;
    /**
     * A HashSet, so registering the same listener twice still gives it one notification.
     */
    private final Collection<SavingStateListener> savingListeners = new HashSet<>();
    /**
     * Makes sure the details fragment is shown once; it survives recreation through SavedState.
     */
    private boolean detailsShown;
    /**
     * Not part of SavedState, so after the presenter is recreated it starts false until
     * updateContact runs again.
     */
    private boolean dataChanged = false;
    private final ArrayList<EmergencyContactData> contacts;
    private final int editedContactIndex;

    EmergencyContactDetailsParentPresenter(EmergencyContactDetailsView view,
                                                  String transmitter,
                                                  EmergencyContactData contact,
                                                  ArrayList<String> existingPassCodes,
                                                  int editedContactIndex,
                                                  ArrayList<EmergencyContactData> contacts) {
        super(view);

        this.transmitterCode = transmitter;
        this.originalContact = contact;
        this.currentContact = contact;
        this.existingPassCodes = existingPassCodes;
        this.editedContactIndex = editedContactIndex;
        this.contacts = contacts;
    }

    /**
     * Copies every contact into request form, substituting the edited contact at
     * editedContactIndex. With 3 contacts and index 1, entries 0 and 2 come from the list and
     * entry 1 from the edit; an index outside 0..size-1 substitutes nothing.
     */
    private List<EditEmergencyContactsRequest.Contact> buildContactList(EmergencyContactData editedContact) {
        List<EditEmergencyContactsRequest.Contact> list = new ArrayList<>(contacts.size());
        int i = 0;
        for (EmergencyContactData contactData : contacts) {
            if (i == editedContactIndex) {
                list.add(new EditEmergencyContactsRequest.Contact(editedContact.firstName,
                        editedContact.lastName,
                        editedContact.phone,
                        editedContact.passcode,
                        editedContact.relationship));
            } else {
                list.add(new EditEmergencyContactsRequest.Contact(contactData.firstName,
                        contactData.lastName,
                        contactData.phone,
                        contactData.passcode,
                        contactData.relationship));
            }
            i++;
        }
        return list;
    }

    private int getTitleResId() {
        return isEditing() ? R.string.ui8_edit_contact : R.string.ui7_emergency_contacts;
    }

    /**
     * Edits resend the full list so the server replaces it, while adds send a one-element list.
     */
    private UseCase<Void> buildSaveUseCase(EmergencyContactData editedContact) {
        if (isEditing()) {
            List<EditEmergencyContactsRequest.Contact> list = buildContactList(editedContact);
            EditEmergencyContactsRequest.Request request = new EditEmergencyContactsRequest.Request(transmitterCode, list);
            return new SaveEmergencyContactsUseCase(request);
        } else {
            List<EditEmergencyContactsRequest.Contact> list = Collections.singletonList(new EditEmergencyContactsRequest.Contact(editedContact.firstName,
                    editedContact.lastName,
                    editedContact.phone,
                    editedContact.passcode,
                    editedContact.relationship));
            EditEmergencyContactsRequest.Request request = new EditEmergencyContactsRequest.Request(transmitterCode, list);
            return new AddEmergencyContactsUseCase(request);
        }
    }

    private boolean isEditing() {
        return originalContact != null;
    }

    /**
     * The saving flag is cleared only when listeners were told it started. The result is delivered
     * only while started; otherwise onViewResumed delivers it, because dataChanged is set.
     */
    private void onSaveSucceeded(boolean changesSaved, EmergencyContactData editedContact, Void ignore) {
        if (changesSaved) {
            notifySaving(false);
        }
        currentContact = editedContact;
        if (isStarted()) {
            presenterView.finishWithResult(currentContact, editedContactIndex);
        }
    }

    /**
     * Clears the saving flag under the same condition used in onSaveSucceeded, then shows a
     * generic error and logs the message; the screen stays open.
     */
    private void onSaveFailed(boolean changesSaved, Throwable error) {
        if (changesSaved) {
            notifySaving(false);
        }
        showMessage(R.string.error);
        Logger.error("SaveEmergencyContactsUseCase error: %s", error.getMessage());
    }

    private void notifySaving(boolean saving) {
        // Every registered listener gets the same flag, in HashSet iteration order.
        Observable.from(savingListeners).forEach(listener -> listener.setSaving(saving));
    }

    private void saveContact(EmergencyContactData editedContact, boolean changesSaved) {
        UseCase<Void> saveUseCase = buildSaveUseCase(editedContact);
        // The presenter's loading indicator is shown only when no listener shows saving progress
        // itself. The subscription is added so it is released with the presenter.
        addSubscription(executeUseCaseWithLoading(saveUseCase, !changesSaved)
                .subscribe(ignore -> onSaveSucceeded(changesSaved, editedContact, ignore),
                        error -> onSaveFailed(changesSaved, error)));
    }

    @Override
    public SavedState saveState() {
        return new SavedState(currentContact, detailsShown);
    }

    @Override
    public void persistDraft() {
        // Writes the current contact only when the session store already holds emergency contacts,
        // the same condition updateContact uses to skip the network save.
        if (UserSessionStore.hasEmergencyContacts() && currentContact != null) {
            UserSessionStore.addEmergencyContact(currentContact);
        }
    }

    @Override
    public void restoreState(SavedState state) {
        // A null state leaves the constructor values in place. Once the fields are restored, the
        // same show-or-finish choice as onViewResumed is made if the presenter is already started.
        if (state != null) {
            detailsShown = state.detailsShown;
            currentContact = state.contact;
            if (isStarted()) {
                if (!detailsShown) {
                    presenterView.showContactDetails(originalContact, existingPassCodes);
                    detailsShown = true;
                } else if (currentContact != null && dataChanged) {
                    presenterView.finishWithResult(currentContact, editedContactIndex);
                }
            }
        }
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        presenterView.setTitle(getTitleResId());
        // The first resume shows the details fragment. A later resume after a change finishes with
        // the result that was held back while the presenter was stopped.
        if (!detailsShown) {
            presenterView.showContactDetails(originalContact, existingPassCodes);
            detailsShown = true;
        }
        else if (currentContact != null && dataChanged) {
            presenterView.finishWithResult(currentContact, editedContactIndex);
        }
    }

    @Override
    public void updateContact(EmergencyContactData editedContact) {
        // The presence of listeners decides both whether saving is announced to them and whether
        // the presenter's own loading indicator is skipped.
        final boolean changesSaved = savingListeners.size() > 0;
        dataChanged = true;
        if (changesSaved) {
            notifySaving(true);
        }
        // With contacts already in the session store, the edit is stored locally and returned
        // right away. Listeners told that saving started are not told it ended on this path.
        if (UserSessionStore.hasEmergencyContacts()) {
            UserSessionStore.addEmergencyContact(editedContact);
            currentContact = editedContact;
            if (isStarted()) {
                presenterView.finishWithResult(currentContact, editedContactIndex);
            }
        } else {
            saveContact(editedContact, changesSaved);
        }
    }

    @Override
    public void addSavingListener(SavingStateListener listener) {
        savingListeners.add(listener);
    }

    @Override
    public void removeSavingListener(SavingStateListener listener) {
        savingListeners.remove(listener);
    }

    @Override
    public SavingStateObservable getProgressRegistry() {
        return this;
    }

    /**
     * Parcelable snapshot of the current contact and the detailsShown flag; the constructor
     * reading a Parcel must read fields in the order writeToParcel writes them.
     */
    static class SavedState implements Parcelable {
        private final EmergencyContactData contact;

        private final boolean detailsShown;

        public SavedState(EmergencyContactData contact, boolean detailsShown) {
            this.contact = contact;
            this.detailsShown = detailsShown;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(contact, flags);
            // The boolean is stored as one byte, 1 or 0, and read back as true for any non-zero
            // value.
            dest.writeByte((byte) (detailsShown ? 1 : 0));
        }

        protected SavedState(Parcel in) {
            this.contact = in.readParcelable(EmergencyContactData.class.getClassLoader());
            this.detailsShown = in.readByte() != 0;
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
}
