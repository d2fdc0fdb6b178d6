/*
 * Runs cameras-screen commands one at a time, using the same idle-or-queue scheme as the records
 * queue. Types 1, 2 and 5 reload the fragment's camera data in computeResult. onResult then
 * refreshes the fragment's data source and hides its loading view; other types do no work. Each
 * result then starts the oldest pending command or marks the queue idle.
 */
package com.prilenia.cameras.utils;

import android.view.View;

import com.prilenia.cameras.fragments.CamerasFragment;
import com.prilenia.async.BackgroundTask;
import com.prilenia.async.BackgroundCallback;
import com.prilenia.async.CommandMessage;

import java.util.ArrayList;

public class CamerasThreadQueue implements BackgroundCallback {

    /*
     * Variables
     */

    private ArrayList<CommandMessage> threadComponents = new ArrayList<>(0);

    private CommandMessage inProgressComponent;

    private CamerasFragment camerasFragment;

    public CamerasThreadQueue(CamerasFragment fragment) {
        // The fragment must not be null when a type 1, 2 or 5 command runs.
        camerasFragment = fragment;
    }

    /*
     * Logic
     */

    public  void addThreadComponent(final CommandMessage component) {

        // An idle queue starts the command at once; otherwise it waits in the pending list.
        if (inProgressComponent == null) {
            inProgressComponent = component;
            startInProgressThread();

        } else {
            synchronized (threadComponents) {
                threadComponents.add(component);
            }
        }
    }

    private void startInProgressThread() {

        final BackgroundTask task = new BackgroundTask(this, inProgressComponent.getType());
        task.start();
    }

    /**
     * A command already running is left alone, so isThreadInProgress can stay true after this
     * call.
     */
    public void clearQueue() {

        synchronized (threadComponents) {
            threadComponents.clear();
        }
    }

    public boolean isThreadInProgress() {

        return inProgressComponent != null;
    }

    @Override
    public void onStarted(int what) {
    }

    /**
     * The reload runs on the background thread; onResult() later refreshes the UI.
     */
    @Override
    public Object computeResult(int what) {
        switch (what) {
            case 1:
            case 2:
            case 5:
                camerasFragment.getCamerasDataManager().reloadData();
                break;
            default:
                break;
        }
        // Always null; onResult reads its updates from the fragment, not from data.
        return null;
    }

    @Override
    public void onResult(int what, Object data) {
        switch (what) {
            case 1:
            case 2:
            case 5:
                camerasFragment.refreshDataSource();
                camerasFragment.getLoadingView().setVisibility(View.GONE);
                break;
            default:
                break;
        }

        synchronized (threadComponents) {
            if (threadComponents.size() > 0) {
                inProgressComponent = threadComponents.get(0);
                threadComponents.remove(0);
                startInProgressThread();
            } else {
                inProgressComponent = null;
            }
        }
    }
}
