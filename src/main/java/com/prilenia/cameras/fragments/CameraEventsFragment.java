/*
 * Shows a vertical list of camera events for one device. A caller builds the fragment with
 * newInstance, which puts the device into the arguments, and onCreate reads it back. onCreateView
 * then maps the device to events through CameraEventMapper and binds them to a CameraEventsAdapter
 * on the RecyclerView. Tapping an event opens CameraRecordsPlayActivity with that event and the
 * device, while the adapter's last-item callback goes to the host activity. The loading and alert
 * dialogs are kept in fields so the current one of each can be dismissed before it is replaced or
 * on teardown.
 */
package com.prilenia.cameras.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.base.views.ProgressDialog2;
import com.prilenia.cameras.activities.CameraRecordsPlayActivity;
import com.prilenia.cameras.activities.CameraStreamingActivity;
import com.prilenia.cameras.adapters.CameraEventsAdapter;
import com.prilenia.cameras.interfaces.OnNextClickListener;
import com.prilenia.cameras.models.CameraEvent;
import com.prilenia.fragments.ConfirmListener;
import com.prilenia.devicegroups.CameraEventMapper;
import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.io.Serializable;
import java.util.ArrayList;

public class CameraEventsFragment extends Fragment implements ConfirmListener {

    /**
     * getModels replaces this list, and initAdapter then hands that same instance to the adapter.
     */
    private ArrayList<CameraEvent> cameraEvents = new ArrayList<>();
    /**
     * Read from the arguments in onCreate. It stays null when the fragment was built without
     * newInstance, and it is passed as-is to the mapper and to the play screen.
     */
    private DeviceWithStaticData deviceWithStaticData;
    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    private CameraEventsAdapter adapter;
    private ProgressDialog2 loadingDialog;
    private AlertMessageDialog alertDialog;

    /**
     * Runs synchronously on the calling thread, so the events are ready when initAdapter runs
     * straight after it in onCreateView.
     */
    private void getModels() {
        cameraEvents = CameraEventMapper.getEvents(deviceWithStaticData);
    }

    private void initAdapter() {
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        adapter = new CameraEventsAdapter(cameraEvents, onNextClickListener);
        // This must come before setAdapter, because RecyclerView rejects a stable-id change once
        // the adapter has observers.
        adapter.setHasStableIds(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // The mapping is synchronous, so the dialog shown in onCreateView is dismissed within the
        // same call.
        hideLoadingDialog();
    }

    private void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    /**
     * The device goes into the arguments bundle as a Serializable, under the same key that
     * onCreate reads, so it is kept if the system recreates the fragment.
     */
    public static Fragment newInstance(DeviceWithStaticData deviceWithStaticData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DEVICE_WITH_STATIC_DATA", deviceWithStaticData);
        Fragment fragment = new CameraEventsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Passed to the adapter. onNextClick opens the player for one event, and onLastClick hands off
     * to the host activity.
     */
    private final OnNextClickListener onNextClickListener = new OnNextClickListener() {
        @Override
        public void onNextClick(CameraEvent cameraEvent) {
            final Intent i = new Intent(getActivity(), CameraRecordsPlayActivity.class);
            i.putExtra("netatmo_camera", true);
            // The casts pick the Parcelable and Serializable putExtra overloads for the event and
            // the device.
            i.putExtra("selected_record", (Parcelable)cameraEvent);
            i.putExtra("DEVICE_WITH_STATIC_DATA", (Serializable)deviceWithStaticData);
            getActivity().startActivity(i);
        }

        // Assumes the host is a CameraStreamingActivity; any other host makes the cast below throw
        // ClassCastException.
        @Override
        public void onLastClick() {
            ((CameraStreamingActivity) getActivity()).showNetAtmoDialog();
        }
    };

    /**
     * A dialog that is still showing is dismissed before it is replaced, so only the newest one is
     * tracked. The confirm listener is attached only when okCancel is true, so only those dialogs
     * can lead to confirmAction.
     */
    private void showDialog(String title, String message, boolean okCancel) {
        if (!this.isDetached()) {
            if (this.alertDialog != null && this.alertDialog.isShowing()) {
                this.alertDialog.dismiss();
                this.alertDialog = null;
            }
        }

        this.alertDialog = new AlertMessageDialog(getActivity());
        this.alertDialog.setCancelable(false);

        if (okCancel) {
            this.alertDialog.setConfirmListener(this);
        }

        this.alertDialog.show();
        this.alertDialog.setTitleAndMessage(title, message);
    }

    /**
     * Reached only from dialogs built with okCancel true, such as the one from disableCamera. It
     * closes the host activity if one is still attached.
     */
    @Override
    public void confirmAction() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void disableCamera() {
        this.showDialog(getString(R.string.ui7_warning),
                String.format("%s %s",
                        getString(R.string.ui7_general_ucase_camera),
                        getString(R.string.ui7_disabled)),
                true);
    }

    /**
     * Does nothing when the fragment is detached or the dialog is null or already hidden. Clearing
     * the field makes repeated calls from onDestroy and onDetach harmless.
     */
    public void hideLoadingDialog() {
        if (!this.isDetached()) {
            if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
                this.loadingDialog = null;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey("DEVICE_WITH_STATIC_DATA")) {
            deviceWithStaticData = (DeviceWithStaticData) getArguments().getSerializable("DEVICE_WITH_STATIC_DATA");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera_events, container, false);
        initViews(view);

        // The loading dialog is shown first so it covers the mapping and adapter setup that
        // follow.
        showLoadingDialog();
        getModels();
        initAdapter();

        return view;
    }

    @Override
    public void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        hideLoadingDialog();
        super.onDetach();
    }

    /**
     * Hides any earlier loading dialog first, so it isn't left showing when the field is
     * overwritten.
     */
    private void showLoadingDialog() {
        this.hideLoadingDialog();

        this.loadingDialog = new ProgressDialog2(getActivity());
        this.loadingDialog.showProgress(getString(R.string.ui7_please_wait), getString(R.string.kLoading));
    }
}
