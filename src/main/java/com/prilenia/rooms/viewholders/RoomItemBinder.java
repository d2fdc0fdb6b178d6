/*
 * Inflates a room row and fills it with the room's name, its edit and delete icons and a dashed
 * separator. Taps on the icons are sent to the listener with the bound room. Because rows are
 * recycled, bindView resets every visibility and listener on each call.
 */
package com.prilenia.rooms.viewholders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilenia.base.views.DashedLineView;
import com.prilenia.rooms.fragments.RoomFragment;
import com.prilenia.ui.listeners.ClickListener;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;

public class RoomItemBinder {
    private final LayoutInflater inflater;
    private final RoomFragment.RoomItemListener listener;

    public RoomItemBinder(Context context, RoomFragment.RoomItemListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public View inflateView(ViewGroup viewGroup) {
        // Passing the parent supplies layout params, and attachToRoot is false because the list
        // adds the row itself.
        return inflater.inflate(R.layout.room_record_item, viewGroup, false);
    }

    public void bindView(View rowView, Room room, boolean showSeparator) {
        TextView roomName = rowView.findViewById(R.id.roomNameTextView);
        ImageView editImageView = rowView.findViewById(R.id.editImageView);
        ImageView deleteImageView = rowView.findViewById(R.id.deleteImageView);
        DashedLineView dashedLineView = rowView.findViewById(R.id.dotedLineView);

        roomName.setText(room.name);

        // A room with an empty name hides its icons and separator but keeps their space
        // (INVISIBLE). A null name would throw here.
        if (room.name.length() == 0) {
            editImageView.setVisibility(View.INVISIBLE);
            deleteImageView.setVisibility(View.INVISIBLE);
            dashedLineView.setVisibility(View.INVISIBLE);
        } else {
            // The views are made visible again explicitly, because a recycled row may have been
            // hidden for an empty-named room.
            editImageView.setVisibility(View.VISIBLE);
            deleteImageView.setVisibility(View.VISIBLE);
            dashedLineView.setVisibility(View.VISIBLE);
        }

        // This runs after the visibility block, so a last row always loses its separator, and its
        // space, even for a named room.
        if (!showSeparator) {
            dashedLineView.setVisibility(View.GONE);
        }


        // New listeners are set on each bind so that a recycled row reports the room it now shows,
        // not the one it was first inflated for.
        editImageView.setOnClickListener(new ClickListener() {
            @Override
            protected void clickEvent(View view) {
                listener.onEdit(room);
            }
        });
        deleteImageView.setOnClickListener(new ClickListener() {
            @Override
            protected void clickEvent(View view) {
                listener.onDelete(room);
            }
        });
    }
}
