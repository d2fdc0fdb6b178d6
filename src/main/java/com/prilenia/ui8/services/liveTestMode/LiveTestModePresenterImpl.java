/*
 * Presenter for the live test screen. Most methods forward straight to LiveTestView. Each resume
 * checks the mode and may mark the test ended. confirmExit reads the controller's serial number,
 * runs CancelLiveTestModeUseCase with loading, then updates the view and clears the persisted
 * TestModeActive key.
 */
package com.prilenia.ui8.services.liveTestMode;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.util.NumberUtils;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.lordemex.domain.services.CancelLiveTestModeUseCase;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LiveTestModePresenterImpl extends BasePresenter<LiveTestView> implements LiveTestPresenter
{
	public static final Companion companion = new Companion(null);
	/**
	 * Set once from the fragment's arguments; onViewResumed reads it.
	 */
	private final int mode;

	public LiveTestModePresenterImpl(LiveTestView view, int mode) {
		super(view);

		this.mode = mode;
	}

	@Override
	public void requestExit() {
		presenterView.showExitDialog();
	}

	@Override
	public void closeView()
	{
		presenterView.closeView();
	}

	@Override
	public void completeExit()
	{
		presenterView.finishWithSuccess();
	}

	@Override
	public void onViewResumed()
	{
		super.onViewResumed();

		// Runs on every resume, so a mode that converts to false puts the view back in the ended
		// state each time the screen returns.
		if (!NumberUtils.toBoolean(mode)) {
			presenterView.endTestMode();
		}
	}

	@Override
	public void confirmExit()
	{
		final Controller controller = Injection.provideController();

		// Stays empty if the controller, its Simple model or pKDevice is null, and the use case
		// runs with that empty value.
		String serialNumber = "";
		if (controller != null) {
			final com.lordemex.data.service.mios.models.configuration.Controller.Simple simpleController = controller.getController();
			if (simpleController != null) {
				final String controllerSerialNumber = simpleController.pKDevice;
				if (controllerSerialNumber != null) serialNumber = controllerSerialNumber;
			}
		}
		// The subscription is registered through addSubscription. Its result goes straight to
		// onLiveModeStarted.
		addSubscription(executeUseCaseWithLoading(new CancelLiveTestModeUseCase(serialNumber, "0"), true)
			.subscribe(started -> onLiveModeStarted(LiveTestModePresenterImpl.this, started)));
	}

	/**
	 * The started value is not read. The view is updated only when isStarted() is true.
	 * TestModeActive is cleared to null either way.
	 */
	private static final void onLiveModeStarted(LiveTestModePresenterImpl presenter, Boolean started) {
		if (presenter.isStarted()) {
			presenter.presenterView.endTestMode();
			presenter.presenterView.showTestEndedDialog();
		}
		Injection.providePersister().set(Persister.Keys.TestModeActive, null);
	}

	/**
	 * Has no members; the public constructor takes a marker and delegates to the private one.
	 */
	public static final class Companion
	{
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
