/*
 * Drop-down adapter that works like DropDownAdapter but also pads each label horizontally and sets
 * its text color.
 */
package com.prilenia.dropdown;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordemex.android.R;

public class PaddedDropDownAdapter extends DropDownAdapter {

    private Context context;

    public PaddedDropDownAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextView tv = null;
        if (view == null) {
            view = inflater.inflate(R.layout.drop_down_item, parent, false);
            tv = (TextView) view.findViewById(R.id.detailsText);
            // Styling runs only when a row is inflated, and reused rows keep it from then on. The
            // float from getDimension is truncated to whole pixels.
            tv.setPadding((int) context.getResources().getDimension(R.dimen.default_padding_ui8), 0, (int) context.getResources().getDimension(R.dimen.default_padding_ui8), 0);
            tv.setTextColor(context.getResources().getColor(R.color.client_color));
            view.setTag(tv);
        } else {
            tv = (TextView) view.getTag();
        }

        if (tv != null) tv.setText(items.get(position).getLabel());

        return view;
    }
}
