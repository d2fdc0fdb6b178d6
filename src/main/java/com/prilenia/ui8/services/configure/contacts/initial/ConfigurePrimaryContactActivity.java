/*
 * Hosts the first-contact step of emergency contact setup. It shows a details fragment for the
 * contact passed in, or for a blank one, and leaves saving to its presenter. When the presenter
 * reports the contact saved through finishWithResult, it opens the contact list for the same
 * location and service id with request code 1003. Any return from that list closes this screen
 * with RESULT_OK. Creation clears the session's emergency contact store, so the saved contact
 * starts a fresh list.
 */
package com.prilenia.ui8.services.configure.contacts.initial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilenia.dialog.UserSessionStore;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;
import com.prilenia.ui8.services.configure.contacts.details.SavingStateObservable;
import com.prilenia.ui8.services.configure.contacts.details.fragment.ContactDetailsFragment;
import com.prilenia.ui8.services.configure.contacts.list.EmergencyContactsListActivity;
import com.prilenia.ui8.services.configure.location.ServiceLocationData;
import com.lordemex.android.R;

import java.util.ArrayList;

public class ConfigurePrimaryContactActivity extends BaseActivity<ConfigurePrimaryContactPresenter>
    implements ConfigurePrimaryContactView {
  private static final String RESULT_EXTRA_SERVICE_ID =  "RESULT_EXTRA_SERVICE_ID";

  /**
   * The contact extra is added only when non-null, and the presenter then falls back to a blank
   * contact.
   */
  public static Intent createIntent(Context context, ServiceLocationData monitoredLocation,
                                    EmergencyContactData contact, long serviceId) {
    Intent intent = new Intent(context, ConfigurePrimaryContactActivity.class);
    intent.putExtra("MonitoredLocation", monitoredLocation);
    intent.putExtra(RESULT_EXTRA_SERVICE_ID, serviceId);

    if(contact != null) {
      intent.putExtra("Contact", contact);
    }

    return intent;
  }

  /**
   * Yields -1 when the intent has no extras or has no id under this key.
   */
  private long getServiceId() {
    return getIntent().getExtras()!=null ?
        getIntent().getLongExtra(RESULT_EXTRA_SERVICE_ID,-1) : -1;
  }

  @Override
  protected ConfigurePrimaryContactPresenter createPresenter() {
    return new ConfigurePrimaryContactPresenterImpl(this,
        getIntent().getParcelableExtra("Contact"));
  }

  @Override
  public void showContactDetails(EmergencyContactData contact, ArrayList<String> otherContacts) {
    // The null passed by the presenter for the other contacts means no existing passcodes are
    // handed to the details fragment.
    replaceFragment(ContactDetailsFragment.newInstance(contact, true, otherContacts),
        "CONTACT_DETAILS_FRAGMENT_TAG");
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 1003: returning from the contact list screen
    if(requestCode == 1003) {
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.ui7_emergency_contacts);
    setContentView(R.layout.single_frame_activity_ui8);
    UserSessionStore.clearEmergencyContacts();
  }

  @Override
  public void updateContact(EmergencyContactData contact) {
    getPresenter().updateContact(contact);
  }

  @Override
  public SavingStateObservable getProgressRegistry() {
    return getPresenter().getProgressRegistry();
  }

  @Override
  public void finishWithResult(EmergencyContactData contact, int contactsCount) {
    final ServiceLocationData monitoredLocation =
        getIntent().getParcelableExtra("MonitoredLocation");
    // Without a location extra nothing is started, and this screen stays open.
    if (monitoredLocation != null) {
      startActivityForResult(EmergencyContactsListActivity
            .createIntent(this, monitoredLocation, true, getServiceId()),
        1003);
    }
  }

}
