/*
 * Supplies a list of camera alerts, one row per Alert showing its local date, a thumbnail, and
 * play, delete and mark controls. setRecordsList sets both the rows and the collection of selected
 * alerts, and must be called before rows are bound because each row's checkbox reads that
 * collection. Play opens CameraRecordsPlayActivity with the alert and the camera key, while delete
 * asks the owning CameraRecordsFragment to confirm removal by event key.
 */
package com.prilenia.cameras.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.prilenia.cameras.activities.CameraRecordsPlayActivity;
import com.prilenia.cameras.fragments.CameraRecordsFragment;
import com.prilenia.cameras.models.Alert;
import com.prilenia.ui.listeners.ClickListener;
import com.lordemex.android.R;
import com.lordemex.data.utils.ParseUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CameraRecordsAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final FragmentActivity activity;
    private final CameraRecordsFragment cameraRecordsFragment;

    private List<Alert> recordsList;
    private final String cameraM_sPK_Device;
    private Collection<Alert> selectedAlerts;

    public CameraRecordsAdapter(LayoutInflater inflater, String cameraM_sPK_Device,
                                FragmentActivity activity,
                                CameraRecordsFragment cameraRecordsFragment) {
        this.inflater = inflater;
        this.activity = activity;
        this.cameraRecordsFragment = cameraRecordsFragment;
        // Starts empty so getCount returns 0 until setRecordsList is called.
        this.recordsList = new ArrayList<>();
        this.cameraM_sPK_Device = cameraM_sPK_Device;
    }

    private View createItemLayout(ViewGroup viewGroup) {
        return inflater.inflate(R.layout.camera_record_item, viewGroup, false);
    }

    /**
     * Runs on every getView, including for reused rows, so each listener, checkbox state and image
     * is set again for the alert now shown.
     */
    private void setupValues(final View snapshotItemLayout, final Alert record) {
        TextView dateTextView = (TextView) snapshotItemLayout.findViewById(R.id.dateTextView);
        ImageView playImageView = (ImageView) snapshotItemLayout.findViewById(R.id.playImageView);
        ImageView deleteImageView = (ImageView) snapshotItemLayout.findViewById(R.id.deleteImageView);
        ImageView thumbnailImageView = (ImageView) snapshotItemLayout.findViewById(R.id.thumbnailImageView);
        final CheckBox markRecordItemCheck = (CheckBox) snapshotItemLayout.findViewById(R.id.markRecordItemCheck);

        dateTextView.setText(record.localdate);

        // alertType 2 gets the play-button background; any other value gets the snapshot one.
        if (record.alertType == 2) {
            playImageView.setBackgroundResource(R.drawable.camera_play_button_selector);
        } else {
            playImageView.setBackgroundResource(R.drawable.camera_snapshot_button_selector);
        }

        // Setup the "Mark Item" checkbox.
        markRecordItemCheck.setChecked(selectedAlerts.contains(record));

        playImageView.setOnClickListener(new ClickListener() {
            @Override
            protected void clickEvent(View v) {
                Intent intent = new Intent(activity, CameraRecordsPlayActivity.class);
                // The Alert goes in as an extra, so it must be Serializable or Parcelable for
                // putExtra to accept it.
                intent.putExtra("selected_record", record);
                intent.putExtra("selected_camera", cameraM_sPK_Device);

                activity.startActivity(intent);
            }
        });

        deleteImageView.setOnClickListener(new ClickListener() {
            @Override
            protected void clickEvent(View v) {
                if (cameraRecordsFragment != null) {
                    // The event key is passed to the fragment as text; the fragment decides
                    // whether and how to delete.
                    cameraRecordsFragment.confirmDeleteAlert(String.valueOf(record.pkEvent));
                }
            }
        });

        // The same dimension for both sides, with centerCrop, gives a square thumbnail cropped to
        // fill it; the placeholder shows until the image loads.
        int size = cameraRecordsFragment.getResources().getDimensionPixelSize(R.dimen.camera_thumbnail_size);
        Glide.with(activity)
                .load(record.thumbnail)
                .placeholder(R.drawable.placeholder)
                .override(size, size)
                .centerCrop()
                .into(thumbnailImageView);
    }

    @Override
    public int getCount() {
        return recordsList.size();
    }

    @Override
    public Object getItem(int position) {
        return recordsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A null item or null pkDevice yields id 0; otherwise the id comes from parsing the device
        // key.
        Alert item = recordsList.get(position);
        if (item != null && item.pkDevice != null) {
            return ParseUtils.safeParseLong(item.pkDevice, 0);
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Alert record = recordsList.get(position);

        // Inflates only when no row can be reused.
        if (convertView == null) {
            convertView = createItemLayout(parent);
        }

        setupValues(convertView, record);

        return convertView;
    }

    /**
     * Stores both references without copying and sends no notification; callers call
     * notifyDataSetChanged to redraw.
     */
    public void setRecordsList(List<Alert> recordsList, Collection<Alert> selectedRecords) {
        this.recordsList = recordsList;
        this.selectedAlerts = selectedRecords;
    }
}
