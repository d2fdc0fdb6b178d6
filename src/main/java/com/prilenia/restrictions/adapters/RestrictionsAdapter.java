/*
 * Backs a ListView of restriction rows, choosing each row's layout from its item's type. Item rows
 * are filled from their RestrictionItem, and the update prompt gets the paid-account listener
 * passed to the constructor.
 */
package com.prilenia.restrictions.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prilenia.restrictions.models.RestrictionItem;
import com.prilenia.restrictionsfreeversion.views.RestrictionsItemLayout;
import com.prilenia.restrictionsfreeversion.views.UpdatePaidAccountLayout;
import com.lordemex.android.R;

import java.util.ArrayList;

public class RestrictionsAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final UpdatePaidAccountLayout.PaidAccountListener listener;
    /**
     * Null until setItems is called; getCount reads it directly, so set items before the list
     * queries the adapter.
     */
    private ArrayList<RestrictionItem> items;

    public RestrictionsAdapter(Context context, UpdatePaidAccountLayout.PaidAccountListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    // 0 = message, 1 = restriction item, 2 = update prompt
    private View createViewForType(int type, ViewGroup parent) {
        return type != 0 ? type != 1 ? type != 2 ? null : this.inflater.inflate(R.layout.restriction_update, parent, false) : this.inflater.inflate(R.layout.restriction_item, parent, false) : this.inflater.inflate(R.layout.restriction_message, parent, false);
    }

    public void setItems(ArrayList<RestrictionItem> list) {
        this.items = list;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // The type picks both the recycled view the list offers and the layout built in
        // createViewForType.
        return this.items.get(position).getType();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        RestrictionItem item = this.items.get(position);
        // A recycled view is reused as is; the list passes one of the same view type, so it
        // already has the right layout.
        if (view == null) {
            view = createViewForType(this.items.get(position).getType(), parent);
        }
        // Item layouts are refilled on every bind, while the update prompt only needs its
        // listener.
        if (view instanceof RestrictionsItemLayout && item != null) {
            ((RestrictionsItemLayout) view).setupValues(item);
        } else if (view instanceof UpdatePaidAccountLayout) {
            ((UpdatePaidAccountLayout) view).setListener(this.listener);
        }
        return view;
    }
}
