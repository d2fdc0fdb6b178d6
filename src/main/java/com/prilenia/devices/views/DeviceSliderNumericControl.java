/*
 * Numeric stepper for a target temperature. Up and down buttons move the value by one within the
 * component's min and max. A long press starts a repeating step, and a tap on the value opens a
 * number picker. Every path ends in setTarget, which updates the text, sends the command and
 * notifies a DeviceListener context. setupValues must run after inflation because it writes to the
 * views that bindViews looks up.
 */
package com.prilenia.devices.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.base.views.NumberPickerDialog;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.core.DataCoreManager;
import com.prilenia.devices.components.DeviceSliderComponent;
import com.prilenia.scene.listener.DeviceListener;
import com.prilenia.core.viewmodel.HtmlUtils;
import com.lordemex.android.R;

public class DeviceSliderNumericControl extends LinearLayout implements ChoiceCallback {

	private TextView targetTempText;
	private TextView unitText;
	private ImageButton upButton;
	private ImageButton downButton;

	private DeviceSliderComponent sliderComponent;
	private NumberPickerDialog numberDialog;
	/**
	 * Set by a long press and cleared by the matching touch up or cancel; the repeater reads these
	 * flags to choose a direction.
	 */
	private boolean incrementing;
	private boolean decrementing;
	/**
	 * True once the repeater has changed the value locally. Releasing the button then sends that
	 * value, and setTarget clears the flag.
	 */
	private boolean valueChanged;

	public DeviceSliderNumericControl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void startRepeat() {
		// The background thread only posts the repeater to the main looper, so every step that
		// changes the value and the text runs on the UI thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Runnable repeater = new Runnable() {
					@Override
					public void run() {
						if (sliderComponent != null) {
							// Each tick moves one unit and stops at the bounds. For example,
							// holding up from 20 gives 21, 22 and 23 at about 0, 250 and 500 ms.
							if (incrementing && sliderComponent.getProgressValue() < sliderComponent.getMaxValue()) {
								sliderComponent.setProgressValue(sliderComponent.getProgressValue() + 1);
								targetTempText.setText(String.valueOf(sliderComponent.getProgressValue()));
								valueChanged = true;
							}
							else if (decrementing && sliderComponent.getProgressValue() > sliderComponent.getMinValue()) {
								sliderComponent.setProgressValue(sliderComponent.getProgressValue() - 1);
								targetTempText.setText(String.valueOf(sliderComponent.getProgressValue()));
								valueChanged = true;
							}
							// The repeater reschedules itself every 250 ms while the flag is set.
							// After release, setTarget clears it, so the next tick finds no change
							// and the loop ends.
							if (valueChanged) {
								new Handler(Looper.getMainLooper()).postDelayed(this, 250);
							}
						}
					}
				};
				new Handler(Looper.getMainLooper()).post(repeater);
			}
		}).start();
	}

	private void bindViews() {
		targetTempText = (TextView) findViewById(R.id.targetTempText);
		unitText = (TextView) findViewById(R.id.unitTextView);
		downButton = (ImageButton) findViewById(R.id.downImageButton);
		upButton = (ImageButton) findViewById(R.id.upImageButton);
		setClickListeners();
		setLongClickListeners();
		setTouchListeners();
	}

	private void setClickListeners() {
		if (downButton != null) {
			downButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// A single tap sends the new value at once and does nothing at the lower
					// bound.
					if (sliderComponent != null && sliderComponent.getProgressValue() > sliderComponent.getMinValue()) {
						setTarget(sliderComponent.getProgressValue() - 1);
					}
				}
			});
		}
		if (upButton != null) {
			upButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (sliderComponent != null && sliderComponent.getProgressValue() < sliderComponent.getMaxValue()) {
						setTarget(sliderComponent.getProgressValue() + 1);
					}
				}
			});
		}
		if (targetTempText != null) {
			targetTempText.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					showNumberDialog();
				}
			});
		}
	}

	private void setLongClickListeners() {
		if (downButton != null) {
			downButton.setOnLongClickListener(new OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					decrementing = true;
					startRepeat();
					// Returning false leaves the event unconsumed; the repeat is driven only by
					// the flags.
					return false;
				}
			});
		}
		if (upButton != null) {
			upButton.setOnLongClickListener(new OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					incrementing = true;
					startRepeat();
					return false;
				}
			});
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	private void setTouchListeners() {
		if (upButton != null) {
			upButton.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// UP always ends a hold, while CANCEL ends one only if this button's flag is
					// set. The accumulated value is sent once, and only if the repeater changed
					// it.
					if (event.getAction() == MotionEvent.ACTION_UP ||
						(event.getAction() == MotionEvent.ACTION_CANCEL && incrementing)) {
						incrementing = false;
						if (valueChanged) {
							setTarget(sliderComponent.getProgressValue());
						}
					}
					// Returning false lets the button's normal click and long-click handling still
					// see the event.
					return false;
				}
			});
		}
		if (downButton != null) {
			downButton.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_UP ||
						(event.getAction() == MotionEvent.ACTION_CANCEL && decrementing)) {
						decrementing = false;
						if (valueChanged) {
							setTarget(sliderComponent.getProgressValue());
						}
					}
					return false;
				}
			});
		}
	}

	/**
	 * Updates the text and sends the command. valueChanged is cleared on every call.
	 */
	private void setTarget(int temp) {
		targetTempText.setText(String.valueOf(temp));
		sliderComponent.sendCommand(temp);
		valueChanged = false;
		// The selection callback runs only for components with an action and only when the hosting
		// context is a DeviceListener.
		if (sliderComponent.getAction() != null) {
			if (getContext() instanceof DeviceListener) {
				((DeviceListener) getContext()).onDeviceSelected(sliderComponent.deviceWithStaticData);
			}
		}
	}

	@Override
	public void chooseYes(int requestCode) {
		// The request code is ignored; the picker's current value is taken as the new target.
		int value = numberDialog.getValue();
		setTarget(value);
	}

	@Override
	public void chooseNo(int requestCode) {}

	public void showNumberDialog() {
		// Without a component there are no bounds to offer, so no dialog is shown.
		if (sliderComponent == null) {
			return;
		}
		double currentProgress = (sliderComponent != null) ? sliderComponent.getProgressValue() : 0;
		numberDialog = new NumberPickerDialog(getContext());
		// The dialog is shown before setupValues gives it this callback, request code 0, the
		// bounds and the current value.
		numberDialog.show();
		numberDialog.setupValues(this, 0, sliderComponent.getMinValue(), sliderComponent.getMaxValue(), (int) currentProgress);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
	}

	public void setupValues(DeviceSliderComponent sliderComponent) {
		this.sliderComponent = sliderComponent;
		if (sliderComponent != null) {
			targetTempText.setText(String.valueOf(sliderComponent.getProgressValue()));
			// The unit is the degree symbol parsed as HTML, followed by the Fahrenheit or Celsius
			// string chosen by the global DataCoreManager.IS_FAHRENHEIT flag.
			String unitValue = String.format("%s%s", HtmlUtils.fromHtml(getContext().getString(R.string.degree)), getContext().getString(DataCoreManager.IS_FAHRENHEIT ? R.string.fahrenheit : R.string.celsius));
			unitText.setText(unitValue);
		}
	}
}
