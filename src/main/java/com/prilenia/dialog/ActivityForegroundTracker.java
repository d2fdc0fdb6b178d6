/*
 * Tracks how many activities are resumed to report when the app comes to the foreground or goes to
 * the background. When the count rises from 0 to 1, foreground is reported, unless a background
 * report is still pending, in which case that report is silently cancelled. When the count falls
 * to 0, background is reported only after a one-second debounce. The delay means a switch between
 * two activities, where one pauses before the next resumes, fires neither event. The Handler binds
 * to the constructing thread's Looper, so the tracker must be built on a thread that has one.
 */
package com.prilenia.dialog;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Class for triggering events when the app goes to background and foreground.
 *
 * The class extending this abstract app lifecycle tracker class should implement
 * methods onForeground and onBackground in order to act as desired.
 */
public abstract class ActivityForegroundTracker implements Application
        .ActivityLifecycleCallbacks
{
    /*------ Constants -------------------------------------------------------*/

    // Delay before the app is reported as being in background
    private     static final long   ONBACKGROUND_DEBOUNCE_TIME_MILSECS
            = 1000;

    /*------ Attributes ------------------------------------------------------*/

    private AtomicInteger   resumedCount;

    /**
     * Set while a background report is scheduled; the timeout reports only if this flag is still
     * set when it runs.
     */
    private AtomicBoolean   stopPending;

    private Handler         handler;
    private Runnable        stopRunnable;

    /*------ Methods ---------------------------------------------------------*/

    public ActivityForegroundTracker()
    {
        resumedCount = new AtomicInteger(0);
        stopPending = new AtomicBoolean(false);

        handler = new Handler();
        // A single Runnable instance is kept so that removeCallbacks can find and cancel exactly
        // the posted one.
        stopRunnable = this::onStopTimeout;
    }

    private void cancelPendingStop()
    {
        stopPending.set(false);
        handler.removeCallbacks(stopRunnable);
    }

    private void schedulePendingStop()
    {
        stopPending.set(true);
        handler.postDelayed(stopRunnable, ONBACKGROUND_DEBOUNCE_TIME_MILSECS);
    }

    private void onStopTimeout()
    {
        // getAndSet clears the flag as it reads it, so each scheduled stop reports background at
        // most once.
        if (stopPending.getAndSet(false))
        {
            onBackground();
        }
    }

    public abstract void onForeground();

    public abstract void onBackground();

    /*------ Activity lifecycle Methods -----------------------------------*/

    @Override
    public void onActivityResumed(Activity activity)
    {
        // Example: activity A pauses (count 1 to 0, stop scheduled), then B resumes (count 0 to 1,
        // stop pending, so it is cancelled); neither onBackground nor onForeground fires.
        if (1 == resumedCount.incrementAndGet())
        {
            if (stopPending.get())
            {
                cancelPendingStop();
            }
            else
            {
                onForeground();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        if (0 == resumedCount.decrementAndGet())
        {
            schedulePendingStop();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override
    public void onActivityStarted(Activity activity) {}
    @Override
    public void onActivityStopped(Activity activity) {}
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override
    public void onActivityDestroyed(Activity activity) {}
}
