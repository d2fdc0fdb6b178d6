/*
 * Adapts a list of Room to a ListView, handing inflation and field filling to a RoomItemBinder.
 * setRooms only swaps the list reference, so rows change only when the adapter is notified.
 */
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

    public RoomAdapter(RoomActivity activity, RoomFragment.RoomItemListener listener) {
        // Starting empty lets getCount return 0 before setRooms is called.
        rooms = new ArrayList<>(0);
        roomItemBinder = new RoomItemBinder(activity, listener);
    }

    public void setRooms(ArrayList<Room> rooms) {
        // The list is kept by reference, not copied, and a null list makes getCount throw.
        this.rooms = rooms;
    }

    @Override
    public int getCount() {
        return rooms.size();
    }

    @Override
    public Object getItem(int position) {
        return rooms.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Room room = rooms.get(position);
        if (view == null) {
            view = roomItemBinder.inflateView(parent);
        }

        // Every row except the last shows a separator. For example, with 3 rooms, positions 0 and
        // 1 pass true and position 2 passes false.
        roomItemBinder.bindView(view, room, position != getCount() -1);

        return view;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable when rooms are inserted or removed.
        return position;
    }
}
