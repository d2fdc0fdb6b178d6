/*
 * Feeds a RecyclerView with camera events followed by one extra footer row. Each event row shows a
 * photo or movement icon, name, date, an unknown-face marker and a next button that appears only
 * when the event has video. Clicks on that button and on the footer go to the OnNextClickListener
 * given at construction. The list is held by reference, and the add, delete, clear and setList
 * methods change it and send the matching RecyclerView notification.
 */
package com.prilenia.cameras.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.cameras.interfaces.OnNextClickListener;
import com.prilenia.cameras.models.CameraEvent;
import com.prilenia.core.DeviceImageHelper;
import com.lordemex.android.R;

import java.util.ArrayList;

public class CameraEventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: one per event, and one for the trailing footer row.
     */
    private static final int CAMERA_TYPE = 0;
    private static final int LAST_ITEM_TYPE = 1;

    private ArrayList<CameraEvent> cameraEvents;
    private OnNextClickListener onNextClickListener;

    public CameraEventsAdapter(ArrayList<CameraEvent> cameraEvents, OnNextClickListener onNextClickListener) {
        this.cameraEvents = cameraEvents;
        this.onNextClickListener = onNextClickListener;
    }

    public void addItem(CameraEvent cameraEvent) {
        cameraEvents.add(cameraEvent);
        notifyItemInserted(cameraEvents.indexOf(cameraEvent));
    }

    public void addItem(CameraEvent cameraEvent, int index) {
        cameraEvents.add(index, cameraEvent);
        notifyItemInserted(index);
    }

    /**
     * Positions here index the event list only; the footer sits after the last event and is never
     * removed by these methods.
     */
    public void deleteItem(int position) {
        cameraEvents.remove(position);
        notifyItemRemoved(position);
    }

    public void deleteItem(CameraEvent event) {
        // The index is read before removal, since afterwards indexOf would no longer find the
        // event.
        int index = cameraEvents.indexOf(event);
        cameraEvents.remove(event);
        notifyItemRemoved(index);
    }

    public void clearList() {
        cameraEvents.clear();
        notifyDataSetChanged();
    }

    public CameraEvent getItem(int position) {
        return cameraEvents.get(position);
    }

    @Override
    public int getItemCount() {
        // One more than the events, for the footer: with 3 events the count is 4. A null list
        // yields 0, so not even the footer is shown.
        return cameraEvents != null ? cameraEvents.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer: with count 4, positions 0 to 2 give CAMERA_TYPE
        // and position 3 (3 + 1 < 4 fails) gives LAST_ITEM_TYPE.
        if (position + 1 < getItemCount()) {
            return CAMERA_TYPE;
        } else {
            return LAST_ITEM_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position + 1 < getItemCount()) {
            // A null entry in the list is skipped, leaving the holder as it was.
            if (cameraEvents.get(position) != null) {
                ((CameraEventViewHolder) holder).bindData(cameraEvents.get(position));
            }
        } else {
            ((LastItemViewHolder) holder).bindData(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than CAMERA_TYPE gets the footer layout.
        if (viewType == CAMERA_TYPE) {
            return new CameraEventViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.camera_events_item, parent, false));
        } else {
            return new LastItemViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.camera_last_item, parent, false));
        }
    }

    /**
     * Keeps the reference itself, so later add and delete calls change the list passed in here.
     */
    public void setList(ArrayList<CameraEvent> cameraEvents) {
        this.cameraEvents = cameraEvents;
        notifyDataSetChanged();
    }

    private class CameraEventViewHolder extends RecyclerView.ViewHolder {
        private ImageView nextButton;
        private ImageView photo;
        private ImageView knowFace;
        private TextView eventName;
        private TextView eventDate;

        public CameraEventViewHolder(View itemView) {
            super(itemView);
            nextButton = itemView.findViewById(R.id.next_button);
            photo = itemView.findViewById(R.id.photo);
            knowFace = itemView.findViewById(R.id.know_face);
            eventName = itemView.findViewById(R.id.event_name);
            eventDate = itemView.findViewById(R.id.event_date);
        }

        public void bindData(final CameraEvent cameraEvent) {
            // An event with no type binds nothing, so the row keeps whatever the reused holder
            // showed before.
            if (cameraEvent.getTypes() != null) {
                // Only PERSON and MOVEMENT set the photo; other types leave it unchanged.
                switch (cameraEvent.getTypes()) {
                    case PERSON:
                        DeviceImageHelper.loadImageUrl(cameraEvent.getPersonImage(), photo.getContext(), photo);
                        break;
                    case MOVEMENT:
                        DeviceImageHelper.loadLogoBitmap(photo.getContext(), R.drawable.picto_mouvement_netatcam, photo);
                        break;
                }

                knowFace.setVisibility(cameraEvent.isunKnowFace() ? View.VISIBLE : View.GONE);
                eventName.setText(cameraEvent.getEventName());
                eventDate.setText(cameraEvent.getDate());
                nextButton.setVisibility(cameraEvent.isHaveVideo() ? View.VISIBLE : View.GONE);
                // A new listener is set on each bind so the click reports the event bound now, not
                // an earlier one from a reused holder.
                nextButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onNextClickListener.onNextClick(cameraEvent);
                    }
                });
            }
        }
    }

    private class LastItemViewHolder extends RecyclerView.ViewHolder {

        public LastItemViewHolder(View itemView) {
            super(itemView);
            // The footer carries no data, so its listener is set once here and bindData has
            // nothing to do.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNextClickListener.onLastClick();
                }
            });
        }

        public void bindData(CameraEvent cameraEvent) {

        }

    }

}
