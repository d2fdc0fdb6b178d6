/*
 * Base activity that owns one lazily created presenter and drives it from the activity lifecycle:
 * onResume and onPause call onViewResumed and onViewPaused, onDestroy clears its data, and state
 * is saved and restored through it. MainView display calls are forwarded to a message view
 * delegate anchored on the content view. Started toolbar hosts are kept in a stack ordered by
 * start time. Whenever the stack changes, the home button, the custom action-bar view and back
 * handling come from the topmost host that supplies a value, and fall back to activity defaults
 * when none does.
 */
package com.prilenia.presenter;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.prilenia.ui.toolbar.BackPressHandler;
import com.prilenia.ui.toolbar.ToolbarHost;
import com.prilenia.ui.toolbar.ToolbarListener;
import com.prilenia.ui.toolbar.ToolbarState;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.core.viewmodel.ViewStateUtils;
import com.prilenia.baseactivities.LocaleAwareActivity;
import com.prilenia.util.ServiceLocator;
import com.lordemex.android.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public abstract class BaseActivity<T extends PresenterLifecycle> extends LocaleAwareActivity
  implements  MainView, ToolbarListener {

  private static final String TAG = BaseActivity.class.getSimpleName();

  /**
   * Hosts in start order; the last element is the most recent and is checked first by
   * findTopMessageBar. onHostStart keeps each host in the list at most once.
   */
  private final List<ToolbarHost> stickyStack = new ArrayList<>();
  /**
   * Built while fields are initialised, before onCreate has run, with this activity passed to the
   * factory.
   */
  private final AnchoredMessageView viewDelegate = ServiceLocator.getClientFactory().create(this);
  private T presenter;
  /**
   * Default home/up visibility, used when no host in the stack supplies its own status visibility.
   */
  private boolean homeEnabled;

  private void setupToolbar() {
    final Toolbar toolbar = getToolbar();
    // Runs after each setContentView; if the layout has no toolbar view, no action bar is
    // installed and the rest is skipped.
    if (toolbar != null) {
      setSupportActionBar(toolbar);
      // Reapplies the stored home flag to the newly installed action bar, then lets
      // onToolbarChanged apply any host overrides.
      setHomeEnabled(homeEnabled);
      onToolbarChanged();
    }
  }

  private void presenterStart() {
    final T presenter = this.presenter;
    // The presenter is null only while ensurePresenter has not yet run; in that case the lifecycle
    // call is skipped.
    if (presenter != null) {
      presenter.onViewResumed();
    }
  }

  private void presenterStop() {
    final T presenter = this.presenter;
    if (presenter != null) {
      presenter.onViewPaused();
    }
  }

  // The topmost host with a toolbar state supplies the custom view.
  private void updateActionBar() {
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar == null) {
      return;
    }

    final ToolbarHost host = findTopMessageBar(candidate -> candidate.getToolbarState() != null);
    final ToolbarState state = host == null ? null : host.getToolbarState();

    // Example: with two hosts where only the lower one has a state, that state's view is shown and
    // the title is hidden; with no state at all, the custom view is cleared and the title is shown
    // again.
    if (state == null) {
      actionBar.setCustomView(null);
    } else if (state.delegate == null) {
      actionBar.setCustomView(state.view);
    } else {
      actionBar.setCustomView(state.view, state.delegate);
    }
    actionBar.setDisplayShowCustomEnabled(state != null);
    actionBar.setDisplayShowTitleEnabled(state == null);
  }

  private void clearPresenterData() {
    final T presenter = this.presenter;
    if (presenter != null) {
      presenter.clearData();
    }
  }

  private void updateHomeButton() {
    // A host's non-null status visibility overrides homeEnabled; for example, homeEnabled true
    // with a top host returning FALSE hides both the up arrow and the home icon.
    boolean homeVisible = homeEnabled;
    ToolbarHost host = findTopMessageBar(candidate -> candidate.getStatusVisible() != null);
    Boolean statusVisible = host == null ? null : host.getStatusVisible();
    if (statusVisible != null) {
      homeVisible = statusVisible;
    }
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(homeVisible);
      actionBar.setDisplayShowHomeEnabled(homeVisible);
    }
  }

  // Searches the hosts from the most recently started one down.
  private ToolbarHost findTopMessageBar(Func1<ToolbarHost, Boolean> filter) {
    ToolbarHost host = null;
    for (int i = stickyStack.size() - 1; i >= 0; i--) {
      host = stickyStack.get(i);
      if (filter.call(host)) {
        return host;
      }
    }
    // Reached when the stack is empty or no host matches the filter.
    return null;
  }

  protected abstract T createPresenter();

  protected void showErrorMessage(String message) {
    viewDelegate.showMessageText(message);
  }

  protected void replaceFragment(Fragment fragment, String tag) {
    FragmentUtils.showFragmentWithBackStack(fragment, tag, getSupportFragmentManager(),
      R.id.contentFrame);
  }

  protected void replaceFragmentIn(Fragment fragment, String tag, int contentFrame) {
    FragmentUtils.showFragmentWithBackStack(fragment, tag, getSupportFragmentManager(),
      contentFrame);
  }

  protected void ensurePresenter() {
    // createPresenter runs once per activity instance; if it returns null, the next call tries
    // again.
    if (presenter == null) {
      presenter = createPresenter();
    }
  }

  @Override
  public void displayMachineState() {
    viewDelegate.displayMachineState();
  }

  @Override
  public void onHostStop(ToolbarHost host) {
    // Removing a host that is not in the list leaves the list unchanged, but the toolbar is still
    // refreshed.
    stickyStack.remove(host);
    onToolbarChanged();
  }

  @Override
  public void hideStickyMessage() {
    viewDelegate.hideStickyMessage();
  }

  @Override
  public void onHostStart(ToolbarHost host) {
    // Removing before adding moves an already started host to the top instead of listing it twice.
    stickyStack.remove(host);
    stickyStack.add(host);
    onToolbarChanged();
  }

  protected final T getPresenter() {
    ensurePresenter();
    return presenter;
  }

  public final Toolbar getToolbar() {
    return (Toolbar) findViewById(R.id.toolbar);
  }

  @Override public void onBackPressed() {
    // The search stops at the first host whose handlesBackPress returns true, so hosts below it
    // are not asked; the default back behaviour runs only when no host consumes the press.
    ToolbarHost host = findTopMessageBar(BackPressHandler::handlesBackPress);
    if (host == null) {
      super.onBackPressed();
    }
  }

  @Override
  public void onControllerNetworkChanged(boolean isRemote) {
    viewDelegate.onControllerNetworkChanged(isRemote);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getPresenter creates the presenter here, so it exists before any later lifecycle callback;
    // savedInstanceState is null on a first launch.
    ViewStateUtils.restoreState(savedInstanceState, getPresenter());
  }

  @Override
  protected void onDestroy() {
    // Presenter data is cleared before the superclass destroy runs.
    clearPresenterData();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow goes through onBackPressed, so hosts get the same chance to consume it as with
    // the back key.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPause() {
    super.onPause();
    presenterStop();
  }

  @Override
  protected void onResume() {
    super.onResume();
    presenterStart();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Presenter state is written into outState before the superclass adds its own entries.
    ViewStateUtils.saveState(outState, getPresenter());
    super.onSaveInstanceState(outState);
  }

  @Override public void openControllersScreen() {
    viewDelegate.openControllersScreen();
  }

  @Override public void openLoginScreen() {
    viewDelegate.openLoginScreen();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    // Messages are anchored on the new root view before the toolbar is set up.
    viewDelegate.setAnchorView(view);
    setupToolbar();
  }

  @Override
  public void showMessage(int messageId) {
    viewDelegate.showMessage(messageId);
  }

  @Override
  public void showMessageManualDismiss(int retryConnectionId) {
    viewDelegate.showMessageManualDismiss(retryConnectionId);
  }

  @Override
  public void showProgressBar(boolean show) {
    viewDelegate.showProgressBar(show);
  }

  @Override public void showStickyMessage(int messageId) {
    viewDelegate.showStickyMessage(messageId);
  }

  @Override
  public void onToolbarChanged() {
    // Runs on every stack change and on each toolbar setup; the home button is refreshed first,
    // then the custom view.
    updateHomeButton();
    updateActionBar();
  }

  public void setHomeEnabled(boolean homeEnabled) {
    this.homeEnabled = homeEnabled;
    // Only the home button is refreshed; hosts in the stack that supply their own visibility still
    // take precedence.
    updateHomeButton();
  }

  @Override
  public void showProgressBar(boolean show, int messageId) {
    viewDelegate.showProgressBar(show, messageId);
  }

  @Override
  public void showProgressBar(boolean show, boolean isBackable) {
    viewDelegate.showProgressBar(show, isBackable);
  }

  @Override
  public void showProgressBar(boolean show, int messageId, boolean showProgress) {
    viewDelegate.showProgressBar(show, messageId, showProgress);
  }

  @Override
  public void setContentView(int layoutResId) {
    super.setContentView(layoutResId);
    setupToolbar();
  }
}
