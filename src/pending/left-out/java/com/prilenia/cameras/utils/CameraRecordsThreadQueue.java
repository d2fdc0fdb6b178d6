/*
 * Runs camera-record commands one at a time for a records fragment. addThreadComponent starts a
 * BackgroundTask at once when idle, or appends the command to a pending list. computeResult does
 * the work for the command type, and onResult updates the fragment and then starts the next
 * pending command. Type 3 fetches the alerts for the fragment's unit and camera. It then shows
 * either an empty message or the list, with thumbnail URLs filled in and alerts ordered by
 * descending key.
 */
package com.prilenia.cameras.utils;

import android.view.View;

import com.prilenia.backend.alerts.Alert;
import com.prilenia.backend.wrapper.BackendWrapper;
import com.prilenia.cameras.fragments.CameraRecordsFragment;
import com.prilenia.async.BackgroundTask;
import com.prilenia.async.BackgroundCallback;
import com.prilenia.async.CommandMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CameraRecordsThreadQueue implements BackgroundCallback {

    /*
     * Variables
     */

    private final ArrayList<CommandMessage> threadComponents = new ArrayList<>(0);

    /**
     * Null means idle; it is set before each task starts and cleared in onResult only when nothing
     * is pending.
     */
    private CommandMessage inProgressComponent;

    private CameraRecordsFragment cameraRecordFragment;

    public CameraRecordsThreadQueue(CameraRecordsFragment fragment) {

        if(fragment != null) {
            cameraRecordFragment = fragment;
        }
    }

    /*
     * Logic
     */

    public  void addThreadComponent(final CommandMessage component) {

        // Example: adding A, B and C in a row starts A and queues B then C; A's result starts B,
        // B's starts C, and C's sets the queue idle.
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

        // Only the command type reaches the task, and it comes back as what in the callbacks.
        final BackgroundTask task = new BackgroundTask(this, inProgressComponent.getType());
        task.start();
    }

    /**
     * Drops only pending commands; a running one still finishes and reaches onResult().
     */
    public void clearQueue() {

        synchronized (threadComponents) {
            threadComponents.clear();
        }
    }

    public boolean isThreadInProgress() {

        return inProgressComponent != null;
    }

    /**
     * Orders by alert primary key, largest first: keys 5, 9, 7 become 9, 7, 5.
     */
    private void sortRecordsByDate(ArrayList<Alert> records) {

        Collections.sort(records, new Comparator<Alert>() {
            @Override
            public int compare(Alert record1, Alert record2) {
                return record2.getM_PK_Alert().compareTo(record1.getM_PK_Alert());
            }
        });
    }

    @Override
    public void onStarted(int what) {
    }

    @Override
    public Object computeResult(int what) {
        // Any type other than 3 produces a null result.
        ArrayList<Alert> records = null;
        switch (what) {
            case 3:
                records = BackendWrapper.getInstance().cppFetchAlerts(cameraRecordFragment.getUnitM_sPK_Device(), cameraRecordFragment.getCameraM_sPK_Device());

                break;
        }
        return records;
    }

    @Override
    public void onResult(int what, Object data) {

        // With no fragment, or a detached one, no view is touched, but the queue below still
        // advances.
        if(cameraRecordFragment != null && !cameraRecordFragment.isDetached()) {

            cameraRecordFragment.hideLoadingDialog();

            switch (what) {
                case 3:
                    ArrayList<Alert> alertItems = (ArrayList<Alert>) data;
                    cameraRecordFragment.getProgressLayout().setVisibility(View.GONE);
                    // A null list leaves the views as they were, apart from the hidden progress
                    // layout.
                    if (alertItems != null) {
                        if (alertItems.size() == 0) {
                            cameraRecordFragment.getNoRecordsTextView().setVisibility(View.VISIBLE);
                            cameraRecordFragment.getCameraListView().setVisibility(View.GONE);
                            cameraRecordFragment.getDeleteAllItemsView().setVisibility(View.GONE);
                        } else {
                            cameraRecordFragment.getNoRecordsTextView().setVisibility(View.GONE);
                            cameraRecordFragment.getCameraListView().setVisibility(View.VISIBLE);
                            cameraRecordFragment.getDeleteAllItemsView().setVisibility(View.VISIBLE);
                            // Select-all starts unchecked for the freshly loaded list.
                            cameraRecordFragment.getSelectAllCheckBox().setChecked(false);
                            setThumbnailUrlT(alertItems);
                            sortRecordsByDate(alertItems);
                            // The adapter gets its own copy of the sorted list.
                            cameraRecordFragment.getAdapter().setRecordsList(new ArrayList<>(alertItems));
                            cameraRecordFragment.getAdapter().notifyDataSetChanged();

                        }
                    }
                    break;

                default:
                    break;
            }
        } else if(cameraRecordFragment != null && !cameraRecordFragment.isDetached()) {
            cameraRecordFragment.hideLoadingDialog();
            cameraRecordFragment.getProgressLayout().setVisibility(View.GONE);
            cameraRecordFragment.getNoRecordsTextView().setVisibility(View.VISIBLE);
            cameraRecordFragment.getCameraListView().setVisibility(View.GONE);
        }

        // Takes the oldest pending command under the lock and starts it, or marks the queue idle.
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

    private void setThumbnailUrlT(ArrayList<Alert> records) {
        //wire up thumbnail URL
        for (int i = 0; i < records.size(); i ++ ) {
            Alert recordTmp = records.get(i);
            // Fills the thumbnail URL from the alert's storage server, store key and key; this
            // runs before the adapter gets the list, since CameraRecordsLayoutManager loads each
            // thumbnail from that URL.
            recordTmp.setM_sThumbNailUrl(String.format("https://%s/storage/storage/store/%s/thumbnail?Key=%s", recordTmp.getM_sStorageServer(), recordTmp.getM_tPK_Store(), recordTmp.getM_sKey()));
        }
    }
}
