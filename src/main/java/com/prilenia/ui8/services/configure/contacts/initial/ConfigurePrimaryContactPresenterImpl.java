/*
 * Drives the first-contact step. On the first resume it shows the initial contact. When a contact
 * is saved, it adds it to the session's emergency contact store and asks the view to move on
 * through finishWithResult. If the save arrives while the view is not started, the contact is held
 * as pending and delivered on the next resume. The presenter is also its own saving-state registry
 * and marks registered listeners as saving when an update begins.
 */
package com.prilenia.ui8.services.configure.contacts.initial;

import com.prilenia.dialog.UserSessionStore;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;
import com.prilenia.ui8.services.configure.contacts.details.SavingStateListener;
import com.prilenia.ui8.services.configure.contacts.details.SavingStateObservable;

import java.util.Collection;
import java.util.HashSet;

import rx.Observable;

public class ConfigurePrimaryContactPresenterImpl
    extends BasePresenter<ConfigurePrimaryContactView>
    implements ConfigurePrimaryContactPresenter {

  /**
   * A set, so a listener added twice is notified only once.
   */
  private final Collection<SavingStateListener> listeners = new HashSet<>();
  private final EmergencyContactData primaryContact;
  private boolean initialLoadDone;
  private boolean hasPendingContact;
  private EmergencyContactData pendingContact;

  protected ConfigurePrimaryContactPresenterImpl(ConfigurePrimaryContactView view,
                                                 EmergencyContactData primaryContact) {
    super(view);
    // A null contact becomes a blank one with five empty fields, so the details view always has
    // data to show.
    this.primaryContact = primaryContact==null ? new EmergencyContactData("","","","","")
        : primaryContact;
  }

  private void setListenersEnabled(boolean enabled) {
    Observable.from(listeners).forEach(listener -> listener.setSaving(enabled));
  }

  @Override
  public void onViewResumed() {
    super.onViewResumed();
    // Details are shown only on the first resume; later resumes only deliver a pending contact.
    if(!initialLoadDone) {
      presenterView.showContactDetails(primaryContact, null);
      initialLoadDone = true;
    } else if (hasPendingContact) {
      hasPendingContact = false;
      if (pendingContact != null) {
        presenterView.finishWithResult(pendingContact,0);
      }
    }
  }

  @Override
  public void updateContact(EmergencyContactData contact) {
    final boolean hasListeners = listeners.size() > 0;

    if (hasListeners) {
      setListenersEnabled(true);
    }

    UserSessionStore.addEmergencyContact(contact);
    pendingContact = contact;
    hasPendingContact = true;
    // If the view is stopped, navigation waits for the next onViewResumed through the pending flag.
    if(isStarted()) {
      hasPendingContact = false;
      presenterView.finishWithResult(pendingContact,0);
    }
  }

  @Override
  public void persistDraft() {
    // No persistence draft feature in Initial Contact View
  }

  @Override
  public SavingStateObservable getProgressRegistry() {
    return this;
  }

  @Override
  public void addSavingListener(SavingStateListener savingStateListener) {
    listeners.add(savingStateListener);
  }

  @Override
  public void removeSavingListener(SavingStateListener savingStateListener) {
    listeners.remove(savingStateListener);
  }
}
