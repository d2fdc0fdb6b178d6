/*
 * Horizontal slider that shows a device level, sends the chosen value as a command and draws a
 * label that follows the thumb. applyComponent copies the max, min, step and starting progress
 * from the DeviceSliderComponent set through setSliderComponent, so that setter must run first.
 * Each progress change schedules a one-shot pre-draw pass that rewrites and repositions the label.
 * Releasing the thumb commits the step-snapped progress and then tells the optional listener.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prilenia.base.views.SliderSeekBar;
import com.prilenia.fragments.SliderRange;
import com.prilenia.core.AppUtils;
import com.prilenia.devices.components.DeviceSliderComponent;
import com.prilenia.scene.listener.DeviceListener;
import com.prilenia.core.viewmodel.HtmlUtils;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.Text;
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam;

import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

public class DeviceSliderHorizontalControl extends LinearLayout implements SliderRange {

	protected TextView seekText;
	protected SliderSeekBar seekBar;

	protected DeviceSliderComponent sliderComponent;
	/**
	 * Copied from the component in applyComponent and reported to the seek bar through
	 * SliderRange.getMinValue; nothing in this class clamps progress with it.
	 */
	protected int minValue;
	/**
	 * Zero means no snapping; otherwise reported progress is rounded down to a multiple of it.
	 */
	private int step;

	private Action1<Integer> optionalSliderListener;

	public DeviceSliderHorizontalControl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Returns the first argument whose name matches exactly, or null. Callers must have already
	 * checked that the component and its action are present.
	 */
	private ActionParam findArgumentByName(String name) {
		List<ActionParam> arguments = sliderComponent.getAction().getArguments();
		for (ActionParam argument : arguments) {
			if (argument.name.equals(name))
				return argument;
		}
		return null;
	}

	/**
	 * Joins the snapped progress with the symbol, or with nothing when the symbol is null. For
	 * example, progress 45 with symbol S gives "45S".
	 */
	private String formatProgressLabel(@Nullable Spanned symbolSpannable) {
		int newProgress = getAdjustedSeekBarProgress();
		return String.format(Locale.getDefault(), "%d%s", newProgress, (symbolSpannable == null) ? "" : symbolSpannable);
	}

	/**
	 * Starts from the percent_symbol resource. A non-empty labelSymbol.text replaces it, and a
	 * langTag that resolves to a string resource id above zero replaces that again. The result is
	 * parsed as HTML. With no component the result is null, so the label shows only the number.
	 */
	private Spanned getSpannedSymbol() {
		Spanned symbolSpannable = null;
		if (sliderComponent != null) {
			String label = getContext().getString(R.string.percent_symbol);
			Text labelSymbol = ((sliderComponent.getDeviceControlState() != null) ?
					sliderComponent.getDeviceControlState().labelSymbol : null);
			if (labelSymbol != null) {
				label = (labelSymbol.text != null && labelSymbol.text.length() > 0) ? labelSymbol.text : label;
				if (labelSymbol.langTag != null && labelSymbol.langTag.length() > 0) {
					int labelRes = AppUtils.getResourceId(labelSymbol.langTag, com.lordemex.android.R.string.class);
					if (labelRes > 0) {
						label = getContext().getString(labelRes);
					}
				}
			}
			symbolSpannable = HtmlUtils.fromHtml(label);
		}
		return symbolSpannable;
	}

	//offset margins subtracting the text size to have the label at the same corner of the slider
	private int getTextLeftMargin() {
		int seekTextWidth = seekText.getWidth();
		int seekBarWidth = getWidth();
		// The label is placed half its own width to the right of the thumb's left edge and then
		// pulled back if it would pass the right edge. For example, a 300 px view, a 40 px label
		// and a thumb at 280 give 300; the right end would be 340, so the margin becomes 260.
		int newTextLeftMargin = seekBar.getSeekBarThumb().getBounds().left + seekTextWidth / 2;
		int textRight = newTextLeftMargin + seekTextWidth;
		if (textRight > seekBarWidth) {
			newTextLeftMargin -= textRight - seekBarWidth;
		}
		if (newTextLeftMargin <= 0) {
			//use a default if it is outside bounds
			newTextLeftMargin = getResources().getDimensionPixelOffset(R.dimen.dimmer_default_left);
		}
		return newTextLeftMargin;
	}

	@Override
	public void reset() {
		// Resetting only redraws the label at the current progress; progress itself is not
		// changed.
		updateLabelOnPreDraw();
	}

	public int getActionSliderProgress() {
		// A missing action or an empty argument list yields 0.
		if (sliderComponent != null && sliderComponent.getAction() != null && !sliderComponent.getAction().getArguments().isEmpty()) {
			ActionParam actionParam = sliderComponent.getAction().getArguments().get(0);
			// Without the firmware check, or when no "Value" argument exists, the first argument
			// is used.
			if (ControllerUtils.INSTANCE.isOnNewFirmware()) {
				//on new firmware prefer the "Value" parameter
				ActionParam newParam = findArgumentByName("Value");
				if (newParam != null) {
					// A "Value" equal to the component's max command value is shown as full scale,
					// 100, without being parsed.
					if (TextUtils.equals(newParam.value, sliderComponent.getMaxCommandValue())) {
						return 100;
					}
					actionParam = newParam;
				}
			}
			// The argument text is parsed with 0 passed as the fallback.
			return NumberUtils.parseInt(actionParam.value, 0);
		}
		else {
			return 0;
		}
	}

	public int getAdjustedSeekBarProgress() {
		if (step == 0) {
			return seekBar.getProgress();
		}
		else {
			int progress = seekBar.getProgress();
			// Integer division drops the remainder before multiplying. For example, progress 47
			// with step 5 becomes 9 * 5 = 45.
			return progress / step * step;
		}
	}

	@Override
	public int getMinValue() {
		return minValue;
	}

	public DeviceSliderComponent getSliderComponent() {
		return sliderComponent;
	}

	protected void bindViews() {
		seekText = (TextView) findViewById(R.id.seekTextView);
		seekBar = (SliderSeekBar) findViewById(R.id.seekBar);
		if (seekBar != null) {
			// Registers this view as the SliderRange the custom seek bar reads its minimum from.
			seekBar.setSliderInterface(this);
			seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override public void onStartTrackingTouch(SeekBar seekBar) {}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					// The command goes out before the optional listener is called, and both
					// receive the same snapped value.
					commitProgress();
					if (optionalSliderListener != null) {
						optionalSliderListener.call(getAdjustedSeekBarProgress());
					}
				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					// Runs for programmatic changes as well as drags, so applyComponent's
					// setProgress also refreshes the label.
					updateLabelOnPreDraw();
				}
			});
		}
	}

	protected void commitProgress() {
		if (sliderComponent != null) {
			sliderComponent.sendCommand(getAdjustedSeekBarProgress());
			if (sliderComponent.getAction() != null) {
				// The selection callback fires only when the component carries an action and the
				// hosting context implements DeviceListener.
				if (getContext() instanceof DeviceListener) {
					((DeviceListener) getContext()).onDeviceSelected(sliderComponent.deviceWithStaticData);
				}
			}
		}
	}

	protected void updateLabelOnPreDraw() {
		//position the label once the new layout is ready to be drawn
		seekText.getViewTreeObserver()
			.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					// Removing the listener inside its first call makes the update run once, not
					// on every frame.
					seekText.getViewTreeObserver().removeOnPreDrawListener(this);
					LayoutParams newParams = (LayoutParams) seekText.getLayoutParams();
					Spanned spannable = getSpannedSymbol();
					// Widths and thumb bounds are read here because they are only valid once
					// layout for this frame is done.
					newParams.leftMargin = getTextLeftMargin();
					seekText.setText(formatProgressLabel(spannable));
					seekText.setLayoutParams(newParams);
					return true;
				}
			});
	}

	public void applyComponent() {
		if (sliderComponent != null) {
			// The max is set before the progress because SeekBar clamps progress to the current
			// max; setting the progress first could cut the value short.
			seekBar.setMax(sliderComponent.getMaxValue());
			minValue = sliderComponent.getMinValue();
			step = sliderComponent.getStep();
			// Sliders with no action take the component's stored progress; sliders with an action
			// read it from the action arguments.
			int progress = (sliderComponent.getAction() == null) ? sliderComponent.getProgressValue() : getActionSliderProgress();
			seekBar.setProgress(progress);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
	}

	public void setOptionalSliderListener(Action1<Integer> optionalSliderListener) {
		this.optionalSliderListener = optionalSliderListener;
	}

	public void setSliderComponent(DeviceSliderComponent sliderComponent) {
		this.sliderComponent = sliderComponent;
	}

	public void setSliderEnabledColors(boolean enable) {
		Resources res = getContext().getResources();
		if (enable) {
			// Color 0 is transparent, and SRC_ATOP with a transparent source leaves the progress
			// drawable's own colors showing.
			seekBar.getProgressDrawable().setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
			seekText.setTextColor(res.getColor(R.color.client_color));
		}
		else {
			int color = res.getColor(R.color.gray_line);
			seekBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
			seekText.setTextColor(color);
		}
	}
}
