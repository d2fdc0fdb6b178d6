/*
 * Shows LanguageItems as single-choice rows, each with the language's localized name and a
 * right-hand check drawable that reflects whether the item is selected. The list passed in is used
 * as the adapter's backing data, so a caller that changes those items and then calls
 * notifyDataSetChanged sees the rows redrawn.
 */
package com.prilenia.language;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordemex.android.R;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends ArrayAdapter<LanguageItem> {
    static class ViewHolder {
        TextView label;
    }

    private final Context context;

    public LanguageAdapter(Context context, List<LanguageItem> objects) {
        // A null list becomes an empty one so the adapter always has a list to hold.
        super(context, R.layout.single_choise_item, (objects == null) ? new ArrayList<>() : objects);
        this.context = context;
    }

    private static int getCheckDrawable(LanguageItem item) {
        return item.isSelected() ? R.drawable.device_selected_selector : R.drawable.device_unselected_selector;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        LanguageItem item = getItem(position);
        if (convertView == null) {
            // The cast requires the adapter to be built with an Activity context.
            convertView = ((Activity) context).getLayoutInflater()
                    .inflate(R.layout.single_choise_item, parent, false);
            holder = new ViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.choiceItemText);
            convertView.setTag(holder);

            convertView.setVisibility((item != null && item.visible) ? View.VISIBLE : View.GONE);
        } else {
            // Recycled rows reuse the cached label instead of searching the view tree again.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.label.setText((item == null) ? "" : context.getString(item.language.getNameRes()));
        holder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, getCheckDrawable(item), 0);
        return convertView;
    }
}
