/*
 * Base DialogFragment that owns a lazily created presenter, ties it to the fragment lifecycle and
 * forwards every MainView call to a parent MainView. The presenter is made on the first
 * getPresenter() call, which onCreate triggers when restoring saved state. onResume and onPause
 * forward to it, onSaveInstanceState writes its state, and onDestroy calls clearData. The parent
 * is looked up in onAttach and dropped in onDetach, so the forwarding methods do nothing outside
 * that window or when no parent is found.
 */
package com.prilenia.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.core.viewmodel.ViewStateUtils;

public abstract class BaseScreenFragment<T extends PresenterLifecycle> extends DialogFragment implements MainView {

    /**
     * Never reset, so after clearData in onDestroy the same instance stays held.
     */
    private T viewModel;
    private MainView parentView;

    
    private void clearViewModel() {
        if (this.viewModel != null) this.viewModel.clearData();
    }

    
    /**
     * Goes through getPresenter(), so, unlike pause and clear, it creates the presenter if none
     * exists; the field is then non-null when onViewResumed runs.
     */
    private void resumeViewModel() {
        if (getPresenter() != null) this.viewModel.onViewResumed();
    }

    
    private void pauseViewModel() {
        if (this.viewModel != null) this.viewModel.onViewPaused();
    }
    /**
     * Called by getPresenter() whenever no presenter is held yet.
     */
    protected abstract T createViewModel();

    
    protected final T getPresenter() {
        if (this.viewModel == null) this.viewModel = createViewModel();
        return this.viewModel;
    }

    
    public boolean isDialogShowing() {
        // False when the fragment has no dialog.
        if (getDialog() != null) return getDialog().isShowing();
        return false;
    }

    public void displayMachineState() {
        if (parentView != null) parentView.displayMachineState();
    }

    public void hideStickyMessage() {
        if (this.parentView != null) this.parentView.hideStickyMessage();
    }

    
    public void onAttach(Context context) {
        super.onAttach(context);
        // May be null, and every forwarding method below tolerates that.
        this.parentView = FragmentUtils.findParentOrContext(this, MainView.class, false);
    }

    public void onControllerNetworkChanged(boolean connected) {
        if (this.parentView != null) this.parentView.onControllerNetworkChanged(connected);
    }

    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the presenter if needed and restores into it; the bundle is null on first
        // creation.
        ViewStateUtils.restoreState(savedInstanceState, getPresenter());
    }

    
    public void onDestroy() {
        super.onDestroy();
        clearViewModel();
    }

    
    public void onDetach() {
        this.parentView = null;
        super.onDetach();
    }

    
    public void onPause() {
        super.onPause();
        pauseViewModel();
    }

    
    public void onResume() {
        super.onResume();
        resumeViewModel();
    }

    
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Presenter state goes into the bundle before super saves the fragment's own state.
        ViewStateUtils.saveState(savedInstanceState, getPresenter());
        super.onSaveInstanceState(savedInstanceState);
    }

    public void openControllersScreen() {
        if (this.parentView != null) {
            this.parentView.openControllersScreen();
        }
    }

    public void openLoginScreen() {
        if (this.parentView != null) this.parentView.openLoginScreen();
    }

    public void setTitle(CharSequence title) {
        if (this.parentView != null) this.parentView.setTitle(title);
    }

    
    public void showMessage(int msgId) {
        if (parentView != null) parentView.showMessage(msgId);
    }

    
    public void showMessageManualDismiss(int messageResId) {
        if (parentView != null) parentView.showMessageManualDismiss(messageResId);
    }

    
    public void showProgressBar(boolean displayIndicator) {
        if (parentView != null) parentView.showProgressBar(displayIndicator);
    }

    
    public void showStickyMessage(int msgId) {
        if (this.parentView != null) {
            this.parentView.showStickyMessage(msgId);
        }
    }

    @Override
    public void setTitle(int resTitle) {
        if (this.parentView != null) {
            parentView.setTitle(resTitle);
        }
    }

    @Override
    public void showProgressBar(boolean displayIndicator, int messageResId) {
        if (this.parentView != null) parentView.showProgressBar(displayIndicator, messageResId);
    }

    @Override
    public void showProgressBar(boolean displayIndicator, boolean dismissEnabled) {
        if (this.parentView != null) parentView.showProgressBar(displayIndicator, dismissEnabled);
    }

    @Override
    public void showProgressBar(boolean displayIndicator, int messageResId, boolean showProgress) {
        if (this.parentView != null) parentView.showProgressBar(displayIndicator, messageResId, showProgress);
    }
}
