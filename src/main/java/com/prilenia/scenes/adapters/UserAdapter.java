/*
 * Adapts the list of OrderedItem given at construction to a list of rows. Each row shows the
 * item's label and a ControlSwitchFrameLayout configured from the item. The row's views are found
 * once on inflation and kept in a UserHolder stored in the row's tag. The list has no setter and
 * is held by reference, so changes to it show after the adapter is notified.
 */
package com.prilenia.scenes.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prilenia.scene.model.OrderedItem;
import com.prilenia.scenes.views.ControlSwitchFrameLayout;
import com.lordemex.android.R;

import java.util.List;

public class UserAdapter extends BaseAdapter {
    protected List<OrderedItem> users;
    protected LayoutInflater inflater;

	public UserAdapter(Context context, List<OrderedItem> items) {
	    this.inflater = LayoutInflater.from(context);
	    this.users = items;
    }

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so it is not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		UserHolder holder;
	    if (view == null) {
	    	view = inflater.inflate(R.layout.user_item, parent, false);
	    	holder = new UserHolder();
	    	holder.nameView = view.findViewById(R.id.userTextView);
	    	holder.switchView = view.findViewById(R.id.switchButton);
	    	// Storing the holder in the tag lets a recycled row skip the findViewById lookups.
	    	view.setTag(holder);
		} else {
	        holder = (UserHolder)view.getTag();
		}

		OrderedItem item = users.get(position);
		holder.nameView.setText(item.getLabel());
		// Both the label and the switch are set on each bind, so a recycled row shows no leftover
		// state from its previous item.
		holder.switchView.setupValues(item);

		return view;
	}

	static class UserHolder {
		TextView nameView;
		ControlSwitchFrameLayout switchView;
	}
}
