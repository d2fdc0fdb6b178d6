/*
 * Activity base whose toolbar views are looked up only when a subclass calls initViews after
 * setting its content. The back button then triggers onBackPressed, titles are mirrored into the
 * toolbar text view, and help or info buttons appear only when a subclass returns a listener for
 * them.
 */
package com.prilenia.appcompat;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.lordemex.android.R;

@SuppressLint("Registered")
public class ToolbarActivity extends BaseContractActivity {

	protected View backButton;

	protected TextView titleTextView;

	private void setUpHelpButton() {
		HelpButtonClickListener listener = getHelpButtonClickListener();
		if (listener != null) {
			View button = findViewById(R.id.helpButton);
			if (button != null) {
				button.setVisibility(View.VISIBLE);
				button.setOnClickListener(view -> {
					if (getHelpButtonClickListener() != null) {
						getHelpButtonClickListener().onHelpButtonClick(view);
					}
				});
			}
		}
	}

	private void setupInfoButton() {
		InfoButtonClickListener listener = getInfoButtonClickListener();
		if (listener != null) {
			// The info button here is looked up by btnInfo, not by the infoButton id that
			// DrawerActivity uses.
			View button = findViewById(R.id.btnInfo);
			if (button != null) {
				button.setVisibility(View.VISIBLE);
				button.setOnClickListener(view -> {
					if (getInfoButtonClickListener() != null) {
						getInfoButtonClickListener().onInfoButtonClick(view);
					}
				});
			}
		}
	}

	/**
	 * Must be called after the layout is set; before that the lookups return null, and setTitle
	 * then only updates the activity title.
	 */
	protected void initViews() {
		backButton = findViewById(R.id.backButton);
		if (backButton != null) {
			backButton.setOnClickListener(view -> onBackPressed());
		}
		titleTextView = findViewById(R.id.titleTextView);

		setUpHelpButton();
		setupInfoButton();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The reverse slide transition is applied only when bottom navigation is off, matching the
		// forward transition in BaseContractActivity.onCreate.
		if (!getResources().getBoolean(R.bool.hasBottomNavigation)) {
			// Activity transition
			overridePendingTransition(R.anim.anim_from_right, R.anim.anim_to_left);
		}
	}

	@Override
	public void setTitle(int titleId) {
		super.setTitle(titleId);
		if (titleTextView != null) {
			titleTextView.setText(titleId);
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		if (titleTextView != null) {
			titleTextView.setText(title);
		}
	}

	protected HelpButtonClickListener getHelpButtonClickListener() {
		return null;
	}

	protected InfoButtonClickListener getInfoButtonClickListener() {
		return null;
	}

	public interface HelpButtonClickListener {
		void onHelpButtonClick(View view);
	}

	public interface InfoButtonClickListener {
		void onInfoButtonClick(View view);
	}
}
