/*
 * Fragment for a firmware update card that builds its presenter from the FirmwareUpdateData in its
 * arguments and carries out the presenter's view requests. The presenter pushes the version text
 * and the updating flag into a FirmwareUpdateViewModel. The inflated layout and an optional popup
 * both read that view model, and the layout also receives the presenter as its data callbacks. The
 * dialogs report the user's choice back through callbacks the presenter supplies. The popup is
 * shown on each resume and dismissed on pause, but only when a boolean resource enables it.
 */
package com.prilenia.dashboard.fragments.firmwareupdate;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.prilenia.presenter.BaseFragment;
import com.prilenia.dashboard.components.FirmwareUpdateData;
import com.prilenia.databinding.FragmentHostBinding;
import com.prilenia.dashboard.home.FirmwareUpdatePopup;
import com.prilenia.ui8.controllers.ControllersListActivity;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;

import rx.functions.Action0;
import rx.functions.Action1;

public class FirmwareUpdateFragment extends BaseFragment<FirmwareUpdatePresenter>
    implements FirmwareUpdateView {

  /**
   * Shared by the layout binding and the popup; the presenter's setVersionText and setUpdating
   * calls write into it.
   */
  private final FirmwareUpdateViewModel viewModel = new FirmwareUpdateViewModel();
  /**
   * Created on the first resume that has the popup enabled, then reused on later resumes.
   */
  private FirmwareUpdatePopup tracker;

  private FirmwareUpdateData getUpdateData() {
    // No arguments means the fragment was not built through newInstance; the null result makes
    // createViewModel return null.
    if (getArguments() == null) {
      return null;
    }
    return getArguments().getParcelable("updateData");
  }

  private boolean isUpdatePopupEnabled(){
    return Injection.provideContext().getResources().getBoolean(R.bool.isFirmwareUpdatePopupDisplayed);
  }

  public static FirmwareUpdateFragment newInstance(FirmwareUpdateData updateData) {
    FirmwareUpdateFragment fragment = new FirmwareUpdateFragment();
    Bundle args = new Bundle();
    // The key must match the one read in getUpdateData.
    args.putParcelable("updateData", updateData);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void showUpdateConfirmDialog(Action1<Boolean> callback) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);

    builder.setMessage(R.string.ui8_m_update_controller_software_now)
        .setPositiveButton(android.R.string.yes, (dialog, which) -> callback.call(which == DialogInterface.BUTTON_POSITIVE))
        .setNegativeButton(android.R.string.no, (dialog, which) -> callback.call(which == DialogInterface.BUTTON_POSITIVE));

    builder.show();

  }

  @Override
  public void setVersionText(String version) {
    viewModel.versionText.set(version);
  }

  @Override
  public void showUpdateInProgressDialog(Action0 action) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);

    builder.setTitle(R.string.ui8_m_controller_software_update_in_progress_title)
        .setMessage(R.string.ui8_m_controller_software_update_in_progress_content)
        .setPositiveButton(android.R.string.yes, (dialog, which) -> action.call())
        .setCancelable(false);

    builder.show();
  }

  @Override
  protected FirmwareUpdatePresenter createViewModel() {
    FirmwareUpdateData updateData = getUpdateData();
    // Without update data, no presenter is created.
    if (updateData == null) {
      return null;
    }

    return new FirmwareUpdatePresenterImpl(this, updateData);
  }

  @Override
  public void setUpdating(boolean updating) {
    viewModel.updating.set(updating);
  }

  @Override
  public void openControllersList() {
    // A detached fragment has no context, so the navigation request is dropped.
    if (getContext() != null) {
      startActivity(ControllersListActivity.newIntent(getContext()));
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentHostBinding binding = DataBindingUtil
        .inflate(inflater, R.layout.firmware_update_card_fragment, container, false);

    // Set before binding so the layout's first render already uses the resource flag.
    viewModel.popupDisplayed.set(isUpdatePopupEnabled());

    binding.setNavigationHandler(viewModel);
    binding.setDataCallbacks(getViewModel());

    return binding.getRoot();
  }

  @Override
  public void onPause() {
    // Dismisses the popup only if one was created.
    if (getContext() != null && tracker != null && isUpdatePopupEnabled()) {
      tracker.dismiss();
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    Context context = getContext();
    if (context != null && isUpdatePopupEnabled()) {
      if (tracker == null) {
        tracker = new FirmwareUpdatePopup(context);
      }
      // Shows the popup again on every resume, with the same view model and presenter, after
      // onPause dismissed it.
      tracker.show(viewModel, getViewModel());
    }
  }
}
