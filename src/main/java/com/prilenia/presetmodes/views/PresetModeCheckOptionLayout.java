/*
 * Shows one checkbox option whose text comes from the bound component. Its checked and enabled
 * state come from the hosting context when that context implements CheckOptionListener. Each bind
 * reads the state for the component's id and dims unavailable options to 40% opacity. It then
 * reattaches a change listener that reports the id and new value back to the host. Without a
 * String value or a listener-implementing host, the row is hidden.
 */
package com.prilenia.presetmodes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.prilenia.base.views.BoldCheckBox;
import com.prilenia.common.roomitems.ListComponent;
import com.lordemex.android.R;

public class PresetModeCheckOptionLayout extends LinearLayout {
    private BoldCheckBox checkBox;
	private CheckOptionListener optionListener;

    public PresetModeCheckOptionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindViews() {
        checkBox = findViewById(R.id.checkOptionTextView);

		// The listener is taken from the context once after inflation; if the context does not
		// implement the interface, every bind hides the row.
		if (getContext() instanceof CheckOptionListener) {
			optionListener = (CheckOptionListener) getContext();
		}
    }

	private void onCheckChanged(Integer id, CompoundButton buttonView, boolean isChecked) {
		// Only reached through the listener attached in setupValues, which is attached only when
		// optionListener is set.
		optionListener.onOptionChanged(id, isChecked);
	}
    
    public void setChecked(boolean checked) {
        if (checkBox.isChecked() != checked) {
            checkBox.setChecked(checked);
        }
    }
    
    public boolean getCurrentState() {
        return checkBox.isChecked();
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        bindViews();
    }

    public void setupValues(ListComponent component) {
		Integer id = null;
        String text = null;

        if (component != null && component.getValue() != null && (component.getValue() instanceof String)) {
            text = (String) component.getValue();
	        id = component.getId();
        }

        if (text != null && this.optionListener != null) {
            setVisibility(VISIBLE);

            checkBox.setText(text);
            checkBox.setChecked(optionListener.isOptionChecked(id));

            boolean optionAvailable = optionListener.isOptionAvailable(id);
            checkBox.setEnabled(optionAvailable);
            setAlpha(optionAvailable ? 1.f : 0.4f);

	        // The id is copied to a final local so the lambda reports the id of this bind.
	        final Integer finalId = id;
	        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> PresetModeCheckOptionLayout.this.onCheckChanged(finalId, buttonView, isChecked));
        } else {
            setVisibility(GONE);
        }
    }

	public interface CheckOptionListener {
		boolean isOptionChecked(int id);
		boolean isOptionAvailable(int id);
		void onOptionChanged(int id, boolean value);
    }
}
