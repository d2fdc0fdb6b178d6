/*
 * Adapts a list of TriggerItem to a list with two row layouts: event_item for ITEM_TRIGGER_EVENT
 * triggers and argument_item for all others. The view type is the trigger's code, so the list
 * recycles a row only into a slot with the same trigger. Rows whose root is an EventItemLayout are
 * bound to the item's data and the current filter text.
 */
package com.prilenia.scenes.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.FragmentActivity;

import com.prilenia.scene.constants.TriggerConstants;
import com.prilenia.scene.model.TriggerItem;
import com.prilenia.scene.trigger.ItemTriggerKind;
import com.prilenia.scenes.views.EventItemLayout;
import com.lordemex.android.R;

import java.util.ArrayList;

public class EventAdapter extends BaseAdapter {

    private String filterText;
    private ArrayList<TriggerItem> events;
    private LayoutInflater inflater;

	public EventAdapter(FragmentActivity context) {
	    this.inflater = LayoutInflater.from(context);
	    // An empty filter is the starting value until setFilterText is called.
	    this.filterText = "";
        this.events = new ArrayList<>(0);
    }

	public void setEvents(ArrayList<TriggerItem> events) {
		this.events = events;
	}

	public void setFilterText(String text) {
		// The filter is stored but no refresh is triggered, so it takes effect on the next getView
		// for each row.
		this.filterText = text;
	}

	@Override
	public int getCount() {
		return events.size();
	}

	@Override
	public Object getItem(int position) {
		return events.get(position);
	}

	@Override
	public long getItemId(int position) {
		return events.get(position).getId();
	}

	@Override
	public int getItemViewType(int position) {
		TriggerItem item = events.get(position);
		// The list requires view types in the range 0 to getViewTypeCount() - 1, so every trigger
		// code must be at most TRIGGER_TYPE_COUNT.
		return item.getTrigger().getCode();
	}

	@Override
	public int getViewTypeCount() {
		return TriggerConstants.TRIGGER_TYPE_COUNT + 1;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
        TriggerItem item = events.get(position);
        if (view == null) {
        	// The layout is chosen only when inflating. A recycled view is reused as is, and that
        	// relies on the view type having matched it to the same trigger.
        	if (item.getTrigger() == ItemTriggerKind.ITEM_TRIGGER_EVENT) {
        		view = inflater.inflate(R.layout.event_item, parent, false);
			} else {
				view = inflater.inflate(R.layout.argument_item, parent, false);
			}
        }
        // Views that are not an EventItemLayout are returned without being bound to the item.
        if (view instanceof EventItemLayout) {
            EventItemLayout itemLayout = (EventItemLayout) view;
            itemLayout.bind(item.getData(), filterText);
        }
		return view;
 }
}
