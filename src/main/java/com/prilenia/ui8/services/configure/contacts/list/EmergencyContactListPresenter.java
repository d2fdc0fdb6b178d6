/*
 * Manages the emergency contact list for a monitored location. It loads rapid response settings
 * and takes the transmitter code, test mode and contacts from them. It then pushes the list, along
 * with add and delete availability, to the view. Saved or moved contacts trigger a fresh load.
 * Deleting removes the contact locally, then deletes it on the server when a transmitter code
 * exists, or otherwise stores the list in the session store. Saving either edits the existing
 * setup or activates a new service, then finishes the screen with the outcome and test mode.
 */
package com.prilenia.ui8.services.configure.contacts.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.dialog.UserSessionStore;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.ui8.servicerequest.ServiceRequestFactory;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;
import com.prilenia.ui8.services.configure.location.ServiceLocationData;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.services.RapidResponseSettingsRequest;
import com.lordemex.domain.services.ActivateServiceUseCase;
import com.lordemex.domain.services.DeleteEmergencyContactsUseCase;
import com.lordemex.domain.services.RapidResponseSettingsUseCase;
import com.lordemex.domain.services.UpdateRapidResponseSettingsUseCase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class EmergencyContactListPresenter extends BasePresenter<EmergencyContactListView>
    implements EmergencyContactListPresenterContract, StateHolder<EmergencyContactListPresenter.SavedState> {

  private String transmitterCode;
  private boolean testMode = false;
  private List<EmergencyContactData> contacts;
  private final boolean showFinishButton;
  private final ServiceLocationData monitoredLocation;
  private long serviceId;

  EmergencyContactListPresenter(EmergencyContactListView view, boolean hasPlan,
                                ServiceLocationData monitoredLocation, long serviceId) {
    super(view);
    // Settings start loading at construction, so contacts may arrive before or after the view is
    // started; showContacts and onViewResumed together cover both orders.
    loadSettings();
    showFinishButton = hasPlan;
    this.monitoredLocation = monitoredLocation;
    this.serviceId = serviceId;
  }

  @Override
  public void onViewResumed() {
    super.onViewResumed();
    presenterView.setAddEnabled(canAddContact());
    presenterView.setFinishButtonVisible(showFinishButton);
    if (contacts != null) {
      presenterView.showContacts(contacts);
      // Delete is offered from two contacts up and add below three; for example, 2 contacts enable
      // both.
      presenterView.setDeleteEnabled(contacts.size() >= 2);
    }
  }

  @Override
  public SavedState saveState() {
    // Test mode is not part of the saved state, so a recreated presenter keeps it false until
    // settings load again.
    return new SavedState(contacts, transmitterCode);
  }

  @Override
  public void restoreState(SavedState savedState) {
    if(savedState != null) {
      contacts = savedState.contacts;
      transmitterCode = savedState.transmitterCode;
      // The view is updated only when started; otherwise onViewResumed shows the restored list.
      if(isStarted()) {
        presenterView.setAddEnabled(canAddContact());
        if (contacts != null) {
          presenterView.showContacts(contacts);
        }
      }
    }
  }

  @Override
  public void onAddContact() {
    // transmitterCode may still be null here; the second argument holds the passcode of every
    // current contact, or null when there are none.
    presenterView.navigateToAdd(transmitterCode, getOtherContactNames(null));
  }

  @Override
  public void onSave() {
    // Without a location or loaded contacts there is nothing to send, so the screen finishes as
    // unsuccessful.
    if(monitoredLocation != null && contacts != null) {
      // A known transmitter code is sent as an edit of the existing setup; without one, a new
      // service is activated from the location and contacts.
      if(transmitterCode != null) {
        addSubscription(executeUseCaseWithLoading(new UpdateRapidResponseSettingsUseCase(
            ServiceRequestFactory.createEditRequest(transmitterCode,
                monitoredLocation, contacts)), true)
                .subscribe(this::onActivateSuccess,
                    this::onActivateError));
      }
      else {
        addSubscription(executeUseCaseWithLoading(new ActivateServiceUseCase(
            ServiceRequestFactory.createActivateRequest(monitoredLocation,
                contacts)), true)
                .subscribe(this::onSaveSuccess,
                    this::onSaveError));
      }
    } else {
      presenterView.showProgressBar(false);
      presenterView.finishScreen(serviceId,false,testMode);
    }
  }

  @Override
  public void onContactSaved(EmergencyContactData emergencyContactData) {
    // The list is refreshed from the server rather than built from the saved contact.
    loadSettings();
  }

  @Override
  public void handle(EmergencyContactData emergencyContactData) {
    if (UserSessionStore.hasEmergencyContacts()) {
      UserSessionStore.removeEmergencyContact(emergencyContactData);
    }
    // Requires contacts to be loaded and to be an ArrayList, or the cast fails. The position is
    // the contact's index, or -1 if it is absent. The contact's own passcode is left out of the
    // list passed on.
    presenterView.showEditContact(transmitterCode, emergencyContactData,
        getOtherContactNames(emergencyContactData), contacts.indexOf(emergencyContactData), (ArrayList<EmergencyContactData>)contacts);
  }

  @Override
  public void onContactMoved(EmergencyContactData emergencyContactData, int toPosition) {
    loadSettings();
  }

  @Override
  public boolean onItemLongClick(EmergencyContactData contact) {
    // Deletion needs more than two contacts and a pressed contact past the first. For example,
    // with 3 contacts, pressing the second queues its deletion, while pressing the first or an
    // unlisted one (index -1) does nothing; the press counts as consumed in every case.
    if (contacts != null && contacts.size() > 2) {
      if(contacts.indexOf(contact)>0) {
        presenterView.runDeferred( ()-> confirmDelete(contact));
        presenterView.setAddEnabled(canAddContact());
      }
    }
    return true;
  }

  private void confirmDelete(EmergencyContactData toDelete) {
    deleteContact(toDelete);
  }

  private void loadSettings() {
    addSubscription(executeUseCaseWithLoading(new RapidResponseSettingsUseCase(), true)
        .subscribe(this::onSettingsLoaded,
            this::onSettingsError));
  }

  private void deleteContact(EmergencyContactData toDelete) {
    // The contact is removed from the local list first, and that removal stays even if the server
    // delete fails.
    contacts.remove(toDelete);

    if(transmitterCode != null) {
      addSubscription(executeUseCaseWithLoading(new DeleteEmergencyContactsUseCase(
          ServiceRequestFactory.createEditContactsRequest(transmitterCode, toDelete)), true)
          .subscribe(this::onDeleteSuccess,
              this::onDeleteError));
    }
    else {
      // With no transmitter code, the shortened list is written to the session store before being
      // shown.
      presenterView.showLocalContacts(getContacts());
    }
  }

  private ArrayList<String> getOtherContactNames(EmergencyContactData except) {
    if (CollectionUtils.isNullOrEmpty(contacts)) {
      return null;
    }
    // Observable.from over a list emits synchronously, so the blocking wait returns at once with a
    // single list. Contacts equal to except are dropped: for example, [A, B, C] except B gives the
    // passcodes of A and C. With no contacts at all the method returns null rather than an empty
    // list.
    return new ArrayList<>(Observable.from(contacts)
        .filter(contact -> !contact.equals(except))
        .map(contact -> contact.passcode)
        .toList()
        .toBlocking()
        .firstOrDefault(Collections.emptyList()));
  }

  private boolean canAddContact() {
    // True when there are no contacts or fewer than three; for example, 2 gives true and 3 gives
    // false.
    return !CollectionUtils.isNullOrEmpty(contacts) ? contacts.size() < 3 : true;
  }

  private List<EmergencyContactData> getContacts() {
    UserSessionStore.saveEmergencyContacts(contacts);
    return contacts;
  }

  private void showContacts(List<EmergencyContactData> contacts) {
    this.contacts = contacts;
    if(isStarted()) {
      presenterView.setAddEnabled(canAddContact());
      presenterView.showContacts(this.contacts);
      presenterView.setDeleteEnabled(this.contacts.size() >= 2);
    }
  }

  private void onSettingsLoaded(RapidResponseSettingsRequest.Response response) {
    if (response != null) {
      // Only the first site is read; with no sites, the earlier transmitter code and test mode are
      // kept.
      if(response.sites.size() > 0) {
        transmitterCode = response.sites.get(0).transmitterCode;
        // Test mode is only ever switched on here, when the site reports exactly 1, and stays on
        // afterwards.
        if(response.sites.get(0).testMode != null && response.sites.get(0).testMode == 1)
          testMode = true;
      }
      showContacts(ServiceRequestFactory.parseContacts(response));
    }
    else {
      showContacts(ServiceRequestFactory.getSavedContacts());
    }

  }

  private void onDeleteSuccess(Void aVoid) {
    // Shows the locally shortened list at once, then reloads so the list matches the server.
    if(isStarted())
      presenterView.showContacts(contacts);
    loadSettings();
  }

  private void onDeleteError(Throwable t) {
    Timber.e("DeleteEmergencyContactsUseCase error: %s", t.getMessage());
    showMessage(R.string.error);
  }

  private void onSettingsError(Throwable t) {
    Timber.e("GetRapidResponseSettingsUseCase error: %s", t.getMessage());
    showMessage(R.string.error);
    // A load failure while the view is started closes the screen as unsuccessful.
    if(isStarted())
      presenterView.finishScreen(serviceId,false,testMode);
  }

  private void onActivateSuccess(Void aVoid) {
    // Both save paths clear the session store on success before finishing with resultOK true.
    UserSessionStore.clearEmergencyContacts();
    presenterView.showProgressBar(false);
    presenterView.finishScreen(serviceId,true,testMode);
  }

  private void onActivateError(Throwable t) {
    // The activation edit error reports failure to finishScreen, like onSaveError.
    presenterView.showProgressBar(false);
    presenterView.finishScreen(serviceId,false, testMode);
    Timber.e("perform ActivateServicePlanUseCase: %s", t.getMessage());
  }

  private void onSaveSuccess(Void aVoid) {
    UserSessionStore.clearEmergencyContacts();
    presenterView.showProgressBar(false);
    presenterView.finishScreen(serviceId,true,testMode);
  }

  private void onSaveError(Throwable t) {
    presenterView.showProgressBar(false);
    presenterView.finishScreen(serviceId,false,testMode);
    Timber.e("perform ActivateServicePlanUseCase: %s", t.getMessage());
  }

  /**
   * Saved state for EmergencyContactListPresenter
   */
  static class SavedState implements Parcelable {

    private final List<EmergencyContactData> contacts;
    private final String transmitterCode;

    public SavedState(List<EmergencyContactData> contacts, String transmitterCode) {
      this.contacts = contacts;
      this.transmitterCode = transmitterCode;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // The Parcel constructor reads fields back in this same order; a null list is written as
      // null and read back as null.
      dest.writeTypedList(contacts);
      dest.writeString(transmitterCode);
    }

    protected SavedState(Parcel in) {
      this.contacts = in.createTypedArrayList(EmergencyContactData.CREATOR);
      this.transmitterCode = in.readString();
    }

    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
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
