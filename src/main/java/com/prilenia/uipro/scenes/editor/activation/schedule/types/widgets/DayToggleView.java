/*
 * A text view that works as a two-state day button: a click flips checked, reports the new state
 * to an optional callback, and restyles the view. setChecked and the click handler both go through
 * updateAppearance, so the text colour and background follow the checked flag. The constructor
 * fixes layout parameters meant for equal-width cells in a horizontal LinearLayout row.
 */
package com.prilenia.uipro.scenes.editor.activation.schedule.types.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lordemex.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DayToggleView extends AppCompatTextView {
  
  private boolean checked;
  
  private Function1<? super Boolean, Unit> onCheckedChanged;
  
  private int index;
  
  /**
   * Checked shows light text on the dark selector; unchecked shows the default day colour on the
   * light selector.
   */
  private final void updateAppearance() {
    int contentColor;
    int contentBackground;
    if (this.checked) {
      contentColor = R.color.text_light_color;
      contentBackground = R.drawable.day_dark_selector;
    }
    else {
      contentColor = R.color.text_default_day_color;
      contentBackground = R.drawable.day_light_selector;
    }
    setTextColor(ContextCompat.getColor(getContext(), contentColor));
    setBackgroundResource(contentBackground);
  }
  
  public final boolean isChecked() {
    return this.checked;
  }
  
  /**
   * Restyles at once but does not call onCheckedChanged; only a click notifies the callback.
   */
  public final void setChecked(boolean value) {
    this.checked = value;
    this.updateAppearance();
  }
  
  @SuppressWarnings("unchecked")
  public final Function1<Boolean, Unit> getOnCheckedChanged() {
    return (Function1<Boolean, Unit>) this.onCheckedChanged;
  }
  
  public final void setOnCheckedChanged( Function1<? super Boolean, Unit> function) {
    this.onCheckedChanged = function;
  }
  
  public final int getIndex() {
    return this.index;
  }
  
  public final void setIndex(int value) {
    this.index = value;
  }
  
  public DayToggleView(Context context) {
    this(context, null, 0);
  }

  public DayToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Intrinsics.checkNotNullParameter(context, "context");
    // Width 0 with weight 1 gives each toggle an equal share of a horizontal LinearLayout's width;
    // the margins and padding below are raw pixel values.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            0, LinearLayout.LayoutParams.WRAP_CONTENT);
    params.weight = 1.0F;
    params.topMargin = 2;
    params.setMarginEnd(2);
    setLayoutParams(params);
    setSingleLine(true);
    setEllipsize(TextUtils.TruncateAt.END);
    setGravity(Gravity.CENTER);

    DayToggleView dayToggleView = this;
    // Clicks are routed to handleClick with this view, so toggling needs no extra wiring by
    // callers.
    setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        handleClick(dayToggleView, v);
      }
    });

    setPadding(5, 20, 5, 20);
    // Applies the initial unchecked look, since checked starts as false.
    this.updateAppearance();
  }
  
  // Applies the default values for the arguments whose bits are set in mask.
  public DayToggleView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    // For example, mask 6 clears both attrs and defStyleAttr, which gives the same call as the
    // one-argument constructor.
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  private static void handleClick(DayToggleView dayToggleView, View v) {
    // Toggling first means the callback gets the new state: an unchecked view reports true.
    dayToggleView.setChecked(!dayToggleView.isChecked());
    Function1<Boolean, Unit> onCheckedChanged = dayToggleView.getOnCheckedChanged();
    if (onCheckedChanged != null) {
      onCheckedChanged.invoke(dayToggleView.isChecked());
    }
    dayToggleView.updateAppearance();
  }
}
