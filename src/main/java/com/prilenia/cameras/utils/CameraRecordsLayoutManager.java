/*
 * Builds and fills the list rows for camera records: createItemLayout inflates an empty row, and
 * setupValues then binds one Alert to it. Binding sets the date, a play or snapshot icon chosen by
 * alert type, the checkbox state, click handlers and a Glide-loaded thumbnail. Play opens
 * CameraRecordsPlayActivity for the record and camera. Delete goes back to the fragment given at
 * construction, which also supplies the resources and Glide context.
 */
package com.prilenia.cameras.utils;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lordemex.android.R;
import com.prilenia.backend.alerts.Alert;
import com.prilenia.ui.listeners.ClickListener;
import com.prilenia.cameras.activities.CameraRecordsPlayActivity;
import com.prilenia.cameras.fragments.CameraRecordsFragment;

public class CameraRecordsLayoutManager {

    private LayoutInflater inflater;

    /**
     * Stays null when a null fragment is passed; the delete handler checks for that, but
     * setupValues needs a non-null fragment for its thumbnail step.
     */
    private CameraRecordsFragment cameraRecordingFragment;

    public CameraRecordsLayoutManager(final FragmentActivity activity, CameraRecordsFragment fragment) {

        if(fragment != null) {
            cameraRecordingFragment = fragment;
        }

        this.inflater = LayoutInflater.from(activity);
    }

    public View createItemLayout(ViewGroup parent) {

        // attachToRoot is false: parent only supplies layout parameters and the caller adds the
        // row itself.
        View view = inflater.inflate(R.layout.camera_record_item, parent, false);

        return view;
    }

    /**
     * Sets every field and replaces both click listeners on each call, so a reused row shows only
     * this record; the listeners capture record and cameraDeviceId.
     */
    public void setupValues(View view, final Alert record, final String cameraDeviceId, final FragmentActivity activity) {

        TextView time = (TextView) view.findViewById(R.id.dateTextView);
        ImageView playButton = (ImageView) view.findViewById(R.id.playImageView);
        ImageView deleteButton = (ImageView) view.findViewById(R.id.deleteImageView);
        ImageView cameraThumbnail = (ImageView) view.findViewById(R.id.thumbnailImageView);
        CheckBox itemCheckBox = (CheckBox) view.findViewById(R.id.markRecordItemCheck);

        time.setText(record.getM_sLocalDate());

        // alert type 2 is a video recording, anything else is a snapshot
        if (record.getM_iAlertType() == 2) {
            playButton.setBackgroundResource(R.drawable.camera_play_button_selector);
        } else {
            playButton.setBackgroundResource(R.drawable.camera_snapshot_button_selector);
        }

        itemCheckBox.setChecked(record.isChecked());

        playButton.setOnClickListener(new ClickListener() {
            @Override
            protected void clickEvent(View sender) {
                Intent recordIntent = new Intent(activity, CameraRecordsPlayActivity.class);
                // The extra keys must match what the play activity reads back.
                recordIntent.putExtra("selected_record", record);
                recordIntent.putExtra("selected_camera", cameraDeviceId);
                activity.startActivity(recordIntent);
                }
        });

        deleteButton.setOnClickListener(new ClickListener() {
            @Override
            protected void clickEvent(View sender) {
                if(cameraRecordingFragment != null) {
                    // Passes the alert primary key as text; the fragment handles confirmation and
                    // deletion.
                    cameraRecordingFragment.confirmDeleteAlert(String.valueOf(record.getM_PK_Alert()));
                }
            }
        });

        int imageSize = cameraRecordingFragment.getResources().getDimensionPixelSize(R.dimen.camera_thumbnail_size);

        // override plus centerCrop makes Glide scale the image to a square of imageSize pixels and
        // crop the excess; the placeholder shows until it loads.
        Glide.with(cameraRecordingFragment.getActivity())
                .load(record.getM_sThumbNailUrl()).placeholder(R.drawable.placeholder)
                .override(imageSize, imageSize)
                .centerCrop()
                .into(cameraThumbnail);


    }
}
