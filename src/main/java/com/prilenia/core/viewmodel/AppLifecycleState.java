package com.prilenia.core.viewmodel;

import android.app.Activity;
import android.app.Application;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.dialog.ActivityForegroundTracker;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

/**
 *
 * This class will observe the UI lifecycle method of the application so that
 * it will get notified of "background" and "foreground" state on a global level.
 */
@SuppressWarnings({"WeakerAccess"})
public final class AppLifecycleState {

	// Lazily created and not synchronized, so getInstance is expected to be called from one
	// thread.
	private static AppLifecycleState instance;

	private final Subject<Boolean, Boolean> stateSubject;

	private AppLifecycleState() {
		this.stateSubject = BehaviorSubject.create();
	}

	public static AppLifecycleState getInstance() {
		if (instance == null) {
			instance = new AppLifecycleState();
		}
		return instance;
	}

	/**
	 * Startup method which starts observing any activity's lifecycle methods resume and paused
	 */
	public void register(Application application) {
		// Each call registers another tracker, so calling this twice doubles every foreground and
		// background event.
		application.registerActivityLifecycleCallbacks(new ActivityTracker());
	}

	/**
	 * Method to observe the state change of any activity of the application, whether an activity has been moved to
	 * foreground or background
	 *
	 * @return the subscription, to be used to unsubscribe from changes later on
	 */
	public Subscription subscribe(final Action1<? super /*appWentForeground*/Boolean> onNext) {
		// The subscriber gets true when the app comes to the foreground and false when it goes to
		// the background.
		return stateSubject.subscribe(onNext);
	}

	private class ActivityTracker extends ActivityForegroundTracker {

		@Override
		public void onBackground() {
			stateSubject.onNext(false);
		}

		@Override
		public void onForeground() {
			stateSubject.onNext(true);
		}

		@Override
		public void onActivityPaused(Activity activity) {
			timber.log.Timber.d("onActivityPaused: %s", activity.getComponentName());
			// The current activity is cleared before the superclass decides whether the app went
			// to the background.
			HomeAutomationApplication.setCurrentActivity(null);
			super.onActivityPaused(activity);
		}

		@Override
		public void onActivityResumed(Activity activity) {
			timber.log.Timber.d("onActivityResumed: %s", activity.getComponentName());
			// A weak reference keeps the paused or finished activity from being held in memory.
			HomeAutomationApplication.setCurrentActivity(new WeakReference<>(activity));
			super.onActivityResumed(activity);
		}
	}
}
