/*
 * Puts a device name into a row's info text view when given a PluginDetailsComponent; the text
 * view is looked up once the layout has finished inflating.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prilenia.devices.components.PluginDetailsComponent;
import com.lordemex.android.R;

public class DeviceSimpleItemLayout extends LinearLayout {

	private TextView infoText;

	public DeviceSimpleItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void bindViews() {
		infoText = (TextView) findViewById(R.id.infoTextView);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
	}

	/**
	 * Only a PluginDetailsComponent changes the text; null or any other type leaves the current
	 * text as it is. This must run after onFinishInflate, which is what sets infoText.
	 */
	public void setupValues(@Nullable Object value) {
		if (value != null) {
			if (value instanceof PluginDetailsComponent) {
				PluginDetailsComponent component = (PluginDetailsComponent) value;
				infoText.setText(component.getDeviceName());
			}
		}
	}

}
