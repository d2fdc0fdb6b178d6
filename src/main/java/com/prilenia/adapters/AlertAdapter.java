package com.prilenia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prilenia.dashboard.views.AlertItemLayout;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.alerts.Alert;

import java.util.List;

/**
 * Adapter to display notifications on listview
 */
public class AlertAdapter extends BaseAdapter {

  /**
   * The caller's list is kept as given, not copied; getCount and getView read it directly each
   * time, so it must not be null.
   */
  private List<Alert> alerts;

  private final LayoutInflater inflater;

  /**
   * Adapter to display notifications on listview
   *
   * @param context Context used to inflate the item views
   * @param alerts Alert data array
   */
  public AlertAdapter(Context context, List<Alert> alerts) {
    this.alerts = alerts;

    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    return alerts.size();
  }

  @Override
  public Object getItem(int position) {
    return alerts.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so an id changes whenever items are inserted or removed before it.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A recycled view must be an AlertItemLayout from an earlier call, or the cast fails; a null
    // one causes a new row to be inflated.
    AlertItemLayout holder = (AlertItemLayout) convertView;

    if (holder == null) {
      holder = (AlertItemLayout) inflater.inflate(R.layout.alert_item_layout, parent, false);
    }

    holder.setupValues((Alert) getItem(position));

    return holder;
  }
}
