/*
 * Fills the devices help panel after inflation. It builds the tap instruction with an inline
 * image, builds a bold note, and hides the favorites section when the favorites flag is off. The
 * class acts as its own Html.ImageGetter, so getDrawable supplies the image named in the img tag.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lordemex.android.R;

public class DeviceHelpSectionLayout extends FrameLayout implements Html.ImageGetter {

  public DeviceHelpSectionLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private void setupTexts() {
    if (!getResources().getBoolean(R.bool.hasFavoriteOptionOnDevices)) {
      findViewById(R.id.favorites_help_section).setVisibility(GONE);
    }
    TextView helpTextView = (TextView) findViewById(R.id.helpTextView);
    TextView noteTextView = (TextView) findViewById(R.id.noteTextView);

    String help =
        getContext().getString(R.string.devices_main_tap) + " <img src ='help_start_list.png'> "
            + getContext().getString(R.string.devices_main_select);
    helpTextView.setText(Html.fromHtml(help, this, null));

    // Masking off the alpha byte leaves six hex digits, so 0xFF1E88E5 becomes "#1E88E5".
    String clientColor =
        String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(getContext(), R.color.client_color));

    String note = String.format("<b>%s</b> %s<font color='%s'></font>",
        getContext().getString(R.string.ui7_devices_help_note),
        getContext().getString(R.string.ui7_devices_help_noteMessage), clientColor);
    noteTextView.setText(Html.fromHtml(note), TextView.BufferType.SPANNABLE);
  }

  @Override
  public Drawable getDrawable(String source) {
    int id = 0;
    if (source.equals("help_start_list.png")) {
      id = R.drawable.help_start_list;
    }
    LevelListDrawable d = new LevelListDrawable();
    Drawable empty = ContextCompat.getDrawable(getContext(), id);
    d.addLevel(0, 0, empty);
    d.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());
    return d;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    setupTexts();
  }
}
