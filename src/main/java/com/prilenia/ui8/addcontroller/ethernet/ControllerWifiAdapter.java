/*
 * Adapts a list of Wi-Fi controllers to a ListView row layout showing a device icon, a highlighted
 * title and a label with the serial number and upper-cased MAC address. Rows are recycled by
 * keeping the inflated binding in the row view's tag. The label goes on one line when it fits the
 * label view's width and otherwise moves the MAC in parentheses to a second line. Because that
 * width is only known after layout, a row that has not been measured yet binds its label just
 * before its first draw.
 */
package com.prilenia.ui8.addcontroller.ethernet;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prilenia.databinding.SelectControllerItemBinding;
import com.prilenia.ui8.utils.ControllerTypes;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.models.ControllerWifi;

import java.util.List;
import java.util.Locale;

public class ControllerWifiAdapter extends BaseAdapter
{
  private final Context context;
  private final List<ControllerWifi> controllers;
  private final String serialNumberLabel;
  private final int highlightColor;

  public ControllerWifiAdapter(List<ControllerWifi> controllers)
  {
    // The context comes from the injection provider rather than from the parent view, and it
    // serves for inflation and for the string and colour lookups below.
    this.context = Injection.provideContext();
    this.controllers = controllers;
    // The label text and highlight colour are resolved once per adapter so that getView does not
    // look them up again for every row.
    this.serialNumberLabel = context.getString(R.string.ui8_m_serial_number);
    this.highlightColor = ContextCompat.getColor(context, R.color.ui8_messages_highlight_color);
  }

  /**
   * The format gets three arguments: the serial-number label, pK_Device and the MAC upper-cased in
   * the default locale. For example, label "S/N", device 1234 and MAC "ab:cd" with "%s %s (%s)"
   * give "S/N 1234 (AB:CD)".
   */
  private String formatLabel(ControllerWifi controller, String format)
  {
    return String.format(Locale.getDefault(), format,
      serialNumberLabel, controller.pK_Device, controller.macAddress.toUpperCase(Locale.getDefault()));
  }

  /**
   * Measures the one-line text with the label's own paint against the label's current width and
   * falls back to the two-line format when it is wider. The label must already be laid out: at
   * width 0 any non-empty text is wider, so it would always break.
   */
  private void bindText(SelectControllerItemBinding binding, ControllerWifi controller)
  {
    String label = formatLabel(controller, "%s %s (%s)");
    Paint paint = binding.label.getPaint();
    float width = paint.measureText(label);

    TextView textView = binding.label;

    if (width > textView.getWidth())
    {
      label = formatLabel(controller, "%s %s\n(%s)");
    }
    textView.setText(label);
  }

  @Override
  public int getCount()
  {
    return controllers.size();
  }

  @Override
  public Object getItem(int position)
  {
    return controllers.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    // Ids are plain positions, so they are not stable when the list contents change.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    SelectControllerItemBinding binding;
    View currentView;
    // A new row is inflated and its binding is stored as the tag. A recycled row gets its binding
    // back from that tag, so the cast below relies on every row view having been created here.
    if (convertView == null)
    {
      LayoutInflater inflater = LayoutInflater.from(context);
      binding = SelectControllerItemBinding.inflate(inflater);
      currentView = binding.getRoot();
      currentView.setTag(binding);
    }
    else
    {
      binding = (SelectControllerItemBinding) convertView.getTag();
      currentView = convertView;
    }

    final ControllerWifi controller = (ControllerWifi) getItem(position);
    binding.icon.setImageResource(ControllerTypes.getControllerImageRes(controller.platform,
      controller.pK_Device, controller.pK_DeviceType, controller.pK_DeviceSubType));

    binding.detail.setText(ControllerTypes.buildControllerTitle(controller.platform, controller.pK_Device, highlightColor, currentView.getContext()));

    // Check if the MAC + Serial number line will fit in the screen. If not, just show the MAC on the second line
    if (binding.label.getWidth() == 0)
    {
      // This is a workaround to get a view's width before drawing
      final SelectControllerItemBinding itemBinding = binding;
      // The listener fires once before the next draw, sets the text now that the width is known,
      // and removes itself so it does not run on every frame. Returning false cancels that draw
      // pass so the row is redrawn with the text already set.
      binding.label.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
      {
        @Override
        public boolean onPreDraw()
        {
          bindText(itemBinding, controller);
          itemBinding.label.getViewTreeObserver().removeOnPreDrawListener(this);
          return false;
        }
      });
    }
    else
    {
      // Recycled rows are already measured, so the label can be bound right away.
      bindText(binding, controller);
    }

    return currentView;
  }
}
