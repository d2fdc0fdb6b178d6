/*
 * Feeds a list of ControllerWifi entries to a list widget and builds one data-bound row per entry.
 * Rows are recycled: a newly inflated view keeps its binding as its tag, and a reused view gets
 * that binding back, so no view is inflated twice. Each row's icon and title come from
 * ControllerTypes helpers fed with the entry's platform and device fields. Only the first row can
 * show its container, and only when highlightFirst is set.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.conection_selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.prilenia.databinding.SelectControllerItemBinding;
import com.prilenia.ui8.utils.ControllerTypes;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.models.ControllerWifi;

import java.util.List;

public class ControllerWifiAdapter extends BaseAdapter {
    private final List<ControllerWifi> items;
    private final int highlightColor;
    private boolean highlightFirst;

    public ControllerWifiAdapter(List<ControllerWifi> items, boolean highlightFirst) {
        this.items = items;
        this.highlightFirst = highlightFirst;
        // Resolved once from the application context and reused for the title of every row.
        this.highlightColor = ContextCompat.getColor(Injection.provideContext(), R.color.ui8_messages_highlight_color);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SelectControllerItemBinding binding;

        View view;

        if (convertView == null) {
            // Inflated with no parent, so the root gets its layout params when the list attaches
            // it.
            binding = SelectControllerItemBinding.inflate(LayoutInflater.from(Injection.provideContext()));
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            view = convertView;
            // A reused view must carry a binding tag set by this method, because the tag is cast
            // straight to the binding type.
            binding = (SelectControllerItemBinding) convertView.getTag();
        }

        ControllerWifi item = (ControllerWifi) getItem(position);

        // Visibility is set in both branches because a view recycled from position 0 would
        // otherwise keep its container visible at another position.
        if (position == 0 && highlightFirst) {
            binding.container.setVisibility(View.VISIBLE);
        } else {
            binding.container.setVisibility(View.GONE);
        }

        // The label is hidden on every row, including the highlighted first one.
        binding.label.setVisibility(View.GONE);

        binding.icon.setImageResource(ControllerTypes.getControllerBigImageRes(item.platform,
                item.pK_Device,
                item.pK_DeviceType,
                item.pK_DeviceSubType));

        // The detail text is built with the view's own context, while the highlight color was
        // taken from the application context.
        binding.detail.setText(ControllerTypes.buildControllerTitle(item.platform,
                item.pK_Device,
                highlightColor,
                view.getContext()));

        return view;
    }
}
