/*
 * ListView adapter over a list of ListComponent rows that uses ItemViewFactory to create and bind
 * each row view. Rows arrive through replaceItems, or one at a time through setItemAdded, and each
 * row's view type is its ListItemType value.
 */
package com.prilenia.dropdown;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prilenia.core.ItemViewFactory;
import com.prilenia.ui.list.items.ListItemType;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.common.viewtypes.ItemViewTypes;

import java.util.ArrayList;

public class ComponentListAdapter extends BaseAdapter {

	protected ArrayList<ListComponent> items = new ArrayList<ListComponent>(0);
	private ItemViewFactory renderer;

	public ComponentListAdapter(androidx.fragment.app.FragmentActivity fragment) {
		super();
		renderer = new ItemViewFactory(fragment);
	}

	public ArrayList<ListComponent> getItems() {
		return items;
	}

	/**
	 * Adding inserts a placeholder that has only a type and id 0 at pos (0 to size). Removing
	 * needs pos below size. Example: with 3 rows, setItemAdded(true, t, 3) appends.
	 */
	public void setItemAdded(boolean addNotRemove, ListItemType type, int pos) {
		if (addNotRemove) {
			ListComponent listComponent = new ListComponent();
			listComponent.setType(type);
			listComponent.setId(0);
			items.add(pos, listComponent);
		} else {
			items.remove(pos);
		}
		notifyDataSetChanged();
	}

	public void replaceItems(ArrayList<ListComponent> items) {
		// Copies the elements into the adapter's own list and does not notify; the caller triggers
		// the redraw.
		this.items.clear();
		this.items.addAll(items);
	}

	//****************************************************************************************************
	// adapter stuff
	//****************************************************************************************************
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		ListComponent component = items.get(position);
		return component.getId();
	}

	@Override
	public int getItemViewType(int position) {
		// positions past the end fall back to the last item
		if (position >= getCount()) {
			position = getCount() - 1;
		}
		ListComponent component = items.get(position);
		return component.getType().getValue();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ListComponent item = items.get(position);

		View theView;
		if (convertView == null) {
			// ListView only hands back a convertView of the same view type, so a reused view just
			// needs rebinding.
			theView = renderer.createItemView(parent, item);
		} else {
			theView = convertView;
		}

		renderer.bindItemView(theView, item);
		return theView;
	}

	@Override
	public int getViewTypeCount() {
		// ListView requires every getItemViewType result to lie in 0 to getViewTypeCount() - 1, so
		// type values must stay below COMPONENT_TYPE_COUNT + 1.
		return ItemViewTypes.COMPONENT_TYPE_COUNT + 1;
	}
}
