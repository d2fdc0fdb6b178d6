/*
 * Hosts the screen for adding or editing one emergency contact. The two static factories pack the
 * transmitter code, the contact, the existing passcodes and, for edits, the full contact list and
 * edited index into the Intent. createPresenter reads those extras back into an
 * EmergencyContactDetailsParentPresenter. The presenter then drives the screen: it calls
 * showContactDetails to put the details fragment in the single frame, and finishWithResult to
 * return the saved contact to the caller. Contact updates and saving-progress registration from
 * the fragment are passed straight on to the presenter.
 */
package com.prilenia.ui8.services.configure.contacts.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilenia.ui8.baseviews.BaseActivity;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;
import com.prilenia.ui8.services.configure.contacts.details.fragment.ContactDetailsFragment;
import com.lordemex.android.R;

import java.util.ArrayList;

public class EmergencyContactDetailsActivity extends BaseActivity<EmergencyContactDetailsPresenter> implements EmergencyContactDetailsView {

    /**
     * Builds the Intent for editing. The whole contact list and the index go along so the
     * presenter can rebuild the full list with one entry replaced when it saves.
     */
    public static Intent createEditIntent(Context context, String transmitterCode, EmergencyContactData contact,
                                          ArrayList<String> existingPassCodes, int indexToEdit,
                                          ArrayList<EmergencyContactData> contactList) {
        Intent intent = new Intent(context, EmergencyContactDetailsActivity.class);
        intent.putExtra("TRANSMITTER_CODE_TAG", transmitterCode);
        if (contact != null) {
            intent.putExtra("Contact", contact);
        }
        if (existingPassCodes != null) {
            intent.putStringArrayListExtra("EXISTING_PASS_CODES_TAG", existingPassCodes);
        }
        // Only this factory writes the list and index, so an Intent from createAddIntent reads
        // back a null list and index 0 in createPresenter.
        intent.putParcelableArrayListExtra("contacts", contactList);
        intent.putExtra("editedContactIndex", indexToEdit);
        return intent;
    }

    /**
     * Builds the Intent for adding. The presenter treats the screen as an edit whenever a contact
     * is passed, so callers adding a new contact pass null here.
     */
    public static Intent createAddIntent(Context context, String currentTransmitter, EmergencyContactData existingContact,
                                         ArrayList<String> existingPassCodes) {
        Intent intent = new Intent(context, EmergencyContactDetailsActivity.class);
        intent.putExtra("TRANSMITTER_CODE_TAG", currentTransmitter);
        if (existingContact != null) {
            intent.putExtra("Contact", existingContact);
        }
        if (existingPassCodes != null) {
            intent.putStringArrayListExtra("EXISTING_PASS_CODES_TAG", existingPassCodes);
        }
        return intent;
    }

    @Override
    protected EmergencyContactDetailsPresenter createPresenter() {
        Intent intent = getIntent();
        // A missing "editedContactIndex" extra defaults to 0, and missing object extras come back
        // as null.
        return new EmergencyContactDetailsParentPresenter(this,
                intent.getStringExtra("TRANSMITTER_CODE_TAG"),
                intent.getParcelableExtra("Contact"),
                intent.getStringArrayListExtra("EXISTING_PASS_CODES_TAG"),
                intent.getIntExtra("editedContactIndex", 0),
                intent.getParcelableArrayListExtra("contacts"));
    }

    @Override
    public void showContactDetails(EmergencyContactData existingContact, ArrayList<String> existingPassCodes) {
        // Swapping in the fragment under a fixed tag lets replaceFragment find or replace the same
        // instance on later calls.
        replaceFragment(ContactDetailsFragment.newInstance(existingContact,
                false,
                existingPassCodes), "CONTACT_DETAILS_FRAGMENT_TAG");
    }

    @Override
    public void onBackPressed() {
        // The draft is written before super.onBackPressed, which may finish the activity.
        getPresenter().persistDraft();
        super.onBackPressed();
        // The exit animation mirrors the vertical slide-in that onCreate applies on
        // bottom-navigation layouts.
        if (getResources().getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.hold_animation, R.anim.slide_vertical_exit);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_frame_activity_ui8);
        if (getResources().getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.slide_vertical_enter, R.anim.hold_animation);
        }
    }

    @Override
    public void updateContact(EmergencyContactData editedContact) {
        getPresenter().updateContact(editedContact);
    }

    @Override
    public SavingStateObservable getProgressRegistry() {
        return getPresenter().getProgressRegistry();
    }

    /**
     * The index is echoed back so the caller knows which list entry the returned contact replaces.
     */
    @Override
    public void finishWithResult(EmergencyContactData editedContact, int editedIndex) {
        Intent intent = new Intent();
        intent.putExtra("CONTACT_RESULT", editedContact);
        intent.putExtra("editedContactIndex", editedIndex);
        setResult(RESULT_OK, intent);
        finish();
    }
}
