/*
 * Drives account setup: it creates the account or reuses one already created, then runs queued
 * account requests and the controller login once the account exists. Requests from the save and
 * update methods, and from the startup document checks, go into pendingRequests and run only after
 * status.accountCreated turns true. Failed requests that have no callback go back into the queue
 * for the next drain. Each network call is wrapped in transformers that count it in inFlightCount,
 * publish the in-progress flag through statusSubject, and treat a renew-session error as an
 * expired session. Results reach callers through per-request callbacks, AccountSetupCallbacks and
 * the status stream.
 */
package com.prilenia.accountsetup;

import android.text.TextUtils;

import com.prilenia.dialog.UserSessionStore;
import com.prilenia.core.viewmodel.ControllerConnectionManager;
import com.prilenia.startup.PushRegistrar;
import com.prilenia.ui8.common.AcceptedRejectedItems;
import com.prilenia.ui8.common.ClientInfo;
import com.prilenia.ui8.controllerselection.SelectedControllerStorage;
import com.prilenia.ui8.register.account.models.AccountDataWrapper;
import com.prilenia.ui8.register.manual.NewUserData;
import com.prilenia.ui8.utils.AccountDataMapper;
import com.prilenia.ui8.utils.ControllerTypes;
import com.lordemex.data.service.mios.http.retrofit.interceptors.SessionHeaderInterceptor;
import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.domain.account.tasks.ImageProvider;
import com.lordemex.domain.devicerequest.DeviceRequest;
import com.lordemex.domain.useCases.account.utils.HttpErrorUtils;
import com.lordemex.domain.useCases.controllers.models.UserAccountDataWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class AccountSetupPresenter implements AccountRepository
{
	private final AccountDataSource accountApi;
	private final ImageProvider imageProvider;
	private final AccountSetupCallbacks callbacks;
	/**
	 * Guarded by synchronizing on the list itself in enqueue and drainQueue; holds requests
	 * waiting for the account to exist or for a retry.
	 */
	private final List<PendingRequest> pendingRequests;
	private SetupAccountStatus status;
	/**
	 * A BehaviorSubject replays the latest status to each new subscriber of getAccountState. The
	 * initial status set in the constructor is never pushed, so subscribers see nothing until the
	 * first change.
	 */
	private final BehaviorSubject<SetupAccountStatus> statusSubject = BehaviorSubject.create();
	/**
	 * Number of subscribed requests not yet released; it decides the inProgress flag.
	 */
	private final AtomicInteger inFlightCount = new AtomicInteger();
	/**
	 * Subscription of the running credential check; null or unsubscribed means no check is active.
	 */
	private Subscription subscription;

	public AccountSetupPresenter(NewUserData newUserData, AccountSetupCallbacks callbacks, AccountDataSource accountDataSource, ImageProvider imageProvider)
	{
		this(newUserData, callbacks, accountDataSource, null, imageProvider);
	}

	/**
	 * Subscribing the observer here, before any request starts, lets it receive the very first
	 * status change.
	 */
	AccountSetupPresenter(NewUserData newUserData, AccountSetupCallbacks callbacks, AccountDataSource accountDataSource, Observer<SetupAccountStatus> statusObserver, ImageProvider imageProvider)
	{
		this.callbacks = callbacks;
		this.accountApi = accountDataSource;
		this.imageProvider = imageProvider;
		pendingRequests = new ArrayList<>();

		if (statusObserver != null)
		{
			statusSubject.subscribe(statusObserver);
		}

		// All flags false and no error, so drainQueue does nothing until the account is marked
		// created.
		status = new SetupAccountStatus.Builder().build();

		// start requests that are not dependant on account
		enqueueStartupRequests();

		// account data on top of pending requests
		if (UserSessionStore.isAccountCreated())
		{
			// Marks the account created, which also drains the startup requests queued just above.
			onSetupSuccess(newUserData);
		}
		else
		{
			submitCreateAccount(newUserData);
		}
	}

	private void loadSessionData()
	{
		final String serialNumber = SelectedControllerStorage.getSerialNumber();
		if (serialNumber != null)
		{
			// A controller already assigned skips verification and reports the login at once.
			if (UserSessionStore.isControllerAssigned())
			{
				callbacks.onLoggedIn(serialNumber);
			}
			else
			{
				// Prevents a second credential check from starting while one is still running.
				if (subscription == null || subscription.isUnsubscribed())
				{
					// Errors are turned into false by handleLoginError, so onLoginResult always
					// receives a value and records the controller as unassigned.
					subscription = accountApi.verifyCredentials(serialNumber, SelectedControllerStorage.getMac())
							.compose(createErrorTransformer(true, true))
							.onErrorReturn(throwable -> handleLoginError(serialNumber, throwable))
							.subscribe(result -> onLoginResult(serialNumber, result));
				}
			}
		}
	}

	/**
	 * Reports onAuthFailed only for serials resolved as Atom. Always returns false, so the login
	 * result is stored as not assigned.
	 */
	private Boolean handleLoginError(String controllerId, Throwable throwable)
	{
		ControllerTypes.ControllerType controllerType = ControllerTypes.resolveTypeBySerial(controllerId, null, null);

		if (controllerType == ControllerTypes.ControllerType.Atom)
		{
			callbacks.onAuthFailed(throwable);
		}

		return false;
	}

	@Override
	public Observable<SetupAccountStatus> getAccountState()
	{
		return statusSubject;
	}

	private void enqueueStartupRequests()
	{
		final int languagePk = ClientInfo.getDefaultLanguageId();

		// Each block below reads a stored pending value; an empty value becomes null and nothing
		// is queued. These requests have no callback, so a false result puts them back in the
		// queue.
		if (!UserSessionStore.isEulaAccepted())
		{
			final String eula = UserSessionStore.getEulaVersion();
			Integer version = TextUtils.isEmpty(eula) ? null : Integer.parseInt(eula);

			if (version != null)
			{
				enqueue(() -> fetchByIntId(languagePk, version), null);
			}
		}

		if (UserSessionStore.hasPrivacyImplementation())
		{
			if (!UserSessionStore.isAgeComplianceAccepted())
			{
				final String ageCountryCode = UserSessionStore.getAgeCountryCode();
				Integer country = TextUtils.isEmpty(ageCountryCode) ? null : Integer.parseInt(ageCountryCode);

				if (country != null)
				{
					enqueue(() -> fetchById(languagePk, country), null);
				}
			}

			if (!UserSessionStore.isNoticeAccepted())
			{
				final String version = UserSessionStore.getNoticePK();
				Integer noticePk = TextUtils.isEmpty(version) ? null : Integer.parseInt(version);

				if (noticePk != null)
				{
					enqueue(() -> fetchByIdAndType(languagePk, 1, noticePk), null);
				}
			}

			if (!UserSessionStore.isConsentAccepted())
			{
				AcceptedRejectedItems accepted = UserSessionStore.getConsentData(AcceptedRejectedItems.class);

				if (accepted != null)
				{
					enqueue(() -> fetchWithConfig(languagePk, 1, accepted), null);
				}
			}
		}
	}

	private Observable<Boolean> fetchById(int languagePk, Integer accountDataPk)
	{
		return accountApi.updateSettingValue(languagePk, accountDataPk)
				.map(GetAccountDataResult.instance);
	}

	private Observable<Boolean> fetchByIntId(int languagePk, Integer accountDataPk)
	{
		return accountApi.updateDeviceSetting(languagePk, accountDataPk)
				.map(OnBooleanNextAction.instance);
	}

	private Observable<Boolean> fetchByIdAndType(int languagePk, int documentType, Integer accountDataPk)
	{
		return accountApi.updateHouseMode(languagePk, documentType, accountDataPk)
				.map(GetAccountSetupResult.instance);
	}

	private Observable<Boolean> fetchWithConfig(int languagePk, int documentType, AcceptedRejectedItems acceptedRejectedItems)
	{
		return accountApi.updateUserSettings(languagePk, documentType, acceptedRejectedItems)
				.map(GetAccountUpdateResult.instance);
	}

	@Override
	public void clearSession()
	{
		// Does nothing before the account exists; afterwards it retries the login and resends any
		// requeued requests.
		if (status.accountCreated) {
			loadSessionData();
			drainQueue();
		}
	}

	private Observable<Boolean> updateAccount(final AccountData accountData)
	{
		return accountApi.saveAccount(accountData);
	}

	@Override
	public void saveAccountData(final AccountData accountData, final Action1<Boolean> resultCallback)
	{
		// Runs at once if the account exists; otherwise it waits in the queue.
		enqueue(() -> updateAccount(accountData), resultCallback);
	}

	private Observable<Boolean> fetchWeather(final ControllerWeatherRequest.Location gpsData, final String country)
	{
		return accountApi.saveLocation(gpsData, country);
	}

	@Override
	public void saveLocation(final ControllerWeatherRequest.Location location, final Action1<Boolean> resultCallback, final String country)
	{
		enqueue(() -> fetchWeather(location, country), resultCallback);
	}


	private Observable<Boolean> fetchGeofence(final GeoTag geoTag)
	{
		return accountApi.updateGeofence(geoTag);
	}

	@Override
	public void saveGeofence(final GeoTag geoTag, final Action1<Boolean> resultCallback)
	{
		enqueue(() -> fetchGeofence(geoTag), resultCallback);
	}

	private Observable<Boolean> fetchUserAccount(final UserAccountDataWrapper dataWrapper)
	{
		return accountApi.updateUserAccount(dataWrapper);
	}

	@Override
	public void updateAccountWrapper(final UserAccountDataWrapper wrapper, final Action1<Boolean> resultCallback)
	{
		enqueue(() -> fetchUserAccount(wrapper), resultCallback);
	}

	@Override
	public void registerUser(NewUserData newUserData)
	{
		submitCreateAccount(newUserData);
	}

	private void onCreateAccountResult(NewUserData newUserData, boolean isSuccess)
	{
		if (isSuccess)
		{
			onSetupSuccess(newUserData);
		}
		else
		{
			onSetupFailed(newUserData, CreateAccountError.UNKNOWN);
		}
	}

	private void onCreateAccountError(NewUserData newUserData, Throwable throwable)
	{
		reportCreateError(newUserData, throwable);
	}

	private void onRequestCompleted(boolean[] requestProgress, boolean updateState)
	{
		releaseRequest(requestProgress, updateState);
	}

	private void onRequestError(boolean[] requestProgress, boolean updateState, Throwable throwable)
	{
		releaseRequest(requestProgress, updateState);
	}

	/**
	 * Clearing the subscription lets a later loadSessionData start a new check. The stored result
	 * decides whether the next call skips straight to onLoggedIn.
	 */
	private void onLoginResult(String controllerId, Boolean result)
	{
		if (subscription != null)
		{
			subscription.unsubscribe();
			subscription = null;
		}

		if (result)
		{
			ControllerConnectionManager.getInstance().resubscribeAppLifecycle();
			callbacks.onLoggedIn(controllerId);
		}

		UserSessionStore.setControllerAssigned(result);
	}

	private void requeueIfFailed(PendingRequest request, Boolean result)
	{
		// Only requests without a callback are retried; a request with a callback reports false
		// once and is dropped.
		if (!result && (request.callback == null))
		{
			pendingRequests.add(request);
		}
	}

	private <T> Observable.Transformer<T, T> createErrorTransformer(boolean beginInProgress, boolean endInProgress)
	{
		// A new transformer per call gives each request its own completion flag.
		return observable -> applyErrorHandling(beginInProgress, endInProgress, observable);
	}

	@SuppressWarnings("unchecked")
	private Observable<Boolean> executeRequest(rx.functions.Func0<Observable<Boolean>> requestFactory, Action1<Boolean> resultCallback)
	{
		if (status.accountCreated)
		{
			// onErrorReturn sits after the error transformer, so handleError and the counter
			// release still run, but the caller receives false instead of an error.
			return requestFactory.call()
					.compose(createErrorTransformer(true, true))
					.onErrorReturn(throwable -> false)
					.doOnNext(result -> {
						if (resultCallback != null)
						{
							resultCallback.call(result);
						}
					});
		}
		else
		{
			// just call the callback with false
			if (resultCallback != null)
			{
				resultCallback.call(false);
			}

			// Emitting false lets drainQueue's requeueIfFailed requeue requests that have no
			// callback.
			return Observable.just(false);
		}
	}

	public interface AccountSetupCallbacks
	{
		void onLoggedIn(String serialNumber);

		void onSessionExpired();

		void onAuthFailed(Throwable throwable);
	}

	/**
	 * Stores a factory rather than an Observable, so a requeued request builds a fresh call when
	 * it is retried.
	 */
	private static final class PendingRequest
	{
		private final rx.functions.Func0<Observable<Boolean>> request;
		private final Action1<Boolean> callback;

		private PendingRequest(rx.functions.Func0<Observable<Boolean>> request, Action1<Boolean> callback)
		{
			this.request = request;
			this.callback = callback;
		}
	}

	private void enqueue(rx.functions.Func0<Observable<Boolean>> request, Action1<Boolean> callback)
	{
		synchronized (pendingRequests)
		{
			pendingRequests.add(new PendingRequest(request, callback));
		}
		drainQueue();
	}

	private void drainQueue()
	{
		// Reading the size outside the lock only serves as a quick exit; the real copy happens
		// under the lock.
		if (!status.accountCreated || pendingRequests.size() <= 0)
		{
			return;
		}

		// Copying and then clearing under the lock means requests requeued during this loop land
		// in the emptied list. They wait for the next drain instead of running again in this one.
		List<PendingRequest> requests = new ArrayList<>();
		synchronized (pendingRequests)
		{
			requests.addAll(pendingRequests);
			pendingRequests.clear();
		}

		for (int i = 0, size = requests.size(); i < size; i++)
		{
			PendingRequest request = requests.get(i);
			executeRequest(request.request, request.callback)
					.subscribe(result -> requeueIfFailed(request, result));
		}
	}

	private void syncAccount(NewUserData newUserData)
	{
		if (!UserSessionStore.isProfileDataUploaded())
		{
			// The request bundles the mapped user account data, the picture URL as its name and
			// the image provider as its owner.
			DeviceRequest request = new DeviceRequest.DeviceRequestBuilder()
					.setAccountData(AccountDataMapper.toUserAccountData(newUserData))
					.setName(newUserData.pictureUrl)
					.setOwner(imageProvider)
					.build();

			// Because this request has a callback, a failure is only logged and never retried.
			enqueue(() -> updateAccountUser(request), result -> {
				if (!result)
				{
					timber.log.Timber.e("Failed to updateAccountUser!");
				}
			});

			final AccountDataWrapper wrapper = AccountDataMapper.toMailingAccountData(newUserData);
			// No callback here, so a failed mailing-data save is requeued.
			enqueue(() -> updateAccountData(wrapper), null);
		}
	}

	private Observable<Boolean> updateAccountData(AccountDataWrapper accountDataWrapper)
	{
		return accountApi.saveAccount(accountDataWrapper.toAccountData())
				.map(GetUserAccountResult.instance);
	}

	private Observable<Boolean> updateAccountUser(DeviceRequest request)
	{
		return accountApi.setPreferredLanguage(request).map(OnBooleanResultAction.instance);
	}


	// region helpers

	private void setStatus(SetupAccountStatus newStatus)
	{
		// equals compares all three fields, so publishing an identical status emits nothing.
		if (!newStatus.equals(status))
		{
			status = newStatus;

			statusSubject.onNext(status);
		}
	}

	private void beginRequest(boolean shouldNotify)
	{
		inFlightCount.incrementAndGet();

		if (shouldNotify)
		{
			if (!status.inProgress)
			{
				setStatus(new SetupAccountStatus.Builder(status).setInProgress(true).build());
			}
		}
	}

	private boolean hasInFlightRequests()
	{
		return inFlightCount.get() > 0;
	}

	private void releaseRequest(boolean[] requestPair, boolean shouldNitify)
	{
		// The flag starts true and the first release sets it false. onNext, onError and
		// unsubscribe can all fire for one request, but the counter drops only once. Example: with
		// two requests in flight the count goes 2→1 with inProgress still true and no emission,
		// then 1→0, which publishes inProgress false.
		if (requestPair.length > 0 && requestPair[0]) {
			requestPair[0] = false;

			// Keeps the counter from going below zero.
			if (inFlightCount.get() > 0) {
				inFlightCount.decrementAndGet();
			}

			if (shouldNitify) {
				boolean hasRequests = hasInFlightRequests();
				if (hasRequests != status.inProgress) {
					setStatus(new SetupAccountStatus.Builder(status).setInProgress(hasInFlightRequests()).build());
				}
			}
		}
	}

	private void handleError(Throwable throwable)
	{
		throwable.printStackTrace();

		if (SessionHeaderInterceptor.isRenewSessionError(throwable.getMessage()))
		{
			// Session data is wiped only when an account was created; otherwise the error is just
			// printed.
			if (UserSessionStore.isAccountCreated())
			{
				UserSessionStore.clearAllUserData();
				SelectedControllerStorage.clearController();
				callbacks.onSessionExpired();
			}
		}
	}

	private void reportCreateError(NewUserData newUserData, Throwable throwable)
	{
		CreateAccountError errorType = CreateAccountError.UNKNOWN;

		if (throwable instanceof HttpErrorUtils.CreateAccountException)
		{
			String errorMessage = ((HttpErrorUtils.CreateAccountException) throwable).errorMessage;

			// Matches the exact server text, ignoring case; any other message stays UNKNOWN.
			if (errorMessage.equalsIgnoreCase("ERROR:Email already exists"))
			{
				errorType = CreateAccountError.EMAIL_ALREADY_EXISTS;
			}
			else if (errorMessage.equalsIgnoreCase("ERROR:Username already exists"))
			{
				errorType = CreateAccountError.USERNAME_ALREADY_EXISTS;
			}
		}

		onSetupFailed(newUserData, errorType);
	}

	@SuppressWarnings("unchecked")
	private Observable applyErrorHandling(boolean beginInProgress, boolean endInProgress, Observable observable)
	{
		return observable.compose(createLoadingTransformer(beginInProgress, endInProgress))
				.doOnError((Action1<Throwable>) this::handleError);
	}

	private void onSetupFailed(NewUserData newUserData, CreateAccountError errorType)
	{
		updateSetupStatus(false, errorType, newUserData);
	}

	private void onSetupSuccess(NewUserData newUserData)
	{
		updateSetupStatus(true, null, newUserData);
	}

	private void updateSetupStatus(boolean accountCreated, CreateAccountError errorType, NewUserData newUserData)
	{
		// Persisted so that the next construction skips account creation and goes straight to
		// onSetupSuccess.
		UserSessionStore.setAccountCreated(accountCreated);

		// Built from scratch, so a success clears any earlier error type; inProgress reflects the
		// live counter.
		setStatus(new SetupAccountStatus.Builder()
				.setInProgress(hasInFlightRequests())
				.setAccountCreated(accountCreated)
				.setCreateErrorType(errorType)
				.build());

		// The status is set before this block because drainQueue and executeRequest both read
		// status.accountCreated. Without that, the queued requests would stay unsent.
		if (accountCreated)
		{
			PushRegistrar.resendStoredToken();
			syncAccount(newUserData);
			drainQueue();
			loadSessionData();
		}
	}

	private void submitCreateAccount(NewUserData newUserData)
	{
		// With (true, false), inProgress turns on at subscribe, but the release does not publish.
		// doOnNext releases before onCreateAccountResult runs, so updateSetupStatus sees the count
		// already lowered. On failure the release runs first, then handleError, then
		// onCreateAccountError.
		accountApi.createAccount(newUserData.username, newUserData.password, newUserData.emailAddress).compose(createErrorTransformer(true, false))
				.subscribe(result -> onCreateAccountResult(newUserData, result), throwable -> onCreateAccountError(newUserData, throwable));
	}

	private <T> Observable.Transformer<T, T> createLoadingTransformer(boolean atBegin, boolean atEnd)
	{
		// true means this request has not been released yet; it is shared by the three release
		// hooks below.
		final boolean[] completed = new boolean[]{true};

		return observable -> applyRequestLifecycle(completed, atEnd, atBegin, observable);
	}

	@SuppressWarnings("unchecked")
	private Observable applyRequestLifecycle(boolean[] requestStatus,
									  boolean updateState,
									  boolean beginSetupState,
									  Observable observable)
	{
		// beginRequest runs on subscribe. Whichever of next, error or unsubscribe comes first
		// releases the request, and the shared flag makes the later ones no-ops.
		return observable
				.doOnError((Action1<Throwable>) throwable -> onRequestError(requestStatus, updateState, throwable))
				.doOnNext(o -> onRequestNext(requestStatus, updateState, o))
				.doOnUnsubscribe(() -> onRequestCompleted(requestStatus, updateState))
				.doOnSubscribe(() -> beginRequest(beginSetupState));
	}

	private void onRequestNext(boolean[] requestStatus, boolean updateState, Object value)
	{
		releaseRequest(requestStatus, updateState);
	}

	// endregion
}
