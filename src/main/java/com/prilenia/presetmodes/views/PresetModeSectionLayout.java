/*
 * A section header row in the preset modes list that shows the ListComponent's value as its label
 * when it is a String and hides itself otherwise.
 */
package com.prilenia.presetmodes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.common.roomitems.ListComponent;
import com.lordemex.android.R;

public class PresetModeSectionLayout extends LinearLayout {
	protected TextView nameTextView;

	public PresetModeSectionLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Runs from onFinishInflate, so nameTextView exists before setupValues.
	 */
	protected void bindViews() {
		nameTextView = (TextView) findViewById(R.id.nameTextView);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
	}

	/**
	 * A null component or a non-String value hides the row.
	 */
	public void setupValues(ListComponent component) {
		if (component != null && component.getValue() != null && component.getValue() instanceof String) {
			setVisibility(View.VISIBLE);
			String label = (String) component.getValue();
			nameTextView.setText(label);
		} else {
			setVisibility(View.GONE);
		}

	}

}
