/*
 * Dialog that edits a name in one text field, prefilled from the TextInputCallback and capped at
 * maxLength characters. Save trims the text and runs it through the optional NameValidator. An
 * empty result hands the trimmed text back to the callback, hides the keyboard and dismisses. Any
 * other result is shown as a toast and the dialog stays open. Cancel only hides the keyboard and
 * dismisses. setInitialName must be called before the dialog is created, because the title is set
 * once in initViews.
 */
package com.prilenia.devices.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.prilenia.fragments.TextInputCallback;
import com.prilenia.util.Logger;
import com.lordemex.android.R;

import java.util.Objects;

public class RoomNameDialog extends Dialog
{
	private final Context context;
	private final TextInputCallback listener;
	private final NameValidator validator;
	private final int maxLength;
	private EditText nameEditText;
	private InputMethodManager inputMethodManager;
	private View cancelButton;
	private View saveButton;
	/**
	 * Shown as the dialog title, not as the field's text.
	 */
	private String initialName;

	private final View.OnClickListener clickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			if (view == cancelButton)
			{
				hideKeyboard();
				dismiss();
			}
			else if (view == saveButton)
			{
				if (validator != null)
				{
					String result = validator.validate(nameEditText.getText().toString().trim());
					if (TextUtils.isEmpty(result))
					{
						saveAndClose();
					}
					else
					{
						Logger.toaster.show(result);
					}
				}
				else
				{
					saveAndClose();
				}
			}
		}
	};

	private final TextWatcher textWatcher = new TextWatcher()
	{
		@Override
		public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
		{

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int start, int before, int count)
		{
			// Fires when the text is exactly 30 characters long, the default cap, whatever
			// maxLength is.
			if (charSequence.length() == 30)
			{
				Logger.toaster.show(R.string.ui7_room_name_max_characters_allowed);
			}
		}

		@Override
		public void afterTextChanged(Editable editable)
		{

		}
	};

	/**
	 * With no listener the text is dropped, but the dialog still closes.
	 */
	private void saveAndClose()
	{
		if (listener != null)
		{
			listener.setText(nameEditText.getText().toString().trim());
		}
		hideKeyboard();

		dismiss();
	}

	/**
	 * Uses the default cap of 30 characters.
	 */
	public RoomNameDialog(Context context, TextInputCallback listener, NameValidator validator)
	{
		this(context, listener, validator, 30);
	}

	public RoomNameDialog(Context context, TextInputCallback listener, NameValidator validator, int maxLength)
	{
		super(context);
		this.context = context;
		this.listener = listener;
		this.validator = validator;
		this.maxLength = maxLength;
	}

	/**
	 * Needs nameEditText, so it works only after onCreate has run initViews.
	 */
	public void hideKeyboard()
	{
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// Window features must be requested before setContentView, so this stays ahead of the
		// layout call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.dialog_change_name);
		initViews();
	}

	public void initViews()
	{
		nameEditText = (EditText) findViewById(R.id.nameEditText);
		TextView titleTextView = (TextView) findViewById(R.id.titledDialogEditText);
		if (listener != null)
		{
			nameEditText.setText(listener.getText());

			if (nameEditText.getText() != null && nameEditText.getText().toString().length() > 0)
			{
				// Puts the cursor after the prefilled text.
				nameEditText.setSelection(nameEditText.getText().toString().length());
			}
		}

		nameEditText.requestFocus();

		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Focus is requested first so the keyboard opens on the name field.
		Objects.requireNonNull(inputMethodManager).showSoftInput(nameEditText, InputMethodManager.SHOW_IMPLICIT);
		inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

		// Input longer than maxLength is cut off by the filter.
		nameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

		if (initialName != null && initialName.length() > 0)
		{
			titleTextView.setText(initialName);
		}

		cancelButton = findViewById(R.id.cancelButton);
		cancelButton.setOnClickListener(clickListener);

		saveButton = findViewById(R.id.saveButton);
		saveButton.setOnClickListener(clickListener);

		nameEditText.setSelectAllOnFocus(true);

		nameEditText.addTextChangedListener(textWatcher);
	}

	public void setInitialName(String name)
	{
		this.initialName = name;
	}

	/**
	 * A null or empty result accepts the input; any other string is the message shown to the user.
	 */
	public interface NameValidator
	{
		String validate(String input);
	}
}
