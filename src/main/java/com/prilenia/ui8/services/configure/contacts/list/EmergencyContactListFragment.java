package com.prilenia.ui8.services.configure.contacts.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.prilenia.databinding.ContactsListBinding;
import com.prilenia.presenter.BaseFragment;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;
import com.prilenia.ui8.services.configure.contacts.details.EmergencyContactDetailsActivity;
import com.prilenia.ui8.services.configure.contacts.details.EnrollmentCongratulationsActivity;
import com.prilenia.ui8.services.configure.location.ServiceLocationData;
import com.lordemex.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import rx.functions.Action0;

/**
 * The emergency contacts of a monitored location: a row per contact (the primary one first), a
 * tap opens the contact for editing, a long tap offers to delete it, and the finish action saves
 * the list with the service.
 */
public class EmergencyContactListFragment extends BaseFragment<EmergencyContactListPresenterContract>
    implements EmergencyContactListView {

  private static final String SHOW_FINISH_BUTTON_ARG = "SHOW_FINISH_BUTTON_ARG";
  private static final String MONITORED_LOCATION_ARG = "MONITORED_LOCATION_ARG";
  private static final String SERVICE_ID_ARG = "SERVICE_ID_ARG";
  private static final int REQUEST_ADD_CONTACT = 1;
  private static final int REQUEST_EDIT_CONTACT = 2;

  private final EmergencyContactListViewModel viewModel = new EmergencyContactListViewModel();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private boolean finishButtonVisible;
  private boolean deleteEnabled;

  public static EmergencyContactListFragment newInstance(boolean showFinishButton,
                                                         ServiceLocationData monitoredLocation,
                                                         long serviceId) {
    EmergencyContactListFragment fragment = new EmergencyContactListFragment();
    Bundle args = new Bundle();
    args.putBoolean(SHOW_FINISH_BUTTON_ARG, showFinishButton);
    args.putParcelable(MONITORED_LOCATION_ARG, monitoredLocation);
    args.putLong(SERVICE_ID_ARG, serviceId);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The primary contact sorts before the others; the others keep their order.
   */
  public static int compare(EmergencyContactItem left, EmergencyContactItem right) {
    return Boolean.compare(right.primary, left.primary);
  }

  @Override
  protected EmergencyContactListPresenterContract createViewModel() {
    Bundle args = getArguments() != null ? getArguments() : new Bundle();
    return new EmergencyContactListPresenter(this,
        args.getBoolean(SHOW_FINISH_BUTTON_ARG, false),
        args.getParcelable(MONITORED_LOCATION_ARG),
        args.getLong(SERVICE_ID_ARG, -1));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ContactsListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_emergency_contact_list_ui8, container, false);
    binding.setListState(viewModel);
    binding.setListItem(getViewModel());
    BindingRecyclerViewAdapters.setAdapter(binding.recyclerView, viewModel.itemBinding, viewModel.diffCallback,
        null, null, null, null);
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    if (viewModel.showAddButton.get()) {
      menu.add(Menu.NONE, REQUEST_ADD_CONTACT, Menu.NONE, R.string.ui8_add_contact);
    }
    if (finishButtonVisible) {
      menu.add(Menu.NONE, REQUEST_EDIT_CONTACT, Menu.NONE, R.string.ui7_finish);
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() == REQUEST_ADD_CONTACT) {
      getViewModel().onAddContact();
      return true;
    } else if (item.getItemId() == REQUEST_EDIT_CONTACT) {
      getViewModel().onSave();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != Activity.RESULT_OK || data == null) {
      return;
    }
    if (requestCode == REQUEST_ADD_CONTACT || requestCode == REQUEST_EDIT_CONTACT) {
      getViewModel().onContactSaved(data.getParcelableExtra("CONTACT_RESULT"));
    }
  }

  @Override
  public void showContacts(List<EmergencyContactData> contacts) {
    List<EmergencyContactItem> items = new ArrayList<>();
    if (contacts != null) {
      for (int i = 0; i < contacts.size(); i++) {
        EmergencyContactData contact = contacts.get(i);
        items.add(new EmergencyContactItem(contact.firstName + " " + contact.lastName, contact.phone,
            i == 0, contact, getViewModel()));
      }
    }
    Collections.sort(items, EmergencyContactListFragment::compare);
    viewModel.diffCallback.update(items, viewModel.diffCallback.calculateDiff(items));
    viewModel.showList.set(!items.isEmpty());
    viewModel.showProgress.set(false);
  }

  /**
   * Contacts kept on this device only (not yet sent with the service) are listed the same way.
   */
  @Override
  public void showLocalContacts(List<EmergencyContactData> contacts) {
    showContacts(contacts);
  }

  @Override
  public void setAddEnabled(boolean enabled) {
    viewModel.showAddButton.set(enabled);
    invalidateMenu();
  }

  @Override
  public void setDeleteEnabled(boolean enabled) {
    deleteEnabled = enabled;
  }

  @Override
  public void setFinishButtonVisible(boolean visible) {
    finishButtonVisible = visible;
    invalidateMenu();
  }

  @Override
  public void navigateToAdd(String scenarioId, ArrayList<String> alreadyUse) {
    if (getContext() != null) {
      startActivityForResult(EmergencyContactDetailsActivity.createAddIntent(getContext(), scenarioId, null, alreadyUse),
          REQUEST_ADD_CONTACT);
    }
  }

  @Override
  public void showEditContact(String scenarioId, EmergencyContactData data, ArrayList<String> contactNames,
                              int position, ArrayList<EmergencyContactData> contexts) {
    if (getContext() != null) {
      startActivityForResult(EmergencyContactDetailsActivity.createEditIntent(getContext(), scenarioId, data,
          contactNames, position, contexts), REQUEST_EDIT_CONTACT);
    }
  }

  /**
   * A saved list opens the enrollment congratulations (telling whether the site is in test mode)
   * and closes this screen with RESULT_OK; otherwise the screen closes as cancelled.
   */
  @Override
  public void finishScreen(long serviceId, boolean resultOK, boolean testMode) {
    Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    if (resultOK) {
      startActivity(EnrollmentCongratulationsActivity.createEnrollmentIntent(activity, serviceId, testMode));
      activity.setResult(Activity.RESULT_OK);
    } else {
      activity.setResult(Activity.RESULT_CANCELED);
    }
    activity.finish();
  }

  /**
   * Runs the function once the current message has been handled, and only while deleting is
   * enabled.
   */
  @Override
  public void runDeferred(Action0 function) {
    handler.post(() -> {
      if (deleteEnabled) {
        function.call();
      }
    });
  }

  private void invalidateMenu() {
    if (getActivity() != null) {
      getActivity().invalidateOptionsMenu();
    }
  }
}
