/*
 * Runs the update in two steps. confirmUpdate asks the view for a yes/no dialog; a yes marks the
 * card as updating and runs FirmwareDownloadAction. The first result of that action leads to the
 * in-progress dialog, whose button runs FirmwareUpgradeAction, and when that action emits, the
 * view opens the controllers list. A failure of either action shows the generic error message, but
 * only a download failure clears the updating flag. The constructor's updateData supplies both the
 * firmware to download and the version text.
 */
package com.prilenia.dashboard.fragments.firmwareupdate;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.dashboard.components.FirmwareUpdateData;
import com.lordemex.android.R;
import com.lordemex.domain.firmware.FirmwareDownloadAction;
import com.lordemex.domain.firmware.FirmwareUpgradeAction;

/**
 * Keeps update state across view stop/start: dialogs and navigation requested while the view is
 * stopped are queued in the pending flags and replayed in onViewResumed.
 */
public class FirmwareUpdatePresenterImpl extends BasePresenter<FirmwareUpdateView>
    implements FirmwareUpdatePresenter {

  /**
   * Read without null checks in onConfirmResult and onViewResumed; the fragment builds this
   * presenter only when the data exists.
   */
  private final FirmwareUpdateData updateData;
  private boolean updating;
  private boolean inProgressPending;
  private boolean controllersPending;

  protected FirmwareUpdatePresenterImpl(
      FirmwareUpdateView presenterView,
      FirmwareUpdateData updateData) {
    super(presenterView);
    this.updateData = updateData;
  }

  private void onUpdateSucceeded(Void aVoid) {
    // Sets updating again although onConfirmResult already did, so a view stopped during the
    // download still receives the value, either now or from onViewResumed.
    updating = true;
    updateUpdatingState();
    showInProgressIfNeeded();
  }

  private void onUpdateFailed(Throwable throwable) {
    updating = false;
    updateUpdatingState();
    showMessage(R.string.error);
  }

  private void onConfirmResult(Boolean accepted) {
    // A false answer does nothing: no action runs and the updating flag keeps its value.
    if (accepted) {
      updating = true;
      updateUpdatingState();
      // take(1) handles only the first emission of the download, so the in-progress dialog is
      // requested once per confirmed update.
      addSubscription(
          executeUseCase(new FirmwareDownloadAction(updateData.firmware))
              .take(1)
              .subscribe(this::onUpdateSucceeded, this::onUpdateFailed)
      );
    }
  }

  private void onInProgressAccepted(Void aVoid) {
    openControllersListIfNeeded();
  }

  private void onStartFailed(Throwable throwable) {
    showMessage(R.string.error);
  }

  // Shows the dialog right away when the view is started, otherwise defers it until it is
  private void showInProgressIfNeeded() {
    if (isStarted()) {
      inProgressPending = false;
      // The dialog's button calls startUpdate, so the upgrade action begins only after the user
      // acknowledges the dialog.
      presenterView.showUpdateInProgressDialog(this::startUpdate);
    } else {
      inProgressPending = true;
    }
  }

  private void openControllersListIfNeeded() {
    if (isStarted()) {
      controllersPending = false;
      presenterView.openControllersList();
    } else {
      controllersPending = true;
    }
  }

  /**
   * A stopped view is skipped; onViewResumed pushes the current value again.
   */
  private void updateUpdatingState() {
    if (isStarted()) {
      presenterView.setUpdating(updating);
    }
  }

  private void startUpdate() {
    // The true argument runs the upgrade with loading shown. Each emission opens the controllers
    // list; a failure only shows the error message and leaves updating unchanged.
    addSubscription(
        executeUseCaseWithLoading(new FirmwareUpgradeAction(), true)
            .subscribe(this::onInProgressAccepted, this::onStartFailed)
    );
  }

  @Override
  public void confirmUpdate() {
    presenterView.showUpdateConfirmDialog(this::onConfirmResult);
  }

  @Override
  public void onViewResumed() {
    super.onViewResumed();

    String version = updateData.version;
    // A null version leaves the text the view already shows.
    if (version != null) {
      presenterView.setVersionText(version);
    }

    // Replays state in a fixed order: the updating flag, then a deferred in-progress dialog, then
    // deferred navigation. Each helper clears its pending flag once it acts, so each replay
    // happens only once.
    updateUpdatingState();
    if (inProgressPending) {
      showInProgressIfNeeded();
    }

    if (controllersPending) {
      openControllersListIfNeeded();
    }
  }
}
