package com.prilenia.rooms.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prilenia.rooms.activities.RoomActivity;
import com.prilenia.rooms.fragments.RoomFragment;
import com.prilenia.rooms.viewholders.RoomItemBinder;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;

import java.util.ArrayList;

public class RoomAdapter extends BaseAdapter {

    private ArrayList<Room> rooms;
    private final RoomItemBinder roomItemBinder;

    /**
     * Starts with an empty list so getCount returns 0 before setRooms is called.
     */
    public RoomAdapter(RoomActivity activity, RoomFragment.RoomItemListener listener) {
        rooms = new ArrayList<>(0);
        roomItemBinder = new RoomItemBinder(activity, listener);
    }

    /**
     * Keeps the caller's list, not a copy; later changes to it show up in the adapter.
     */
    public void setRooms(ArrayList<Room> rooms) {
        this.rooms = rooms;
    }

    @Override
    public int getCount() {
        return rooms.size();
    }

    @Override
    public Object getItem(int i) {
        return rooms.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Room room = rooms.get(i);
        if (view == null) {
            view = roomItemBinder.inflateView(viewGroup);
        }

        // The last row gets no separator.
        roomItemBinder.bindView(view, room, i != getCount() -1);

        return view;
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so ids are not stable when rooms are reordered.
        return i;
    }
}
