package com.prilenia.ui8.services.configure.contacts.list;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;

/**
 * Presenter contract for the contact list; long clicks on items go to the presenter.
 */
public interface EmergencyContactListPresenterContract extends PresenterLifecycle,
    EmergencyContactItem.OnItemLongClickListener {
  /**
   * Handles add emergency contact action.
   */
  void onAddContact();

  /**
   * Saves modified Service Request.
   */
  void onSave();

  /**
   * Handles Add contact and List updates.
   *
   * @param emergencyContactData data for the contact added
   */
  void onContactSaved(EmergencyContactData emergencyContactData);

  /**
   * Handles a contact moved to another position.
   *
   * @param emergencyContactData contact data
   */
  void onContactMoved(EmergencyContactData emergencyContactData, int to);
}
