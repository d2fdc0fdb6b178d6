/*
 * Holds the presenter side of a screen: a view reference, a sticky-message presenter, and an
 * activation group built from a data source and a connection watcher supplied by factories.
 * onViewResumed marks the presenter started, activates both, re-shows pending progress and
 * subscribes to network-connection changes. onViewPaused reverses this and drops UI-scoped
 * subscriptions, while clearData also drops long-lived ones and resets both activatables. Message
 * and progress calls reach the view only while started, but the progress flag is remembered so it
 * can be restored on the next resume. Use-case helpers add a session-expiry check and optional
 * progress display to observables.
 */
package com.prilenia.presenter;

import com.prilenia.ui.status.ActivationListener;
import com.prilenia.core.viewmodel.AdapterUtils;
import com.prilenia.ui8.controllerselection.SelectedControllerStorage;
import com.prilenia.util.ServiceLocator;
import com.lordemex.android.R;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.retrofit.interceptors.SessionHeaderInterceptor;
import com.lordemex.data.utils.NetworkConnection;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.connection.NetworkConnectionSource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Base for presenters; owns the activatables that are switched on in onViewResumed and off in onViewPaused,
 * plus the disposable and subscription containers.
 */
public abstract class BasePresenter<T extends MainView> implements PresenterLifecycle {
  /**
   * Order matters: notifyActivatables switches the activation group before the sticky-message
   * presenter, in both directions.
   */
  private final List<Activatable> activatables = new ArrayList<>();
  private final ActivationGroup activationGroup;

    protected final T presenterView;
    /**
     * Long-lived; emptied by clearSubscriptions but not by onViewPaused.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    private rx.subscriptions.CompositeSubscription subscriptions;
    protected final StickyMessagePresenter view;
    /**
     * UI-scoped; emptied on each onViewPaused and created lazily by addUiDisposable.
     */
    protected CompositeDisposable uiDisposables;
    /**
     * True between onViewResumed and onViewPaused; message and progress calls reach the view only
     * while it is true.
     */
    private boolean started;
    /**
     * UI-scoped RxJava 1 subscriptions, including the network subscription added on each resume;
     * emptied on pause.
     */
    private rx.subscriptions.CompositeSubscription uiSubscriptions;

  private rx.Subscription loadSubscription;
  /**
   * Last requested progress state, kept even while stopped so that resume can show the bar again
   * and pause can hide it.
   */
  private boolean progressVisible;

  protected BasePresenter(T presenterView) {
    this.presenterView = presenterView;
    this.view = new StickyMessagePresenter(presenterView);
    // Both factory methods are overridable and run from this constructor, so an override runs
    // before the subclass's own fields are initialised.
    activationGroup = new ActivationGroup(
      createDataSource(presenterView, this.view),
      createConnectionWatcher(presenterView));
    activatables.add(activationGroup);
    activatables.add(this.view);
  }

  // Hides the progress bar only once, for the first event that reaches it.
  private void hideProgressOnce(boolean[] shown) {
    // shown is a one-element array shared by every callback of one transformer. Example: onNext
    // followed by unsubscribe means the first call clears shown[0] and hides the bar, and the
    // second finds false and does nothing.
    if (shown.length > 0 && shown[0]) {
      shown[0] = false;
      showProgressBar(false);
    }
  }

  private void showSessionExpiredDialog() {
    // showMessage is dropped while not started, but openLoginScreen is called in either case.
    showMessage(R.string.custom_dialog_title);
    this.presenterView.openLoginScreen();
  }

  private void notifyActivatables(boolean active) {
    for (Activatable activatable : activatables) {
      activatable.setActive(active);
    }
  }

  private void handleSessionError(Throwable throwable) {
    // Only errors whose message the session interceptor treats as a renewal failure lead to the
    // login screen; other errors pass on unchanged.
    if (SessionHeaderInterceptor.isRenewSessionError(throwable.getMessage())) {
      showSessionExpiredDialog();
    }
  }

  private void showLoadingProgress() {
    showProgressBar(true);
  }

  private void hideLoadingProgress() {
    showProgressBar(false);
  }
  private void onLoadError(boolean[] shown, Throwable throwable) {
    hideProgressOnce(shown);
  }

  private void onLoadNext(boolean[] shown, Object value) {
    hideProgressOnce(shown);
  }

  private void onLoadComplete(boolean[] shown) {
    hideProgressOnce(shown);
  }

  private void showProgressWithId(boolean show, int messageId) {
    // Only the showing side is handled here; hiding is left to hideProgressOnce.
    if (show) {
      showProgressBar(true, messageId);
    }
  }

  private <Y> Observable<Y> applyLoadingIndicator(boolean[] shown, boolean show, int messageId,
    Observable<Y> source) {
    // Progress is shown on subscribe and hidden by whichever comes first of an error, the first
    // item or unsubscribe.
    return source.doOnError((rx.functions.Action1<Throwable>) throwable -> BasePresenter.this.onLoadError(shown, throwable))
      .doOnNext(value -> BasePresenter.this.onLoadNext(shown, value))
      .doOnUnsubscribe(() -> BasePresenter.this.onLoadComplete(shown))
      .doOnSubscribe(() -> showProgressWithId(show, messageId));
  }

  protected <Y> Observable<Y> executeUseCase(UseCase<Y> useCase) {
    // No progress display; errors still go through the session check.
    return executeUseCaseWithLoading(useCase, false);
  }

  protected <Y> Observable<Y> executeUseCaseWithLoading(UseCase<Y> useCase, boolean showProgress) {
    // The session check is applied before the progress transformer, so it sees the use case's
    // errors directly.
    return this.addErrorHandler(useCase.execute())
      .compose(progressTransformer(showProgress));
  }

  protected <Y> Observable<Y> executeUseCaseWithLoadingId(UseCase<Y> useCase, boolean showProgress,
    int messageId) {
    return addErrorHandler(useCase.execute())
      .compose(progressTransformerWithId(showProgress, messageId));
  }

  protected final void setDataActive(boolean active) {
    activationGroup.setDataActive(active);
  }

  protected void setConnectionActive(boolean active) {
    activationGroup.setConnectionActive(active);
  }

  @Override
  public void onViewPaused() {
    // The view is told directly, bypassing showProgressBar, so progressVisible stays set and
    // onViewResumed can show the bar again.
    if (progressVisible) {
      this.presenterView.showProgressBar(false);
    }
    // Cleared before teardown, so callbacks fired while unsubscribing no longer reach the view
    // through the started-gated methods.
    started = false;
    if (uiSubscriptions != null && uiSubscriptions.hasSubscriptions()) {
      this.uiSubscriptions.clear();
    }
    if (loadSubscription != null) {
      loadSubscription.unsubscribe();
      loadSubscription = null;
    }

    // Deactivates the activation group, then the sticky-message presenter.
    notifyActivatables(false);

    // clear, unlike dispose, leaves the container usable, so the next resume can add to it again.
    if (uiDisposables != null && !uiDisposables.isDisposed()) {
      uiDisposables.clear();
    }
  }

  public void clearSubscriptions() {
    // Empties the long-lived containers; both stay usable for later additions.
    if ((subscriptions != null) && subscriptions.hasSubscriptions()) {
      subscriptions.clear();
    }
    if (this.disposables != null) {
      this.disposables.clear();
    }
  }

  protected <Y> Observable<Y> addErrorHandler(Observable<Y> observable) {
    return observable.doOnError(throwable -> BasePresenter.this.handleSessionError(throwable));
  }

  protected void addDisposable(Disposable disposable) {
    // The field is protected and non-final, so it is recreated if a subclass has set it to null.
    if (disposables == null) {
      disposables = new CompositeDisposable();
    }
    disposables.add(disposable);
  }

  @Deprecated
  protected void addSubscription(rx.Subscription subscription) {
    if (subscriptions == null) {
      subscriptions = new rx.subscriptions.CompositeSubscription();
    }
    subscriptions.add(subscription);
  }

  protected void addUiDisposable(Disposable disposable) {
    if (uiDisposables == null) {
      uiDisposables = new CompositeDisposable();
    }
    uiDisposables.add(disposable);
  }

  @Deprecated
  protected void addUiSubscription(rx.Subscription subscription) {
    if (uiSubscriptions == null) {
      uiSubscriptions = new rx.subscriptions.CompositeSubscription();
    }
    uiSubscriptions.add(subscription);
  }

  protected  <ObsType> Observable.Transformer<ObsType, ObsType> progressTransformer(
    boolean show) {
    if (show) {
      // With show false, the identity transformer returns the stream unchanged; otherwise the show
      // and hide callbacks are handed to AdapterUtils.onceOnly.
      return AdapterUtils.onceOnly(this::showLoadingProgress, this::hideLoadingProgress);
    }
    return IdentityTransformer.INSTANCE;
  }

  protected <ObsType> Observable.Transformer<ObsType, ObsType> progressTransformerWithId(
    boolean show, int messageId) {
    // Starts equal to show, so with show false nothing is ever shown or hidden. With show true,
    // the bar appears with messageId on subscribe and is hidden once.
    final boolean[] shown = { show };
    return source -> applyLoadingIndicator(shown, show, messageId, source);
  }

  protected ConnectionWatcher createConnectionWatcher(T presenterView) {
    return ServiceLocator.getApiFactory().createWatcher(presenterView);
  }

  protected ActivationListener createDataSource(T presenterView,
    MessageManager view) {
    return ServiceLocator.getConnectionFactory().create(presenterView, view);
  }

  protected String getControllerId() {
    // Prefers the stored selected controller's serial number, then the injected controller's
    // device key, and returns null when neither exists.
    String controllerId = SelectedControllerStorage.getSerialNumber();
    if (controllerId != null) {
      return controllerId;
    }
    Controller controller = Injection.provideController();
    if (controller != null) {
      return controller.getController().pKDevice;
    }
    return null;
  }

  @Override
  public void clearData() {
    // Pauses first if still started, so UI subscriptions and activatables stop before everything
    // else is cleared and reset.
    if (isStarted()) {
      onViewPaused();
    }
    clearSubscriptions();
    for (Activatable activatable : activatables) {
      // reset deactivates each activatable; the sticky-message presenter also empties its queue.
      activatable.reset();
    }
  }

  protected String getControllerType() {
    Controller controller = Injection.provideController();
    if (controller != null) {
      return controller.getController().pKDeviceType;
    }
    return null;
  }

  public boolean isProgressShowing() {
    return progressVisible;
  }

  protected final boolean isStarted() {
    return started;
  }

  @Override
  public void onViewResumed() {
    // Set before onBegin and activation, so messages or progress triggered from them reach the
    // view.
    started = true;
    onBegin();

    notifyActivatables(true);

    // Re-shows progress that was requested while paused or before the first resume.
    if (progressVisible) {
      this.presenterView.showProgressBar(true);
    }

    // Errors of the connection use case fall back to "no connection".
    addUiSubscription(
      executeUseCase(new NetworkConnectionSource())
        .onErrorReturn((rx.functions.Func1<Throwable, NetworkConnection>) NoOpErrorHandler.INSTANCE)
        .onErrorReturn(throwable -> NetworkConnection.None.INSTANCE)
        .subscribe(
          BasePresenter.this::onNetworkConnection,
          throwable -> timber.log.Timber.d("GetNetworkConnectionUseCase error: %s", throwable.getMessage()))
    );
  }

  public void showMessage(int messageId) {
    // Dropped, not queued, while the view is not started.
    if (isStarted()) {
      this.presenterView.showMessage(messageId);
    }
  }

  public void showMessageManualDismiss(int messageId) {
    if (isStarted()) {
      this.presenterView.showMessageManualDismiss(messageId);
    }
  }

  public void showProgressBar(boolean show) {
    // The flag is updated even when not started, so the state is applied on the next resume.
    this.progressVisible = show;
    if (isStarted()) {
      this.presenterView.showProgressBar(show);
    }
  }

  public void showProgressBar(boolean show, int messageId) {
    // Same flag handling as showProgressBar(boolean), but the message id is not kept, so a resume
    // shows the bar again without it.
    this.progressVisible = show;
    if (isStarted()) {
      this.presenterView.showProgressBar(show, messageId);
    }
  }

  public void showProgressBar(boolean show, boolean isBackable) {
    this.progressVisible = show;
    if (isStarted()) {
      this.presenterView.showProgressBar(show, isBackable);
    }
  }

  public void showProgressBar(boolean show, int messageId, boolean showProgress) {
    this.progressVisible = show;
    if (isStarted()) {
      this.presenterView.showProgressBar(show, messageId, showProgress);
    }
  }

  /**
   * Hook run at the start of onViewResumed, after started is set and before activation.
   */
  public void onBegin() { }

  /**
   * Receives each network connection value from the subscription made on resume.
   */
  protected void onNetworkConnection(NetworkConnection connection) { }
}
