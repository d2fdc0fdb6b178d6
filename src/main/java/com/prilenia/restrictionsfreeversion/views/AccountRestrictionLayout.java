/*
 * After inflation, this view fills its list with a header row (type 0), then one row (type 1) for
 * each entry of the restrictions_free_version string array whose third comma-separated field is
 * "1", then a footer row (type 2). The adapter receives a copy of that list. The view passes
 * itself to the adapter as a PaidAccountListener. It forwards the dismiss label and dismiss events
 * to whatever listener was set through setButtonListener. With no listener set, the label is empty
 * and a dismissal does nothing.
 */
package com.prilenia.restrictionsfreeversion.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prilenia.restrictions.adapters.RestrictionsAdapter;
import com.prilenia.restrictions.models.RestrictionItem;
import com.prilenia.restrictionsfreeversion.views.UpdatePaidAccountLayout.PaidAccountListener;
import com.lordemex.android.R;

import java.util.ArrayList;

public class AccountRestrictionLayout extends LinearLayout implements UpdatePaidAccountLayout.PaidAccountListener
{
	private ListView listView;
	private RestrictionsAdapter adapter;
	/**
	 * Items are appended in the order header, shown entries, footer, so the header is always at
	 * index 0 and the footer is always last.
	 */
	private final ArrayList<RestrictionItem> restrictions = new ArrayList<RestrictionItem>();
	private PaidAccountListener buttonListener;

	public AccountRestrictionLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	private void setupViews()
	{
		TextView titleTextView = (TextView) findViewById(R.id.titleTextView);

		titleTextView.setText(R.string.ui7_lang_subscription_required);

		// listView must be assigned before setupAdapter, which calls listView.setAdapter.
		listView = (ListView) findViewById(R.id.listView);

		setupAdapter();
		addHeaderItem();
		loadRestrictions();
		addFooterItem();
		// The adapter gets its own copy, so later additions to restrictions do not reach it
		// without another setItems call.
		adapter.setItems(new ArrayList<RestrictionItem>(restrictions));
		adapter.notifyDataSetChanged();
	}

	private void loadRestrictions()
	{
		String[] items = getResources().getStringArray(R.array.restrictions_free_version);

		for (String item : items)
		{
			// each entry: message,value,shown flag
			String[] values = item.split(",");
			// Every entry needs at least three fields and an integer second field, or this loop
			// throws. For example, "Scenes,0,1" becomes message "Scenes" with value 0 and is
			// shown, while "Scenes,0,0" is skipped.
			boolean showInRestrictions = values[2].equals("1");

			if (showInRestrictions)
			{
				RestrictionItem restrictionItem = new RestrictionItem();

				restrictionItem.setMessage(values[0]);
				restrictionItem.setValue(Integer.parseInt(values[1]));
				restrictionItem.setType(1);
				restrictions.add(restrictionItem);
			}
		}
	}

	private void addHeaderItem()
	{
		RestrictionItem header = new RestrictionItem();

		header.setType(0);
		restrictions.add(header);
	}

	private void addFooterItem()
	{
		RestrictionItem footer = new RestrictionItem();

		footer.setType(2);
		restrictions.add(footer);
	}

	private void setupAdapter()
	{
		adapter = new RestrictionsAdapter(getContext(), this);
		adapter.setItems(new ArrayList<RestrictionItem>(0));
		listView.setAdapter(adapter);
	}

	@Override
	public CharSequence getDismissButtonLabel()
	{
		if (buttonListener != null)
		{
			return buttonListener.getDismissButtonLabel();
		}

		return "";
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		// Child views are only findable once inflation has finished, so setup waits for this
		// callback.
		setupViews();
	}

	public void setButtonListener(PaidAccountListener listener)
	{
		buttonListener = listener;
	}

	@Override
	public void onDismiss()
	{
		if (buttonListener != null)
		{
			buttonListener.onDismiss();
		}
	}
}
