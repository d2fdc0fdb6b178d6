/*
 * Status line under a device that hides itself when there is no message and otherwise shows the
 * text in one of three styles. The style is picked by message type.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lordemex.android.R;

@Deprecated
public class DeviceStatusLayout extends LinearLayout {

	protected TextView messageText;

	public DeviceStatusLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void bindViews() {
		messageText = (TextView) findViewById(R.id.messageTextView);
	}

	/**
	 * The parameter messageText shadows the field, so this.messageText is the TextView that
	 * receives the final text.
	 */
	private void showMessage(String defaultDay, String messageText, int messageType) {
		if (messageText.contains("GET_LANG")) {
			//replace the placeholder with the given value
			messageText = messageText.replace("GET_LANG", defaultDay);
		}
		setVisibility(View.VISIBLE);
		switch (messageType) {
			// Type 2 is shown as an error and keeps only the last line. For example,
			// "Failed\nTimeout" becomes "Timeout".
			case 2:
				//keep only the part after the last \n character
				int lastDelimiterPosition = messageText.lastIndexOf("\n");
				if (lastDelimiterPosition >= 0) {
					messageText = messageText.substring(lastDelimiterPosition + 1);
				}
				setErrorStyle();
				break;
			case 1:
				setGettingNameStyle();
				break;
			default:
				setNormalStyle();
		}
		this.messageText.setText(messageText);
	}

	protected void setGettingNameStyle() {
		setBackgroundColor(Color.TRANSPARENT);
		messageText.setTextColor(getResources().getColor(R.color.device_getting_name_color));
		// Clearing the compound drawables removes any warning icon left by an earlier error
		// message.
		messageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
	}

	protected void setNormalStyle() {
		setBackgroundColor(Color.TRANSPARENT);
		messageText.setTextColor(getResources().getColor(R.color.client_color));
		messageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
	}

	public void setMessage(String defaultDay, int messageType, String messageText) {
		// Hiding first means a null or empty message leaves the layout gone, and showMessage makes
		// it visible again otherwise.
		setVisibility(View.GONE);
		if (messageText != null && messageText.length() > 0) {
			showMessage(defaultDay, messageText, messageType);
		}
	}

	protected void setErrorStyle() {
		setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
		int color = ContextCompat.getColor(getContext(), R.color.require_star_color);
		Drawable warningImage = ContextCompat.getDrawable(getContext(), R.drawable.ic_error_outline);
		// MULTIPLY tints the warning icon with the same color as the error text; the icon is then
		// placed at the start of the text.
		warningImage.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
		messageText.setTextColor(color);
		messageText.setCompoundDrawablesWithIntrinsicBounds(warningImage, null, null, null);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
	}

}
