/*
 * Operations the contact list presenter calls to show contacts, toggle the add, delete and finish
 * controls, open the add and edit screens, close the screen and run deferred work.
 */
package com.prilenia.ui8.services.configure.contacts.list;

import com.prilenia.presenter.MainView;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

public interface EmergencyContactListView extends MainView {

  void showContacts(List<EmergencyContactData> contacts);

  void showLocalContacts(List<EmergencyContactData> contacts);

  void setAddEnabled(boolean enabled);

  void setDeleteEnabled(boolean enabled);

  void setFinishButtonVisible(boolean visible);

  void navigateToAdd(String mScenarioId, ArrayList<String> alreadyUse);

  /**
   * The presenter passes the transmitter code, the other contacts' passcodes, the contact's index
   * and the full list.
   */
  void showEditContact(String scenarioId, EmergencyContactData data,
     ArrayList<String> contactNames, int position, ArrayList<EmergencyContactData> contexts);

  void finishScreen(long serviceId, boolean resultOK,boolean testMode);

  void runDeferred(Action0 function);
}
