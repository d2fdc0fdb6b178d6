/*
 * ListView adapter that shows the label of each ChoiceItem in a drop_down_item row. It caches the
 * row's TextView in the view tag so that reused rows skip findViewById.
 */
package com.prilenia.dropdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prilenia.common.roomitems.ChoiceItem;
import com.lordemex.android.R;

import java.util.ArrayList;

public class DropDownAdapter extends BaseAdapter {

    protected LayoutInflater inflater;
    protected ArrayList<ChoiceItem> items;

    public DropDownAdapter(Context context) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>(0);
    }

    public ArrayList<ChoiceItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<ChoiceItem> items) {
        // Keeps the caller's list itself rather than a copy and does not notify; changes show only
        // after notifyDataSetChanged.
        this.items = items;
    }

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
        // Ids are positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextView tv = null;
        if (view == null) {
            view = inflater.inflate(R.layout.drop_down_item, parent, false);
            tv = (TextView) view.findViewById(R.id.detailsText);
            view.setTag(tv);
        } else {
            tv = (TextView) view.getTag();
        }

        // A null TextView, from a layout without detailsText, leaves the row's text unset.
        if (tv != null) tv.setText(items.get(position).getLabel());

        return view;
    }
}
