package com.prilenia.units.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prilenia.backend.unit.UnitComponent;
import com.prilenia.units.helpers.UnitsAdapterListener;
import com.lordemex.android.R;

import java.util.ArrayList;

/**
 * Rows of the units list: each shows the unit's name; tapping the row selects the unit and its
 * remove button asks the listener to remove it.
 */
public class UnitsAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final UnitsAdapterListener listener;
    private ArrayList<UnitComponent> units = new ArrayList<>(0);

    public UnitsAdapter(Context context, UnitsAdapterListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * The list is held as given; the caller calls notifyDataSetChanged() afterwards.
     */
    public void setUnits(ArrayList<UnitComponent> units) {
        this.units = units;
    }

    @Override
    public int getCount() {
        return units.size();
    }

    @Override
    public Object getItem(int position) {
        return units.get(position);
    }

    @Override
    public long getItemId(int position) {
        return units.get(position).getM_iPK_Device();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = inflater.inflate(R.layout.units_list_item, parent, false);
        }

        UnitComponent unit = units.get(position);
        TextView nameTextView = v.findViewById(R.id.unitNameTextView);
        nameTextView.setText(unit.getM_sName());

        v.setOnClickListener(view -> listener.onUnitSelected(unit));
        v.findViewById(R.id.removeUnitButton).setOnClickListener(view -> listener.onUnitRemoveRequested(unit));
        return v;
    }
}
